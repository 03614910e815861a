package app;

/**
 * Receives the foreground state ActivityTracker forwards: 1 an activity resumed, 2 it paused.
 */
public interface ActivityListener {
    void onStateChanged(int state);
}
