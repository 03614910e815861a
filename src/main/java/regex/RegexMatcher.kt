package regex

/** Search filter of the selection lists. */
object RegexMatcher {
    /** True when [text] contains [query], ignoring case; a null text never matches. */
    @JvmStatic
    fun matches(text: String?, query: String): Boolean = text?.contains(query, ignoreCase = true) == true
}
