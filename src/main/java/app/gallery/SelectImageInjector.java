package app.gallery;

/**
 * Hilt member injector of SelectImageActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface SelectImageInjector {
}
