package app.playlist;

/**
 * Hilt member injector of SelectSongsActivity (ComponentHostActivity casts the activity component to it). It
 * injects nothing.
 */
public interface SelectSongsActivityInjector {
}
