/*
 * Shows vaccination dates as a row of day cells and lets the user pick one. setData copies the
 * incoming list into an observable property, whose observer passes the old and new lists to
 * autoNotify. Each bind styles the cell from two facts: whether its position is selectedPosition,
 * and whether its slot is available. It also builds the accessibility description. A click reports
 * the model to the listener, then moves selectedPosition, notifying the old and new rows so both
 * rebind with the right styling.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.VaccineDateBinding
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.util.accessibilityDateItem
import com.dornerel.pharmacy.util.getDayValue
import com.dornerel.pharmacy.util.getWeekDay

import kotlin.properties.Delegates

class VaccineDateAdapter(private val listener: ItemSelected) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccinationDateModel>> {

    /**
     * Index of the highlighted cell. It starts at 0, so the first date shows as selected before
     * any click, and setData leaves it unchanged.
     */
    private var selectedPosition = 0

    /**
     * Every assignment runs the observer, which gives autoNotify the old and new lists and a
     * comparator that treats models as the same when they are equal by ==.
     */
    var vaccinationDatesList: List<VaccinationDateModel> by Delegates.observable(listOf()) { _, oldList, newList ->
        autoNotify(oldList, newList) { oldModel, newModel ->
            oldModel == newModel
        }
    }

    interface ItemSelected {
        fun onItemClick(vaccinationDateModel: VaccinationDateModel, position: Int)
    }

    override fun setData(data: List<VaccinationDateModel>) {
        // Copying into a new ArrayList means later changes to the caller's list do not reach the
        // adapter unless setData is called again.
        vaccinationDatesList = ArrayList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = VaccineDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaccineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VaccineViewHolder).bind(vaccinationDatesList[position], position, listener)

    }

    override fun getItemCount(): Int = vaccinationDatesList.size

    inner class VaccineViewHolder(val binding: VaccineDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vaccinationDateModel: VaccinationDateModel, position: Int, listener: ItemSelected?) {
            // vaccineDate is the receiver here, so getWeekDay, getDayValue and
            // accessibilityDateItem all read that date.
            with(vaccinationDateModel.vaccineDate) {
                with(binding.textViewWeekDay) { text = getWeekDay() }
                with(binding.textViewDay) { text = getDayValue() }

                // The date's spoken text comes first; selection and availability status are then
                // appended, so a reader hears the date before its state.
                var desc = accessibilityDateItem()

                // Views are recycled, so every branch sets background, text colour and alpha
                // explicitly. For example, a row last bound as unselected and unavailable has
                // alpha 0.7, and if it is reused for an available date it must be reset to 1.
                if (position == selectedPosition) {
                    desc += CalendarDateStatus.SELECTED
                    // Availability is read from vaccinationDatesList[position], which is the same
                    // item passed in as vaccinationDateModel.
                    if (vaccinationDatesList[position].isSlotAvailable) {
                        desc += CalendarDateStatus.AVAILABLE
                        binding.layoutDay.setBackgroundResource(R.drawable.square_with_radius_selected_available_slot)
                        with(itemView.findViewById<TextView>(R.id.textViewDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.white))
                            alpha = 1f
                        }
                        with(itemView.findViewById<TextView>(R.id.textViewWeekDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.white))
                            alpha = 1f
                        }

                    } else if (!vaccinationDatesList[position].isSlotAvailable) {
                        desc += CalendarDateStatus.UNAVAILABLE
                        itemView.findViewById<ConstraintLayout>(R.id.layoutDay).setBackgroundResource(R.drawable.square_with_radius_not_available_selected)
                        with(itemView.findViewById<TextView>(R.id.textViewDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.coreui_charcoal))
                            alpha = 1f
                        }
                        with(itemView.findViewById<TextView>(R.id.textViewWeekDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.coreui_charcoal))
                            alpha = 1f
                        }

                     }

                } else {
                    if (vaccinationDatesList[position].isSlotAvailable) {
                        desc += CalendarDateStatus.AVAILABLE
                        itemView.findViewById<ConstraintLayout>(R.id.layoutDay).setBackgroundResource(R.drawable.square_with_radius_normal)
                        with(itemView.findViewById<TextView>(R.id.textViewDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.coreui_charcoal))
                            alpha = 1f
                        }

                        with(itemView.findViewById<TextView>(R.id.textViewWeekDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.coreui_charcoal))
                            alpha = 1f
                        }

                    } else if (!vaccinationDatesList[position].isSlotAvailable) {
                        desc += CalendarDateStatus.UNAVAILABLE
                        itemView.findViewById<ConstraintLayout>(R.id.layoutDay).setBackgroundResource(R.drawable.square_with_radius_not_available_slot)

                        with(itemView.findViewById<TextView>(R.id.textViewDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.coreui_charcoal))
                            alpha = 0.7f
                        }
                        with(itemView.findViewById<TextView>(R.id.textViewWeekDay)) {
                            setTextColor(ContextCompat.getColor(itemView.findViewById<ConstraintLayout>(R.id.layoutDay).context, R.color.coreui_charcoal))
                            alpha = 0.7f
                        }

                    }

                }
                // The description is set on layoutDay, not on the root that receives clicks.
                binding.layoutDay.contentDescription = desc

                // The click handler is replaced on every bind, so it captures this bind's model
                // and position.
                binding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener?.onItemClick(
                                vaccinationDateModel,
                                position
                        )
                        // Notify the old row, move the index, then notify the new one. For
                        // example, with 0 selected, tapping 3 rebinds row 0 as unselected and row
                        // 3 as selected. Tapping the selected row notifies it twice.
                        notifyItemChanged(selectedPosition)
                        selectedPosition = position
                        notifyItemChanged(selectedPosition)
                    }
                })
            }

            // This applies any pending binding changes immediately, rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
