package com.dornerel.coreui.customviews.horizontalProgressStepBar

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dornerel.coreui.R

/**
 * Converts dp to pixels with the screen density, e.g. 2.getPx() is 4 on a density-2.0 screen.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * A row of stepCount segments with a gap between them. The progress is the number of finished
 * steps and may be fractional: 1.5 fills the first segment and half of the second.
 */
class HorizontalStepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var stepCount = DEFAULT_STEP_COUNT
        set(value) {
            // Values below 1 become 1, which keeps the segment width in onDraw from dividing by
            // zero. Progress is then clamped again.
            field = if (value < 1) 1 else value
            updateProgress(currentProgress)
        }

    /** Finished steps, kept between 0 and stepCount. */
    var currentProgress = 0f
        private set

    // The gap is 4 dp, e.g. 8 px at density 2.0.
    private val gap = 4.getPx().toFloat()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val segment = RectF()

    init {
        var color = ContextCompat.getColor(context, R.color.coreui_main_primary)
        var trackColor = ContextCompat.getColor(context, R.color.coreui_light_gray_rect_color)
        var progress = 0f
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HorizontalStepProgressBar, 0, 0)
            // stepCount is set before progress is applied below, so clamping uses the step count
            // from XML.
            stepCount = typedArray.getInt(R.styleable.HorizontalStepProgressBar_stepCount, DEFAULT_STEP_COUNT)
            progress = typedArray.getFloat(R.styleable.HorizontalStepProgressBar_stepProgress, 0f)
            color = typedArray.getColor(R.styleable.HorizontalStepProgressBar_stepColor, color)
            trackColor = typedArray.getColor(R.styleable.HorizontalStepProgressBar_stepTrackColor, trackColor)
            typedArray.recycle()
        }
        fillPaint.color = color
        trackPaint.color = trackColor
        updateProgress(progress)
    }

    fun updateProgress(progress: Float) {
        // For example, 5 with 3 steps becomes 3, and -1 becomes 0.
        currentProgress = progress.coerceIn(0f, stepCount.toFloat())
        // The description drops the fraction, so 1.5 of 3 reads as 1 of 3.
        contentDescription = context.getString(
            R.string.coreui_step_progress_description,
            currentProgress.toInt(),
            stepCount
        )
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 4 dp plus vertical padding, unless the parent's spec fixes it.
        val height = resolveSize(DEFAULT_HEIGHT_DP.getPx() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val width = (width - paddingLeft - paddingRight).toFloat()
        // For example, 300 px of content, 3 steps and an 8 px gap give (300 - 16) / 3 ≈ 94.67 px
        // per segment.
        val segmentWidth = (width - gap * (stepCount - 1)) / stepCount
        // Half the height as radius gives fully rounded ends.
        val radius = (bottom - top) / 2
        for (step in 0 until stepCount) {
            val start = left + step * (segmentWidth + gap)
            segment.set(start, top, start + segmentWidth, bottom)
            canvas.drawRoundRect(segment, radius, radius, trackPaint)
            // For example, progress 1.5 fills step 0 by 1, step 1 by 0.5 and step 2 by 0.
            val filled = (currentProgress - step).coerceIn(0f, 1f)
            if (filled > 0f) {
                // The fill is drawn over the track, so the track shows only past the filled part.
                segment.set(start, top, start + segmentWidth * filled, bottom)
                canvas.drawRoundRect(segment, radius, radius, fillPaint)
            }
        }
    }

    companion object {
        private const val DEFAULT_STEP_COUNT = 3
        private const val DEFAULT_HEIGHT_DP = 4
    }
}
