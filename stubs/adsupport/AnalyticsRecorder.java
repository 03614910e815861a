// Stand-in for the analytics back ends (Firebase Analytics, Facebook App Events): every event the
// app logs is recorded here with its source and values, so tests can read them. Nothing is sent.
package adsupport;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsRecorder {

    /** One logged event: source ("firebase" or "facebook"), name and parameters (may be null). */
    public static final class Event {
        public final String source;
        public final String name;
        public final Bundle params;

        public Event(String source, String name, Bundle params) {
            this.source = source;
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return source + ":" + name + (params == null ? "" : " " + params);
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    private AnalyticsRecorder() {
    }

    public static void record(String source, String name, Bundle params) {
        EVENTS.add(new Event(source, name, params == null ? null : new Bundle(params)));
    }

    /** A copy of the events logged so far, oldest first. */
    public static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clear() {
        EVENTS.clear();
    }
}
