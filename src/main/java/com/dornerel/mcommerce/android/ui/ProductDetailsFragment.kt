/*
 * Shows one product's details page: a quantity stepper tied to the cart, an expandable details
 * list, and carousels of offers and related products. onCreateView builds the repositories and the
 * view model, then initViews registers the LiveData observers, copies the bundle arguments into
 * viewModel.product, sets up the quantity controls, starts the details fetch and reports the
 * screen to analytics. Fetch results come back through the observers, which fill or remove the
 * carousel placeholders added by fetchOffers and fetchRelatedProducts. viewModel.product is the
 * shared state that the arguments, the quantity widgets, the editor action and analytics all read
 * or write, so viewModel must be assigned before initViews runs.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.OfferCarouselAdapter
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductDetailsExpandableListAdapter
import com.dornerel.mcommerce.android.customviews.NonScrollExpandableListView
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.ProductRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.mcommerce.android.widget.CustomButton

class ProductDetailsFragment constructor() : BaseFragment() {

    //<editor-fold desc="Parameters">
    private val productDetailsObserver: Observer<DataWrapper<CatalogProduct>> = ProductDetailsFragmentProductDetailsObserverClosure(this)

    /**
     * Receives results of viewModel.fetchRelatedProducts, which fetchRelatedProducts starts after
     * adding the "CAROUSEL_PRODUCTS" placeholder.
     */
    private val productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>> = ProductDetailsFragmentProductsRelatedObserverClosure(this)

    /**
     * On SUCCESS, refreshes the clipped-offers count and swaps the "CAROUSEL_OFFERS" placeholder
     * for a carousel built from viewModel.getOffers(); any other status removes that carousel, so
     * no placeholder stays on screen.
     */
    private val productOffersObserver: Observer<DataWrapper<List<OfferObject>>> = object : Observer<DataWrapper<List<OfferObject>>> {
        override fun onChanged(listDataWrapper: DataWrapper<List<OfferObject>>) {
            listDataWrapper?.let {
                if (listDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    viewModel.updateClippedOffersCount()
                    // The observer is registered with viewLifecycleOwner, so LiveData only
                    // delivers here while the fragment's view exists and view can be dereferenced.
                    val view = this@ProductDetailsFragment.view!!.findViewById<CarouselView>(R.id.carouselView)
                    view?.let {
                        view.replaceCarousel(viewModel.getCarousel("CAROUSEL_OFFERS", "", viewModel.getOffers(), false, getProductOffersAdapterSettings(), null))
                    }
                } else {
                    val view = this@ProductDetailsFragment.view!!.findViewById<CarouselView>(R.id.carouselView)
                    view?.let {
                        view.removeCarouselById("CAROUSEL_OFFERS")
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreateView before initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailsViewModel

    /**
     * Set from FROM_DEEPLINK in checkArgs and read by onBackPressed to choose between going home
     * and popping the back stack.
     */
    private var fromDeepLink: Boolean = false

    var isFromCart: Boolean = false
    internal var isFromLastOrder: Boolean = false
    internal var isProp65Clicked: Boolean = false
    var isFromOfferDetails: Boolean = false

    /**
     * Filled from POSITION; newInstance writes -1 when no position is given, so a fragment built
     * by the factory ends up with -1 here, not null. It is passed to the offer carousel adapter.
     */
    internal var gridPosition: Int? = null

    /**
     * One listener instance is shared by the custom button interface, the keyboard Done action and
     * buttonClickChecker, so all three go through the same quantity-update logic.
     */
    private val quantityButtonListener = ProductDetailsFragmentQuantityButtonListenerClosure(this)

    /**
     * The three quantity view references are set in initQuantity and cleared in onDestroyView so
     * they do not outlive the view hierarchy.
     */
    internal var quantityEditText: EditText? = null
    internal var quantityAddButton: Button? = null
    internal var quantityButtonLayout: CustomButton? = null

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    internal val animationHandler = Handler()
    /**
     * Runs a quantity check in non-update mode (false), unlike the Done action, which passes true;
     * posting it on animationHandler defers the check.
     */
    internal val buttonClickChecker: Runnable = object : Runnable {
        override fun run() {
            checkQuantityUpdate(false)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Companion Object">
    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val IS_FROM_LAST_ORDER = "IS_FROM_LAST_ORDER"
        private const val IS_FROM_OFFER_DETAILS = "IS_FROM_OFFER_DETAILS_PAGE"
        private const val IS_PROP65_CLICKED = "IS_PROP65_CLICKED"
        private const val FROM_DEEPLINK = "FROM_DEEPLINK"
        private const val IS_FROM_CART = "IS_FROM_CART"
        private const val POSITION = "POSITION"
        private const val FEATURED = "FEATURED"
        private const val FEATURED_PRODUCT_ID = "FEATURED_PRODUCT_ID"
        private const val PRODUCT_PRICE = "PRODUCT_PRICE"
        private const val PAGE_IMPRESSION_ID = "PAGE_IMPRESSION_ID"
        private const val CAROUSEL_SECTION = "CAROUSEL_SECTION"
        private const val AGREEMENT_ID = "AGREEMENT_ID"
        private const val PAST_PURCHASED = "PAST_PURCHASED"
        private const val AVAILABLE_OFFERS = "availableOffers"
        private const val DELAY = 500

        /**
         * JvmOverloads generates Java overloads for the defaults. Every key is written, so null
         * price becomes 0.0 and null position becomes -1. For example, newInstance("123") stores
         * PRODUCT_ID "123", every flag false, price 0.0 and position -1.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(id: String
                        , fromDeepLink: Boolean = false
                        , price: Double? = null
                        , featured: Boolean = false
                        , isFromLastOrder: Boolean = false
                        , isProp65Clicked: Boolean = false
                        , isFromCart: Boolean = false
                        , isFromOfferDetails: Boolean = false
                        , featuredProductId: String? = null
                        , pageImpressionId: String? = null
                        , carouselSection: String? = null
                        , agreementId: String? = null
                        , position: Int? = null
                        , pastPurchased: Boolean = false
        ): ProductDetailsFragment {
            // The public no-arg constructor is kept for the framework to re-create the fragment;
            // callers use this factory, and every key below is always written to the bundle.
            val fragment = ProductDetailsFragment()

            val bundle = Bundle()
            bundle.putString(PRODUCT_ID, id)
            bundle.putBoolean(IS_FROM_LAST_ORDER, isFromLastOrder)
            bundle.putBoolean(IS_FROM_OFFER_DETAILS, isFromOfferDetails)
            bundle.putBoolean(IS_PROP65_CLICKED, isProp65Clicked)
            bundle.putBoolean(IS_FROM_CART, isFromCart)
            bundle.putBoolean(FROM_DEEPLINK, fromDeepLink)
            bundle.putBoolean(FEATURED, featured)
            bundle.putString(FEATURED_PRODUCT_ID, featuredProductId)
            bundle.putString(PAGE_IMPRESSION_ID, pageImpressionId)
            bundle.putString(CAROUSEL_SECTION, carouselSection)
            // Because the key is always present, checkArgs sets product.price to 0.0 whenever the
            // caller passed no price.
            bundle.putDouble(PRODUCT_PRICE, price ?: 0.0)
            bundle.putString(AGREEMENT_ID, agreementId)
            // -1 is the no-position value; trackState reports whatever int is stored here for
            // featured products.
            bundle.putInt(POSITION, position ?: -1)
            bundle.putBoolean(PAST_PURCHASED, pastPurchased)
            fragment.arguments = bundle
            return fragment
        }
    }
    //</editor-fold>

    fun prop65Clicked() {
        //prop65 arrow button clicked
        val productDetailsList = view!!.findViewById<NonScrollExpandableListView>(R.id.productDetailsList)!!
        // isGroupExpanded is asked first, and the group is only expanded when moreSectionPosition
        // is a real index, not -1.
        if (!productDetailsList.isGroupExpanded(viewModel.moreSectionPosition)) {
            if (viewModel.moreSectionPosition != -1) {
                view!!.findViewById<NonScrollExpandableListView>(R.id.productDetailsList)!!.expandGroup(viewModel.moreSectionPosition)
            }
        }
        // Posting delays the scroll until the view's message queue runs, after the expand request,
        // so the target is the bottom of rootLayout once it has been laid out again.
        view!!.findViewById<NestedScrollView>(R.id.rootScrollLayout)!!.post {
            view!!.findViewById<NestedScrollView>(R.id.rootScrollLayout)!!.smoothScrollTo(0, view!!.findViewById<ConstraintLayout>(R.id.rootLayout)!!.bottom)
        }
        (view!!.findViewById<NonScrollExpandableListView>(R.id.productDetailsList)!!.adapter as? ProductDetailsExpandableListAdapter)?.prop65AccessibilityFocus()
    }

    /**
     * ViewModelProviders.of(this) returns the fragment's existing view model if one exists, so the
     * new repositories and factory only matter on the first creation. A view recreated later
     * reuses the same view model and its product state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_product_details_layout, container, false) as FragmentProductDetailsLayoutBinding
        val productRepository = ProductListRepository()
        val productDetailsRepository = ProductRepository()
        val cartRepository = CartRepository()
        val dealsRepository = DealsRepository()
        val settings = Settings.GetSingltone()
        val context = settings.appContext
        val featuresFlagRetriever = FeaturesFlagRetriever(context)
        viewModel = ViewModelProviders.of(this, ProductDetailsViewModel.Factory(productRepository, productDetailsRepository, cartRepository, dealsRepository, featuresFlagRetriever)).get(ProductDetailsViewModel::class.java)
        // Must come after viewModel is assigned, because the observers, checkArgs and the quantity
        // setup all read it.
        initViews(binding)
        return binding.root
    }

    //<editor-fold desc="Init Views">
    private fun initViews(binding: FragmentProductDetailsLayoutBinding) {
        // The order matters: observers are registered before the fetch so its result is delivered,
        // and checkArgs fills viewModel.product before the quantity UI and the fetch read fields
        // such as productId.
        super.initViews((binding.root))
        binding.fragment = this
        binding.viewModel = viewModel

        initObservers()
        checkArgs()

        viewModel.product.pageName = "product-details"
        viewModel.updateProductEvar14()

        initQuantity(binding)
        fetchProductDetails()

        trackState()
    }

    /**
     * Binding to viewLifecycleOwner detaches these observers when the view is destroyed, so a
     * recreated view registers fresh ones without duplicates.
     */
    private fun initObservers() {
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner, productDetailsObserver)
        viewModel.productOffersLiveData.observe(viewLifecycleOwner, productOffersObserver)
        viewModel.productsRelatedLiveData.observe(viewLifecycleOwner, productsRelatedObserver)
    }

    /**
     * Copies each argument only when its key is present, so absent keys leave the current field
     * values as they are. It returns viewModel.product, or null when the fragment has no
     * arguments.
     */
    private fun checkArgs(): ProductObject? {
        var product: ProductObject? = null
        arguments?.apply {

            if (containsKey(IS_FROM_LAST_ORDER)) {
                isFromLastOrder = getBoolean(IS_FROM_LAST_ORDER)
            }
            if (containsKey(IS_FROM_OFFER_DETAILS)) {
                isFromOfferDetails = getBoolean(IS_FROM_OFFER_DETAILS)
            }
            if (containsKey(IS_PROP65_CLICKED)) {
                isProp65Clicked = getBoolean(IS_PROP65_CLICKED)
            }
            if (containsKey(IS_FROM_CART)) {
                isFromCart = getBoolean(IS_FROM_CART)
            }
            if (containsKey(POSITION)) {
                gridPosition = getInt(POSITION)
            }
            if (containsKey(FROM_DEEPLINK)) {
                fromDeepLink = getBoolean(FROM_DEEPLINK)
            }

            // The view model can outlive the view, so running this on each view creation writes
            // the launch arguments back over the product fields.
            viewModel.product.let {
                product = it
                if (containsKey(PRODUCT_ID)) {
                    it.productId = getString(PRODUCT_ID)
                }
                if (containsKey(PRODUCT_PRICE)) {
                    it.price = getDouble(PRODUCT_PRICE)
                }
                if (containsKey(FEATURED)) {
                    it.isFeatured = getBoolean(FEATURED)
                }
                if (containsKey(FEATURED_PRODUCT_ID)) {
                    it.setFeaturedProductId(getString(FEATURED_PRODUCT_ID))
                }
                if (containsKey(PAGE_IMPRESSION_ID)) {
                    it.pageImpressionId = getString(PAGE_IMPRESSION_ID)
                }
                if (containsKey(CAROUSEL_SECTION)) {
                    it.carouselSection = getString(CAROUSEL_SECTION)
                }
                if (containsKey(AGREEMENT_ID)) {
                    it.agreementId = getString(AGREEMENT_ID)
                }
                if (containsKey(PAST_PURCHASED)){
                    it.setPastPurchased(getBoolean(PAST_PURCHASED))
                }
            }
        }

        return product
    }

    /**
     * Finds the edit text and add button inside the custom quantity button, hooks up the shared
     * listener and syncs the display with the quantity already in the cart.
     */
    private fun initQuantity(binding: FragmentProductDetailsLayoutBinding) {

        quantityButtonLayout = binding.quantityButtonLayout as CustomButton
        quantityEditText = quantityButtonLayout?.findViewById<EditText>(R.id.etQuantityNotEditable)
        quantityAddButton = quantityButtonLayout?.findViewById<Button>(R.id.btnAdd)
        quantityButtonLayout?.setCustomButtonInterface(quantityButtonListener)

        updateQuantityUI(viewModel.getQuantityFromCart())

        quantityAddButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The click only proceeds when handleAddBtnClick allows it. canAddToCart then
                // chooses between tracking an add-to-cart event with the product id plus the
                // spinner and add animation, and sending the user to sign in with the
                // "productdetail" source.
                if (viewModel.handleAddBtnClick()) {
                    viewModel.updateAddBtnTs()
                    viewModel.canAddToCart().let {
                        if (it) {
                            val eventMap = HashMap<String, Any>()
                            eventMap[AppsFlyerEvent.CONTENT_ID] = viewModel.product.productId
                            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, eventMap)
                            quantityButtonLayout?.let {
                                it.rotateSpinner()
                                // The clicked view is handed to the animation, and the plus
                                // button's state is then refreshed from product.quantity.
                                it.addItemAnimation(view)
                                updateAlphaPlusButton()
                            }
                        } else {
                            Utils.launchSignin(this@ProductDetailsFragment, "productdetail")
                        }
                    }
                }
            }
        })

        quantityEditText?.let {
            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen editor, and the
            // Done key is labelled "Update".
            it.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            it.setImeActionLabel("Update", EditorInfo.IME_ACTION_DONE)
            it.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Sets the analytics action before the update. localChangeQty is compared with
                    // oldQuantity for an increase and with quantity for a decrease. For example,
                    // with quantity and oldQuantity both 3: a new value of 5 gives add_quantity, 2
                    // gives remove_quantity, 0 gives remove_cart and 3 gives "No Update".
                    viewModel.product.actionName = if (viewModel.product.localChangeQty > viewModel.product.oldQuantity) {
                        "add_quantity"
                    } else if (viewModel.product.localChangeQty < viewModel.product.quantity) {
                        if (viewModel.product.localChangeQty == 0.0f) "remove_cart" else "remove_quantity"
                    } else "No Update"
                    // Runs the shared update in update mode, and returning true consumes Done;
                    // other actions return false so default handling still applies.
                    quantityButtonListener.checkQuantityUpdate(true)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // The text watcher is given both the edit text and this fragment, so typing can feed
            // back into the fragment's quantity state.
            val quantityTextWatcher = ProductDetailsFragmentInitQuantityInlinedApplyLambda2(it, this)
            it.addTextChangedListener(quantityTextWatcher)
        }
    }

    /**
     * A cart quantity of 0.0 shows only the add button. Otherwise the quantity is stored as a
     * float and the label, the hidden edit text and the plus button use its truncated int. For
     * example, 2.5 stores 2.5f but shows "2".
     */
    private fun updateQuantityUI(qty: Double) {
        if (qty == 0.0) {
            quantityButtonLayout?.showAddButtonView()
        } else {
            viewModel.product.quantity = qty.toFloat()
            quantityButtonLayout?.apply {
                hideAddButtonView(View.GONE)
                tvQuantity?.text = Utils.getQtyText(viewModel.product.productId, qty.toInt())
                tvQuantity?.visibility = View.VISIBLE
                quantityEditText?.apply {
                    setText(qty.toInt().toString())
                    visibility = View.GONE
                }
                Utils.updatePlusButton(this.findViewById<Button>(R.id.btnPlus), viewModel.product.productId, qty.toInt())
            }
        }
    }
    //</editor-fold>

    private fun trackState() {
        // Reports the edit-order screen while an order is being modified, and the normal product
        // screen otherwise.
        var screen = if (MainActivity.isInModifyOrderMode()) {
            AnalyticsScreen.EDIT_ORDER_PDP
        } else {
            AnalyticsScreen.PRODUCT_DETAIL
        }
        val data = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
        if (viewModel.product.isFeatured) {
            // Position is added only for featured products. With factory-built arguments the key
            // is always present, so -1 is sent when no position was given.
            if (arguments?.containsKey(POSITION) == true) {
                data[DataKeys.PRODUCT_POSITION] = arguments?.getInt(POSITION)
            }
        }
        AnalyticsReporter.trackState(screen, data)
    }

    //<editor-fold desc="Methods">
    override fun onBackPressed() {

        // A page opened from a deep link has no list to return to, so back goes to home. Otherwise
        // the top back-stack entry is popped at once.
        if (fromDeepLink) {
            activity.launchHomeFragment()
        } else {
            activity.fm.popBackStackImmediate()
        }
    }

    private fun checkQuantityUpdate(isUpdateMode: Boolean) = quantityButtonListener.checkQuantityUpdate(isUpdateMode)
    //</editor-fold>

    //<editor-fold desc="Helper Methods">
    //<editor-fold desc="Title Page">
    internal fun setTitlePage(title: String?) {
        // The cross button is hidden, and the toolbar turns white only when the WYSIWYG session
        // flag is on and the page was opened from offer details.
        val actionBarProperties = ActionBarProperties(0, View.GONE, View.GONE, title)
        actionBarProperties.isCrossButtonVisible = false
        if (AdobeTargetUtils.getWysiwygEnabledForSession() && isFromOfferDetails) {
            actionBarProperties.setWhiteToolBar(true)
        }
        showCustomActionBar(true, this@ProductDetailsFragment, null, actionBarProperties)
        activity?.showHideSearchLayoutOnHome(false)
    }
    //</editor-fold>

    //<editor-fold desc="Toolbar">
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Uses the same condition as setTitlePage: in that mode cart and search are hidden and the
        // title is empty. Otherwise they show with the product title and the cart badge. Scan is
        // hidden in both cases.
        if (AdobeTargetUtils.getWysiwygEnabledForSession() && isFromOfferDetails) {
            menu.findItem(R.id.menu_cart)?.isVisible = false
            menu.findItem(R.id.menu_search)?.isVisible = false
            menu.findItem(R.id.menu_scan)?.isVisible = false
            setTitlePage("")
        } else {
            menu.findItem(R.id.menu_cart)?.isVisible = true
            menu.findItem(R.id.menu_search)?.isVisible = true
            menu.findItem(R.id.menu_scan)?.isVisible = false
            setTitlePage(viewModel.getTitle())
            showOrHideBadge()
        }
    }

    /**
     * Only on becoming visible again are the title, cart quantity and carousels re-synced.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setTitlePage(viewModel.getTitle())
            refreshAdapter()
        }
    }

    /**
     * Re-reads the cart quantity, refreshes the existing carousels and refetches offers, whose
     * result reaches productOffersObserver.
     */
    override fun refreshAdapter() {
        updateQuantityUI(viewModel.getQuantityFromCart())
        view!!.findViewById<CarouselView>(R.id.carouselView)?.refreshCarousels()
        viewModel.fetchOffers()
    }
    //</editor-fold>

    internal fun getCurrentQuantity() = quantityEditText?.text.toString().trim().toFloatOrNull() ?: 0f

    /**
     * Decimal quantities use a digits listener that allows a decimal point but no sign, and up to
     * 4 characters, such as "12.5". Whole quantities are limited to 2 digits, so at most 99.
     */
    internal fun updateEditTextFilterType() {
        quantityEditText?.apply {
            var filters: Array<InputFilter?> = arrayOfNulls(1)
            if (viewModel.getFloatValue()) {
                inputType = android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                keyListener = DigitsKeyListener.getInstance(false, true)
                filters[0] = InputFilter.LengthFilter(4)
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters[0] = InputFilter.LengthFilter(2)
            }
            setFilters(filters)
        }
    }

    /**
     * The plus button's state is based on the stored quantity truncated to an int.
     */
    internal fun updateAlphaPlusButton() {
        val plusButton = quantityButtonLayout?.findViewById<Button>(R.id.btnPlus)
        Utils.updatePlusButton(plusButton, viewModel.product.productId, viewModel.product.quantity.toInt())
    }

    /**
     * Builds the expandable list from the product details and nutrition facts, posts a follow-up
     * on the list, and moves accessibility focus when a group expands or collapses.
     */
    internal fun showProductDetails() {
        val productDetailsAdapter = ProductDetailsExpandableListAdapter(context, viewModel.getProductDetails(), viewModel.getNutritionFacts())
        val listView = view!!.findViewById<NonScrollExpandableListView>(R.id.productDetailsList)!!
        listView.setAdapter(productDetailsAdapter)
        listView.post(ProductDetailsFragmentShowProductDetailsClosure(listView))

        listView.setOnGroupExpandListener(ProductDetailsFragmentShowProductDetailsClosure2(this@ProductDetailsFragment, productDetailsAdapter))
        listView.setOnGroupCollapseListener { groupPosition ->
            focusOnProductDetailSection(productDetailsAdapter.getGroupViewByPosition(groupPosition), false)
        }
    }

    internal fun focusOnProductDetailSection(groupView: View?, expended: Boolean) {
        // Focus is moved 100 ms later on a new Handler bound to the calling thread's looper.
        Handler().postDelayed(ProductDetailsFragmentFocusOnProductDetailSectionClosure(groupView, expended), 100);
    }

    /**
     * Clears every carousel before adding fresh placeholders, so repeated calls do not stack
     * duplicate carousels.
     */
    internal fun initiateCarousels() {
        view!!.findViewById<CarouselView>(R.id.carouselView)?.clear()
        fetchOffers()
        fetchRelatedProducts()
    }

    internal fun fetchProductDetails() {
        // A progress dialog appears only when fetch() returns true; the result arrives through
        // productDetailsObserver.
        if (viewModel.fetch()) {
            val uiContext = Settings.GetSingltone().uiContext
            startProgressDialog("Please wait...", uiContext)
        }
    }

    /**
     * A placeholder is shown at once. If fetchOffers() returns false nothing will arrive, so the
     * placeholder is removed straight away; otherwise productOffersObserver replaces or removes
     * it.
     */
    private fun fetchOffers() {
        val view = this.view!!.findViewById<CarouselView>(R.id.carouselView)
        if (view != null) {
            view.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_OFFERS"))
        }

        if (!viewModel.fetchOffers()) {
            val carouselView = this.view!!.findViewById<CarouselView>(R.id.carouselView)
            carouselView?.removeCarouselById("CAROUSEL_OFFERS")
        }
    }

    /**
     * Follows the same placeholder pattern as fetchOffers, using the "CAROUSEL_PRODUCTS" id and
     * productsRelatedObserver.
     */
    internal fun fetchRelatedProducts() {
        val view = this.view!!.findViewById<CarouselView>(R.id.carouselView)
        if (view != null) {
            view.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_PRODUCTS"))
        }
        if (!viewModel.fetchRelatedProducts()) {
            val carouselView = this.view!!.findViewById<CarouselView>(R.id.carouselView)
            carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
        }
    }

    internal fun viewAllRelatedProducts() {

        // With SUBSTITUTION_API on, the list is keyed by product id. Otherwise a product list gets
        // the aisle id and the related-products title as its selection arguments.
        if (Features.SUBSTITUTION_API) {
            val productId = viewModel.product.productId
            addFragment(SimilarProductsFragment.newInstance(productId), "relatedproductfragment", "productdetail")
        } else {
            val fragment = ProductListByBloomReachFragment()
            val bundle = Bundle()
            bundle.putString("selectionarg", viewModel.product.aisleId)
            bundle.putString("selectionarg1", getString(R.string.related_products_title))
            fragment.arguments = bundle
            addFragment(fragment, "relatedproductfragment", "productdetail")
        }


    }

    /**
     * Passes the current offers as a JSON string under availableOffers, along with the product id,
     * to the offers page.
     */
    fun viewAllOffers() {
        val fragment = OffersFragment()
        val bundle = Bundle()
        bundle.putString(AVAILABLE_OFFERS, viewModel.getGsonOffers())
        bundle.putString(PRODUCT_ID, viewModel.product.productId)
        fragment.setArguments(bundle)
        addFragment(fragment, OffersFragment::class.java.name, "productdetail")
    }

    /**
     * Called after an offer is clipped, so the count shown on this page stays current.
     */
    fun onOfferClipped() = viewModel.updateClippedOffersCount()

    /**
     * Drops the view references before the view is destroyed, so later callbacks find null and not
     * detached widgets.
     */
    override fun onDestroyView() {
        quantityEditText = null
        quantityAddButton = null
        quantityButtonLayout = null
        super.onDestroyView()
    }
    //</editor-fold>

    internal fun updateConDesc() {
        // Both content descriptions include the product's nameContentDesc, so screen readers name
        // the product being increased or decreased.
        quantityButtonLayout?.findViewById<Button>(R.id.btnPlus)?.let {
            it.contentDescription = resources.getString(R.string.content_desc_increase_with_product_desc, viewModel.product.nameContentDesc)
        }
        quantityButtonLayout?.findViewById<Button>(R.id.btnMinus)?.let {
            it.contentDescription = resources.getString(R.string.content_desc_decrease_with_product_desc, viewModel.product.nameContentDesc)
        }
    }

    //<editor-fold desc="AdapterSettings">
    internal fun getRelatedProductsAdapterSettings(title: String): Carousel.AdapterSettings = Carousel.AdapterSettings(
        ProductAdapter(activity.viewModel, activity.productListener, false)
        , { productAdapter, data ->
            (data as List<ProductModel>).forEach {
                // Tags every related product with the carousel title for analytics, then hands the
                // adapter the list without the product on this page. For example, ids [A, B, C]
                // seen from B's page show [A, C].
                it.productModelForAnalytics.carouselSection = title
            }
            (productAdapter as ProductAdapter).setData(data.filterNot { i -> viewModel.product.productId == i.id })
        }
        , ProductDetailsFragmentGetRelatedProductsAdapterSettingsClosure2)

    /**
     * The offer adapter gets this fragment, the product id, gridPosition and the product itself,
     * and clip clicks go to a separate listener.
     */
    private fun getProductOffersAdapterSettings(): Carousel.AdapterSettings {
        val adapter = OfferCarouselAdapter(activity, null, R.animator.flip, this@ProductDetailsFragment, viewModel.product.productId, gridPosition, viewModel.product)
        adapter.setOnClipButtonClickListener(ProductDetailsFragmentGetProductOffersAdapterSettingsClosure1x1)
        return Carousel.AdapterSettings(
            adapter
            , ProductDetailsFragmentGetProductOffersAdapterSettingsClosure2
            , ProductDetailsFragmentGetProductOffersAdapterSettingsClosure3)
    }
    //</editor-fold>
}
