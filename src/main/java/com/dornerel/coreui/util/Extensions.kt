@file:JvmName("ExtensionsKt")

package com.dornerel.coreui.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.SystemClock
import android.text.Spanned
import android.util.TypedValue
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/** Extra touch margin, in dp, added around each view given to increaseHitAreaForViews. */
private const val HIT_AREA_EXTRA_DP = 12f

fun View.hide() {
    // GONE also frees the view's space in the layout; INVISIBLE would keep it.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Runs the callback once, after the next layout pass of this view, then stops listening.
 */
fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before the callback runs, so a layout pass that the callback
            // causes does not call it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

/**
 * Click listener that ignores clicks coming within debounceTime ms of the last accepted one.
 */
fun View.setOnClickWithDebounce(debounceTime: Long, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Zero means no click yet, so the first click always runs. Ignored clicks do not move
            // the timer: with 500 ms, clicks at 1000, 1300 and 1600 run the first and the third.
            // elapsedRealtime does not change when the wall clock is set.
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

/**
 * Lays items out in wrapping rows that fill the given width; a width of 0 or less keeps the
 * layout's own width.
 */
fun RecyclerView.setupFlexibleList(centerItems: Boolean, disableNestedScrolling: Boolean, width: Int) {
    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
        justifyContent = if (centerItems) JustifyContent.CENTER else JustifyContent.FLEX_START
    }
    isNestedScrollingEnabled = !disableNestedScrolling
    if (width > 0) {
        // Only an existing LayoutParams is changed; a view without one keeps its size.
        layoutParams?.width = width
    }
}

/**
 * Horizontal list for one carousel row; listPadding is a dimension resource used between items.
 */
fun RecyclerView.setupCarouselList(listPadding: Int?) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // A recycled row would otherwise stack one more decoration on each bind.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    // A null padding adds no spacing decoration.
    listPadding?.let { addItemDecoration(ListDecoration(it, 0)) }
    // Nested scrolling is off, so the row does not pass its scrolls on to a scrolling parent.
    isNestedScrollingEnabled = false
}

/**
 * First visible adapter position, or RecyclerView.NO_POSITION for other layout managers.
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int =
    when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
        is FlexboxLayoutManager -> manager.findFirstVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }

/**
 * Paints the shape drawable with the colour. Drawables loaded from one resource share their state,
 * so the colour shows on every later use of that drawable too.
 */
fun updateColorIntoDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    (ContextCompat.getDrawable(context, drawableRes) as? GradientDrawable)
        ?.setColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Shows the theme's touch ripple over the view.
 */
fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    // View.foreground exists only from API 23. Older versions get the ripple as the background,
    // which replaces any background the view had.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    } else {
        setBackgroundResource(outValue.resourceId)
    }
}

/**
 * Widens the touch area of each child view so small buttons are easier to hit. The views must be
 * direct children of this view.
 */
fun View.increaseHitAreaForViews(vararg views: View) {
    // This is the pixel margin per side: 12 dp at density 2.0 gives 24 px, and toInt drops any
    // fraction.
    val extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HIT_AREA_EXTRA_DP, resources.displayMetrics).toInt()
    // Posted so the hit rects are read after layout; before it they are empty. The rects are in
    // this view's coordinates, hence the direct-child rule.
    post {
        val delegates = views.map { view ->
            val rect = Rect()
            view.getHitRect(rect)
            rect.inset(-extra, -extra)
            TouchDelegate(rect, view)
        }
        // A view holds one TouchDelegate, so this one forwards each event to the per-view
        // delegates and stops at the first that handles it. It replaces any delegate set before.
        touchDelegate = object : TouchDelegate(Rect(), this) {
            override fun onTouchEvent(event: MotionEvent): Boolean =
                delegates.any { it.onTouchEvent(event) }
        }
    }
}

/**
 * Finds the view a snackbar can attach to: the nearest CoordinatorLayout, or else the window's
 * content frame.
 */
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        // A CoordinatorLayout wins at once. The walk goes from this view up towards the window.
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            } else {
                // Overwritten on each FrameLayout, so the outermost one is used when no content
                // frame is found. The result is null if the walk meets no FrameLayout.
                fallback = view
            }
        }
        val parent = view?.parent
        // The top parent is not a View, which ends the walk.
        view = if (parent is View) parent else null
    } while (view != null)
    return fallback
}

/**
 * Sets one click listener on every view the group references.
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Ids are looked up from the root view and ones not found are skipped. A null listener clears
    // the listeners.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

/**
 * Parses the text as HTML; null gives an empty result.
 */
fun String?.fromHtml(): Spanned = HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
