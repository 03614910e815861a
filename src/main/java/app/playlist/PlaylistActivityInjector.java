package app.playlist;

/**
 * Hilt member injector of PlaylistActivity (ComponentHostActivity casts the activity component to it). It
 * injects nothing.
 */
public interface PlaylistActivityInjector {
}
