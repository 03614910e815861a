/*
 * Describes a language option by language and country codes, display name and flag name, with a
 * type matching TYPE_SYSTEM or TYPE_SELECT and a mutable selection flag.
 */
package com.oblator.mp3musicplayer.bean

import java.io.Serializable

data class LanguageBean(
        val languageCode: String,
        val countryCode: String,
        val languageName: String,
        val flagName: String,
        val type: Int = 2,
        var isSelect: Boolean = false) : Serializable {

    // Selection state is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so a subclass instance compares unequal here.
        if (LanguageBean::class.java != other?.javaClass) return false
        other as LanguageBean
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        if (languageName != other.languageName) return false
        if (flagName != other.flagName) return false
        return type == other.type
    }

    /**
     * Combines the same five fields as equals, so beans that differ only in isSelect hash alike
     * and collapse into one entry in sets.
     */
    override fun hashCode(): Int {
        var result = languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + languageName.hashCode()
        result = 31 * result + flagName.hashCode()
        result = 31 * result + type
        return result
    }

    companion object {
        val TYPE_SYSTEM = 1
        val TYPE_SELECT = 2
    }
}
