/*
 * Shows a product's offers in an overlay list that enters from the bottom. newInstance packs the
 * product's fields into arguments. onCreateView builds the view model. onActivityCreated attaches
 * an OffersAdapter backed by MainActivity's view model, copies the arguments into the overlay's
 * view model and starts observing loaded offers. When the fragment is shown again, refreshAdapter
 * refetches the offers, and a successful result replaces offersList. A fragment registered through
 * setBaseFragment is told it is visible again when this overlay's view is destroyed.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.OffersAdapter
import com.dornerel.mcommerce.android.databinding.FragmentMultipleOffersBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.viewmodel.MultiOfferViewModel

class MultiOfferOverlayFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so onActivityCreated, the observer and refreshAdapter must only
     * run after the view exists.
     */
    private lateinit var mViewModel: MultiOfferViewModel
    private var frag: BaseFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: FragmentMultipleOffersBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_multiple_offers, container, false)

        // The factory wraps a new OfferRepository, and the view model is scoped to this fragment.
        mViewModel = ViewModelProvider(
            this,
            MultiOfferViewModel.Factory(OfferRepository())
        ).get(MultiOfferViewModel::class.java)
        binding.viewModel = mViewModel
        initViews(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a MainActivity or null for this cast to succeed.
        activity = getActivity() as MainActivity?
        activity?.let {
            val mainViewModel = it.viewModel

            // The list gets an adapter only when MainActivity exposes a non-null view model.
            mainViewModel?.let { vm ->
                view?.findViewById<RecyclerView>(R.id.rv_offers)?.itemAnimator = null
                view?.findViewById<RecyclerView>(R.id.rv_offers)?.adapter =
                    OffersAdapter(vm)
            }
        }
        // Missing arguments give null strings here and false for bogoAvailable below.
        mViewModel.productUpc = arguments?.getString(PRODUCT_UPC)
        mViewModel.productId = arguments?.getString(PRODUCT_ID)
        mViewModel.productImageUrl = arguments?.getString(PRODUCT_IMAGE_URL)
        mViewModel.cmsBogoEndDate = arguments?.getString(PRODUCT_PROMO_END_DATE)
        mViewModel.bogoAvailable = arguments?.getBoolean(PRODUCT_BOGO_AVAILABLE) ?: false
        mViewModel.offersList = arguments?.getParcelableArrayList(PRODUCT_OFFERS)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        mViewModel.productOffersLiveData.observe(viewLifecycleOwner, productOffersObserver)
    }

    init {
        // Runs at construction, so the transition direction is set before the fragment is first
        // shown.
        transitionDirection = TransitionDirection.BOTTOM
    }

    // Updates the offers list once the offers have loaded successfully
    private val productOffersObserver: Observer<DataWrapper<List<OfferObject>>> = object : Observer<DataWrapper<List<OfferObject>>> {
        override fun onChanged(wrapper: DataWrapper<List<OfferObject>>) {
            // Statuses other than SUCCESS leave the previous offersList in place.
            if(wrapper != null && wrapper.status == DataWrapper.STATUS.SUCCESS) {
                mViewModel.offersList = wrapper.data
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        setActionBar()
    }

    private fun setActionBar() {
        // All three visibility flags are GONE and the title is empty, so only the dark cross on a
        // white toolbar is configured.
        showCustomActionBar(true, this, null, ActionBarProperties(
            View.GONE,
            View.GONE,
            View.GONE,
            "").apply {
                isDarkCrossButtonVisible = true
                isWhiteToolBar = true
        })
    }

    override fun refreshAdapter() {
        // The fetched result arrives through productOffersLiveData and is applied by
        // productOffersObserver.
        mViewModel.fetchOffers()
    }

    override fun onDestroyView() {
        // The registered fragment gets onHiddenChanged(false) only if it is still added, so it can
        // react as if shown again.
        if(frag != null && frag!!.isAdded) {
            frag!!.onHiddenChanged(false)
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Offers are refetched only when the overlay becomes visible, not when it is hidden.
        if(!hidden) {
            refreshAdapter()
        }
    }

    fun setBaseFragment(bf: BaseFragment) {
        frag = bf
    }


    companion object {
        const val PRODUCT_IMAGE_URL = "product_image_url"
        const val PRODUCT_UPC = "product_upc"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_PROMO_END_DATE = "product_promo_end_date"
        const val PRODUCT_BOGO_AVAILABLE = "product_bogo_available"
        const val PRODUCT_OFFERS = "product_offers"

        @JvmStatic
        fun newInstance(product: ProductModel) =
            MultiOfferOverlayFragment().apply {
                arguments = Bundle().apply {
                    putString(PRODUCT_UPC, product.upc)
                    putString(PRODUCT_ID, product.id)
                    putString(PRODUCT_IMAGE_URL, product.imageUrl)
                    putBoolean(PRODUCT_BOGO_AVAILABLE, product.bogoAvailable)
                    putString(PRODUCT_PROMO_END_DATE, product.promoEndDate)
                    // If offers is not an ArrayList, the safe cast yields null and the view model
                    // receives a null offersList.
                    putParcelableArrayList(PRODUCT_OFFERS, product.offers as? ArrayList<out Parcelable>)
                }
            }
    }

}
