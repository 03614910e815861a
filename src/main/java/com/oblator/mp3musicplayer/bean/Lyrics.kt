/*
 * Holds lyrics text with a type tag, defaulting to EMPTY and empty text.
 */
package com.oblator.mp3musicplayer.bean

import java.io.Serializable

data class Lyrics(
        var type: String = "EMPTY",
        var lyrics: String = ""
) : Serializable
