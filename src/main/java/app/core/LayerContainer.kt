/*
 * A zero-size view that holds Compose ViewLayer children, never lays them out, and hides them
 * except while drawing. getChildCount returns zero unless drawingChildren is set, and dispatchDraw
 * sets it only around the superclass draw pass.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.ViewLayer

import cfd.trafanet.vpn.sigma.R

open class LayerContainer(context: Context) : ViewGroup(context) {
    var drawingChildren = false

    init {
        // Children are not clipped to this view's measured 0×0 bounds.
        super.setClipChildren(false)
        setTag(R.id.hide_in_inspector_tag, true)
    }

    /**
     * Draws a single layer through drawChild and bypasses dispatchDraw.
     */
    fun drawLayer(canvas: androidx.compose.ui.graphics.Canvas, layer: ViewLayer, drawingTime: Long) {
        super.drawChild(canvas.nativeCanvas, layer, drawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val childCount = super.getChildCount()
        for (i in 0..<childCount) {
            // The superclass pass runs at most once, and only if some child's s is true; otherwise
            // nothing is drawn.
            if (!(super.getChildAt(i) as ViewLayer).s) {
                continue
            } else {
                drawingChildren = true
                try {
                    super.dispatchDraw(canvas)
                    return
                } finally {
                    // This also resets on an exception, so getChildCount goes back to reporting
                    // zero.
                    drawingChildren = false
                }
            }
        }
    }

    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
    }

    // Children are only reported while they are being drawn.
    override fun getChildCount(): Int {
        return if (drawingChildren) {
            super.getChildCount()
        } else {
            0
        }
    }

    /**
     * Layout requests stop here and are not passed to parents.
     */
    final override fun requestLayout() {
    }

    final override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.setMeasuredDimension(0, 0)
    }
}
