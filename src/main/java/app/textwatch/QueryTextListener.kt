package app.textwatch

import androidx.appcompat.widget.SearchView

/**
 * Query listener of a search box: each change of the query filters or searches the owner's list,
 * as SearchTextWatcher kind 0 does for kind [i] (0 SelectMediaItemsActivity, 1 SelectSongsActivity,
 * 2 SearchActivity, 3 the Search tab's SearchFragment, any other SelectVideoActivity). Submitting
 * is left to the SearchView.
 */
class QueryTextListener(
    @JvmField val i: Int,
    @JvmField val q: Any,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        val text = newText ?: ""
        SearchTextWatcher(0, this).onTextChanged(text, 0, 0, text.length)
        return true
    }
}
