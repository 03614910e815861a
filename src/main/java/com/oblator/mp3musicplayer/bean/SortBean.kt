/*
 * Names one sort choice by display text and an Int kind; both fields decide equality and hash.
 */
package com.oblator.mp3musicplayer.bean

data class SortBean(
    val name: String,
    val type: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortBean) return false
        if (name != other.name) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Kind codes 1 to 9 sort by song name, artist, album, time added, duration, size, album count,
     * song count or video; type itself accepts any Int.
     */
    companion object {
        //歌曲名称
        val NAME_SONG: Int = 1

        //艺术家
        val NAME_ARTIST: Int = 2

        //专辑
        val NAME_ALBUM: Int = 3

        //添加时间
        val NAME_TIME_ADDED: Int = 4

        //歌曲时长
        val NAME_DURATION: Int = 5

        //歌曲大小
        val NAME_SIZE: Int = 6

        //专辑数量
        val NAME_NUM_OF_ALBUMS: Int = 7

        //歌曲数量
        val NAME_NUM_OF_SONGS: Int = 8

        //视频
        val NAME_VIDEO: Int = 9
    }

}
