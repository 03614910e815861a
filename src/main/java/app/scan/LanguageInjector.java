package app.scan;

/**
 * Hilt member injector of LanguageActivity: the component implements it and callers only cast to it. It
 * injects nothing.
 */
public interface LanguageInjector {
}
