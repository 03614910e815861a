package app.click;

/**
 * Injector of MainActivity (Hilt's MainActivity_GeneratedInjector): BaseActivity kind 0 casts the
 * activity component to this type. It injects nothing.
 */
public interface PlaylistOwnerAdapter {
}
