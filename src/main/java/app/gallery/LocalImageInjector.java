package app.gallery;

/**
 * Hilt member injector of LocalImageFragment: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface LocalImageInjector {
}
