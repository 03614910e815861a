// Stand-in for the media3 analytics listener that a ListenerSet event is delivered to.
package app.bridge;

import mediadata.EventArgument;

public interface CallbackTarget {
    void onEvent(EventArgument argument);
}
