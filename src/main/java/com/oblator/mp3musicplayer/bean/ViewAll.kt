/*
 * Wraps one Int type, and data-class equality compares only that value.
 */
package com.oblator.mp3musicplayer.bean

data class ViewAll(
        val type: Int
)
