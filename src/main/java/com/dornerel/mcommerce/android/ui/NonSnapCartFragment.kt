/*
 * Shows the non-snap cart in a list, loading it through the view model and attaching a new adapter
 * each time a successful result arrives. A check on the view model, made once when the view is
 * built, picks which LiveData stream and observer are used, and the same check decides how a swipe
 * delete runs. Loading, retry, swipe delete and cart update events each show a progress dialog and
 * then call fetchCart or deleteCartItem. Each observer ends the dialog, puts the item count in the
 * action bar title and pops the back stack when the list is empty.
 */
package com.dornerel.mcommerce.android.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.NewMyCartAdapterMVVM
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.NonSnapCartFragmentBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.ProductSwipeHelper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel

class NonSnapCartFragment : BaseFragment() {

	lateinit var viewModel : NonSnapCartViewModel
	lateinit var binding : NonSnapCartFragmentBinding
	/**
	 * Assigned only by the legacy observer on success; the swipe delete uses it when the redesign
	 * check is false.
	 */
	lateinit var adapterOld: NewMyCartAdapterMVVM
	/**
	 * Assigned only by the redesign observer on success; the swipe delete maps a row position to a
	 * product id through it.
	 */
	lateinit var adapter: ProductAdapter



	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {

		binding = DataBindingUtil.inflate(inflater, R.layout.non_snap_cart_fragment, container, false)

		// Scoped to this fragment, so the factory's repository and preferences are only used when
		// the fragment has no view model yet.
		viewModel = ViewModelProvider(
				this,
				NonSnapCartViewModel.Factory(CartRepository(), CartPreferences
				(Settings.GetSingltone().appContext))
		).get(NonSnapCartViewModel::class.java)

		initViews(binding)
		return binding.root
	}

	fun initViews(binding: NonSnapCartFragmentBinding) {


		super.initViews(binding.root)

		binding.fragment = this
		binding.viewModel = viewModel

		// Both streams are observed with the view's lifecycle owner, so they stop delivering when
		// the view is destroyed.
		if(viewModel.productRedesignEnabled()){
			viewModel.nonSnapCartLiveData.observe(viewLifecycleOwner, mNonSnapCartObserver)
		}else{
			viewModel.nonSnapCartLiveDataLegacy.observe(viewLifecycleOwner, mNonSnapCartObserverOld)
		}

		object : ProductSwipeHelper(activity, binding.rvNonSnapCart) {
			public override fun instantiateUnderlayButton(viewHolder : RecyclerView.ViewHolder, underlayButtons : MutableList<UnderlayButton>) {
				// The swipe button deletes by product id through the view model in the redesign;
				// otherwise the legacy adapter handles the deletion itself.
				underlayButtons.add(UnderlayButton(activity, R.drawable.delete, Color.parseColor("#FF3C30"),
						UnderlayButtonClickListener { position ->
							if(viewModel.productRedesignEnabled()) {
								deleteItem(adapter.getProductIdByPosition(position))
							}else{
								adapterOld.deleteNonSnapItemOnSwipe(position)
							}

						}))
			}
		}

		fetchData()

	}

	private val mNonSnapCartObserverOld = Observer<DataWrapper<List<ProductObject>>> { productData ->

		productData?.let { dataWrapper ->

			endProgressDialog()

			if(dataWrapper.status == DataWrapper.STATUS.SUCCESS) {


				binding.bringCardMsg.nonSnapCartHeaderContainer.visibility = View.VISIBLE


				// A fresh adapter is built and attached on every success, replacing the previous
				// one rather than updating it.
				adapterOld = NewMyCartAdapterMVVM(activity, this, true)
				binding.rvNonSnapCart.adapter = adapterOld

				dataWrapper.data?.apply {

					val count = this.size

					setActionBar(count)
					announceNonSnapCartTitle(count)

					// An empty cart updates the title to zero and then leaves the screen.
					if(count == 0)
						goBack()
				}

				viewModel.notifyCart()
			}
			else {
				// On failure, the first callback shows the progress dialog again and refetches,
				// and the second only dismisses the dialog.
				displayError(dataWrapper.errorCode, dataWrapper.message, { dialog, which ->
					startProgressDialog(getString(R.string.please_wait), context)
					viewModel.fetchCart()
				}, { dialog, which ->
					dialog.dismiss()
				}, 17)
			}
		}
	}

	private val mNonSnapCartObserver = Observer<DataWrapper<List<ProductModel>>> { productData ->

		productData?.let { dataWrapper ->

			endProgressDialog()

			if(dataWrapper.status == DataWrapper.STATUS.SUCCESS) {


				binding.bringCardMsg.nonSnapCartHeaderContainer.visibility = View.VISIBLE

				adapter = ProductAdapter(activity.viewModel, activity.productListener, true)
				binding.rvNonSnapCart.adapter = adapter

				dataWrapper.data?.apply {

					val count = this.size

					setActionBar(count)
					announceNonSnapCartTitle(count)

					if(count == 0)
						goBack()
				}

				viewModel.notifyCart()
			}
			else {
				displayError(dataWrapper.errorCode, dataWrapper.message, { dialog, which ->
					startProgressDialog(getString(R.string.please_wait), context)
					viewModel.fetchCart()
				}, { dialog, which ->
					dialog.dismiss()
				}, 17)
			}
		}
	}


	/**
	 * The cart, search and scan items are hidden here, and the title shows a count of 0 until the
	 * data arrives.
	 */
	override fun onPrepareOptionsMenu(menu: Menu) {

		menu.findItem(R.id.menu_cart).isVisible = false
		menu.findItem(R.id.menu_search).isVisible = false
		menu.findItem(R.id.menu_scan).isVisible = false
		setActionBar(0)
	}



	private fun setActionBar(itemCount : Int) {
		showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8,
				context?.getString(R.string.non_snap_cart_title, itemCount)))
	}

	/**
	 * Each time the fragment is shown again, it hides the bottom bar, logo banner and home search
	 * layout and reloads the cart.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) {
			activity?.showHideBottomBarWhenRequired(false)
			activity?.showHideLogoBanner(false)
			activity?.showHideSearchLayoutOnHome(false)
			fetchData()
		}
	}

	private fun fetchData() {
		startProgressDialog(getString(R.string.please_wait), context)
		viewModel.fetchCart()
	}

	/**
	 * A null id does nothing; otherwise the outcome reaches the screen through the observer once
	 * the view model posts it.
	 */
	fun deleteItem(productId: String?) {
		productId?.let {
			startProgressDialog(getString(R.string.please_wait), context)
			viewModel.deleteCartItem(productId)
		}
	}


	/**
	 * A row's Remove goes through the activity's product listener; its cart update event reloads
	 * the list, as the swipe's delete does.
	 */
	override fun onEvent(event: CartItemUpdateEvent) {
		super.onEvent(event)
		// Events from the cart dialog, events with a network error and events that arrive while
		// detached do not trigger a reload; the fetch is posted to the main looper so it runs on
		// the UI thread.
		if (activity != null && isAdded && !event.isFromCartDialog && event.networkError == null) {
			Handler(Looper.getMainLooper()).post { fetchData() }
		}
	}

	private fun goBack() {
		activity.supportFragmentManager.popBackStack()
	}

}
