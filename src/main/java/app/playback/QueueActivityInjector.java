package app.playback;

/**
 * Hilt member injector of QueueActivity (ComponentHostActivity casts the activity component to it). It
 * injects nothing.
 */
public interface QueueActivityInjector {
}
