/*
 * Listener implementation with no behavior beyond an empty constructor.
 */
package di;

import api.Listener;

public final class NoOpListener implements Listener {
    public NoOpListener() {
    }
}
