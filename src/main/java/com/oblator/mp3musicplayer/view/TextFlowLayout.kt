/*
 * Lays child labels out left to right and wraps to a new row when the next one would pass the
 * layout's width. addLabels inflates one label per text, tags it with that text and routes its
 * clicks to one shared internal listener. onMeasure sums child widths per row to work out the size
 * it needs, and onLayout repeats the same row-breaking to place children. Both passes read
 * MarginLayoutParams, which generateLayoutParams supplies.
 */
package com.oblator.mp3musicplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblator.mp3musicplayer.R

import com.oblator.mp3musicplayer.view.OutsideClickListener as ViewClickListener

class TextFlowLayout(
    var mContext: Context,
    attrs: AttributeSet
) : ViewGroup(mContext, attrs, 0) {
    var mOutsideListener: View.OnClickListener? = null
    /**
     * Shared by every label; built with index 7 and this layout.
     */
    var mInternalListener: View.OnClickListener =
        ViewClickListener(7, this)

    /**
     * Margins go on the TextView inside each inflated label, so the spacing falls inside each
     * child's measured size. The first label keeps its XML margins, middle labels get a left
     * margin only, and the last gets left and right. A single label counts as last, so it gets
     * both sides.
     */
    fun addLabels(labels: ArrayList<CharSequence?>) {
        val inflater =
            LayoutInflater.from(mContext)
        for (i in labels.indices) {
            val label = inflater.inflate(R.layout.label_video, this, false)
            val tv = label.findViewById<TextView>(R.id.tv_label)!!
            tv.text = labels[i]
            // The tag mirrors the text, so it can be read back from the clicked view.
            tv.tag = labels[i]
            val params = tv.layoutParams as ConstraintLayout.LayoutParams
            val marginSide = resources.getDimensionPixelSize(R.dimen._6sdp)
            if (i == labels.size - 1) {
                params.setMargins(marginSide, 0, marginSide, 0)
            } else if (i > 0) {
                params.setMargins(marginSide, 0, 0, 0)
            }
            tv.layoutParams = params
            tv.setOnClickListener(mInternalListener)
            addView(label)
        }
    }

    /**
     * XML children get margin-aware params, which the casts in onMeasure and onLayout depend on.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Positions are relative to this view, starting at 0,0; only the current width is taken from
     * the bounds.
     */
    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int,
        b: Int
    ) {
        val childCount = childCount
        val measureWidth = width
        var lineX = 0
        var lineY = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val lp = childView.layoutParams as MarginLayoutParams
            val leftMarginH = lp.leftMargin + lp.rightMargin
            val childW = childView.measuredWidth + leftMarginH
            val topMarginH = lp.topMargin + lp.bottomMargin
            val childH = childView.measuredHeight + topMarginH
            // The child does not fit, so it moves to x 0 on the next row, which is lowered by the
            // tallest child of the row before. For example, with width 300 and children 120 wide
            // including margins, the third starts at 240, 360 exceeds 300, so it goes to the next
            // row at x 0. A first child wider than the layout stays on row 0, because lineHeight
            // is still 0.
            if (lineX + childW > measureWidth) {
                lineX = 0
                lineY += lineHeight
                lineHeight = childH
                childView.layout(
                    lineX + lp.leftMargin,
                    lineY + lp.topMargin,
                    lineX + childW - lp.rightMargin,
                    lineY + childH - lp.bottomMargin
                )
                lineX = childW
            } else {
                lineHeight = Math.max(lineHeight, childH)
                childView.layout(
                    lineX + lp.leftMargin,
                    lineY + lp.topMargin,
                    lineX + childW - lp.rightMargin,
                    lineY + childH - lp.bottomMargin
                )
                lineX += childW
            }
        }
    }

    /**
     * Mirrors onLayout's row-breaking with the spec width as the limit. realWidth tracks the
     * widest row that fitted and realHeight the sum of row heights, and the last row's height is
     * added after the loop.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val childCount = childCount
        var lineWidth = 0
        var childW = 0
        var lineHeight = 0
        var childH = 0
        var realWidth = 0
        var realHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Measures every child with this view's specs, so measuredWidth and measuredHeight are
            // current before they are read below.
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            val lp = childView.layoutParams as MarginLayoutParams
            childW = childView.measuredWidth + lp.leftMargin + lp.rightMargin
            lineWidth += childW
            childH = childView.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineWidth > widthSize) {
                realHeight += lineHeight
                lineWidth = childView.measuredWidth + lp.leftMargin + lp.rightMargin
                lineHeight = childH
            } else {
                realWidth = Math.max(realWidth, lineWidth)
                lineHeight = Math.max(childH, lineHeight)
            }
        }
        realHeight += lineHeight
        // EXACTLY keeps the spec size, AT_MOST caps the content size at the spec, and UNSPECIFIED
        // uses the content size. For example, AT_MOST 300 with a widest row of 240 gives 240.
        when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize = widthSize
            MeasureSpec.AT_MOST -> widthSize = Math.min(widthSize, realWidth)
            else -> widthSize = realWidth
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize = heightSize
            MeasureSpec.AT_MOST -> heightSize = Math.min(heightSize, realHeight)
            else -> heightSize = realHeight
        }
        setMeasuredDimension(widthSize, heightSize)
    }
}
