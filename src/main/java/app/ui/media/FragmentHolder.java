/*
 * Keeps a reference to a search tab fragment.
 */
package app.ui.media;

public final class FragmentHolder {
    public final SearchTabFragment fragment;

    public FragmentHolder(SearchTabFragment fragment) {
        this.fragment = fragment;
    }
}
