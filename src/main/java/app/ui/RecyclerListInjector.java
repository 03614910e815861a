package app.ui;

/**
 * Hilt injector of {@link RecyclerListFragment}; it injects nothing. The fragment component implements it.
 */
public interface RecyclerListInjector {
}
