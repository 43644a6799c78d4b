/*
 * A quantity stepper that inflates its own layout and switches between a collapsed state, a single
 * round button showing either the add icon or the current count, and an expanded state with
 * decrease, count and increase controls across the full width. A click changes the quantity.
 * updateQuantity then debounces through a Handler, so callApi runs apiTime ms after the last
 * change, shows the loading view and hands the quantity to StepperListener.onQuantityUpdate. The
 * host ends that phase by calling onApiFinished. Property setters, expand and collapse all go
 * through updateValues, which reads the shared collapsed, loading and quantity fields to set
 * visibility, tints and descriptions. Outside touches collapse an expanded stepper, but only when
 * it is collapsible.
 */
package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.dornerel.coreui.R
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.increaseHitAreaForViews
import com.dornerel.coreui.util.show
import com.dornerel.coreui.util.OnOutsideTouchViewListener

class StepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), OnOutsideTouchViewListener {
    companion object {
        private const val TAG = "StepperView"
    }

    /**
     * Each getter calls findViewById on every access and caches nothing, so these only find views
     * once setupLayout has inflated the layout in init.
     */
    private val increaseView: ImageView get() = findViewById(R.id.increaseView)
    private val decreaseView: ImageView get() = findViewById(R.id.decreaseView)
    private val quantityView: TextView get() = findViewById(R.id.quantityView)
    private val stepperBackground: View get() = findViewById(R.id.stepperBackground)
    private val successView: View get() = findViewById(R.id.successView)
    private val loadingView: View get() = findViewById(R.id.loadingView)

    /**
     * Tints both icons and the border, and fills the collapsed background when a quantity is set;
     * stays red unless the color attribute gives another value.
     */
    private var primaryColor = Color.RED

    /**
     * Set by updateQuantity; while true, updateValues, expand and collapse keep quantityView
     * hidden, and updateColors keeps the background white.
     */
    internal var loading = false
    internal var collapsed = true

    /**
     * Values at or below 1 are clamped to 1, so 0 or -5 become 1, and an expanded stepper then
     * disables increase as soon as quantity reaches 1.
     */
    var maxQuantity: Int = 10
        set(value) {
            field = if (value <= 1) {
                1
            } else {
                value
            }
            updateValues()
        }
    /**
     * Inserted into the content descriptions of the stepper and of both buttons.
     */
    var stepperFor: String = ""
        set(value) {
            field = value
            updateValues()
        }
    var total: Int = 0
        set(value) {
            field = value
            updateValues()
        }
    var listener: StepperListener? = null

    /**
     * The setter does no range check; only the click handlers keep quantity between 0 and
     * maxQuantity.
     */
    var quantity = 0
        set(value) {
            field = value
            updateValues()
        }

    /**
     * Receives the animator fraction: expand runs it from 1 to 0 and collapse from 0 to 1.
     */
    var animationProgress: AnimationProgress? = null

    /** When false, the stepper stays expanded **/
    internal var collapsible = true

    /**
     * These hold the last target colors, so the color animators know where to start and can skip a
     * change to the same color.
     */
    private var currentBackgroundColor = Color.WHITE
    private var currentTextColor = getColor(R.color.coreui_stepper_view_text_color)

    /** Attributes **/
    internal var apiTime = 0
    internal var animationTime = 0
    private var topPadding = 0
    private var bottomPadding = 0
    private var startPadding = 0
    private var endPadding = 0
    private var expandedPadding = 0
    private var isInitialized = false

    private val animationInterpolator = FastOutSlowInInterpolator()
    /**
     * Holds at most one pending update, because updateQuantity clears it before every post.
     */
    private val apiHandler = Handler()

    /**
     * The layout must be inflated before readAttributes, because that method sets isInitialized
     * and calls updateValues, which touches child views. initVariables then sets the starting
     * state, initViews wires the views, and the final collapse or expand applies the first layout.
     */
    init {
        setupLayout()
        readAttributes(attrs)
        isInitialized = true
        initVariables()
        initViews()
        updateValues()

        // collapsed is true at this point, so collapse skips its animator and only applies the
        // collapsed layout, while expand runs its full animation from init.
        when(collapsible){
            true -> collapse()
            false -> expand()

        }
    }

