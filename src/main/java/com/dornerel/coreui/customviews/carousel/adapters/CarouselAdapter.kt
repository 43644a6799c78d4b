package com.dornerel.coreui.customviews.carousel.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.customviews.carousel.utils.animateLoading
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBinding
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBinding
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBinding
import com.dornerel.coreui.util.setupCarouselList
import kotlin.properties.Delegates

/**
 * Class CarouselAdapter
 *
 * onCreateViewHolder -> depends on loading or carousel or custom
 * onBindViewHolder -> depends on loading or carousel or custom
 *
 * @param placeholderListSize
 */
class CarouselAdapter(
    private val placeholderListSize: Int,
    private val titleColor: Int,
    private val viewAllColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // list of carousels to display
    var carousels by Delegates.observable(emptyList<Carousel>()) { _, previous, current ->
        autoNotify(previous, current) { old, new ->
            old.id == new.id && old.list?.size == new.list?.size && old.status == new.status
        }
    }

    fun setList(list: List<Carousel>) {
        // The list is copied so that later changes to the caller's list cannot alter the adapter's
        // snapshot; assigning it triggers the observable, which diffs the old and new snapshots.
        this.carousels = ArrayList(list)
    }

    /**
     * getItemCount
     *
     * @return list size
     */
    override fun getItemCount(): Int {
        return carousels.size
    }

    /**
     * onCreateViewHolder
     *
     * @param parent recycleView as a parent
     * @param viewType
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            TYPE_CAROUSEL -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.core_ui_carousel_layout,
                    parent,
                    false
                )
                VHCarousel(binding, titleColor, viewAllColor)
            }

            TYPE_LOADING -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselPlaceholderLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.core_ui_carousel_placeholder_layout,
                    parent,
                    false
                )
                VHLoading(binding, placeholderListSize)
            }

            TYPE_CUSTOM -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselCustomLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.core_ui_carousel_custom_layout,
                    parent,
                    false
                )
                VHCustom(binding)
            }

            else -> {
                // Only the three TYPE_ constants are produced by getItemViewType, so reaching this
                // branch means the two methods have drifted apart.
                throw java.lang.IllegalArgumentException("CarouselAdapter - viewType $viewType is not handled!")
            }
        }
    }

    /**
     * getItemViewType
     *
     * @param position
     * @return the substitute of VIEW TYPE
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // A custom view takes precedence over status, so a carousel with customViewSettings is
            // shown as custom even while it is loading.
            carousels[position].customViewSettings != null -> {
                TYPE_CUSTOM
            }
            else -> {
                // This when is exhaustive over Carousel.Status; adding a status needs a new view
                // type here and in onCreateViewHolder.
                when (carousels[position].status) {
                    Carousel.Status.LOADING -> TYPE_LOADING
                    Carousel.Status.DONE -> TYPE_CAROUSEL
                }
            }
        }
    }

    /**
     * This method is called to specify that the contents at a given position
     * should be painted in the corresponding view in the item <code>holder</code>,
     * invoked by the layout manager
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VHBase).bind(carousels[position])
    }

    /**
     * Abstract class VHBase
     *
     * @param rootView
     */
    abstract class VHBase(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * bind carousel
         *
         * @param carousel the carousel to bind
         */
        abstract fun bind(carousel: Carousel)
    }


    /**
     * Class VHCustom
     *
     * @param binding which is a CoreUiCarouselCustomLayoutBinding type
     */
    class VHCustom(private val binding: CoreUiCarouselCustomLayoutBinding) : VHBase(binding.root) {
        /**
         * bind carousel
         * inflates the custom carousel layout and passes it to its binder
         *
         * @param carousel the carousel to bind
         */
        override fun bind(carousel: Carousel) {
            carousel.customViewSettings?.let { customViewSettings ->
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(customViewSettings.viewLayout, binding.parent, false)

                // Views added by earlier binds are removed before the new view is appended, so a
                // recycled holder shows only the current custom view.
                binding.parent.removeAllViews()
                binding.parent.addView(view)
                // The binder runs after the view is attached, so it receives a view that already
                // has a parent.
                customViewSettings.binder(view)
            }
        }

    }

    /**
     * Class VHCarousel
     *
     * @param binding which is a CoreUiCarouselLayoutBinding type
     */
    class VHCarousel(
        private val binding: CoreUiCarouselLayoutBinding,
        private val titleColor: Int,
        private val viewAllColor: Int
    ) :
        VHBase(binding.root) {

        /**
         * bind carousel to UI
         *
         * @param carousel the carousel to bind
         */
        override fun bind(carousel: Carousel) {
            binding.carousel = carousel
            // The flag is OR-ed into the existing paint flags, so underlining is added without
            // clearing other flags and repeated binds are harmless.
            binding.viewMore.paintFlags = binding.viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.viewMore.setTextColor(viewAllColor)
            // The previous listener is cleared first; a new one is only set when an action exists.
            binding.viewMore.setOnClickListener(null)
            carousel.viewAllAction?.let { viewAll -> binding.viewMore.setOnClickListener { viewAll() } }
            binding.carouselTitle.visibility =
                if (carousel.title.isBlank()) View.GONE else View.VISIBLE
            binding.carouselTitle.setTextColor(titleColor)
            initList(carousel = carousel)
            // Bindings are flushed now so the row is measured with its final content instead of on
            // the next frame.
            binding.executePendingBindings()
        }

        /**
         * initialize the carousel list by setting up the list
         * setting an adapter settings using the carousel
         * and set the list for this adapter settings
         *
         * @param carousel the carousel to bind
         */
        private fun initList(carousel: Carousel) {
            binding.carouselList.setupCarouselList(carousel.listPadding)
            carousel.adapterSettings?.let { adapterSettings ->
                binding.carouselList.adapter = adapterSettings.adapter
                // The list is handed over through listSetter because the adapter type is not known
                // here; with a null list the adapter keeps its previous items.
                carousel.list?.let { adapterSettings.listSetter(adapterSettings.adapter, it) }
            }
        }
    }

    /**
     * Class VHLoading
     *
     * @param binding which is a CoreUiCarouselPlaceholderLayoutBinding type
     * @param placeholderListSize
     */
    class VHLoading(
        val binding: CoreUiCarouselPlaceholderLayoutBinding,
        private val placeholderListSize: Int
    ) :
        VHBase(binding.root) {

        /**
         * bind carousel to UI
         *
         * @param carousel the carousel to bind
         */
        override fun bind(carousel: Carousel) {
            // The title and view-all placeholders are both tied to viewAllVisible.
            binding.carouselTitle.visibility =
                if (carousel.viewAllVisible) View.VISIBLE else View.GONE
            binding.viewMore.visibility =
                if (carousel.viewAllVisible) View.VISIBLE else View.GONE
            initList(carousel)
            binding.executePendingBindings()
        }

        /**
         * initialize the loading carousel list
         * by setting up the list
         * layout manager
         * descendantFocusability
         * ItemDecoration
         * and adapter
         *
         * @param carousel the carousel to bind
         */
        @Suppress("DEPRECATION")
        private fun initList(carousel: Carousel) {
            binding.carouselList.layoutManager =
                object : LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
                    // The placeholder animation starts after each layout pass, when the child
                    // views exist; without a custom resource the default placeholder animator is
                    // used.
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        binding.root.animateLoading(
                            carousel.loadingSettings?.placeHolderAnimationRes ?: R.animator.core_ui_placeholder_animation
                        )
                    }

                    // Scrolling is disabled in both directions so the placeholder row stays fixed
                    // while loading.
                    override fun canScrollHorizontally() = false

                    override fun canScrollVertically() = false
                }
            binding.carouselList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // Decorations are cleared first because a recycled holder would otherwise stack
            // another ListDecoration on every bind.
            while (binding.carouselList.itemDecorationCount > 0) {
                binding.carouselList.removeItemDecorationAt(0)
            }

            carousel.listPadding?.let { listPadding ->
                binding.carouselList.addItemDecoration(ListDecoration(listPadding, 0))
            }
            binding.carouselList.isFocusable = false
            // The placeholder adapter is only replaced when a list resource is given; otherwise
            // the list keeps whatever adapter it had.
            carousel.loadingSettings?.let { loadingSettings ->
                loadingSettings.placeHolderListRes?.let { placeHolderListRes ->
                    binding.carouselList.adapter =
                        CarouselPlaceHolderAdapter(placeholderListSize, placeHolderListRes)
                }
            }
        }
    }

    /**
     * These values are the view types returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    companion object {
        const val TYPE_CAROUSEL = 0
        const val TYPE_LOADING = 1
        const val TYPE_CUSTOM = 2
    }
}
