package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a view by id below a root view, as the hand-written bindings and adapters do. Every
 * name returns the view or null when the id is absent.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findOptionalChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findRequiredView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T child(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
