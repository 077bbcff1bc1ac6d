/*
 * Shows a fixed drawable spinning in place: a runnable adds 30 degrees to the angle, wrapping past
 * 360, invalidates the view, and reposts itself. onDraw rotates the canvas about the view centre
 * before the image is drawn. Attaching starts the loop; after detaching, the next tick still runs
 * but no longer reposts.
 */
package com.velverio.uniid.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import lib.auth.sdk.R

class SpinView : AppCompatImageView {
    private var frameDelay = 0
    private var angle = 0f
    private var attached = false
    private lateinit var mUpdateViewRunnable: Runnable

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        initSpinner()
    }

    private fun initSpinner() {
        setImageResource(R.drawable.chiase_loading)
        // At 83 ms per 30-degree step, one full turn takes 12 steps, about one second.
        frameDelay = 83
        // Rotates by 30 degrees per frame and reschedules itself while attached
        mUpdateViewRunnable = Runnable {
            angle += 30f
            angle = if (angle < 360) angle else angle - 360
            invalidate()
            if (attached) {
                postDelayed(mUpdateViewRunnable, frameDelay.toLong())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        post(mUpdateViewRunnable)
    }

    override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(angle, width.toFloat() / 2, height.toFloat() / 2)
        super.onDraw(canvas)
    }
}
