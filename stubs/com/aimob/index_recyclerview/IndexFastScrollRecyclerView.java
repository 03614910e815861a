// Stand-in for com.aimob.index_recyclerview.IndexFastScrollRecyclerView (an A-Z fast-scroll index
// bar RecyclerView that no served package provides). It is a plain RecyclerView that keeps the
// index bar settings; it does not draw the bar.
package com.aimob.index_recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView that only keeps the index bar settings; unlike the library view, it draws
 * no index bar or preview, so only setIndexBarVisibility requests a redraw.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    public boolean indexBarVisible = true;
    public int indexBarColorRes;
    public int previewColorRes;
    public int indexBarStrokeColorRes;
    public int indexBarCornerRadius;
    public float indexBarVerticalMargin;
    public float indexBarHorizontalMargin;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    public void setIndexBarColor(int colorRes) {
        indexBarColorRes = colorRes;
    }

    public void setPreviewColor(int colorRes) {
        previewColorRes = colorRes;
    }

    public void setIndexBarStrokeColor(int colorRes) {
        indexBarStrokeColorRes = colorRes;
    }

    public void setIndexBarCornerRadius(int radius) {
        indexBarCornerRadius = radius;
    }

    public void setIndexBarVerticalMargin(float margin) {
        indexBarVerticalMargin = margin;
    }

    public void setIndexBarHorizontalMargin(float margin) {
        indexBarHorizontalMargin = margin;
    }
}
