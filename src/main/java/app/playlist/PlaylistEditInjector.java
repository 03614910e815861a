package app.playlist;

/**
 * Hilt member injector of PlaylistManageActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface PlaylistEditInjector {
}
