package callbacks;

/** Callback slot of the now-playing screen (PlayerActivity.callback); nothing sets it yet. */
public interface ActivityCallback {
}
