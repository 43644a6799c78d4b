/*
 * Shows vaccination time slots in a RecyclerView, one data-bound row per VaccinationTimeModel.
 * Data arrives through setData, which replaces the observable list property; its observer passes
 * the old and new lists to autoNotify. Each bind gives the row the shared
 * VaccineSchedulerViewModel, the slot and its position, and sends row clicks to the
 * TimeSlotSelected listener supplied at construction.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.databinding.VaccineTimeSlotBinding
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel
import kotlin.properties.Delegates

class VaccineTimeSlotListAdapter(private val listener: TimeSlotSelected,
                                 private val vaccineSchedulerViewModel: VaccineSchedulerViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccinationTimeModel>> {

    /**
     * Every assignment, including the one in setData, runs this observer, and items count as the
     * same only when equals() holds between an old and a new entry.
     */
    var vaccinationTimeSlotList: List<VaccinationTimeModel> by Delegates.observable(emptyList()) { _, old, new -> autoNotify(
        old,
        new
    ) { o, n -> o == n } }


    override fun setData(data: List<VaccinationTimeModel>) {
        // Copying into a new ArrayList stops later changes to the caller's list from altering what
        // the adapter holds without the observer running.
        vaccinationTimeSlotList = ArrayList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineViewHolder {
        val binding = VaccineTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaccineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VaccineViewHolder).bind(vaccinationTimeSlotList[position], position, listener, vaccineSchedulerViewModel)
    }

    override fun getItemCount(): Int {
        return vaccinationTimeSlotList.size
    }

    interface TimeSlotSelected {
        fun onItemClick(vaccinationTimeModel: VaccinationTimeModel, position: Int)
    }

    class VaccineViewHolder(private val binding: VaccineTimeSlotBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(vaccinationTimeModel: VaccinationTimeModel, position: Int, listener: TimeSlotSelected?,
                 vaccineSchedulerViewModel: VaccineSchedulerViewModel) {
            binding.vaccineSchedulerViewModel = vaccineSchedulerViewModel
            binding.vaccineTimeSlotModel = vaccinationTimeModel
            binding.position = position
            // Selection is shown through the view's selected state. It is set on every bind so
            // that a recycled row does not keep the previous slot's state.
            binding.itemParentLayout.isSelected = vaccinationTimeModel.isSelected
            binding.itemParentLayout.setOnClickListener { listener?.onItemClick(vaccinationTimeModel, position) }
            binding.executePendingBindings()
        }
    }
}
