/*
 * Shows the user's refund orders in a swipe-to-refresh list, loaded through a fragment-scoped
 * RefundOrdersViewModel backed by a new OrderRepository. onCreateView builds the view model and
 * initViews wires the header row, the adapter and the pull-to-refresh listener. onViewCreated then
 * subscribes to the view model's try-again event and starts the first load. fetchData turns the
 * refresh spinner on, observes the LiveData the view model returns, turns the spinner off, and
 * stores the list only on a successful result with data. The list is also reloaded on
 * pull-to-refresh, on try-again and whenever the fragment is shown again; tapping an order opens
 * its details fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.RefundOrderAdapter
import com.dornerel.mcommerce.android.databinding.RefundOrderHeaderBinding
import com.dornerel.mcommerce.android.databinding.RefundOrdersLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModelForView
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel

class RefundOrdersFragment : BaseFragment(), RefundOrderAdapter.ItemSelected {

    lateinit var viewModel: RefundOrdersViewModel

    /**
     * Describes the header row; its binder casts to RefundOrderHeaderBinding, which holds only
     * while the layout id is refund_order_header, and gives the header the same view model as the
     * list.
     */
    private val headerSettings =
        ProductModelForView(false, false, R.layout.refund_order_header,
                { binding -> bindHeader(binding as RefundOrderHeaderBinding) })

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<RefundOrdersLayoutBinding>(
                inflater, R.layout.refund_orders_layout, container, false)
        // Scoped to this fragment, so the same view model instance comes back across configuration
        // changes and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, RefundOrdersViewModel.Factory(OrderRepository())).get(RefundOrdersViewModel::class.java)
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: RefundOrdersLayoutBinding) {
        super.initViews(binding.root)
        binding.viewModel = viewModel
        setHasOptionsMenu(true)
        // The header is stored on the view model before the adapter is attached, so it is already
        // in place when the list is first drawn.
        viewModel.headerView = RefundOrder(headerView = headerSettings)
        binding.rvOrders.adapter = RefundOrderAdapter(this)
        binding.swipeContainer.setOnRefreshListener { fetchData() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // Runs after onCreateView, so the view and viewLifecycleOwner exist here, as the observers
        // and requireView in fetchData need.
        fetchData()
    }

    fun fetchData() {
        // requireView throws if no view exists, so this may only be called while the fragment's
        // view is alive.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = true
        // Each call adds another observer on the LiveData returned by viewModel.fetchData(); each
        // is removed only when the view lifecycle is destroyed.
        viewModel.fetchData().observe(viewLifecycleOwner, {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            // On failure or null data the spinner still stops, but the previously shown list stays
            // unchanged.
            if (it.data != null && it.status === DataWrapper.STATUS.SUCCESS) {
                viewModel.refundOrderList = it.data
            }
        })
    }

    private fun onTryAgainClicked() {
        fetchData()
    }

    private fun initObservers() {
        viewModel.onTryAgainClicked.observe(viewLifecycleOwner, { onTryAgainClicked() })
    }


    private fun bindHeader(binding: RefundOrderHeaderBinding){
        binding.viewModel = viewModel
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).setVisible(false)
        menu.findItem(R.id.menu_search).setVisible(false)
        // Shows the custom action bar titled with the my_orders string, after hiding the cart and
        // search items.
        showCustomActionBar(true, this, null, ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, Settings.GetSingltone().appContext.getString(R.string.my_orders)))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // onHiddenChanged fires on show and hide transactions, so coming back to this fragment by
        // a show reloads the list.
        if (!hidden) {
            fetchData()
        }
    }

    override fun onItemClick(refundOrder: RefundOrder, position: Int) {
        addFragment(RefundOrderDetailsFragment.newInstance(refundOrder),
            "refundorderdetails", "refundorder")
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                RefundOrdersFragment().apply {
                    // Sets an empty bundle, so arguments is never null.
                    arguments = Bundle().apply {}
                }
    }
}
