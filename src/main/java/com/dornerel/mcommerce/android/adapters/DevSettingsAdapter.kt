package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel

/**
 * The developer settings: one row per local feature flag, bound to a DevSettingsAdapterViewModel.
 * A tap on a row flips its flag, and the listener gets the whole list so the screen can tell
 * whether anything changed.
 */
class DevSettingsAdapter : BaseMVVMAdapter(), BindableAdapter<ArrayList<DevSettingsObject>> {

    interface OnSettingItemClickListener {
        fun onAction(list: ArrayList<DevSettingsObject>)
    }

    private var settings: ArrayList<DevSettingsObject> = ArrayList()
    private var clickListener: OnSettingItemClickListener? = null

    fun setClickListener(listener: OnSettingItemClickListener) {
        clickListener = listener
    }

    override fun setData(data: ArrayList<DevSettingsObject>) {
        // Kept by reference, not copied, so taps flip the flags in the caller's own objects.
        settings = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = settings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder =
        DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.developer_settings_list_item, parent, false))

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val setting = settings[position]
        holder.setViewModel(DevSettingsAdapterViewModel(setting))
        holder.itemView.setOnClickListener {
            // A null flag counts as false, so the first tap sets it to true.
            setting.featureValue = !(setting.featureValue ?: false)
            notifyItemChanged(position)
            // The listener always gets the whole list, not just the changed row.
            clickListener?.onAction(settings)
        }
    }
}
