/*
 * Base for song groups holding an id, a name, a selection flag and songs; equality uses only name
 * and songs.
 */
package com.oblator.mp3musicplayer.bean

import java.io.Serializable

open class MediaItem(
        open var id: Long = -1,
        open var isSelect: Boolean = false,
        open var name: String = "",
        open val songs: List<Any> = ArrayList()
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaItem
        if (name != other.name) return false
        if (songs != other.songs) return false
        return true
    }

    /**
     * Name hash plus each Song's hash, ignoring non-Song elements: name 10 with songs 3 and 5
     * gives 18, in any order.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        songs.mapNotNull {
            if (it is Song) it
            else null
        }.forEach {
            result += it.hashCode()
        }
        return result
    }
}
