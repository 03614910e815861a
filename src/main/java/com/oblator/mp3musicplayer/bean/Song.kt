package com.oblator.mp3musicplayer.bean

import java.io.Serializable

/**
 * 歌曲类
 * @property songId Long
 * @property displayName String 歌名
 * @property trackNumber Int 音轨
 * @property year Int 发布年份
 * @property duration Long 歌曲时长
 * @property path String 歌曲所在路径
 * @property dateModified Long 音频文件的最后一次修改时间  Date Modified
 * @property albumId Long 专辑id
 * @property albumName String 专辑名
 * @property artistId Long 艺人id
 * @property artistName String 艺人名字
 * @property artistIcon String 艺人头像
 * @property genre String 音乐风格
 * @property genreId Long 音乐风格id
 * @property composer String 作曲
 * @property albumArtist String 专辑艺人
 * @property size Long 歌曲大小
 * @property thumbnail String 专辑封面
 * @property lyrics Lyrics 歌词
 * @property folderName String 文件夹名
 * @property folderId Long 文件夹id
 * @property folderPath String 文件夹路径
 * @property isSelect Boolean 是否被选中
 * @property isDelete Int 是否被删除
 * @property playCount Int 播放次数
 * @property lastPlayTime Long 最后播放时间
 * @property songDbId Int 数据库中songId
 */
data class Song(
    val songId: Long,
    var displayName: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val path: String,
    val dateModified: Long,
    val albumId: Long,
    var albumName: String,
    val artistId: Long,
    var artistName: String,
    val artistIcon: String,
    var genre: String,
    val genreId: Long,
    val composer: String,
    val albumArtist: String,
    val size: Long,
    var thumbnail: String,
    var lyrics: Lyrics,
    val folderName: String,
    val folderId: Long,
    val folderPath: String,
    var isSelect: Boolean = false,
    var isDelete: Int = 0,
    var playCount: Int = 0,
    var lastPlayTime: Long = 0L,
    var songDbId: Int = 0
) : Serializable {

    /**
     * Two songs are equal whenever their songId matches, even if names, paths or play counts
     * differ, so sets and maps keep one entry per songId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Song
        if (songId != other.songId) return false
        return true
    }

    /**
     * Hashes songId alone so it stays consistent with equals; editing the mutable var fields never
     * moves a song inside a HashSet.
     */
    override fun hashCode(): Int {
        return songId.hashCode()
    }

    /**
     * Changes when a shown field changes (title, album, cover, genre, artist, icon), which equals
     * ignores. The sum may overflow and wrap, and swapping values between fields gives the same
     * result.
     */
    fun hasHCodeForAdapter(): Int {
        var result = displayName.hashCode()
        result = albumName.hashCode() + result
        result = thumbnail.hashCode() + result
        result = genre.hashCode() + result
        result = artistName.hashCode() + result
        result = artistIcon.hashCode() + result
        return result
    }

    /**
     * These are single shared instances with var fields, so changing one changes it for every
     * user.
     */
    companion object {
        /**
         * 初始化一个测试歌曲
         */
        val testSong = Song(
            1000017536,
            "50 Cent - In Da Club (Official Music Video)",
            1001,
            2015,
            247943,
            "/storage/emulated/0/Music/Cherish Music/50 Cent - In Da Club (Official Music Video).m4a",
            1706506823,
            1494567198189685879,
            "Cherish Music",
            5770565392911915715,
            "50 Cent",
            "",
            "Ballad",
            1,
            "",
            "",
            4010877,
            "",
            Lyrics(),
            "Cherish Music",
            111,
            "/storage/emulated/0/music/Cherish Music",
            isSelect = false
        )

        /**
         * songId -1 marks "no song". Every emptySong equals any other Song whose songId is -1.
         */
        val emptySong= Song(
            -1L,
            "",
            -1,
            -1,
            -1,
            "",
            -1,
            -1,
            "",
            -1,
            "",
            "",
            "",
            -1,
            "",
            "",
            -1,
            "",
            Lyrics(),
            "",
            -1,
            "",
            false,
            -1,
            0,
            0,
            0
        )
    }
}
