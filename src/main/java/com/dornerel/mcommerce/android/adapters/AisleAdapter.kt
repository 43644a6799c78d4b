package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.util.LogAdapter

private const val TAG = "AisleAdapter"

/**
 * Flat list of department, aisle and shelf rows, each held as a CustomAisleObject whose itemType
 * picks the layout.
 */
class AisleAdapter : BaseMVVMAdapter(), BindableAdapter<ArrayList<Any>> {

    /**
     * Every element must be a CustomAisleObject with an AisleObject in columnOneAO; binding, view
     * types and lookups cast without checks.
     */
    private var dataList: ArrayList<Any> = ArrayList()
    private lateinit var clickListener: AisleItemClickListener
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
        const val TYPE_ITEM_3 = 3
        const val SHOW_DATA = 1
        const val HIDE_DATA = 0
    }

    interface AisleItemClickListener {
        fun onAisleItemClick(view: View, aisleObject: AisleObject, dataViewHolder: DataViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val layoutId = when (viewType) {
            TYPE_HEADER -> R.layout.department_item
            TYPE_ITEM -> R.layout.aisle_item
            TYPE_ITEM_3 -> R.layout.shelf_item
            else -> throw IllegalArgumentException("Required aisle item type: $viewType is not available.")
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return DataViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val customAisleObject: CustomAisleObject = dataList[position] as CustomAisleObject
        val aisleObject: AisleObject = customAisleObject.columnOneAO as AisleObject
        holder.setItemModelData(aisleObject)
        holder.itemView.setOnClickListener {
            // A click does nothing until setItemClickListener has been called.
            if (this::clickListener.isInitialized) {
                LogAdapter.debug(TAG, "OnItemClick Listener: $position")
                clickListener.onAisleItemClick(it, aisleObject, holder)
            }
        }
    }

    override fun setData(data: ArrayList<Any>) {
        LogAdapter.debug(TAG, "Set data: ${data.size}")
        // Keeps the caller's list itself, so later inserts and removals change that same list.
        this.dataList = data
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        return (dataList[position] as CustomAisleObject).itemType
    }

    fun setItemClickListener(listener: AisleItemClickListener) {
        clickListener = listener
    }


    /**
     * Add items in the list at particular position
     *
     * @param childList: List of items supposed to be add
     * @param position: Position at which items needs to be added
     */
    fun addItems(childList: ArrayList<AisleObject>, position: Int) {
        LogAdapter.debug(TAG, "Add child items: ${childList.size}")
        if (childList.size > 0) {
            for (shelfItem in childList) {
                /*  If shelf has products and is not an aisle item,
                *   it is assigned the 3rd item type. */
                shelfItem.itemType =
                    if (shelfItem.hasProducts && shelfItem.itemType != TYPE_ITEM) TYPE_ITEM_3
                    else TYPE_ITEM

                // Children without an id are skipped, and an id already shown (compared ignoring
                // case) is not added again.
                shelfItem.id?.let { itemAisleId ->

                    if (itemNotFound(itemAisleId)) {
                        // Each child goes in at the same position, so children appear in reverse
                        // order; for example A, B added at 3 end up as B at 3 and A at 4.
                        dataList.add(position, CustomAisleObject(shelfItem.itemType, shelfItem))
                        notifyItemInserted(position)
                    }
                }
            }
        }
    }

    /* This method iterate over the list of categories and check if this list contains aisleId,
    *  If no data with same Id found on UI, return true.*/
    private fun itemNotFound(aisleId: String): Boolean {
        for (customAisleObject in dataList) {
            val ao = customAisleObject as CustomAisleObject
            val aisleObject = ao.columnOneAO as AisleObject
            if (aisleObject.id.equals(aisleId, true)) {
                return false
            }
        }
        return true
    }


    /**
     * Removes the child items of the given aisle from the list and collapses the item with that id.
     *
     *  @param aisleId : Id of an item in the given aisle
     */
    fun removeItemFromList(aisleId: String) {
        LogAdapter.debug(TAG, "Remove items from DataList")
        try {
            val removeList: ArrayList<CustomAisleObject> = ArrayList()
            // Collect items whose parent is the given aisle or one of its descendants
            for (customAisleObject in dataList) {
                val ao = customAisleObject as CustomAisleObject
                val aisleObject = ao.columnOneAO as AisleObject
                //Checking whether parent item is there or not
                if (aisleObject.parentAisleId != null) {
                    if (aisleObject.parentAisleId.equals(aisleId, true)) {
                        removeList.add(ao)
                    } else if (aisleObject.parentAisleId?.contains(aisleId + "_") == true) {
                        removeList.add(ao)
                    }
                }

                //Collapse the item with the given aisle id
                if (ao.columnOneAO != null && (ao.columnOneAO as AisleObject).id == aisleId) {
                    (ao.columnOneAO as AisleObject).categoryExpanded = HIDE_DATA
                    // Notifies at the item's current index, before any removals below shift
                    // positions.
                    notifyItemChanged(dataList.indexOf(ao))
                } else if (ao.columnTwoAO != null && (ao.columnTwoAO as AisleObject).id == aisleId) {
                    (ao.columnTwoAO as AisleObject).categoryExpanded = HIDE_DATA
                    notifyItemChanged(dataList.indexOf(ao))
                }
            }


            //Remove items from dataList
            if (removeList.size > 0) {
                removeList.forEach {
                    // Looks up the index just before each removal so every notification matches
                    // positions after the earlier removals.
                    val index = dataList.indexOf(it)
                    dataList.remove(it)
                    notifyItemRemoved(index)
                }
            }
        } catch (e: Exception) {
            LogAdapter.error(TAG, "Exception while remove items from list: " + e.message)
            // If anything fails partway, the whole list is refreshed so the view matches dataList
            // again.
            notifyDataSetChanged()
        }
    }
}
