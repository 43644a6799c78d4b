/*
 * Provides a shared aisle-list screen: subclasses supply the title, a view model of type V and the
 * click handling, while this class inflates the layout, binds the view model and wires an
 * AisleAdapter to the list. Data flows from the view model's getData LiveData into its dataList on
 * success, or into an error dialog whose retry button fetches again. A progress dialog opens in
 * onResume and is closed whenever the observer receives a result.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentCatalogDepartmentBinding
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel
import android.content.DialogInterface

abstract class BaseCatalogAislesFragment<V : BaseAisleViewModel<Any>> :
    BaseAisleFragment(), AisleAdapter.AisleItemClickListener {

    private lateinit var mBinding: FragmentCatalogDepartmentBinding
    protected lateinit var mViewModel: V
    private var mOfferType: String? = null
    internal lateinit var mTitle: String
    private var currentFragTAG: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_catalog_department,
                container,
                false
            )
        // The subclass hooks run before the binding gets the view model, so setViewModel must
        // return a usable instance.
        mTitle = setTitle()
        mViewModel = setViewModel()
        mBinding.viewModel = mViewModel
        // The adapter is created here but attached to the list, with this fragment as click
        // listener, only in onActivityCreated.
        aisleAdapter = AisleAdapter()
        initViews(mBinding.root)
        activity = getActivity() as MainActivity
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView?.adapter = aisleAdapter
        aisleAdapter.setItemClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the dialog and then registers an observer, which dismisses the dialog.
        startProgressDialog(getString(R.string.please_wait), getActivity() as Context?)
        fetchData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && activity != null && isAdded) {
            activity?.showHideBottomBarWhenRequired(false)
        }
    }

    /**
     * Places the item 30 pixels below the list's top edge; a null layout manager throws.
     */
    override fun scrollToPosition(position: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
            position,
            30
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = true
        menu.findItem(R.id.menu_search)?.isVisible = true
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showOrHideBadge()

        // The menu can be prepared before onCreateView sets mTitle, so the title is built on
        // demand rather than reading an uninitialized lateinit property.
        if (!::mTitle.isInitialized) {
            mTitle = setTitle()
        }
        val actionBarProperty = ActionBarProperties(0, 8, 8, mTitle)
        showCustomActionBar(true,this, null, actionBarProperty)
    }
    override fun setCurrentFragmentTAG(sValue: String) {
        currentFragTAG = sValue
    }

    override fun getCurrentFragmentTAG(): String {
        return currentFragTAG
    }

    override fun onAisleItemClick(view: View, aisleObj: AisleObject, dataHolder: DataViewHolder) {
        onAisleItemClickListener(view, aisleObj, dataHolder)
    }

    internal fun fetchData() {
        mViewModel.getData().observe(viewLifecycleOwner, Observer {
            endProgressDialog()
            // Success replaces the view model's list. Any other status shows the server error
            // dialog, whose positive button restarts the spinner and the fetch.
            if (it.status == DataWrapper.STATUS.SUCCESS)
                mViewModel.dataList = (it.data as ArrayList<Any>?)!!
            else displayError(
                it.errorCode,
                getString(R.string.unable_to_connect_to_server)
                , DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    startProgressDialog(getString(R.string.please_wait), getActivity() as Context?)
                    fetchData()
                },
                DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }, Gravity.CENTER)
        })
    }

    protected abstract fun setTitle(): String
    protected abstract fun setViewModel(): V
    protected abstract fun onAisleItemClickListener(
        view: View,
        aisleObj: AisleObject,
        dataHolder: DataViewHolder
    )

}
