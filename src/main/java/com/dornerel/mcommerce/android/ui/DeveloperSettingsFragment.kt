/*
 * Developer settings screen. It inflates a data-bound layout, gets a fragment-scoped
 * DeveloperSettingsViewModel and binds both itself and the view model into the layout. It then
 * loads the data and attaches a DevSettingsAdapter. Clicks on adapter items come back through
 * onAction and update button visibility. saveDevSettings persists the settings through the view
 * model and leaves the screen.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DevSettingsAdapter
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsBinding
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel

import java.util.ArrayList

class DeveloperSettingsFragment : BaseFragment(), DevSettingsAdapter.OnSettingItemClickListener {

    private lateinit var viewModel: DeveloperSettingsViewModel
    private lateinit var mBinding: DeveloperSettingsBinding
    private lateinit var adapter: DevSettingsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.developer_settings, container, false)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this)[DeveloperSettingsViewModel::class.java]

        mBinding.executePendingBindings()
        // Both mBinding and viewModel must be assigned before this call, because initViews binds
        // them into the layout.
        initViews(mBinding)
        return mBinding.root
    }

    private fun initViews(binding: DeveloperSettingsBinding) {
        super.initViews(binding.root)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        // Data is set before the adapter exists, and notifyVariables runs only after the adapter
        // is attached to settingsListView.
        viewModel.setData()
        setUpAdapter()
    }

    private fun setUpAdapter() {
        adapter = DevSettingsAdapter()
        mBinding.settingsListView.adapter = adapter
        viewModel.notifyVariables()
        adapter.setClickListener(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each menu item is looked up with ?., so a menu without that item is simply skipped.
        menu.findItem(R.id.menu_cart)?.let {
            it.isVisible = false
        }
        menu.findItem(R.id.menu_search)?.let {
            it.isVisible = false
        }
        menu.findItem(R.id.menu_scan)?.let {
            it.isVisible = false
        }

        val actionBarProperties =
            ActionBarProperties(
                0,
                8,
                8,
                this.context?.getString(R.string.developer_settings)
            )
        this.showCustomActionBar(true, this, null, actionBarProperties)
    }

    /**
     * Saves first, then pops the top back-stack entry, which returns to the previous screen.
     */
    fun saveDevSettings() {
        viewModel.savesettings()
        activity.supportFragmentManager.popBackStack()

    }


    /**
     * Callback from the adapter's OnSettingItemClickListener. It forwards the current settings
     * list to buttonVisible.
     */
    override fun onAction(list: ArrayList<DevSettingsObject>) {
        viewModel.buttonVisible(list)
    }
}
