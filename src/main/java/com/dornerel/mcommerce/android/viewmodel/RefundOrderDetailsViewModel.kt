/*
 * Loads a refund order's details for `orderNumber` and turns a successful response into payment
 * text, a store number and the screen's list of rows, with optional header, footer and payment
 * rows around the order items. It fetches product data for missing items by prefixing their item
 * codes to form UPCs, then maps each code to a product `bpnId`. Checkbox changes build
 * `selectedMissingItems`, which sets `enableButton`. `submitRefund` sends the selection together
 * with the store number, so `renderData` must have succeeded first. Failures record which call
 * failed in `apiCalled` and raise `apiError`.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CustomViewItem
import com.dornerel.mcommerce.android.adapters.ListItemBase
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.MissingItemStatus
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers

/**
 * The constructor is private, so code outside the class builds instances through `Factory`.
 */
class RefundOrderDetailsViewModel private constructor(
  private val orderRepository: OrderRepository,
  private val productRepository: ProductListRepository,
  private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) :
  BaseObservableViewModel() {
  /**
   * Created lazily on first access; the matching click handlers fire these events through
   * `call()`.
   */
  val submitRefundClicked: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
  val onTryAgainClicked: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
  /**
   * Must be set before `fetchOrderDetails` or `submitRefund`, since both pass it to the
   * repository.
   */
  var orderNumber: String = ""
  /**
   * Filled by `renderData` from the response; `submitRefund` dereferences it with `!!`, so it
   * throws while still null.
   */
  var storeNumber: String? = null

  /**
   * `onMissingItemCheckedChanged` removes before it adds, so each item appears here at most once.
   */
  val selectedMissingItems = mutableListOf<MissingItem>()

  /**
   * `renderData` puts a non-null header first, then the order items, then a non-null footer and
   * payment item; null ones are left out.
   */
  var headerItem: CustomViewItem? = null
  var footerItem: CustomViewItem? = null
  var paymentItem: CustomViewItem? = null
  /**
   * Holds the distinct non-null codes from the latest `fetchMissingItemsImages` call;
   * `renderImages` reads it, so that call must come first.
   */
  var itemCodes: List<String> = listOf()

  @Bindable
  var itemCodeMap: Map<String, String> = emptyMap()
    set(value) {
      field = value
      notifyPropertyChanged(BR.itemCodeMap)
    }

  @Bindable
  var missingItems: List<ListItemBase> = mutableListOf()
    set(value) {
      field = value
      notifyPropertyChanged(BR.missingItems)
    }

  @Bindable
  var banner: Banners = Banners.SAFEWAY
    set(value) {
      field = value
      notifyPropertyChanged(BR.banner)
    }

  @Bindable
  var orderDate = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.orderDate)
    }

  @Bindable
  var serviceType = ""
    set(value) {
      field = value
      // This setter notifies BR.serviceType.
      notifyPropertyChanged(BR.serviceType)
    }

  @Bindable
  var paymentMethod = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.paymentMethod)
    }

  @Bindable
  var apiError = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.apiError)
    }

  @Bindable
  var enableButton = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.enableButton)
    }

  /**
   * `subHeaderText` and `footerText` have no notifying setters; their values are read once at
   * construction.
   */
  @Bindable
  var subHeaderText: String? =
    getString(R.string.missing_items_page_sub_header_text)

  @Bindable
  var footerText: String = bannerDisclaimerPreferences.refundItemsFooterText

  fun submitRefundClicked() {
    submitRefundClicked.call()
  }

  fun onTryAgainClicked() {
    onTryAgainClicked.call()
  }

  // Attended and unattended orders are both shown as delivery
  fun displayServiceType(serviceType: String): String = when (serviceType) {
    "Attended", "Unattended" -> "Delivery"
    else -> serviceType
  }

  /**
   * Each call creates a new `LiveData` that collects the repository flow on the IO dispatcher.
   */
  fun fetchOrderDetails(): LiveData<DataWrapper<RefundOrderDetailsResponse>> = liveData {
    emitSource(orderRepository.fetchRefundOrderDetails(orderNumber).asLiveData(Dispatchers.IO))
  }

  fun fetchMissingItemsImages(missingItems: List<MissingItem>?): LiveData<DataWrapper<CatalogProductResponseObject>> {
    // Example: codes "1", "1", null, "2" become ["1", "2"], so the UPCs requested are "001" and
    // "002".
    itemCodes = (missingItems?.mapNotNull { it.itemCode } ?: listOf()).distinct()
    return liveData {
      // products are looked up by UPC, which is the item code with a "00" prefix
      emitSource(
        productRepository.fetchProductsByUPCs(itemCodes.map { "00$it" }).asLiveData(Dispatchers.IO)
      )
    }
  }

  fun renderData(data: DataWrapper<RefundOrderDetailsResponse>?) {
    // Only a `SUCCESS` status with a non-null payload renders; a null wrapper, any other status or
    // a null payload counts as an order-details failure.
    if (data?.data != null && data.status == DataWrapper.STATUS.SUCCESS) {
      apiError = false
      val paymentDetails: MutableList<String?> = mutableListOf()
      // A card line is added only when the amount is above zero, and a null amount counts as 0.0;
      // otherwise a null placeholder is added.
      data.data!!.creditCard?.takeIf { (it.amount ?: 0.0) > 0.0 }?.run {
        paymentDetails.add(
          String.format(
            getString(R.string.missing_items_page_payment_card_text),
            cardType, tokenNumber
          )
        )
      } ?: run { paymentDetails.add(null) }
      // `coa` is parsed as a double, and a null or unparsable value counts as 0, which adds no
      // line.
      paymentDetails.add(if ((data.data!!.coa?.toDoubleOrNull() ?: 0.0) > 0) getString(R.string.missing_items_page_payment_coa_text) else null)
      // Nulls are dropped, so a card of 12.5 plus a positive `coa` gives two lines, and neither
      // gives an empty string.
      paymentMethod = paymentDetails.filterNotNull().joinToString("\n")
      storeNumber = data.data!!.storeNumber
      // Example: items A and B with all three extras give header, A, B, footer, payment.
      missingItems = mutableListOf<ListItemBase>().apply {
        addAll(data.data!!.orderItems ?: listOf())
        headerItem?.run { add(0, this) }
        footerItem?.run { add(this) }
        paymentItem?.run { add(this) }
      }
    } else {
      // `apiCalled` is set before `apiError`, so anything that reacts to the `apiError`
      // notification already sees which call failed.
      apiCalled = Api.ORDER_DETAILS
      apiError = true
    }
  }

  fun renderImages(products: List<CatalogProduct>) {
    val map = mutableMapOf<String, String>()
    // Every requested code gets an entry: the first product whose `primaryUpc` equals "00" plus
    // the code supplies `bpnId`, and unmatched codes map to the text "null".
    itemCodes.forEach { itemCode ->
      map[itemCode] =
        products.firstOrNull { product -> product.primaryUpc == "00$itemCode" }?.bpnId ?: "null"
    }
    itemCodeMap = map
  }

  /**
   * An item counts as processed when its status is `IN_REVIEW` or `APPROVED`.
   */
  fun missingItemProcessed(missingItem: MissingItem) = missingItem.status in listOf(
    MissingItemStatus.IN_REVIEW,
    MissingItemStatus.APPROVED
  )

  /**
   * A null status is treated the same as `ACTIVE`.
   */
  fun missingItemActive(missingItem: MissingItem) = missingItem.status == MissingItemStatus.ACTIVE || missingItem.status == null

  var apiCalled: Api? = null

  enum class Api { ORDER_DETAILS, REFUND_SUBMISSION }

  fun getMissingItemStatusText(missingItem: MissingItem): String? = when (missingItem.status) {
    MissingItemStatus.IN_REVIEW -> getString(R.string.refund_order_item_status_in_review)
    MissingItemStatus.APPROVED -> getString(R.string.refund_order_item_status_refunded)
    else -> null
  }

  /**
   * The last format argument is the status wording for processed items; for any other item it
   * describes the checkbox state.
   */
  fun getMissingItemDescription(missingItem: MissingItem, checked: Boolean): String {
    return String.format(
      getString(R.string.refund_order_item_description),
      missingItem.itemDescription,
      String.format(getString(R.string.missing_item_quantity_desc), missingItem.getQty()),
      missingItem.getFormattedPrice(),
      when (missingItem.status) {
        MissingItemStatus.IN_REVIEW -> getString(R.string.refund_order_item_status_in_review_desc)
        MissingItemStatus.APPROVED -> getString(R.string.refund_order_item_status_refunded_desc)
        else -> if (checked) getString(R.string.checkbox_checked) else getString(R.string.checkbox_not_checked)
      }
    )
  }

  /**
   * Removing first keeps a single copy; unchecking an item that is not in the list changes
   * nothing. The button stays enabled while at least one item is selected.
   */
  fun onMissingItemCheckedChanged(missingItem: MissingItem, checked: Boolean) {
    selectedMissingItems.remove(missingItem)
    if (checked) selectedMissingItems.add(missingItem)
    enableButton = selectedMissingItems.isNotEmpty()
  }

  /**
   * Throws if `storeNumber` is still null, that is, before `renderData` has stored one.
   */
  fun submitRefund(): LiveData<DataWrapper<RefundOrderSubmittedResponse>> = liveData {
    emitSource(orderRepository.submitRefundOrder(orderNumber, storeNumber!!, selectedMissingItems).asLiveData(Dispatchers.IO))
  }

  /**
   * Marks the refund submission as the failed call, in the same order as the failure branch of
   * `renderData`.
   */
  fun onSubmitRefundError() {
    apiCalled = Api.REFUND_SUBMISSION
    apiError = true
  }

  /**
   * Reports this screen with the current banner's display name as the delivery banner value.
   */
  fun trackState() {
    AnalyticsReporter.trackState(
      AnalyticsScreen.REFUND_ORDER_DETAILS,
      AnalyticsReporter.mapWith(DataKeys.DELIVERY_BANNER, getString(banner.displayName))
    )
  }

  class Factory(
    private val orderRepository: OrderRepository,
    private val productRepository: ProductListRepository,
    private val bannerPref: BannerDisclaimerPreferences
  ) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return RefundOrderDetailsViewModel(
        orderRepository,
        productRepository,
        bannerPref
      ) as T
    }
  }
}
