package videoui;

/**
 * Hilt member injector of VideoActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface VideoInjector {
}
