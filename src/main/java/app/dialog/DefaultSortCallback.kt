package app.dialog

/** Sort callback of a SortOptionsFragment recreated without arguments: ignores the chosen code. */
object DefaultSortCallback : (Any?) -> Unit {
    override fun invoke(sortType: Any?) {
    }
}
