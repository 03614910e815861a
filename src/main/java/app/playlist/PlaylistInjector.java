package app.playlist;

/**
 * Hilt member injector of SelectSongsActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface PlaylistInjector {
}
