package app.repository

import android.content.Context

/** Source of the device pictures shown by the image gallery; held by PictureViewModel. */
class PictureRepository(val context: Context)
