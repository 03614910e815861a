package com.oblator.mp3musicplayer.bean

import android.net.Uri

/** One device image of the cover picker grid: its file path and MediaStore content uri. */
data class PictureBean(
    val path: String,
    val uri: Uri?
)
