/*
 * Shows a list of requirement strings in a RecyclerView, one data-bound row per string. setData
 * replaces the backing list, and its observable delegate passes the old and new lists to
 * autoNotify with plain equality so the adapter can refresh rows. Item count and binding both read
 * that same list.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.databinding.RequirementsItemBinding
import kotlin.properties.Delegates

class RequirementsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),BindableAdapter<List<String>>{

    /**
     * Starts empty, so getItemCount is zero until setData runs.
     */
    private var requirementsList : List<String> by Delegates.observable(emptyList()){
        _, oldList, newList -> autoNotify(oldList,newList){o, n -> o == n}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RequirementsItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RequirementsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return requirementsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       (holder as RequirementsViewHolder).bind(requirementsList[position])
    }

    override fun setData(data : List<String>){
        requirementsList = data
    }

    class RequirementsViewHolder(val binding : RequirementsItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(requirement : String){
            binding.requirement = requirement
            // Applies the new text now rather than on the next frame, so a recycled row does not
            // briefly show a stale requirement while scrolling.
            binding.executePendingBindings()
        }

    }
}
