/*
 * Shows a medical questionnaire as a RecyclerView list and, on continue or skip, copies the
 * adapter's questions into PharmacyDataHelper.customerData before opening or returning to the
 * confirmation screen. onCreateView builds the view model and adapter and observes
 * navigateToNextScreen. onViewCreated then fetches the questions, which are stored in
 * viewModel.questionsList on success. navigateToNextScreen reads the adapter's questionsList, not
 * the view model, and rebuilds customerData's answer list, question data and filled flag, the
 * state this screen shares with later screens. viewModel must be assigned in onCreateView before
 * any observer or header binding touches it.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.QuestionsListAdapter
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireFragmentBinding
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireHeaderBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.model.Answer
import com.dornerel.pharmacy.model.HeaderView
import com.dornerel.pharmacy.model.MedicalQuestionModel
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.MedicalQuestionnaireAnswerIndex
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel

/**
 * MedicalQuestionnaireFragment : UI
 *
 */
class MedicalQuestionnaireFragment : PharmacyBaseFragment(), QuestionsListAdapter.ItemSelected {

    /**
     * Assigned only inside activity?.let in onCreateView; if the activity is null there, the
     * observe call that follows throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MedicalQuestionnaireViewModel

    /**
     * The binding lambda casts the generic binding to MedicalQuestionnaireHeaderBinding, so the
     * header layout must produce that binding type or the cast throws; bindHeader reads viewModel,
     * so the header can only be bound after onCreateView has assigned it.
     */
    private val headerSettings = HeaderView(
        layoutRes = R.layout.medical_questionnaire_header
    ) { headerBinding: ViewDataBinding ->
        bindHeader(headerBinding as MedicalQuestionnaireHeaderBinding)
    }

    companion object {
        private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"

        /**
         * Only isFromConfirmation goes into the arguments bundle; the listeners and step position
         * are plain field assignments on the new instance, and a null callback leaves
         * callBackListener untouched.
         */
        @JvmStatic
        fun newInstance(
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int,
            isFromConfirmation: Boolean = false
        ): MedicalQuestionnaireFragment {
            val fragment = MedicalQuestionnaireFragment()
            callback?.let {
                fragment.callBackListener = it
            }
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
            fragment.arguments = bundle
            fragment.stepViewPosition = stepViewPosition
            fragment.stepProgressListener = stepProgressListener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key falls back to false, so the screen behaves as a forward step unless
            // the flag was explicitly set.
            isFromConfirmation = arguments?.getBoolean(ARG_IS_FROM_CONFIRMATOIN, false) ?: false
        }
    }

