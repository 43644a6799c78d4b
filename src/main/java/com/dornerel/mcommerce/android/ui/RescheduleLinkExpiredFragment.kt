/*
 * Shows an expired reschedule link screen that leads the user back to home. onCreateView binds the
 * view model to the layout. Home can then be reached in two ways: through the view model's homeNav
 * event, which onActivityCreated observes with the view lifecycle, or through the cross button of
 * the custom action bar set up in onPrepareOptionsMenu.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRescheduleLinkExpiredBinding
import com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel

class RescheduleLinkExpiredFragment : BaseFragment() {

    private lateinit var viewModel: RescheduleLinkExpiredViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRescheduleLinkExpiredBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_reschedule_link_expired, container, false
        )
        viewModel = ViewModelProvider(this, RescheduleLinkExpiredViewModel.Factory())
            .get(RescheduleLinkExpiredViewModel::class.java)
        binding.viewModel = viewModel
        initViews(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with viewLifecycleOwner, so the subscription ends when the view is destroyed
        // and is added again if the view is recreated.
        viewModel.homeNav.observe(viewLifecycleOwner, { activity.launchHomeFragment() })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val properties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,
            context?.getString(R.string.reschedule_link_expired))
        // Turns on the cross button, whose click is handled by the listener passed to
        // showCustomActionBar below.
        properties.setCrossButtonVisible(true)
        // Tapping the cross goes to the home fragment, the same target as the homeNav event.
        showCustomActionBar(true, this, View.OnClickListener {
            activity.launchHomeFragment()
        }, properties)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RescheduleLinkExpiredFragment {
            return RescheduleLinkExpiredFragment()
        }
    }


}
