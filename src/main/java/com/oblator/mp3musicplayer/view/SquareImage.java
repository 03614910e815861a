/*
 * Image view that measures itself as a square whose side is the smaller of the width and height
 * spec sizes, e.g. 300 by 200 gives 200 by 200.
 */
package com.oblator.mp3musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public class SquareImage extends ShapeableImageView {
    public SquareImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }
}