    /**
     * Inflating the view using binding object.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: MedicalQuestionnaireFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.medical_questionnaire_fragment, container, false
        )

        binding.root.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        callBackListener?.setActionBarSettings(this, null)

        activity?.let {
            // The provider is scoped to this fragment, so the factory builds the view model from
            // the activity, the current banner and a new VaccinesRepository only when this
            // fragment has no instance yet.
            viewModel = ViewModelProvider(
                this,
                MedicalQuestionnaireViewModel.Factory(
                    it,
                    Banners.getCurrentBanner(),
                    VaccinesRepository()
                )
            ).get(MedicalQuestionnaireViewModel::class.java)
            // Wraps the header settings in a MedicalQuestionModel so the list can show the header
            // layout as one of its items.
            viewModel.headerView = MedicalQuestionModel(headerView = headerSettings)

            // initialise recycler list view
            binding.questionnaireRecyclerView.adapter = QuestionsListAdapter(
                listener = this,
                viewModel = viewModel)
        }

        // The emitted value is ignored; any emission navigates with skipClicked left false, so
        // answers are fully rebuilt.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer {
            navigateToNextScreen()
        })

        binding.viewModel = viewModel

        // Tracked once when the view is built; onHiddenChanged tracks it again each time the
        // fragment is shown after being hidden.
        PharmacyDataHelper.trackState(AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
        return binding.root
    }

    /**
     * Called after view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchQuestionsListData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // If the menu holds no skip item, findItem returns null and nothing changes; otherwise the
        // item is forced visible and given a spoken description.
        val skipMenu = menu.findItem(R.id.menu_skip)
        skipMenu?.apply {
            isVisible = true
            MenuItemCompat.setContentDescription(
                skipMenu,
                getString(R.string.medical_questionnaire_skip_cd))
        }
    }

    /**
     * Handles the skip menu item click.
     */
    fun onOptionItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_skip -> {
                PharmacyDataHelper.trackAction(
                    "skip-step-6",
                    AnalyticsScreen.MEDICAL_QUESTIONNAIRE
                )
                // Passing true skips the answer rebuild and the final filled pass in
                // navigateToNextScreen, so only the bare answer numbers from the first block are
                // stored, and only if no answer list existed yet.
                navigateToNextScreen(true)
            }
            else -> {
            }
        }
    }

    /**
     * Method that fetches data for the questions list.
     */
    private fun fetchQuestionsListData() {
        // The dialog is closed at the first non-null emission whatever its status, so a failure
        // also dismisses it; a null emission leaves it showing.
        startProgressDialog("Please wait...", activity)
        viewModel.fetchQuestionsListData()
            .observe(viewLifecycleOwner, Observer { providersData ->
                if (null != providersData) {
                    endProgressDialog()
                    if (null != providersData.status && providersData.status == DataWrapper.STATUS.SUCCESS) {
                        // On success a null data payload becomes an empty list; a non-success
                        // status leaves the current questions unchanged.
                        viewModel.questionsList = providersData.data ?: arrayListOf()
                    }
                }
            })
    }

    /**
     * Header binding...
     */
    private fun bindHeader(binding: MedicalQuestionnaireHeaderBinding) {
        binding.viewModel = viewModel
    }

    /**
     * Runs only while attached to an activity; with no customer data the safe calls turn every
     * write into a no-op, and navigation still happens.
     */
    fun navigateToNextScreen(skipClicked: Boolean = false) {
        activity?.let {
            // This block runs only when no answer list exists yet; it records one Answer holding
            // just the number per question with a non-null answerIndex, and for INDEX_8A an
            // INDEX_8 entry is added first. map is used only for its side effects.
            if (PharmacyDataHelper.customerData?.medicalQuestionnaireAnswers == null) {
                PharmacyDataHelper.customerData
                    ?.medicalQuestionnaireAnswers = arrayListOf()
                requireView().findViewById<RecyclerView>(R.id.questionnaireRecyclerView).adapter.let {
                    (it as? QuestionsListAdapter)?.questionsList?.let { questionsList ->
                        PharmacyDataHelper.customerData?.medicalQuestionnaireAnswers
                            ?.let { answers ->
                                questionsList.map { medicalQuestionModel ->
                                    medicalQuestionModel.answerIndex?.let { answerIndex ->

                                        if (answerIndex == MedicalQuestionnaireAnswerIndex.INDEX_8A.index) {
                                            answers.add(
                                                Answer(
                                                    answerNumber = MedicalQuestionnaireAnswerIndex.INDEX_8.index
                                                )
                                            )
                                        }

                                        answers.add(
                                            Answer(
                                                answerNumber = answerIndex
                                            )
                                        )
                                    }
                                }
                            }

                    }
                }
            }
            // On a normal continue the list is cleared and rebuilt in question order, so entries
            // from the first block survive only when skip was pressed.
            if (!skipClicked) {
                requireView().findViewById<RecyclerView>(R.id.questionnaireRecyclerView).adapter.let {
                    (it as? QuestionsListAdapter)?.questionsList?.let { questionsList ->
                        PharmacyDataHelper.customerData?.medicalQuestionnaireAnswers
                            ?.let { answers ->
                                answers.clear()
                                questionsList.map { medicalQuestionModel ->
                                    medicalQuestionModel.answerIndex?.let { answerIndex ->
                                        if (answerIndex == MedicalQuestionnaireAnswerIndex.INDEX_8A.index || answerIndex == MedicalQuestionnaireAnswerIndex.INDEX_13.index) {
                                            var additionalInfo = ""
                                            var answer = ""
                                            if (!medicalQuestionModel.allergyList.isNullOrEmpty() && medicalQuestionModel.allergyList.size > 0) {
                                                PharmacyDataHelper.customerData
                                                    ?.medicalQuestionnaireFilled = true
                                                additionalInfo =
                                                    medicalQuestionModel.allergyList.toString()
                                                answer = CHOICES.YES.name
                                            }
                                            answers.add(
                                                Answer(
                                                    answer = answer,
                                                    answerNotes = additionalInfo,
                                                    answerNumber = medicalQuestionModel.answerIndex
                                                )
                                            )
                                            // 8A also produces a separate INDEX_8 entry carrying
                                            // the question's own answer and extra text, so for
                                            // questions 8A, 10 and 3 the list becomes 8A, 8, 10,
                                            // 3.
                                            if (answerIndex == MedicalQuestionnaireAnswerIndex.INDEX_8A.index) {
                                                answers.add(
                                                    Answer(
                                                        answer = medicalQuestionModel.answer,
                                                        answerNotes = if (medicalQuestionModel.additionalInfoValue.isNotEmpty()) medicalQuestionModel.additionalInfoValue else "",
                                                        answerNumber = MedicalQuestionnaireAnswerIndex.INDEX_8.index
                                                    )
                                                )
                                            }
                                        } else if (answerIndex == MedicalQuestionnaireAnswerIndex.INDEX_10.index) {
                                            // Question 10 keeps its notes only when extra text was
                                            // entered, and entering text alone marks the
                                            // questionnaire filled even with an empty answer.
                                            var additionalInfo = ""
                                            if (medicalQuestionModel.additionalInfoValue.isNotEmpty()) {
                                                PharmacyDataHelper.customerData
                                                    ?.medicalQuestionnaireFilled = true
                                                additionalInfo =
                                                    medicalQuestionModel.additionalInfoValue
                                            }
                                            answers.add(
                                                Answer(
                                                    answer = medicalQuestionModel.answer,
                                                    answerNotes = additionalInfo,
                                                    answerNumber = MedicalQuestionnaireAnswerIndex.INDEX_10.index
                                                )
                                            )
                                        } else {
                                            // The non-null assertion throws if there is no
                                            // customer data; a null answer counts as empty.
                                            if (!(PharmacyDataHelper.customerData
                                                    ?.medicalQuestionnaireFilled)!! && (medicalQuestionModel.answer?.length ?: 0) > 0
                                            ) {
                                                PharmacyDataHelper.customerData
                                                    ?.medicalQuestionnaireFilled = true
                                            }
                                            // Clearing the model itself, not just the Answer,
                                            // means the question data copied below also loses the
                                            // stale extra text.
                                            if (medicalQuestionModel.answer.isNullOrEmpty()) {
                                                medicalQuestionModel.additionalInfoValue = ""
                                            }
                                            answers.add(
                                                Answer(
                                                    answer = medicalQuestionModel.answer,
                                                    answerNotes = medicalQuestionModel.additionalInfoValue,
                                                    answerNumber = medicalQuestionModel.answerIndex
                                                )
                                            )
                                        }
                                    }
                                }

                            }

                    }
                }
            }

            // Creates the question data list only when it is absent, so an existing list object is
            // reused and refilled.
            PharmacyDataHelper.customerData?.medicalQuestionnaireData?.let { _ ->
            } ?: run {
                PharmacyDataHelper.customerData?.medicalQuestionnaireData = arrayListOf()
            }
            PharmacyDataHelper.customerData?.medicalQuestionnaireData?.let { medicalQuestionnaireData ->
                medicalQuestionnaireData.clear()
                // The cast and the non-null assertion throw if the adapter is of another type or
                // has no question list.
                medicalQuestionnaireData.addAll(
                    (requireView().findViewById<RecyclerView>(R.id.questionnaireRecyclerView).adapter as QuestionsListAdapter).questionsList!!
                )
                // Drops whatever element sits at position 0 of the copied list; on an empty list
                // this throws IndexOutOfBoundsException.
                medicalQuestionnaireData.removeAt(0)
            }

            // A final pass marks the questionnaire filled if any stored question has a non-empty
            // answer, unless skip was pressed. A null answer counts as empty.
            if (PharmacyDataHelper.customerData?.medicalQuestionnaireFilled == false) {
                PharmacyDataHelper.customerData?.medicalQuestionnaireData
                    ?.let { medicalQuestionnaireData ->
                        for (medicalQuestionModel in medicalQuestionnaireData) {
                            if ((medicalQuestionModel.answer?.length ?: 0) > 0) {
                                if (skipClicked) {
                                    continue
                                }
                                PharmacyDataHelper.customerData
                                    ?.medicalQuestionnaireFilled = true
                            }
                        }

                    }
            }
            // Coming back from confirmation pops back to the ConfirmationFragment entry
            // inclusively, removing it and everything above it instead of stacking a second copy.
            if (isFromConfirmation) {
                activity?.supportFragmentManager?.popBackStack(
                    ConfirmationFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else {
                // The next step is currentStep + 1, so with no progress listener the confirmation
                // screen gets step 1; the cast of callBackListener throws if it holds a listener
                // of another type.
                it.addFragment(
                    ConfirmationFragment.newInstance(
                        callBackListener as VaccineListFragmentListener?,
                        stepProgressListener,
                        (stepProgressListener?.currentStep ?: 0) + 1
                    ),
                    null,
                    MedicalQuestionnaireFragment::class.java.simpleName,
                    R.id.pharmacy_fragment_container
                )
            }

        }
    }

    /**
     * Item clicks need no handling on this screen; answer changes arrive through onItemCheck.
     */
    override fun onItemClick(medicalQuestionModel: MedicalQuestionModel, position: Int) {

    }


    override fun onItemCheck(
        medicalQuestionModel: MedicalQuestionModel,
        position: Int,
        selectView: View
    ) {
        // requireView throws if the fragment has no view, so this must only be called while the
        // view exists.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.questionnaireRecyclerView)
        if (recyclerView != null && recyclerView.adapter != null) {
            recyclerView.adapter?.let {
                // The refresh is skipped while the list is laying out or scrolling, because
                // RecyclerView rejects data-change notifications during layout; in those cases the
                // row is not redrawn and focus is not moved.
                if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    it.notifyDataSetChanged()
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        // Focus is restored only when the checked row is currently attached; a row
                        // scrolled off screen gets no announcement.
                        layoutManager.findViewByPosition(position)?.let {
                            // A detached view has no handler, so the safe call then skips the
                            // focus work entirely.
                            val handler = selectView.handler

                            // Posting defers focus and the "selected" announcement until after the
                            // queued rebind, so they land on the refreshed row rather than being
                            // lost when it redraws.
                            handler?.post {
                                selectView.requestFocus()
                                selectView.performAccessibilityAction(
                                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                    null
                                )
                                val selected =
                                    resources.getString(R.string.pharmacy_selected)
                                sendAccessibilityMessage(selected)
                            }
                        }
                    }
                }
            }
        }
    }

}
