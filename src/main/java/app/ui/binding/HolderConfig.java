package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the small one-view layouts (footer, picture cell, search header, "view all" row):
 * the layout's root and the one child the holder reads. {@link #kind} tells which layout it holds
 * (1 picture cell, 2 footer, 3 search header, 4 view all).
 */
public final class HolderConfig implements ViewBinding {
    public final int kind;
    public final int layoutType;
    public final ViewGroup root;
    public final ViewGroup container;
    public final View view;
    public final View image;
    public final View content;

    public HolderConfig(int kind, View view, ViewGroup root) {
        this.kind = kind;
        this.layoutType = kind;
        this.root = root;
        this.container = root;
        this.view = view;
        this.image = view;
        this.content = view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
