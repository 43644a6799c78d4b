/*
 * A placeholder step in a multi-step flow that shows a layout with one button. Pressing the button
 * adds the next step to the activity's pharmacy container. Positions 0, 1, 2 and 4 add another
 * EmptyFragment one position further on, position 3 adds the medical questionnaire, and position 5
 * or above adds nothing. Whenever the fragment is shown again or its menu is prepared, it reports
 * its own step number to the step listener.
 */
package com.dornerel.pharmacy.pharmacylist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dornerel.core.component.utils.addFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.pharmacylist.viewmodel.EmptyViewModel
import com.dornerel.pharmacy.ui.MedicalQuestionnaireFragment

class EmptyFragment : Fragment() {

    companion object {
        /**
         * Only the banner goes into the arguments Bundle. The positions and listeners are set
         * directly on fields, and a null callback leaves callBackListener at its null default.
         */
        fun newInstance(banner: String, callback: VaccineListFragmentListener?, stepProgressListener: StepProgressListener?, stepViewPosition:Int, fragPosition:Int): EmptyFragment {
            val myFragment = EmptyFragment()

            if (callback != null) {
                myFragment.callBackListener = callback
            }
            val args = Bundle()
            args.putString(ARG_BANNER, banner)
            myFragment.arguments = args
            myFragment.stepViewPosition = stepViewPosition
            myFragment.stepProgressListener = stepProgressListener
            myFragment.fragPosition = fragPosition
            return myFragment
        }
        /**
         * The key under which the banner is stored here and read back in onCreate.
         */
        private const val ARG_BANNER = "banner"

    }

    private var viewModel: EmptyViewModel? = null
    private var banner: String? = ""
    /**
     * The step number this fragment reports to the listener; while it is null, nothing is
     * reported.
     */
    var stepViewPosition: Int? = null
    /**
     * The position in the chain of steps, which decides what the button adds.
     */
    var fragPosition = 0
    var stepProgressListener: StepProgressListener? = null
    var callBackListener: VaccineListFragmentListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onPrepareOptionsMenu runs, which is one of the two places the step is
        // reported.
        setHasOptionsMenu(true)
        arguments?.let {
            banner = it.getString(ARG_BANNER)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dummy_fragment, container, false)
        rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)
        // This runs after onCreateView has returned the root view, so view is set here.
        val button = view!!.findViewById<Button>(R.id.button)
        button?.setOnClickListener {
            if(fragPosition < 5) {
                val fragPositionTemp = fragPosition + 1
                // The new step is one past the listener's current step, or 1 with no listener; for
                // example, a current step of 2 gives 3.
                val stepPosition =  (stepProgressListener?.currentStep ?: 0) + 1
                // Position 3 ends the chain of placeholders by opening the questionnaire.
                if(fragPosition == 3){
                    activity?.let {
                        it.addFragment(MedicalQuestionnaireFragment.newInstance(callBackListener, stepProgressListener,stepPosition),
                            MedicalQuestionnaireFragment::class.java.simpleName,
                            EmptyFragment::class.java.simpleName + fragPosition,
                            R.id.pharmacy_fragment_container )
                    }
                }else {
                    // The next placeholder carries the same banner and listeners; for example,
                    // position 1 creates position 2, tagged "EmptyFragment2".
                    val fragment = EmptyFragment.newInstance(
                            banner ?: "", callBackListener, stepProgressListener,
                            stepPosition, fragPositionTemp
                    )
                    activity?.let {
                        it.addFragment(fragment,
                            EmptyFragment::class.java.simpleName + fragPositionTemp,
                            EmptyFragment::class.java.simpleName + fragPosition,
                            R.id.pharmacy_fragment_container )
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again, the fragment restores its own step in the progress indicator.
        if(hidden.not()){
            stepViewPosition?.let {
                stepProgressListener?.updateCurrentStep(it)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        stepViewPosition?.let {
            stepProgressListener?.updateCurrentStep(it)
        }
    }

}
