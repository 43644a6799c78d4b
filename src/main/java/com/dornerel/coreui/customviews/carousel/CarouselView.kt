/*
 * Shows a vertical list of carousels in a RecyclerView whose CarouselAdapter holds the current
 * list. XML attributes are read first so their values reach the adapter when it is built. Each
 * edit copies the adapter's list, changes the copy and hands it back through setList, which also
 * drops carousels with nothing to show. An endless scroll listener passes each new page number to
 * the registered load-more listener.
 */
package com.dornerel.coreui.customviews.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.carousel.utils.EndlessRecyclerViewScrollListener

/**
 * RecyclerView that shows a list of carousels.
 */
class CarouselView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var placeholderListSize = 10
    private var titleColor = Color.parseColor("#4B4B4B")
    private var viewAllColor = Color.parseColor("#DD1E25")
    private var loadMoreListener: OnLoadMoreListener? = null

    init {
        // Must run before the adapter is created, because the adapter takes the colors and
        // placeholder size only at construction.
        this.readAttributes(attrs)
        layoutManager = LinearLayoutManager(context)
        adapter = CarouselAdapter(placeholderListSize, titleColor = titleColor, viewAllColor = viewAllColor)
        // The cast holds because the layout manager was just set to a LinearLayoutManager.
        addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadMoreListener?.onLoadMore(page)
            }
        })
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CarouselView, 0, 0)

            placeholderListSize = typedArray.getInt(R.styleable.CarouselView_placeholderSize, placeholderListSize)
            titleColor = typedArray.getColor(R.styleable.CarouselView_titleColor, titleColor)
            viewAllColor = typedArray.getColor(R.styleable.CarouselView_viewAllColor, viewAllColor)
            typedArray.recycle()
        }
    }

    fun setList(list: List<Carousel>) {
        (adapter as CarouselAdapter).setList(list.filter {
            // A null or empty list is dropped unless the carousel is LOADING or has custom view
            // settings, so an empty carousel in any other status never reaches the adapter and
            // getList will not return it.
            it.list?.isNotEmpty() == true || it.status == Carousel.Status.LOADING || it.customViewSettings != null
        })
    }

    fun getList(): MutableList<Carousel> {
        // Returns a copy, so changes to it reach the adapter only through setList.
        return (adapter as CarouselAdapter).carousels.toMutableList()
    }

    fun getCarouselById(id: String): Carousel? {
        return getList().firstOrNull { it.id == id }
    }

    fun addCarousel(carousel: Carousel) {
        // Remove current if exists, needed for uniqueness
        removeCarouselById(carousel.id)
        // The carousel is appended, so one that already had this id moves to the end.
        val list = getList()
        list.add(carousel)
        setList(list)
    }

    fun replaceCarousel(carousel: Carousel) {
        val list = getList()
        val index = list.indexOfFirst { it.id == carousel.id }

        // A match keeps its position; otherwise the carousel goes to the end.
        if (index != -1) {
            list[index] = carousel
        } else {
            list.add(carousel)
        }

        setList(list)
    }

    fun removeCarouselById(id: String) {
        val list = getList()
        val currentCarousel = list.firstOrNull { it.id == id }

        // Only the first match is removed, and the list is not reset when no id matches.
        currentCarousel?.let {
            list.remove(it)
            setList(list)
        }
    }

    /**
     * Invokes each carousel's refresher on its adapter, where both are set.
     */
    fun refreshCarousels() {
        getList().forEach { carousel ->
            carousel
                .adapterSettings
                ?.let {
                    it.adapter?.let { adapter ->
                        it.refresher?.invoke(adapter)
                    }
                }
        }
    }

    fun clear() {
        setList(mutableListOf())
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        // Replaces any earlier listener; until one is set, load-more pages are ignored.
        this.loadMoreListener = listener
    }

    interface OnLoadMoreListener {
        fun onLoadMore(page: Int)
    }
}
