/*
 * Shows the delivery subscription plans as a list and hands the chosen plan to the sign-up screen.
 * onCreate reads the calling tag from the arguments. onCreateView builds the binding and view
 * model. onViewCreated then attaches the adapter and starts the load, which needs viewModel and
 * viewLifecycleOwner to exist already. The plans response fills the view model's returningCustomer
 * and dataList. A tap reaches onItemClick through the adapter callback and replaces this screen
 * with the sign-up fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.SubscriptionPlansAdapter
import com.dornerel.mcommerce.android.databinding.DeliverySubscriptionPlansFragmentBinding
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionPlansViewModel

/**
 * Key that newInstance writes and onCreate reads, so both must use the same constant.
 */
private const val ARG_PARAM_CALLING_FRAG_TAG = "callingFragTag"

class DeliverySubscriptionPlansFragment : BaseFragment(), SubscriptionPlansAdapter.PlanSelected {

	/**
	 * Stays empty when the fragment was built without arguments; it is only passed on to the
	 * sign-up fragment.
	 */
	private var callingFragmenTag: String = ""
	private lateinit var viewModel: DeliverySubscriptionPlansViewModel

	private lateinit var mBinding: DeliverySubscriptionPlansFragmentBinding

	companion object {
		@JvmStatic
		fun newInstance(callingFragTag: String) = DeliverySubscriptionPlansFragment()
			.apply {
				arguments = Bundle().apply {
					putString(ARG_PARAM_CALLING_FRAG_TAG, callingFragTag)
				}
			}

		private const val TAG = "DeliverySubscriptionPlansFragment"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			callingFragmenTag = it.getString(ARG_PARAM_CALLING_FRAG_TAG, "")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		mBinding = DataBindingUtil.inflate(
			inflater,
			R.layout.delivery_subscription_plans_fragment,
			container,
			false
		)
		// Scoped to this fragment, so the factory and its new repository are used only when no
		// view model exists yet.
		viewModel = ViewModelProvider(
			this,
			DeliverySubscriptionPlansViewModel.Factory(DeliverySubscriptionRepository())
		).get(DeliverySubscriptionPlansViewModel::class.java)
		mBinding.viewModel = viewModel

		startProgressDialog(getString(R.string.please_wait), getActivity())

		// Observing with viewLifecycleOwner detaches these observers when the view is destroyed.
		viewModel.openFaqPage.observe(viewLifecycleOwner, Observer<Any> {
			openFaqPage()
		})

		viewModel.openTermsAndConditionsPage.observe(viewLifecycleOwner, Observer<Any> {
			openTermsAndConditionsPage()
		})
		initViews(mBinding.root)
		return mBinding.root
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		// Each lookup is null-checked because the current menu may not contain that item.
		val cartMenuItem = menu.findItem(R.id.menu_cart)
		if (cartMenuItem != null) {
			cartMenuItem.isVisible = false
		}

		val searchMenuItem = menu.findItem(R.id.menu_search)
		if (searchMenuItem != null) {
			searchMenuItem.isVisible = false
		}

		val scanMenuItem = menu.findItem(R.id.menu_scan)
		if (scanMenuItem != null) {
			scanMenuItem.isVisible = false

		}

		// Title depends on the feature flag and is null when the fragment has no context.
		var title: String? = if (Features.LOYALTY_REDESIGN_SHOP) {
			context?.getString(R.string.fresh_pass)
		} else {
			context?.getString(R.string.unlimited_delivery_club);

		}
		showCustomActionBar(
			true,
			this,
			null,
			ActionBarProperties(
				View.VISIBLE,
				View.GONE,
				View.GONE,
				title
			)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		hideKeyboard()
		val plansList = this.view!!.findViewById<RecyclerView>(R.id.rv_plans_list)
		// Passing this as the PlanSelected listener routes row taps to onItemClick.
		plansList.adapter = SubscriptionPlansAdapter(this)
		fetchDeliverySubscriptionPlansDetails()
		AnalyticsReporter.trackState(AnalyticsScreen.UDC_PLAMS_LANDING)
	}

	internal fun fetchDeliverySubscriptionPlansDetails() {
		startProgressDialog("Please wait...", activity)
		viewModel.deliverySubscriptionPlansDetails.observe(viewLifecycleOwner, Observer { response ->
			response?.let {
				endProgressDialog()
				if (response.status == DataWrapper.STATUS.SUCCESS) {
					// A missing flag counts as a returning customer, so the sign-up screen gets
					// false for its new-customer argument.
					viewModel.returningCustomer =
						response.data?.plansDetails?.returningCustomer ?: true
					// Missing subscriptions become an empty list rather than null.
					viewModel.dataList =
						response.data?.plansDetails?.subscriptions
							?: ArrayList<SubscriptionsList>()
				} else {
					// OK retries the request, cancel just closes the dialog
					displayError(
						response.errorCode,
						response.message,
						DialogInterface.OnClickListener { _, _ ->
							fetchDeliverySubscriptionPlansDetails()
						},
						DialogInterface.OnClickListener { dialog, _ ->
							dialog.dismiss()
						},
						17
					)
				}
			}
		})
	}

	override fun onItemClick(planObj: SubscriptionsList) {
		// Clears any stored CVV before a new sign-up starts.
		PaymentPreferences.instance.cvv = null
		// The transaction is added to the back stack, so Back returns to this plan list. A
		// returningCustomer of true passes false as the new-customer argument.
		activity.supportFragmentManager.beginTransaction()
			.replace(
				R.id.fragment_container,
				DeliverySubscriptionSignUpFragment.newInstance(
					planObj?.code,
					planObj?.description,
					1,
					!viewModel.returningCustomer,
					callingFragmenTag
				),
				"deliverySubscriptionSignUp"
			).addToBackStack("deliverySubscriptionPlan").commit()
	}


}