    private fun setupLayout() =
        LayoutInflater.from(context).inflate(R.layout.core_ui_stepper_view, this, true)


    /**
     * With a null AttributeSet every field keeps its default and isInitialized is left for init to
     * set.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.StepperView,
                0, 0
            )
            primaryColor = typedArray!!.getColor(R.styleable.StepperView_color, Color.RED)
            apiTime = typedArray!!.getInt(R.styleable.StepperView_apiTime, 0)
            animationTime = typedArray!!.getColor(R.styleable.StepperView_animationTime, 0)
            quantity = typedArray!!.getColor(R.styleable.StepperView_quantity, 0)
            maxQuantity = typedArray!!.getColor(R.styleable.StepperView_maxQuantity, 10)
            collapsible = typedArray!!.getBoolean(R.styleable.StepperView_collapsible, true)

            topPadding = typedArray!!.getDimensionPixelOffset(R.styleable.StepperView_topPadding, 0)
            bottomPadding = typedArray!!.getDimensionPixelOffset(R.styleable.StepperView_bottomPadding, 0)
            startPadding = typedArray!!.getDimensionPixelOffset(R.styleable.StepperView_startPadding, 0)
            endPadding = typedArray!!.getDimensionPixelOffset(R.styleable.StepperView_endPadding, 0)
            expandedPadding =
                typedArray!!.getDimensionPixelOffset(R.styleable.StepperView_expandedPadding, 0)
            // Until this flag is set, updateValues returns early, so the property setters that ran
            // before it changed no views. Without an AttributeSet it is set in init after
            // readAttributes returns.
            isInitialized = true
            updateValues()

            typedArray.recycle()
        }
    }

    private fun initVariables() {
        collapsed = true
        currentBackgroundColor = Color.WHITE
        currentTextColor = getColor(R.color.coreui_stepper_view_text_color)
        quantity = 0
        loading = false

    }

    /**
     * All three controls start hidden and only the root is clickable; the collapse or expand call
     * at the end of init decides what becomes visible.
     */
    private fun initViews() {
        layoutParams?.width = LayoutParams.WRAP_CONTENT
        layoutParams?.height = LayoutParams.WRAP_CONTENT

        minHeight = getDimension(R.dimen.coreui_stepper_view_min_size)
        minWidth = getDimension(R.dimen.coreui_stepper_view_min_size)
        increaseView.hide()
        quantityView.hide()
        decreaseView.hide()

        // Touch control
        disableButtons()
        // Only a collapsible stepper takes focus as a whole.
        isFocusable = collapsible
        addButtonAnnouncement(increaseView, true)
        addButtonAnnouncement(decreaseView, true)
        updateStepperPadding()
        updateElevation()

        stepperBackground.background = ContextCompat.getDrawable(context, R.drawable.coreui_stepper_view_bg)
        updateBorderColor(primaryColor)

        // Icons
        val tint = ColorStateList.valueOf(primaryColor)
        decreaseView.imageTintList = tint
        increaseView.imageTintList = tint

        //Layout transitions
        val layoutTransition = LayoutTransition()
        // Layout change animations share animationTime with the color and progress animators, so
        // resizing runs in step with them.
        layoutTransition.setDuration(animationTime.toLong())

        val anim = layoutTransition.getAnimator(LayoutTransition.CHANGE_DISAPPEARING)
        anim.setInterpolator(animationInterpolator)

        val anim2 = layoutTransition.getAnimator(LayoutTransition.CHANGE_APPEARING)
        anim2.setInterpolator(animationInterpolator)
        setLayoutTransition(layoutTransition)

        //Loading view
        loadingView.hide()
        successView.hide()

        //Click listeners
        increaseView.setOnClickListener {
            // Example with maxQuantity 3 and quantity 2: quantity becomes 3, "3 max" is announced,
            // a collapsed stepper expands, and the update waits apiTime.
            if (quantity < maxQuantity) {

                quantity++
                announceForAccessibility(
                    if (quantity == maxQuantity)
                        "$quantity max"
                    else
                        "$quantity"
                )
                if (collapsed) {
                    expand()
                }

                // quantity - 1 == 0 means quantity was just raised from 0, and that first add is
                // sent with no delay.
                updateQuantity(if (quantity - 1 == 0) 0 else apiTime.toLong())
            }
        }

        // Decrease never takes quantity below 0; the update is scheduled with the apiTime delay.
        decreaseView.setOnClickListener {
            if (quantity > 0) {
                quantity--
                announceForAccessibility(quantity.toString())
            }
            updateQuantity(apiTime.toLong())
        }

        // The root only acts while collapsed; disableButtons makes the root clickable and
        // enableButtons clears that. With quantity 0, the first tap sets quantity to 1, expands
        // and sends the update at once; otherwise it only expands and announces the existing
        // count.
        setOnClickListener {
            // The listener can keep the stepper from expanding
            if (listener?.enableQuantityUpdate() != false) {
                if (collapsed) {
                    if (quantity == 0) {
                        quantity = 1
                        expand()
                        announceForAccessibility(context.getString(R.string.coreui_stepper_view_added_first_time))
                        updateQuantity(0)
                    } else {
                        announceForAccessibility("$quantity in cart")
                        expand()
                    }
                }
            }
        }

        // Reports the whole stepper as a Button whose description names the current quantity, or
        // the add action when quantity is 0.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View?,
                info: AccessibilityNodeInfoCompat?
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.className = Button::class.java.name
                info?.contentDescription =
                    if (quantity.compareTo(0) != 0) {
                        context.getString(R.string.coreui_stepper_view_update_quantity, quantity.toString(), stepperFor)
                    } else {
                        context.getString(R.string.coreui_stepper_view_add_first_time, stepperFor)
                    }
            }
        })

    }

    /**
     * enableButtons and disableButtons are inverses: either the root or the two child buttons are
     * clickable, and the children's accessibility importance follows their clickability.
     */
    private fun enableButtons() {
        isClickable = false
        increaseView.apply {
            isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        decreaseView.apply {
            isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun disableButtons() {
        isClickable = true
        increaseView.apply {
            isClickable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        decreaseView.apply {
            isClickable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }


    /**
     * Debounce example with apiTime 500: taps at 0, 200 and 400 ms each remove the earlier
     * runnable, so callApi runs once, near 900 ms, with the final quantity. Passing null to
     * removeCallbacksAndMessages drops every pending post on this handler.
     */
    private fun updateQuantity(time: Long) {
        loading = true
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    callApi()
                }
            }, time
        )


    }

    /**
     * Hides the count, shows the loading view and disables both buttons before the listener
     * receives the quantity current at that moment.
     */
    private fun callApi(){
        loadingView.show()
        successView.hide()
        quantityView.hide()
        increaseView.isEnabled = false
        decreaseView.isEnabled = false
        listener?.onQuantityUpdate(this, quantity)

    }

    /**
     * Host entry point that ends the loading phase once its own quantity update work is done.
     */
    fun onApiFinished(){
        stopLoading()

    }

    private fun stopLoading() {
        loadingView.hide()
        successView.show()

        // Scales the success view up to 1.2, down to 0.9 and back to 1 on both axes over 200 ms;
        // the end of the animation is handled by the listener passed in.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(successView, View.SCALE_Y, 1f, 1.2f, 0.9f, 1f),
                ObjectAnimator.ofFloat(successView, View.SCALE_X, 1f, 1.2f, 0.9f, 1f)
            )
            duration = 200
            addListener(StepperViewStopLoadingInlinedApplyLambda1(this@StepperView))
            start()
        }

    }

    /**
     * When outsideTouch is true, the instant color update is skipped, so the animated updateColors
     * in collapse can move from the expanded colors instead of snapping.
     */
    private fun updateValues(outsideTouch: Boolean = false) {
        if(!isInitialized){
            return
        }
        // The "max" suffix appears only when the stepper is expanded and collapsible; quantity 10
        // with max 10 shows "10 max".
        quantityView.text =
            if (!collapsed && collapsible && quantity == maxQuantity)
                "$quantity max"
            else
                quantity.toString()

        // At the limit the increase icon turns gray; below it, the icon uses primaryColor.
        increaseView.imageTintList = ColorStateList.valueOf(
            if (quantity == maxQuantity) getColor(R.color.coreui_light_gray_rect_color)
            else primaryColor
        )


        // While collapsed, quantity 0 shows the add icon, and any other quantity shows the count
        // in its place.
        when (collapsed) {
            true -> {

                when (quantity) {
                    0 -> {
                        quantityView.hide()
                        increaseView.show()
                    }
                    else -> {

                        if (!loading) {
                            quantityView.show()
                        }
                        increaseView.hide()
                    }
                }

                if (!outsideTouch) {
                    updateColors(false)
                }


                updateMargins()

            }
            else -> Unit
        }

        // When collapsed, increase stays enabled because it is the add icon; when expanded, it is
        // disabled once quantity reaches maxQuantity.
        when (collapsed) {
            true -> {
                increaseView.isEnabled = true
            }

            else -> {
                val quantityText = if (quantity == maxQuantity) "$quantity max" else "$quantity"
                increaseView.contentDescription = context.getString(R.string.coreui_stepper_view_increase_quantity, quantityText, stepperFor)
                decreaseView.contentDescription = context.getString(R.string.coreui_stepper_view_decrease_quantity, quantityText, stepperFor)
                increaseView.isEnabled = quantity < maxQuantity
            }
        }
    }


    /**
     * The stroke width comes from a dimension resource; nothing is changed when the background is
     * not a GradientDrawable.
     */
    private fun updateBorderColor(colorInt: Int) {
        (stepperBackground.background as? GradientDrawable)?.setStroke(
            getDimension(R.dimen.coreui_stepper_view_border_width), colorInt
        )
    }

    /**
     * Only a collapsed stepper animates; the layout changes below run on every call. The hit areas
     * are widened when the animation ends, once the buttons sit in their final places.
     */
    private fun expand() {
        if (collapsed) {
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.duration = animationTime.toLong()

            animator.addUpdateListener { valueAnim ->
                progress(valueAnim.animatedValue as Float)
            }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    increaseHitAreaForViews(views = *arrayOf(decreaseView, increaseView))
                }
            })

            animator.start()
        }


        collapsed = false
        enableButtons()
        updateValues()

        // Expanded, the stepper fills its parent's width, and the background takes the fixed
        // stepper height.
        layoutParams?.width = LayoutParams.MATCH_PARENT
        stepperBackground.layoutParams?.width = LayoutParams.MATCH_PARENT
        stepperBackground.layoutParams?.height = resources.getDimensionPixelSize(R.dimen.coreui_stepper_view_size)

        if (!loading) {
            quantityView.show()
        }
        decreaseView.show()
        increaseView.show()

        updateColors()


        updateMargins()
        updateElevation()
        updateStepperPadding()




    }

    /**
     * Mirror of expand: it animates only from the expanded state, and passes outsideTouch on to
     * updateValues.
     */
    internal fun collapse(outsideTouch: Boolean = false) {
        if (!collapsed) {
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.duration = animationTime.toLong()

            animator.addUpdateListener { valueAnim ->
                progress(valueAnim.animatedValue as Float)
            }

            animator.start()
        }

        collapsed = true
        disableButtons()
        updateValues(outsideTouch)

        layoutParams?.width = LayoutParams.WRAP_CONTENT
        // The collapsed background is a square of min_size on each side.
        stepperBackground.layoutParams?.width = resources.getDimensionPixelSize(R.dimen.coreui_stepper_view_min_size)
        stepperBackground.layoutParams?.height = resources.getDimensionPixelSize(R.dimen.coreui_stepper_view_min_size)

        decreaseView.hide()
        when (quantity) {
            0 -> {
                quantityView.hide()
                increaseView.show()
            }
            else -> {

                if (!loading) {
                    quantityView.show()
                }
                increaseView.hide()
            }
        }

        updateColors()


        updateMargins()
        updateElevation()
        updateStepperPadding()

    }


    /**
     * Collapsed uses the four per-side padding attributes; expanded uses expandedPadding on all
     * sides.
     */
    private fun updateStepperPadding() {
        if (collapsed) {
            setPadding(startPadding, topPadding, endPadding, bottomPadding)
        } else {
            setPadding(expandedPadding, expandedPadding, expandedPadding, expandedPadding)
        }
    }

    /**
     * Should the value update w/ animation?
     */
    internal fun updateColors(animate: Boolean = true) {

        // The background is filled with primaryColor only when collapsed, nonzero and not loading.
        // Collapsed with quantity 2 gives a primary background and white text; with quantity 0 it
        // gives white with the default text color.
        val backgroundColor = when (collapsed && quantity != 0 && !loading) {
            true -> primaryColor
            else -> Color.WHITE
        }

        val textColor = when (collapsed && quantity != 0 && !loading) {
            true -> Color.WHITE
            else -> getColor(R.color.coreui_stepper_view_text_color)
        }

        when (animate) {
            true -> {
                animateBackgroundColor(backgroundColor)
                animateTextColor(textColor)
            }
            else -> {
                currentBackgroundColor = backgroundColor
                currentTextColor = textColor
                updateBackgroundColor(currentBackgroundColor)
                quantityView.setTextColor(currentTextColor)
            }
        }
    }


    /**
     * The target is recorded right after start, so a second call during the animation starts from
     * the previous target rather than from the color on screen.
     */
    private fun animateBackgroundColor(targetColor: Int) {
        if (currentBackgroundColor == targetColor) {
            return
        }

        ValueAnimator.ofObject(
            ArgbEvaluator(),
            currentBackgroundColor, targetColor
        ).apply {
            interpolator = animationInterpolator
            duration = animationTime.toLong()

            addUpdateListener { animator ->
                updateBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }

        currentBackgroundColor = targetColor
    }

    private fun updateBackgroundColor(colorInt: Int) {
        (stepperBackground.background as? GradientDrawable)?.setColor(colorInt)
    }

    private fun animateTextColor(targetColor: Int) {
        if (currentTextColor == targetColor) {
            return
        }

        ValueAnimator.ofObject(
            ArgbEvaluator(),
            currentTextColor, targetColor
        ).apply {
            duration = animationTime.toLong()
            interpolator = animationInterpolator
            addUpdateListener { animator -> quantityView.setTextColor(animator.animatedValue as Int) }
            start()
        }

        currentTextColor = targetColor
    }

    /**
     * The same margin is applied on all four sides of both buttons.
     */
    private fun updateMargins() {
        val margin = getDimension(
            when (collapsed) {
                true -> R.dimen.coreui_stepper_view_button_margin_collapsed
                else -> R.dimen.coreui_stepper_view_button_margin_expanded
            }
        )

        setMargin(decreaseView, margin)
        setMargin(increaseView, margin)
    }

    /**
     * Three cases: collapsed, expanded and collapsible, and expanded but not collapsible, which
     * gets the zero elevation.
     */
    private fun updateElevation() {
        elevation = getDimension(
            when {
                collapsed -> R.dimen.coreui_stepper_view_elevation_collapsed
                collapsible -> R.dimen.coreui_stepper_view_elevation_expanded
                else -> R.dimen.coreui_stepper_view_elevation_zero
            }
        ).toFloat()
    }

    private fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * getDimensionPixelSize converts the resource to a whole pixel count.
     */
    private fun getDimension(@DimenRes dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * Changes nothing when the view's layout params are not MarginLayoutParams.
     */
    private fun setMargin(view: View, pixel: Int) {
        (view.layoutParams as? MarginLayoutParams)?.setMargins(pixel, pixel, pixel, pixel)
    }

    private fun progress(input: Float) {
        animationProgress?.onChange(input)
    }


    /**
     * onQuantityUpdate is called from callApi after the debounce delay; enableQuantityUpdate
     * defaults to true and is checked only on a click of the root.
     */
    interface StepperListener {
        fun onQuantityUpdate(stepper: StepperView, quantity: Int)

        fun enableQuantityUpdate() = true
    }

    /**
     * A fraction of 0 means fully expanded and 1 means fully collapsed.
     */
    interface AnimationProgress {
        fun onChange(fraction: Float)
    }

    /**
     * Passing true keeps updateValues from snapping the colors before collapse animates them.
     */
    override fun onOutsideTouch() {
        if (!collapsed) {
            collapse(true)
        }
    }

    /**
     * Only an expanded, collapsible stepper asks for outside touches, so a non-collapsible one
     * never collapses this way.
     */
    override fun detectOutsideTouch() = !collapsed && collapsible
}
