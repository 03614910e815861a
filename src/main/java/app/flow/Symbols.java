package app.flow;

import markers.NamedMarker;

public abstract class Symbols {
    /**
     * Each marker is created once at class load and shared through these fields.
     */
    public static final NamedMarker NULL_SYMBOL = new NamedMarker("NULL", 2);
    public static final NamedMarker UNINITIALIZED_SYMBOL = new NamedMarker("UNINITIALIZED", 2);
}
