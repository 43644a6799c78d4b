/*
 * Draws eight white line segments, two at each corner of the view, to form L-shaped brackets over
 * whatever lies beneath, such as a camera preview. Each arm is 60dp long and the stroke is 8dp
 * wide, both converted to pixels.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dornerel.mcommerce.android.util.Utils

/**
 * For the corner brackets that can be used in overlay of the camera
 */
class CameraFrameOverlay @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val linePaint = Paint()

    override fun draw(canvas: Canvas) {
        //Upper Left
        canvas.drawLine(0f, 0f, Utils.dipsToPixels(context, 60).toFloat(), 0f, linePaint)
        // Right-side arms start at width and run leftward, and bottom arms start at height, so the
        // brackets stay on the corners at any view size.
        canvas.drawLine(width.toFloat(), 0f, width.toFloat() - Utils.dipsToPixels(context, 60).toFloat(), 0f, linePaint)
        canvas.drawLine(0f, 0f, 0f, Utils.dipsToPixels(context, 60).toFloat(), linePaint)
        canvas.drawLine(width.toFloat(), 0f, width.toFloat(), Utils.dipsToPixels(context, 60).toFloat(), linePaint)
        canvas.drawLine(0f, height.toFloat(), Utils.dipsToPixels(context, 60).toFloat(), height.toFloat(), linePaint)
        canvas.drawLine(width.toFloat(), height.toFloat(), width.toFloat() - Utils.dipsToPixels(context, 60).toFloat(), height.toFloat(), linePaint)
        canvas.drawLine(0f, height.toFloat(), 0f, height.toFloat() - Utils.dipsToPixels(context, 60).toFloat(), linePaint)
        canvas.drawLine(width.toFloat(), height.toFloat(), width.toFloat(), height.toFloat() - Utils.dipsToPixels(context, 60).toFloat(), linePaint)
        // This is called after the lines, so any background the View draws here paints over the
        // brackets.
        super.draw(canvas)
    }

    init {
        linePaint.style = Paint.Style.STROKE
        // Stroke paint is centred on each line, so half of each stroke falls outside the view's
        // edges.
        linePaint.strokeWidth = Utils.dipsToPixels(context, 8).toFloat()
        linePaint.setARGB(255, 255, 255, 255)
    }
}
