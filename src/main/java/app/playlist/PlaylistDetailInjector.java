package app.playlist;

/**
 * Hilt member injector of PlaylistActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface PlaylistDetailInjector {
}
