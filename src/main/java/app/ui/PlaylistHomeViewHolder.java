package app.ui;

/**
 * Hilt injector of {@link SkeletonLoadingFragment}; it injects nothing. The fragment component implements it.
 */
public interface PlaylistHomeViewHolder {
}
