/*
 * Lists vaccines as clickable, data-bound rows in a RecyclerView and styles each row by whether
 * its VaccineModel is selected. setData swaps in a copied list, and the observable property passes
 * the old and new lists to autoNotify with an equals() comparator. Each bind sets the model and
 * position, recolours the row's background and text, attaches the click listener and an
 * accessibility delegate, and then flushes the binding.
 */
package com.dornerel.pharmacy.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.VaccineItemBinding
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlin.properties.Delegates

class VaccinesListAdapter(private val listener: ItemSelected) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccineModel>> {

    var vaccinesList: List<VaccineModel> by Delegates.observable(emptyList()) { _, old, new -> autoNotify(
        old,
        new
    ) { o, n -> o == n } }

    override fun setData(data: List<VaccineModel>) {
        vaccinesList = ArrayList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineViewHolder {
        val binding = VaccineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaccineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VaccineViewHolder).bind(vaccinesList[position], position, listener, Banners.getCurrentBanner())
    }

    override fun getItemCount(): Int {
        return vaccinesList.size
    }

    interface ItemSelected {
        fun onItemClick(vaccineModel: VaccineModel, position: Int)
    }

    class VaccineViewHolder(private val binding: VaccineItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(vaccineModel: VaccineModel, position: Int, listener: ItemSelected?, banner: Banners) {
            binding.vaccineModel = vaccineModel
            binding.position = position
            // mutate() gives this row its own drawable state, so changing the stroke and fill does
            // not spread to other views that share the background resource. If the background is
            // null, the row is not recoloured.
            val bg = binding.itemParentLayout.background?.mutate() as GradientDrawable?
            if (bg != null) {
                // A selected row gets a 1-pixel charcoal stroke on a charcoal fill with white
                // text. An unselected row gets a border-coloured stroke on white, with the
                // helper's primary text colour.
                bg.setStroke(1, ContextCompat.getColor(binding.itemParentLayout.context,
                        if (vaccineModel.selected) R.color.coreui_charcoal else R.color.border))
                bg.setColor(ContextCompat.getColor(binding.itemParentLayout.context,
                        if (vaccineModel.selected) R.color.coreui_charcoal else R.color.white))
                binding.itemParentLayout.setTextColor(ContextCompat.getColor(binding.itemParentLayout.context,
                        if (vaccineModel.selected) R.color.white else PharmacyDataHelper.getPrimaryTextColor()))
            }
            binding.itemParentLayout.setOnClickListener { listener?.onItemClick(vaccineModel, position) }

            // A new delegate is set on every bind, replacing the one left from the item this
            // recycled view showed before.
            ViewCompat.setAccessibilityDelegate(binding.itemParentLayout, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, accessibilityNodeInfo: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo)
                    // The selected string is appended straight after the vaccine name with no
                    // separator, and an unselected row reads only the name.
                    accessibilityNodeInfo.contentDescription = vaccineModel.vaccineName + (if (vaccineModel.selected) host.resources.getString(R.string.pharmacy_selected) else "")
                }
            })

            // This applies the pending binding values now rather than on the next frame, so the
            // row is measured with this item's data.
            binding.executePendingBindings()
        }
    }
}
