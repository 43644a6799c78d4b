/*
 * Feeds a RecyclerView with medical questionnaire items, turning each MedicalQuestionModel into a
 * section header, a question row or a row inflated from a layout that the item supplies. The view
 * type read from each item picks the holder in onCreateViewHolder and the bind call in
 * onBindViewHolder. Question rows write user input straight back into the shared model objects:
 * typed text, checked allergy items and the chosen yes, no or unsure answer. After each such
 * change the ItemSelected listener is told, and the view model is handed to the binding along with
 * the row position.
 */
package com.dornerel.pharmacy.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.QuestionHeaderBinding
import com.dornerel.pharmacy.databinding.QuestionViewBinding
import com.dornerel.pharmacy.model.MedicalQuestionModel
import com.dornerel.pharmacy.ui.CHOICES
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import kotlin.properties.Delegates

class QuestionsListAdapter(
    private val listener: ItemSelected,
    private val viewModel: MedicalQuestionnaireViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<MedicalQuestionModel>> {

    /**
     * Each assignment, including the one from setData, passes the old and new lists to autoNotify,
     * with plain equality as the item comparison.
     */
    var questionsList: List<MedicalQuestionModel> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        autoNotify(
            oldValue,
            newValue
        ) {old, new -> old == new }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_QUESTION_VIEW -> {
                val binding = QuestionViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                QuestionViewHolder(binding)
            }
            TYPE_HEADER -> {
                val binding = QuestionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                // Any other view type is a layout resource id taken from the item's headerView, so
                // it is inflated directly as a generic data binding.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                )
                CustomViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are flagged as not recyclable before binding, and each bind attaches fresh
        // listeners and check boxes.
        holder.setIsRecyclable(false)
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as HeaderViewHolder).bind(questionsList[position])
            TYPE_QUESTION_VIEW -> (holder as QuestionViewHolder).bind(
                questionsList[position],
                position,
                viewModel,
                listener
            )
            else -> (holder as CustomViewHolder).bind(questionsList[position])
        }
    }

    override fun getItemCount(): Int {
        return questionsList.size
    }

    override fun setData(data: List<MedicalQuestionModel>) {
       // Copying into a new ArrayList gives the delegate a distinct list even when the caller
       // passes the same instance again.
       this.questionsList = ArrayList(data)
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null layoutRes wins over itemType; for example, layoutRes null with itemType 1
        // yields TYPE_HEADER.
        return questionsList[position].headerView.layoutRes ?: questionsList[position].itemType
    }

    class HeaderViewHolder(private val binding: QuestionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(medicalQuestionModel: MedicalQuestionModel) {
            binding.headerName.text = medicalQuestionModel.section
            // The spoken label appends heading to the section name for accessibility.
            binding.headerName.contentDescription = medicalQuestionModel.section + " heading"
            binding.executePendingBindings()
        }
    }

    class QuestionViewHolder(private val binding: QuestionViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(medicalQuestionModel: MedicalQuestionModel, position: Int,
                 viewModel: MedicalQuestionnaireViewModel, listener: ItemSelected
        ) {
            binding.position = position
            binding.viewModel = viewModel
            binding.medicalQuestionModel = medicalQuestionModel

            // Date questions get a datetime keyboard with a two-two-four digit mask, years
            // questions get a phone keypad, and everything else gets plain text with the mask
            // cleared.
            if(medicalQuestionModel.isDateField) {
                binding.additionalInfoEditText.inputType = InputType.TYPE_CLASS_DATETIME
                binding.additionalInfoEditText.mask = "##/##/####"
            } else if(medicalQuestionModel.showYearsView) {
                binding.additionalInfoEditText.inputType = InputType.TYPE_CLASS_PHONE
                binding.additionalInfoEditText.mask = ""
            } else {
                binding.additionalInfoEditText.inputType = InputType.TYPE_CLASS_TEXT
                binding.additionalInfoEditText.mask = ""
            }

            // Every keystroke in the years field is copied into additionalInfoValue on the shared
            // model.
            binding.yearsInfoEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    medicalQuestionModel.additionalInfoValue = s.toString()
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            // Clearing first keeps repeated binds from stacking duplicate check boxes.
            binding.checkboxParentLayout.removeAllViews()
            medicalQuestionModel.checkList.forEachIndexed { i, checkItem ->
                val checkBox = CheckBox(binding.checkboxParentLayout.context).apply {
                    text = checkItem
                    // The position text comes from a string resource; the third of five items
                    // passes 3 and 5.
                    contentDescription = "$checkItem ${binding.root.resources.getString(R.string.x_of_n_desc_int, (i + 1), medicalQuestionModel.checkList.size)}"
                    // The initial checked state mirrors allergyList membership and is set before
                    // the change listener exists, so it triggers nothing.
                    isChecked = medicalQuestionModel.allergyList.contains(checkItem)
                    // The field is re-enabled for each item, so after the loop its state reflects
                    // only the last item: it is disabled and dimmed only when that item is an
                    // unchecked Other: label, compared ignoring case.
                    binding.additionalInfoEditText.isEnabled = true
                    if(!isChecked) {
                        binding.additionalInfoEditText.isEnabled = !text.toString().equals("Other:", true)
                        binding.additionalInfoEditText.alpha = if(binding.additionalInfoEditText.isEnabled) 1f else 0.5f
                    }
                    // Only presses by the user count, since isPressed is false for programmatic
                    // changes; inside the listener, text is the check box's own label.
                    setOnCheckedChangeListener { compoundButton, isChecked ->
                        if(compoundButton.isPressed) {
                            // The contains check keeps allergyList free of duplicate labels.
                            if(isChecked && !medicalQuestionModel.allergyList.contains(compoundButton.text.toString())) {
                                medicalQuestionModel.allergyList.add(compoundButton.text.toString())
                                binding.additionalInfoEditText.isEnabled = true
                            } else if(!isChecked) {
                                medicalQuestionModel.allergyList.remove(compoundButton.text.toString())
                                binding.additionalInfoEditText.isEnabled =
                                    !text.toString().equals("Other:", true)
                                binding.additionalInfoEditText.alpha =
                                    if (binding.additionalInfoEditText.isEnabled) 1f else 0.5f
                            }
                            // The listener is told on both check and uncheck, with this check box
                            // as the view.
                            listener.onItemCheck(medicalQuestionModel, position, this)
                        }
                    }
                }

                binding.checkboxParentLayout.addView(checkBox)
            }

            // All three buttons share one handler, which reads the radio group's checked state
            // rather than which button was clicked.
            binding.yesButton.setOnClickListener {
                updateModelData(medicalQuestionModel, listener, position, viewModel, binding.yesButton)
            }
            binding.noButton.setOnClickListener {
                updateModelData(medicalQuestionModel, listener, position, viewModel, binding.noButton)
            }
            binding.unsureButton.setOnClickListener {
                updateModelData(medicalQuestionModel, listener, position, viewModel, binding.unsureButton)
            }


            binding.executePendingBindings()
        }

        private fun updateModelData(medicalQuestionModel: MedicalQuestionModel,
            listener: ItemSelected,
            position: Int,
            viewModel: MedicalQuestionnaireViewModel,
            selectView : View) {

        // When no button is checked, the else branch maps the answer to CHOICES.NONE.
        when (binding.radioGroup.checkedRadioButtonId) {
                R.id.yes_Button -> {
                    medicalQuestionModel.selectedOption = CHOICES.YES
                }
                R.id.no_Button -> {
                    medicalQuestionModel.selectedOption = CHOICES.NO
                }
                R.id.unsure_Button -> {
                    medicalQuestionModel.selectedOption = CHOICES.UNSURE
                }
                else -> medicalQuestionModel.selectedOption = CHOICES.NONE
            }
            // The answer string is the enum name, such as YES, or empty when nothing is selected.
            medicalQuestionModel.answer =
                if(medicalQuestionModel.selectedOption == CHOICES.NONE) "" else medicalQuestionModel.selectedOption.name

            listener.onItemCheck(medicalQuestionModel, position, selectView)
        }
    }

    class CustomViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Custom rows are excluded from recycling as soon as they are created.
            super.setIsRecyclable(false)
        }

        /**
         * Only pending data bindings are flushed; no model data is written into the view here.
         */
        fun bind(medicalQuestionModel: MedicalQuestionModel) {
            binding.executePendingBindings()
        }
    }

    /**
     * These are callbacks for the host, and onItemCheck fires from both the check boxes and the
     * answer buttons.
     */
    interface ItemSelected {
        fun onItemClick(medicalQuestionModel: MedicalQuestionModel, position: Int)
        fun onItemCheck(medicalQuestionModel: MedicalQuestionModel, position: Int, selectView : View)
    }

}
