/*
 * Shows a data-bound scheduling screen backed by CovidWebSchedulerViewModel and reacts to two of
 * its LiveData streams. An exit event leaves the module, and an intent payload opens an external
 * activity when one can handle it. A back press does not leave directly: backPressed shows a
 * confirmation dialog, and its positive button runs the same exit path as the exit event. The
 * listener passed to newInstance configures the action bar when the view is created.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyCovidWebSchedulerFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.util.IntentPayload
import com.dornerel.pharmacy.util.toAction
import com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel

class CovidWebSchedulerFragment : PharmacyBaseFragment(), DialogInterface.OnClickListener, CloseableFragment {

    /**
     * Created on first access, after the fragment is attached; the provider keeps one instance per
     * fragment across configuration changes.
     */
    private val viewModel: CovidWebSchedulerViewModel by lazy {
        ViewModelProvider(this, CovidWebSchedulerViewModel.Factory())
                .get(CovidWebSchedulerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner so observers are dropped with the view and are not
        // duplicated when the view is recreated.
        viewModel.exitEvent.observe(viewLifecycleOwner, Observer { exitPharmacyModule() })
        viewModel.startIntent.observe(viewLifecycleOwner, Observer<IntentPayload> { payload ->
            activity?.let {
                val intent = Intent(payload.type.toAction())
                intent.data = Uri.parse(payload.uriString)
                // Launches only when some activity resolves the action and URI; otherwise the
                // payload is ignored without any message.
                if (intent.resolveActivity(it.packageManager) != null) {
                    startActivity(intent)
                }
            }
        })

        val dataBinding: PharmacyCovidWebSchedulerFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.pharmacy_covid_web_scheduler_fragment, container, false)
        dataBinding.viewModel = viewModel

        callBackListener?.setActionBarSettings(this, null)

        return dataBinding.root
    }

    fun backPressed() {
        context?.run {
            showAlertDialog(
                    this,
                    getString(R.string.cancel_appointment_dialog_title),
                    getString(R.string.cancel_appointment_dialog_message),
                    getString(R.string.cancel_appointment_dialog_positive_button),
                    getString(R.string.cancel_appointment_dialog_negative_button),
                    this@CovidWebSchedulerFragment
            )
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> exitPharmacyModule()
            else -> dialog?.dismiss()
        }
    }

    private fun exitPharmacyModule() {
        activity?.run {
            // Pops the top back stack entry synchronously, then lets the activity handle a back
            // press for the level below.
            supportFragmentManager.popBackStackImmediate()
            onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(callBackListener: VaccineListFragmentListener?): CovidWebSchedulerFragment =
                CovidWebSchedulerFragment().apply { callBackListener?.let { this.callBackListener = it } }
    }
}
