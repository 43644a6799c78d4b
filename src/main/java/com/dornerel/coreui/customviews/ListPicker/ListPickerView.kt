package com.dornerel.coreui.customviews.ListPicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical scrolling picker: the item that comes to rest in the middle of the list is the selected
 * one. A tap on an item selects it too. How items look is up to the ListPickerHandler.
 */
open class ListPickerView<T>(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {

    /**
     * The list is public so callers can style it. It is built here, not inflated.
     */
    val listView: RecyclerView = RecyclerView(this.context)

    private var handler: ListPickerHandler<T>? = null
    private val adapter = PickerAdapter()
    private val snapHelper = LinearSnapHelper()
    private val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

    private var itemList: List<T> = emptyList()
    private var currentIndex = 0

    /**
     * Setting the items resets the selection to the first item and reports it to the handler.
     */
    var items: List<T>
        get() = itemList
        set(value) {
            itemList = value
            // The adapter is notified before onItemsLoaded, so the handler already sees the new
            // list.
            adapter.notifyDataSetChanged()
            handler?.onItemsLoaded()
            // An empty list keeps the old index. selected then returns null through getOrNull.
            if (value.isNotEmpty()) {
                // Item 0 is reported even when the index was already 0.
                setSelectedIndex(0, false)
            }
        }

    var selectedIndex: Int
        get() = currentIndex
        set(value) = setSelectedIndex(value, false)

    /** The selected item, or null while the picker has no items. */
    val selected: T?
        get() = items.getOrNull(selectedIndex)

    init {
        listView.layoutManager = layoutManager
        listView.adapter = adapter
        listView.clipToPadding = false
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        // The snap helper makes a fling settle on the centred item. The idle callback below turns
        // that item into the selection.
        snapHelper.attachToRecyclerView(listView)
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(snapView)
                    // The check keeps the item already picked by setSelectedIndex from being
                    // reported again when its scroll settles.
                    if (position != selectedIndex) {
                        select(position)
                    }
                }
            }
        })
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setListPickerHandler(handler: ListPickerHandler<T>) {
        this.handler = handler
        // Null detaches snapping while a screen reader is on, so the list scrolls freely.
        snapHelper.attachToRecyclerView(if (handler.isAccessibilityEnabled()) null else listView)
        // The item count goes from 0 once there is a handler, and rows must be made by the new
        // handler.
        adapter.notifyDataSetChanged()
    }

    /**
     * Selects the item at index, scrolls it to the middle and tells the handler. An index outside
     * the items is ignored.
     */
    fun setSelectedIndex(index: Int, smoothScroll: Boolean) {
        if (index !in items.indices) return
        if (smoothScroll) {
            val view = layoutManager.findViewByPosition(index)
            // A distance is known only while the target row is laid out. Otherwise
            // smoothScrollToPosition brings it into view.
            val distance = view?.let { snapHelper.calculateDistanceToFinalSnap(layoutManager, it) }
            if (distance != null) {
                listView.smoothScrollBy(distance[0], distance[1])
            } else {
                listView.smoothScrollToPosition(index)
            }
        } else {
            // Offset 0 places the row at the top padding edge, which the padding from onLayout
            // puts in the middle.
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
        // The selection is reported at once, before any smooth scroll ends.
        select(index)
    }

    /**
     * Replaces one item in place; the selection stays where it is.
     */
    fun updateItemAtIndex(item: T, index: Int) {
        if (index !in itemList.indices) return
        // The item is written into a copy, so the list given to items is never changed.
        itemList = itemList.toMutableList().also { it[index] = item }
        adapter.notifyItemChanged(index)
    }

    private fun select(index: Int) {
        val previous = currentIndex
        currentIndex = index
        // Both rows rebind so only the new one shows as selected. Previous may equal index.
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(index)
        handler?.onItemSelected(itemList.getOrNull(index), index)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Pads the list so the first and the last item can both reach the middle.
        val child = listView.getChildAt(0) ?: return
        // For example, a 300 px list with 60 px rows gets 120 px top and bottom. Only the first
        // child's height is used.
        val padding = ((listView.height - child.height) / 2).coerceAtLeast(0)
        if (listView.paddingTop != padding) {
            listView.setPadding(0, padding, 0, padding)
            // setPadding causes another layout. The inequality check stops that from looping, and
            // the scroll recentres the selection.
            layoutManager.scrollToPositionWithOffset(selectedIndex, 0)
        }
    }

    inner class PickerAdapter : RecyclerView.Adapter<PickerViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
            // Rows are created only when the item count is above 0, which needs a handler.
            val handler = handler ?: throw IllegalStateException("ListPickerView needs a ListPickerHandler")
            val itemView = LayoutInflater.from(parent.context).inflate(handler.getItemLayout(), parent, false)
            return PickerViewHolder(handler.onCreateViewHolder(itemView))
        }

        override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
            val item = items[position]
            val itemView = holder.pickerHolder.itemView
            handler?.bindItem(holder.pickerHolder, item, position)
            itemView.isSelected = position == selectedIndex
            itemView.contentDescription = handler?.getContentDescriptionByItem(item)
            itemView.setOnClickListener {
                // The position is read at click time, because the row may have moved since it was
                // bound.
                val clicked = holder.bindingAdapterPosition
                if (clicked != RecyclerView.NO_POSITION) setSelectedIndex(clicked, true)
            }
            itemView.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        // Only accessibility-focus events reach the handler.
                        handler?.onListItemFocused()
                    }
                }
            }
        }

        // Nothing to show until a handler knows how to draw the items.
        override fun getItemCount(): Int = if (handler == null) 0 else items.size
    }

    class PickerViewHolder(val pickerHolder: ViewHolder) : RecyclerView.ViewHolder(pickerHolder.itemView)

    /**
     * Holds the views of one item; handlers subclass it to keep their own views.
     */
    open class ViewHolder(open val itemView: View)

    /**
     * Tells the picker how to draw its items and hears about the selection.
     */
    interface ListPickerHandler<T> {
        fun onItemsLoaded() {}

        fun onItemSelected(selectedItem: T?, index: Int)

        fun getItemLayout(): Int

        fun onCreateViewHolder(itemView: View): ViewHolder

        fun bindItem(viewHolder: ViewHolder, item: T, position: Int)

        fun getContentDescriptionByItem(item: T): String = item.toString()

        fun onListItemFocused() {}

        /**
         * True while a screen reader is in use; the picker then lets the list scroll freely and
         * items are picked by tapping them.
         */
        fun isAccessibilityEnabled(): Boolean = false
    }
}
