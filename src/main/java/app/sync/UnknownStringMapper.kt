package app.sync

import kotlin.jvm.internal.Lambda

// Replaces every bucket id with a "?" placeholder for the selection string.
object UnknownStringMapper : Lambda<CharSequence>(1), (String) -> CharSequence {

    /**
     * The ids themselves are bound separately as selection arguments.
     */
    override fun invoke(it: String) = "?"
}
