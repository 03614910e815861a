// Stand-in for Crashlytics' AutoRolloutAssignmentEncoder (the encoder registered for rollout
// assignments); firebase-crashlytics is not on the class path.
package app.rollout;

public final class ColorViewHolder {
    public static final ColorViewHolder INSTANCE = new ColorViewHolder();

    private ColorViewHolder() {
    }
}
