package app.playlist;

/**
 * Hilt member injector of SelectMediaItemsActivity (ComponentHostActivity casts the activity component to it). It
 * injects nothing.
 */
public interface SelectMediaItemsActivityInjector {
}
