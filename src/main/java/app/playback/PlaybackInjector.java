package app.playback;

/**
 * Hilt member injector of QueueActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface PlaybackInjector {
}
