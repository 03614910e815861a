package di;

/**
 * Marker used as the annotation type of an unqualified {@link Key}.
 */
public @interface Qualifier {
}
