/*
 * Groups songs under one folder id, deriving folder name, path and date from the first song, or
 * from Song.emptySong when the list is empty.
 */
package com.oblator.mp3musicplayer.bean

data class Folder(
        val folderId: Long,
        override var isSelect: Boolean = false,
        override var name: String = "",
        override val songs: List<Song>
) : MediaItem(folderId, isSelect, name, songs) {

    /**
     * Computed once at construction from the list size.
     */
    val songCount: Int = songs.size
    val dateModified: Long
        get() = firstSong.dateModified
    /**
     * The fallback keeps the derived getters from failing on an empty folder such as emptyFolder.
     */
    val firstSong: Song
        get() = songs.firstOrNull() ?: Song.emptySong
    val folderName: String
        get() =firstSong.folderName
    val folderPath: String
        get() = firstSong.folderPath

    companion object {
        val emptyFolder = Folder(-1, false, "", emptyList())
        val testFolder = Folder(1, false,
                Song.testSong.folderName,
                listOf(Song.testSong))
    }
}
