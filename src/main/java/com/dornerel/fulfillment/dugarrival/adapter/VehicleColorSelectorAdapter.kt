/*
 * Shows a fixed set of vehicle types or vehicle colours in a RecyclerView and reports the tapped
 * entry's label text to a callback. The adapter's Type picks which hard-coded list of
 * VehicleProperties is built and how large each image is drawn. Each entry carries its own
 * ObservableBoolean selection flag. The click handler rewrites that flag across the whole list so
 * that exactly one entry is flagged after any tap.
 */
package com.dornerel.fulfillment.dugarrival.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.coreui.customviews.horizontalProgressStepBar.getPx
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionBinding

/**
 * The type is fixed for the adapter's lifetime, and the listener receives a resolved string rather
 * than a resource id.
 */
class VehicleColorSelectorAdapter(
    private val type: Type,
    private val listener: (String) -> Unit
) :
    RecyclerView.Adapter<VehicleColorSelectorAdapter.VehicleColorSelectorViewHolder>() {
    /**
     * Built lazily on first access and then reused, so the same VehicleProperties instances, and
     * their isSelected flags, survive rebinding and scrolling.
     */
    private val itemList by lazy {
        // Vehicle entries leave type at its VEHICLE default; only the SUV entry has a
        // contentDescription that differs from its text.
        if (type == Type.VEHICLE) {
            listOf(
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_car,
                    R.drawable.ic_vehicle_with_text_car_selected,
                    R.string.car,
                    R.string.car,
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_suv,
                    R.drawable.ic_vehicle_with_text_suv_selected,
                    R.string.suv_description,
                    R.string.suv,
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_van,
                    R.drawable.ic_vehicle_with_text_van_selected,
                    R.string.van,
                    R.string.van,
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_truck,
                    R.drawable.ic_vehicle_with_text_truck_selected,
                    R.string.truck,
                    R.string.truck,
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_other,
                    R.drawable.ic_vehicle_with_text_other_selected,
                    R.string.other_vehicle,
                    R.string.other_vehicle,
                ),
            )
        } else {
            // Colour entries set type to COLOR explicitly and use the same string for description
            // and text.
            listOf(
                VehicleProperties(
                    R.drawable.ic_round_black,
                    R.drawable.ic_round_black_selected,
                    R.string.black,
                    R.string.black,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_grey,
                    R.drawable.ic_round_grey_selected,
                    R.string.grey,
                    R.string.grey,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_silver,
                    R.drawable.ic_round_silver_selected,
                    R.string.silver,
                    R.string.silver,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_white,
                    R.drawable.ic_round_white_selected,
                    R.string.white,
                    R.string.white,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_beige,
                    R.drawable.ic_round_beige_selected,
                    R.string.beige,
                    R.string.beige,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_blue,
                    R.drawable.ic_round_blue_selected,
                    R.string.blue,
                    R.string.blue,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_red,
                    R.drawable.ic_round_red_selected,
                    R.string.red,
                    R.string.red,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_green,
                    R.drawable.ic_round_green_selected,
                    R.string.green,
                    R.string.green,
                    Type.COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_other_color,
                    R.drawable.ic_round_other_color_selected,
                    R.string.other_color,
                    R.string.other_color,
                    Type.COLOR
                )
            )
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleColorSelectorViewHolder {
        return VehicleColorSelectorViewHolder(
            ItemVehicleSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VehicleColorSelectorViewHolder, position: Int) {
        // Handing the binding the whole VehicleProperties lets the layout read the drawables,
        // strings and selection flag from one object.
        holder.binding.properties = itemList[position]
        // For example, VEHICLE gives a square of 100.getPx() and COLOR a square of 48.getPx(); the
        // new LinearLayout.LayoutParams replace whatever size the layout set.
        val sizeOfImage = (if (type == Type.VEHICLE) 100 else 48).getPx()
        holder.binding.ivColor.run {
            layoutParams = LinearLayout.LayoutParams(sizeOfImage, sizeOfImage)
            setOnClickListener {
                // The callback runs before the flags change; tapping SUV passes the string of
                // R.string.suv, not suv_description.
                listener.invoke(it.context.getString(itemList[position].text))
                // Mark only the tapped item as selected
                itemList.forEach {
                    // normalState drawable ids are distinct per entry, so only the tapped entry
                    // matches; tapping index 2 in the colour list sets silver true and the other
                    // eight false.
                    it.isSelected.set(it.normalState == itemList[position].normalState)
                }
            }
        }
    }

    /**
     * Returns 5 entries for VEHICLE and 9 entries for COLOR.
     */
    override fun getItemCount() = itemList.size

    class VehicleColorSelectorViewHolder(val binding: ItemVehicleSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    enum class Type {
        VEHICLE,
        COLOR
    }

    /**
     * contentDescription and text default to -1 when omitted, though every entry built here
     * supplies both. isSelected starts false, so nothing is flagged until the first tap.
     */
    data class VehicleProperties(
        val normalState: Int,
        val pressedState: Int,
        val contentDescription: Int = -1,
        val text: Int = -1,
        var type: Type = Type.VEHICLE,
        val isSelected: ObservableBoolean = ObservableBoolean(false),
    )
}
