package com.dornerel.mcommerce.android.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdvertisementIDUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInBackground
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.usebutton.merchant.ButtonMerchant
import java.text.SimpleDateFormat
import java.util.Locale

// This file is one part of the CheckoutViewModel class. It holds the terms-of-use
// text and links, the order-info, promo and placing/confirming order helpers.
// Members used here but declared in other parts:
//   val contactError: Boolean
//   val contactNameError: Boolean
//   val orderInfoError: Boolean
//   val paymentError: Boolean
//   val coaError: Boolean
//   val cartError: Boolean
//   private fun getCheckoutOrderSummary(): BaseOrderSummary?
//   private fun getEditOrderSummary(): BaseOrderSummary?
//   private fun getEstimatedSubtotalText(it: WysiwygOrderSummary): SpannableString
class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {
    private lateinit var mContext: Context

    @SuppressLint("StaticFieldLeak")
    private lateinit var mRepository: CheckoutRepository
    private lateinit var bannerDisclaimerPreferences: BannerDisclaimerPreferences
    private lateinit var checkout: MutableLiveData<DataWrapper<Checkout>>
    private lateinit var termsOfUse: MutableLiveData<DataWrapper<TermsOfUseResponse>>
    private lateinit var termsOfUseUpdatedContent: MutableLiveData<DataWrapper<UpdatedTermsOfUse>>
    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>
    private var isCheckoutMode: Boolean = true
    private var adId: String? = null

    // Terms-of-use copy with the privacy policy and terms-of-use phrases made clickable
    @get:Bindable
    val termsOfUseText: SpannableString
        get() {
            val ppText = getString(R.string.privacy_policy)
            val touText = getString(R.string.terms_of_use_checkbox)
            // The server terms text is used when loaded; otherwise the local copy. Both are parsed
            // as HTML, so tags are stripped before the phrase search.
            val spannable = SpannableString(Html.fromHtml(termsOfUse.value?.data?.termsAndConditionsText
                    ?: getString(R.string.terms_of_use_copy)))
            val privacyPolicySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPrivacyPolicyClicked()
                }

