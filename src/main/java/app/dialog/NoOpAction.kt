package app.dialog

// Zero-argument actions that do nothing.
internal enum class NoOpAction : () -> Unit {
    NO_OP_0,
    NO_OP_1,
    NO_OP_2,
    NO_OP_3,
    NO_OP_4,
    NO_OP_5,
    NO_OP_6,
    NO_OP_7,
    NO_OP_8,
    ;
    /**
     * Every constant behaves identically. They differ only in identity.
     */
    override fun invoke() { /* semantic no-op */ }
}
