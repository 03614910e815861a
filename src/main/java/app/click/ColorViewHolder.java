package app.click;

/**
 * Injector of the application (Hilt's App_GeneratedInjector): BaseApplication casts its component
 * to this type. It injects nothing.
 */
public interface ColorViewHolder {
}
