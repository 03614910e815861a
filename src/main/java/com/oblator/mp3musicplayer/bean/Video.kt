/*
 * Holds one video's file metadata, folder location and play statistics, and is Serializable.
 * Equality and hashing use only videoId and size, so edits to the title or play counts leave
 * identity unchanged.
 */
package com.oblator.mp3musicplayer.bean

import java.io.Serializable
import java.util.Objects

data class Video(
    val videoId: Long,
    var title: String,
    var displayName: String,
    val duration: Long,
    val thumbnail: String,
    val quality: String,
    val size: Long,
    val path: String,
    var isSelect: Boolean = false,
    val isDelete: Int = 0,
    val timeAdded: Long,
    var playCount: Int = 0,
    var playDuration: Long = 0,
    var lastPlayTime: Long = 0,
    val folderName: String,
    val folderId: Int,
    val folderPath: String,
    var videoDbId: Int = 0
) : Serializable {
    /**
     * Two videos are equal when videoId and size match, whatever their other fields hold.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Video -> false
        videoId != other.videoId || size != other.size -> false
        else -> true
    }

    /**
     * Adds the hashes of title, videoId and playCount, so the value changes when any of them
     * changes; Int overflow wraps.
     */
    fun hasHCodeForAdapter(): Int {
        var result = title.hashCode()
        result = videoId.hashCode() + result
        result = playCount.hashCode() + result
        return result
    }

    /**
     * The title with the extension after the last dot of displayName: "Trip" with "trip.mp4"
     * gives "Trip.mp4"; with no extension the title stands alone.
     */
    fun titleWithExtension(): String =
        displayName.substringAfterLast(".", "").let { if (it.isEmpty()) title else "$title.$it" }

    /**
     * Hashes the same two fields equals compares, so equal videos share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(videoId, size)
    }
}
