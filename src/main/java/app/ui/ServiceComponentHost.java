package app.ui;

/**
 * Hilt member injector of fragment: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface ServiceComponentHost {
}
