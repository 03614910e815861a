/*
 * Image view whose height spec is replaced by its width spec, so its height is measured under the
 * same constraint as its width.
 */
package com.oblator.mp3musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class SquareWidthImage extends ShapeableImageView {
    public SquareWidthImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
