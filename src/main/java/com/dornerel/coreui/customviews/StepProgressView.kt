/*
 * Shows a row of step indicators: an inflated layout holds a RecyclerView with stepsCount items,
 * and the row whose adapter position equals currentStep gets selectedIndicator while the others
 * get defaultIndicator. Both properties forward to the inner StepsAdapter, whose observable fields
 * send the RecyclerView notifications. Setting stepsCount resets currentStep to 0, so set the step
 * after the count.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBinding
import kotlin.properties.Delegates

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The initializer writes the backing field directly, so no adapter call happens during
     * construction; only later writes go through the setter.
     */
    var currentStep = 0
        set(value) {
            field = value
            updateCurrentStep(value)
        }

    var stepsCount = 0
        set(value) {
            field = value
            updateStepsCount(value)
        }

    /**
     * Each row reads these when it binds, so a new drawable shows only on rows bound afterwards,
     * such as every row after the next stepsCount write.
     */
    var selectedIndicator: Drawable? = null
    var defaultIndicator: Drawable? = null

    private var adapter: StepsAdapter? = null

    /**
     * setupLayout must run before setAdapter, because setAdapter looks up stepsRecyclerView inside
     * the inflated layout.
     */
    init {
        selectedIndicator = AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_selected_bg)
        defaultIndicator = AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_default_bg)

        setupLayout()
        setAdapter()
    }

    private fun setupLayout() = LayoutInflater.from(context).inflate(R.layout.core_ui_step_progress_view, this, true)

    private fun setAdapter() {
        findViewById<RecyclerView>(R.id.stepsRecyclerView)?.addItemDecoration(
                ListDecoration(
                        R.dimen.margin_6,
                        0))
        adapter = StepsAdapter()
        // With no item animator, the rows changed by a selection move swap drawables without a
        // change animation.
        findViewById<RecyclerView>(R.id.stepsRecyclerView)?.itemAnimator = null
        findViewById<RecyclerView>(R.id.stepsRecyclerView)?.adapter = adapter
    }

    private fun updateStepsCount(count: Int) {
        adapter?.let { it.stepsCount = count }
        // Example: setting stepsCount to 4 rebinds all four rows, then this resets the selection
        // so row 0 is highlighted even if currentStep was 3.
        currentStep = 0
    }

    private fun updateCurrentStep(position: Int) {
        adapter?.let {
            it.selectedPosition = position
        }
    }

    inner class StepsAdapter : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

        /**
         * Every write, even of the same value, calls notifyDataSetChanged and rebinds every row.
         */
        var stepsCount: Int by Delegates.observable(0) { _, _, _ ->
            notifyDataSetChanged()
        }

        /**
         * Only the old and new rows are rebound: moving from 1 to 3 refreshes rows 1 and 3.
         */
        var selectedPosition: Int by Delegates.observable(0) { _, oldValue, newValue ->
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            return StepViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.core_ui_step_progress_item,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            holder.onBind()
        }

        override fun getItemCount(): Int {
            return stepsCount
        }

        inner class StepViewHolder(
            private val binding: CoreUiStepProgressItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun onBind() {
                // The row compares its current adapter position with selectedPosition, so exactly
                // the row at that index gets selectedIndicator.
                binding.indicator.setImageDrawable(if (bindingAdapterPosition == selectedPosition) selectedIndicator else defaultIndicator)
            }
        }
    }

    companion object {
        private const val TAG = "StepProgressView"
    }
}
