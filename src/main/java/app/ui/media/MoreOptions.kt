package app.ui.media

import com.oblator.mp3musicplayer.bean.Song

// Shared callbacks of the search tab's more dialogs. They capture nothing, so they take the
// dialog's result (edited song, picked cover path, edited album/artist, ...) and leave it.
internal val SONG_MORE_OPTION_PRIMARY: (Song) -> Unit = { }
internal val SONG_MORE_OPTION_SECONDARY: (String) -> Unit = { }
internal val VIEW_MORE_OPTION_ADD_TO_PLAYLIST: (Any?) -> Any? = { }
internal val VIEW_MORE_OPTION_DELETE_FOLDER: (Any?) -> Any? = { }
internal val VIEW_MORE_OPTION_ADD_BLOCK: (Any?) -> Any? = { }
