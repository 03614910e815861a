/*
 * Shows raw lyric text: the constructor inflates a ScrollView holding the lrc_container
 * LinearLayout and adds it as this frame's only child, and setText swaps the container's contents
 * for a single TextView.
 */
package com.oblator.mp3musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.R;

import helpers.ViewFinder;

import app.ui.binding.GuideItemBinding;

public final class LrcRawTextView extends FrameLayout {
    public final GuideItemBinding binding;

    public LrcRawTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        CoreUtils.checkParameterIsNotNull(context, "context");
        // Inflated with attachToRoot false, so the layout has no parent yet; addView below
        // attaches it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.lrc_raw_text_lauout, this, false);
        int containerId = R.id.lrc_container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.lrc_container);
        if (linearLayout != null) {
            ScrollView scrollView = (ScrollView) inflate;
            this.binding = new GuideItemBinding(scrollView, linearLayout, scrollView, 1);
            // The ScrollView has no parent at this point, so getRootView returns the ScrollView
            // itself.
            addView(scrollView.getRootView());
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(containerId)));
        }
    }

    /**
     * Shows plain lyric text in lrc_container, replacing what it held.
     */
    public final void setText(String text) {
        LinearLayout container = (LinearLayout) findViewById(R.id.lrc_container);
        // Clearing first means repeated calls never stack text views on top of each other.
        container.removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setText(text);
        container.addView(textView);
    }
}
