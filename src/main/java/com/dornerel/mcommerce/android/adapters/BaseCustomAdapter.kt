/*
 * Shows a mixed list of ListItemBase entries in a RecyclerView. getItemViewType uses a
 * CustomViewItem's layoutRes as the view type. For those items, onCreateViewHolder inflates that
 * layout through data binding and onBindViewHolder hands the item to a CustomItemViewHolder. All
 * other items, including CustomViewItems with no layoutRes, get type zero and go to the subclass's
 * getItemViewHolder and bindItemViewHolder. Assigning items, directly or through setData, passes
 * the old and new lists to autoNotify.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import kotlin.properties.Delegates

private const val TYPE_ITEM_VIEW = 0

abstract class BaseCustomAdapter<T : ListItemBase> : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<ListItemBase>> {
    /**
     * Items are compared with ==, so a CustomViewItem data class counts as equal to another with
     * the same layoutRes and binder.
     */
    var items : List<ListItemBase> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { o, n ->
            o == n
        }
    }

    override fun setData(data: List<ListItemBase>) {
        // Copies data, so later edits to the caller's list do not reach items.
        items = ArrayList(data)
    }

    abstract fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_VIEW -> {
                getItemViewHolder(parent)
            }
            else -> CustomItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_ITEM_VIEW) {
            (holder as CustomItemViewHolder).bind(items[position] as CustomViewItem)
        } else {
            bindItemViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (items[position]) {
            is CustomViewItem -> (item as CustomViewItem).layoutRes ?: TYPE_ITEM_VIEW
            else -> TYPE_ITEM_VIEW
        }
    }
}
