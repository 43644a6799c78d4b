package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DevSettingsObject

/**
 * One switch per local feature flag. A toggle writes the new value into the listed object itself
 * (the view model's list, which it saves) and hands the list to the listener.
 */
class DevSettingsAdapter : RecyclerView.Adapter<DevSettingsAdapter.SettingViewHolder>(),
    BindableAdapter<ArrayList<DevSettingsObject>> {

    private var items: ArrayList<DevSettingsObject> = ArrayList()
    private var clickListener: OnSettingItemClickListener? = null

    interface OnSettingItemClickListener {
        fun onAction(list: ArrayList<DevSettingsObject>)
    }

    fun setClickListener(listener: OnSettingItemClickListener) {
        clickListener = listener
    }

    override fun setData(data: ArrayList<DevSettingsObject>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder =
        SettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dev_settings_item, parent, false))

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val setting = items[position]
        holder.name.text = setting.featureName
        // The listener is cleared first so setting the state of a recycled row reports nothing.
        holder.value.setOnCheckedChangeListener(null)
        holder.value.isChecked = setting.featureValue == true
        holder.value.contentDescription = setting.featureName
        holder.value.setOnCheckedChangeListener { _, isChecked ->
            setting.featureValue = isChecked
            clickListener?.onAction(items)
        }
    }

    class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvSettingName)
        val value: SwitchCompat = view.findViewById(R.id.switchSettingValue)
    }
}