                // Both links share the same red, underlined style; the color is resolved from
                // mContext each time the span is drawn.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.red)
                    ds.isUnderlineText = true
                }
            }
            val termsOfUseSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTermsOfUseClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.red)
                    ds.isUnderlineText = true
                }
            }
            // Each phrase is found by its first occurrence in the rendered text; if the server
            // copy does not contain the local string exactly, that phrase stays plain text with no
            // link.
            if (spannable.indexOf(ppText) != -1) {
                spannable.setSpan(privacyPolicySpan, spannable.indexOf(ppText),
                        spannable.indexOf(ppText) + ppText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (spannable.indexOf(touText) != -1) {
                spannable.setSpan(termsOfUseSpan, spannable.indexOf(touText),
                        spannable.indexOf(touText) + touText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

    @get:Bindable
    val updatedTermsOfUse: String
        get() = termsOfUseUpdatedContent.value?.data?.contentfragment?.text?.trim().orEmpty()

    @get:Bindable
    val showSummaryFlag: Boolean
        get() = termsOfUse.value?.data?.showSummaryFlag ?: false

    @get:Bindable
    val genericContentEndPointURL: String
        get() = termsOfUse.value?.data?.summaryLink.orEmpty()

    fun fetchTermsOfUse() = mRepository.getTermsOfUse(termsOfUse)

    fun onPrivacyPolicyClicked() {
        val url = getString(R.string.privacy_policy_url)
        CustomTabsIntent.Builder().build().run {
            launchUrl(Settings.GetSingltone().uiContext, Uri.parse(url))
        }
    }

    fun onTermsOfUseClicked() {
        val url = getString(R.string.terms_of_use_url)
        CustomTabsIntent.Builder().build().run {
            launchUrl(Settings.GetSingltone().uiContext, Uri.parse(url))
        }
    }

    /**
     * The updated content is requested only when the terms response enables the summary and gives
     * a non-blank link, so fetchTermsOfUse has to finish first.
     */
    fun fetchTOUUpdatedContent() {
        if (showSummaryFlag && genericContentEndPointURL.isNotBlank())
            mRepository.getTermsOfUseUpdatedContent(termsOfUseUpdatedContent, genericContentEndPointURL)
    }

    @get:Bindable
    val bannerName: String
        get() = Settings.GetSingltone().getAppBanner().displayName

    @get:Bindable
    val fullAuthorizationMessage: String
        get() = bannerDisclaimerPreferences.getCheckoutFullAuthMessage()

    @get:Bindable
    val fullAuthMessageVisibility: Boolean
        get() = checkout.value?.data?.storeConfiguration?.isFullAuthEnabled ?: false

    @get:Bindable
    val unattendedLegalCompliance: String
        get() = bannerDisclaimerPreferences.getCheckoutUnattendedLegalComplianceMessage()

    /**
     * Only an exact, case-sensitive "UNATTENDED" delivery type shows the note.
     */
    @get:Bindable
    val unattendedNoteVisibility: Boolean
        get() = checkout.value?.data?.slots?.reservedSlot?.deliveryType == "UNATTENDED"

    private var snapChecked: Boolean = false
    private var wheelChairRequired : Boolean = false
    private var signifydSdkSessionId : String? = null

    /**
     * This is computed from the section errors on every read, so anything assigned to it is
     * ignored by the getter.
     */
    @get:Bindable
    var placeOrderError: Boolean = false
        get() {
            return orderInfoError
                    || contactError
                    || cartError
                    || coaError
                    || paymentError
                    || contactNameError
        }

    /**
     * The advertising ID is fetched in the background only when an attribution token is present
     * and not blank; until it finishes, adId stays null and placeOrder sends null.
     */
    fun getAdID() {
        if (Utils.iBottaEnabled(Settings.GetSingltone().appContext)) {
            ButtonMerchant.getAttributionToken(mContext)?.takeIf {
                it.isNotBlank()
            }?.let {
                doInBackground(this) {
                    adId = AdvertisementIDUtils.getGAID().orEmpty()
                }
            }
        }
    }

    fun placeOrder() {
        val defaultPayment = checkout.value?.data?.customerPreferences?.payments?.firstOrNull()

        val cartId = checkout.value?.data?.cartId.orEmpty()
        val slotId = checkout.value?.data?.slots?.reservedSlot?.slotId.orEmpty()

        // The attribution token is read once more here instead of reusing getAdID, so an empty
        // string is sent when the feature is off or no token exists.
        val attributionToken =
                if (Utils.iBottaEnabled(Settings.GetSingltone().appContext))
                    ButtonMerchant.getAttributionToken(mContext).orEmpty()
                else ""

        // With SNAP chosen, the card fields are sent as null rather than empty strings, and the
        // tender and routing values switch to the EBT constants.
        val paymentToken = if (snapChecked) null else defaultPayment?.token.orEmpty()
        val billingZip = if (snapChecked) null else defaultPayment?.billingZip.orEmpty()
        val cvv = if (snapChecked) null else PaymentPreferences.getInstance().getCvv().orEmpty()

        val tenderType = if (snapChecked) "EBT" else "CREDITCARD"
        // The expiry loses its slash, so "12/25" is sent as "1225".
        val expDate = if (snapChecked) null else defaultPayment?.expDate?.replace("/", "").orEmpty()
        val cardHolderName = if (snapChecked) null else defaultPayment?.name.orEmpty()
        val routingNumber = if (snapChecked) "EBT_SNAP" else defaultPayment?.subType?.uppercase(Locale.getDefault()).orEmpty()
        // The wheelchair flag is sent only for pickup stores with the feature on; otherwise null
        // leaves it out of the request.
        val wheelChairNeeded = if (Features.WUG_PHASE_1 && checkout.value?.data?.isPickupStore == true) wheelChairRequired else null

        mRepository.placeOrder(order, cartId, slotId, paymentToken, billingZip, routingNumber, cardHolderName, expDate,
                cvv, tenderType, attributionToken, adId, wheelChairNeeded, signifydSdkSessionId)
    }

    @get:Bindable
    var expiredPromoCodes: String = ""
        get() {
            // A promotion counts only when it has a code and a context equal to "Order Summary
            // Page", ignoring case; combos count only when not all their components are present,
            // while non-combos always count. A null couponType matches neither branch, so such
            // promos are dropped.
            val orderSummary = if (isCheckoutMode) getCheckoutOrderSummary() else getEditOrderSummary()
            val expiredPromoVouchers = orderSummary?.promotions?.asSequence()?.filterNotNull()
                ?.filter {
                    (it.promoCode != null && it.context?.compareTo("Order Summary Page", true) == 0
                            && ((it.couponType?.contains("Combo", true) == true && !it.isAllComboComponentExist)
                            || (it.couponType?.contains("Combo", true) == false)))
                }
                ?.map {
                    // Combo promos list only the descriptions whose own component is present while
                    // the whole combo is not; if none qualify, a generic phrase stands in, e.g.
                    // "SAVE5<ul>…<li>Bread</li>…</ul>not in your cart.". Other promos render as
                    // the quoted code, e.g. 'SAVE5', and entries are joined with ",\n".
                    if (it.couponType?.contains("Combo", true) == true) {
                        "${it.promoCode.orEmpty()}<ul style='list-style-type:disc;padding-left:18px;margin-top:6px;margin-bottom:6px;'>${(it.promoDescriptions.orEmpty().filter { it?.isOneComboComponentExist == true && !it.isAllComboComponentExist }.joinToString {
                            "<li>${it?.description.orEmpty()}</li>"
                        }
                                .ifBlank { "The required Combo components " }
                        )}</ul>not in your cart."
                    } else {
                        "'${it.promoCode.orEmpty()}'"
                    }
                }
                ?.filter { !it?.trim().isNullOrEmpty() }
                ?.joinToString(",\n").orEmpty()

            // An empty result means no expired codes; the binding gets "" rather than null because
            // orEmpty already covered a missing summary.
            return expiredPromoVouchers.ifBlank { "" }
        }

    /**
     * The store ID from the edit order is passed in the cart ID position of the confirm call.
     */
    fun confirmOrderChanges(): LiveData<DataWrapper<PlaceOrderResponse>> {
        val cartId = editOrder.value?.data?.storeId.orEmpty()
        val orderId = editOrder.value?.data?.orderId.orEmpty()
        return mRepository.confirmOrderUpdates(order, cartId, orderId, signifydSdkSessionId)
    }

    @get:Bindable
    var estimatedWYSIWYGSubtotalText: SpannableString = SpannableString("")
        get() {
            // Edit mode falls through to the else branch, so the edit order's summary is used
            // whenever checkout mode is off; with the flag off, or no summary loaded, the stored
            // field value is returned.
            if(isCheckoutMode && Features.WYSIWYG1B) {
                checkout.value?.data?.wysiwygOrderSummary?.let {
                    return getEstimatedSubtotalText(it)
                }
            } else if(Features.WYSIWYG1B) {
                editOrder.value?.data?.wysiwygOrderSummary?.let {
                    return getEstimatedSubtotalText(it)
                }
            }
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.estimatedWYSIWYGSubtotalText)
        }


    companion object {
        /**
         * These formatters are shared across instances; SimpleDateFormat keeps internal state, so
         * calls from different threads at the same time can interfere with each other.
         */
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        val outputDateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.ENGLISH)
        val outputTimeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    }
}
