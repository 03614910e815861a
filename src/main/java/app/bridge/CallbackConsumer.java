/*
 * Wraps one event for a media3 ListenerSet. For kind 0, invoke passes the stored argument to the
 * listener's onEvent. For any other kind it only casts the listener to CallbackTarget and
 * null-checks it.
 */
package app.bridge;

import androidx.media3.common.util.ListenerSet;

import mediadata.EventArgument;

public final class CallbackConsumer implements ListenerSet.Event {
    public final int kind;
    public final EventArgument argument;

    public CallbackConsumer(EventCollector collector, EventArgument argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((CallbackTarget) obj).onEvent(this.argument);
                return;
            default:
                ((CallbackTarget) obj).getClass();
                return;
        }
    }
}
