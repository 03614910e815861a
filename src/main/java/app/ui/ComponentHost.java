package app.ui;

/**
 * Hilt injector of the fragment built on {@link HiltComponentFragmentBase}; it injects nothing.
 * The fragment component implements it.
 */
public interface ComponentHost {
}
