/*
 * Drives a data-bound subscription sign-up and payment-update screen. It loads the user's
 * enrollment details and stored payment tenders from the repository as LiveData, then copies them
 * into bindable fields whose setters fire property-change notifications for the layout. The view
 * observes fetchData or the single fetches and hands the results to updateUI,
 * enrollmentDetailsApiSuccess or paymentApiSuccess, which fill the title, card text and card
 * fields and then recompute whether submit is enabled. launchMode must be assigned before any of
 * this runs, because the caption, payment and error branches read it.
 * createOrReinstateSubscription then sends the card fields gathered earlier, and
 * showGenericErrorDialog sorts the error codes that come back.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreditCardInfo
import com.dornerel.mcommerce.android.model.PossibleSubscriptionsStatus
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.model.SubscriptionsAndPaymentDetails
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils

import java.security.SecureRandom
import java.util.Locale

import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.zip

/**
 * Needs both repositories and the disclaimer preferences, so instances come from the nested
 * Factory rather than a no-argument constructor.
 */
class DeliverySubscriptionViewModel(
    private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
    private val mAccountRepository: AccountRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) :
    BaseObservableViewModel() {

    /**
     * Set by updateSubscriptionUI when the status is Fresh. setButtonCaption reads it in launch
     * mode 1 to choose between the free-trial and start-subscription captions.
     */
    var isFreshUser: Boolean = false
    /**
     * Read only by updatePaymentUI in launch mode 3, together with paymentUpdated, to decide
     * whether the stored tender is loaded. Nothing in this class sets either flag.
     */
    var updatePaymentCvvVisible = false
    var paymentUpdated = false
    /**
     * Used only for the mode 2 caption. It is trimmed and "plan" is removed ignoring case, so "
     * Gold Plan " becomes "Gold " before formatting.
     */
    var planType = ""
    /**
     * Reading this before it is assigned throws IllegalStateException. Modes 3 and 4 share the
     * reinstate activation type, the update-payment caption, the tender suffix in the payment URL
     * and the fixed error message.
     */
    var launchMode: Int by Delegates.notNull()
    /**
     * Each one-shot navigation event is created on first access. The matching open...Screen method
     * fires it for the view to act on.
     */
    val openFaqPage: SingleLiveEvent<Any> by lazy(DeliverySubscriptionViewModelOpenFaqPageClosure2)
    val openTermsAndConditionsPage: SingleLiveEvent<Any> by lazy(DeliverySubscriptionViewModelOpenTermsAndConditionsPageClosure2)
    val openPaymentPage: SingleLiveEvent<Any> by lazy(DeliverySubscriptionViewModelOpenPaymentPageClosure2)
    val openConfirmationPage: SingleLiveEvent<Any> by lazy(DeliverySubscriptionViewModelOpenConfirmationPageClosure2)
    /**
     * One of four conditions that updateSubmitButtonStatus requires before enabling submit.
     */
    private var disclaimerChecked = false
    /**
     * True when a card is shown but no CVV is stored in PaymentPreferences. While true, it keeps
     * submit disabled.
     */
    internal var cvvTextVisibility = false
    /**
     * Holds the enrollment status, which falls back to Fresh. A TRIAL value, ignoring case, also
     * selects the trial disclaimer.
     */
    private var subscriptionStatus: String = ""
    /**
     * Any non-empty value disables submit. Success paths clear it before recomputing the button
     * state.
     */
    private var genericErrorMessage: String = ""
    internal var createSubscriptionErrorMessage: String = ""
    /**
     * Placeholder card text. updateCvvStatus treats it as meaning no card is shown.
     */
    var addCreditCardString = getString(R.string.enter_payment_error_msg)
    private var submitButtonCaption = ""
    private var enableSubmitButton = false
    private var cardError = false
    private var subscriptionTitle = ""
    private var creditCardText = ""
    private var subscriptionTermsId = 0
    /**
     * ccToken through tenderId are copied from the delivery tender in updatePaymentUI and sent in
     * createOrReinstateSubscription. tenderId is sent only when reinstating.
     */
    internal var ccToken = ""
    private var last4: String? = null
    internal var cardType: String? = null
    private var customerFullName = ""
    private var ccType = ""
    private var ccExpiryDate = ""
    private var ccZipCode = ""
    private var tenderId = ""
    /**
     * The builder starts when this is first observed and forwards the repository flow, collected
     * on the IO dispatcher.
     */
    val deliverySubscriptionPaymentDetails: LiveData<DataWrapper<SubscriptionPaymentDetails>> = liveData {
        val deliverySubscriptionPaymentDetails =
            deliverySubscriptionRepository.fetchDeliverySubscriptionPaymentDetails()
        emitSource(deliverySubscriptionPaymentDetails.asLiveData(Dispatchers.IO))
    }

    /**
     * The lowercased names are the activation type sent in the request. The PRIMARYPURPOSE name is
     * matched against each tender's primaryPurpose.
     */
    enum class ActivationType { CREATE, REINSTATE }
    enum class PRIMARYPURPOSE { DELIVERY_SUBSCRIPTION, SHOP }

    fun openFaqScreen() {
        openFaqPage.call()
    }

    fun openTermsAndConditionsScreen() {
        openTermsAndConditionsPage.call()
    }

    fun openPaymentScreen() {
        openPaymentPage.call()
    }

    fun openConfirmationScreen() {
        openConfirmationPage.call()
    }

    /**
     * Choosing a caption also refreshes disclaimerMessage, because setSubmitButtonCaption notifies
     * both. For example, a fresh user in mode 1 gets start_free_trial, which selects the trial
     * disclaimer. Any mode other than 1 to 4 falls back to start_free_trial.
     */
    fun setButtonCaption() {
        setSubmitButtonCaption(when (launchMode) {
            1 -> {
                if (isFreshUser) getString(R.string.start_free_trial)
                else getString(R.string.start_subscription)
            }

            2 ->
                String.format(
                    getString(R.string.switch_plan),
                    planType.trim().replace("plan", "", true)
                )

            3, 4 ->
                getString(R.string.update_payment)

            else -> getString(R.string.start_free_trial)
        })
    }

    @Bindable
    fun getGenericErrorMessage(): String = genericErrorMessage

    /**
     * Setters of this kind notify only when the value actually changes. Some later setters, such
     * as setDisclaimerChecked and the card-field setters, notify on every call.
     */
    fun setGenericErrorMessage(value: String) {
        if (genericErrorMessage != value) {
            genericErrorMessage = value
            notifyPropertyChanged(BR.genericErrorMessage)
        }
    }

    @Bindable
    fun getCreateSubscriptionErrorMessage(): String = createSubscriptionErrorMessage

    fun setCreateSubscriptionErrorMessage(value: String) {
        if (createSubscriptionErrorMessage != value) {
            createSubscriptionErrorMessage = value
            notifyPropertyChanged(BR.createSubscriptionErrorMessage)
        }
    }

    @Bindable
    fun getCvvTextVisibility(): Boolean = cvvTextVisibility

    fun setCvvTextVisibility(value: Boolean) {
        if (cvvTextVisibility != value) {
            cvvTextVisibility = value
            notifyPropertyChanged(BR.cvvTextVisibility)
        }
    }

    @Bindable
    fun getSubscriptionStatus(): String = subscriptionStatus

    /**
     * Computed on each read, not stored, which is why the caption and status setters also notify
     * it. The trial text is chosen when the caption is start_free_trial or the status is TRIAL
     * ignoring case; otherwise the enrolled-user text is chosen. Features.LOYALTY_REDESIGN_SHOP
     * picks the fp variant in both branches.
     */
    @get:Bindable
    val disclaimerMessage: String
        get() {
            return if (submitButtonCaption == getString(R.string.start_free_trial) || subscriptionStatus.equals(
                    PossibleSubscriptionsStatus.TRIAL.name, true
                )
            ) {
                if (Features.LOYALTY_REDESIGN_SHOP) {
                    bannerDisclaimerPreferences.fpSubscriptionDisclaimerMessage
                } else {
                    bannerDisclaimerPreferences.subscriptionDisclaimerMessage
                }
            } else if (Features.LOYALTY_REDESIGN_SHOP) {
                bannerDisclaimerPreferences.fpSubscriptionEnrolledUserDisclaimerMessage
            } else {
                bannerDisclaimerPreferences.subscriptionEnrolledUserDisclaimerMessage
            }
        }

    @Bindable
    fun getDisclaimerChecked(): Boolean = disclaimerChecked

    fun setDisclaimerChecked(checked: Boolean) {
        disclaimerChecked = checked
        notifyPropertyChanged(BR.disclaimerChecked)
    }

    @Bindable
    fun getSubmitButtonCaption(): String = submitButtonCaption

    /**
     * The second notification is needed because disclaimerMessage depends on this caption.
     */
    fun setSubmitButtonCaption(value: String) {
        if (submitButtonCaption != value) {
            submitButtonCaption = value
            notifyPropertyChanged(BR.submitButtonCaption)
            notifyPropertyChanged(BR.disclaimerMessage)
        }
    }

    @Bindable
    fun getEnableSubmitButton(): Boolean = enableSubmitButton

    fun setEnableSubmitButton(value: Boolean) {
        if (enableSubmitButton != value) {
            enableSubmitButton = value
            notifyPropertyChanged(BR.enableSubmitButton)
        }
    }

    @Bindable
    fun getCardError(): Boolean = cardError

    fun setCardError(value: Boolean) {
        if (cardError != value) {
            cardError = value
            notifyPropertyChanged(BR.cardError)
        }
    }

    @Bindable
    fun getSubscriptionTitle(): String = subscriptionTitle

    fun setSubscriptionTitle(value: String) {
        if (subscriptionTitle != value) {
            subscriptionTitle = value
            notifyPropertyChanged(BR.subscriptionTitle)
        }
    }

    @Bindable
    fun getCreditCardText(): String = creditCardText

    fun setCreditCardText(value: String) {
        if (creditCardText != value) {
            creditCardText = value
            notifyPropertyChanged(BR.creditCardText)
        }
    }

    @Bindable
    fun getSubscriptionTermsId(): Int = subscriptionTermsId

    fun setSubscriptionTermsId(value: Int) {
        subscriptionTermsId = value
        notifyPropertyChanged(BR.subscriptionTermsId)
    }

    @Bindable
    fun getCcToken(): String = ccToken

    fun setCcToken(value: String) {
        ccToken = value
        notifyPropertyChanged(BR.ccToken)
    }

    @Bindable
    fun getCardType(): String? = cardType

    fun setCardType(value: String?) {
        cardType = value
        notifyPropertyChanged(BR.cardType)
    }

    @Bindable
    fun getCustomerFullName(): String = customerFullName

    fun setCustomerFullName(value: String) {
        customerFullName = value
        notifyPropertyChanged(BR.customerFullName)
    }

    @Bindable
    fun getCcType(): String = ccType

    fun setCcType(value: String) {
        ccType = value
        notifyPropertyChanged(BR.ccType)
    }

    @Bindable
    fun getCcExpiryDate(): String = ccExpiryDate

    fun setCcExpiryDate(value: String) {
        ccExpiryDate = value
        notifyPropertyChanged(BR.ccExpiryDate)
    }

    @Bindable
    fun getCcZipCode(): String = ccZipCode

    fun setCcZipCode(value: String) {
        ccZipCode = value
        notifyPropertyChanged(BR.ccZipCode)
    }

    @Bindable
    fun getTenderId(): String = tenderId

    fun setTenderId(value: String) {
        tenderId = value
        notifyPropertyChanged(BR.tenderId)
    }

    @Bindable
    fun getLast4(): String? = last4

    fun setLast4(value: String?) {
        last4 = value
        notifyPropertyChanged(BR.last4)
    }

    /**
     * Also notifies disclaimerMessage, because a TRIAL status changes which disclaimer is shown.
     */
    fun setSubscriptionStatus(checked: String) {
        subscriptionStatus = checked
        notifyPropertyChanged(BR.subscriptionStatus)
        notifyPropertyChanged(BR.disclaimerMessage)
    }

    /**
     * Mode 3 or 4 gives "reinstate", and every other mode gives "create". The result is lowercased
     * with the default locale, as createOrReinstateSubscription does when it compares.
     */
    fun activationType(): String {
        return (if (launchMode != 3 && launchMode != 4) ActivationType.CREATE.name
        else ActivationType.REINSTATE.name).lowercase(Locale.getDefault())
    }

    /**
     * Re-sends notifications for the screen-level properties in one pass. Card fields such as
     * ccToken, last4 and cardType are not included.
     */
    override fun notifyVariables() {
        notifyPropertyChanged(BR.creditCardText)
        notifyPropertyChanged(BR.subscriptionTitle)
        notifyPropertyChanged(BR.cardError)
        notifyPropertyChanged(BR.enableSubmitButton)
        notifyPropertyChanged(BR.submitButtonCaption)
        notifyPropertyChanged(BR.disclaimerChecked)
        notifyPropertyChanged(BR.genericErrorMessage)
        notifyPropertyChanged(BR.cvvTextVisibility)
        notifyPropertyChanged(BR.disclaimerMessage)
    }

    /**
     * The view argument is unused. Each toggle recomputes the button state straight away.
     */
    fun onDisclaimerCheckChanged(v: View, checked: Boolean) {
        setDisclaimerChecked(checked)
        updateSubmitButtonStatus()
    }

    /**
     * Submit is enabled only when all four hold: disclaimer checked, no card error, an empty
     * generic error and the CVV prompt hidden. For example, a checked disclaimer with the CVV
     * prompt showing still leaves submit disabled.
     */
    private fun updateSubmitButtonStatus() {
        setEnableSubmitButton((disclaimerChecked && !cardError)
                && genericErrorMessage.isEmpty() && !cvvTextVisibility)
    }

    /**
     * The prompt shows only when real card text is displayed and PaymentPreferences holds no CVV.
     * Showing it also sets cardError, but this method never clears cardError.
     */
    private fun updateCvvStatus() {
        setCvvTextVisibility(
            !creditCardText.equals(getString(R.string.enter_payment_error_msg)) &&
                    PaymentPreferences.instance.cvv.isNullOrEmpty()
        )
        if (getCvvTextVisibility()) setCardError(true)
    }

    /**
     * Fetches the enrollment details alone, without the paired payment details that fetchData
     * adds.
     */
    fun fetchUserEnrollmentDetails(planId: String): LiveData<DataWrapper<UserEnrollmentDetails>> = liveData {
        val trialsApiResult = deliverySubscriptionRepository.fetchUserEnrollmentDetails(planId)
        emitSource(trialsApiResult.asLiveData(Dispatchers.IO))
    }

    /**
     * Flow.zip pairs the nth emission of each flow, so nothing is emitted until both have emitted,
     * and the result ends when either flow completes.
     */
    fun fetchData(planId: String): LiveData<SubscriptionsAndPaymentDetails> = liveData {
        val fetchUserEnrollmentDetails =
            deliverySubscriptionRepository.fetchUserEnrollmentDetails(planId)
        val fetchDeliverySubscriptionPaymentDetails =
            deliverySubscriptionRepository.fetchDeliverySubscriptionPaymentDetails()
        emitSource(fetchUserEnrollmentDetails.zip(
            fetchDeliverySubscriptionPaymentDetails,
            DeliverySubscriptionViewModelFetchDataDataClosure1x1()
        ).asLiveData(Dispatchers.IO))
    }

    /**
     * The CVV is read from PaymentPreferences when the call is made, not from a field. The tender
     * id is attached only when activationType equals the lowercased REINSTATE name, so callers
     * should pass activationType().
     */
    fun createOrReinstateSubscription(
        planId: String,
        activationType: String
    ): LiveData<DataWrapper<CreateSubscriptionResponse>> = liveData {
        val memberGuid = UserPreferences(Settings.GetSingltone().appContext).safeCustGuID
        val tender =
            if (activationType == ActivationType.REINSTATE.name.lowercase(Locale.getDefault())) tenderId else null

        val result = deliverySubscriptionRepository.createOrReinstateSubscription(
            CreateSubscriptionRequest(
                planId, subscriptionTermsId, memberGuid, activationType,
                CreditCardInfo(
                    ccZipCode, PaymentPreferences.instance.cvv,
                    ccToken, customerFullName, ccType, ccExpiryDate, tender
                )
            )
        )
        emitSource(result.asLiveData(Dispatchers.IO))
    }

    /**
     * nextInt(9000) returns 0 to 8999, so prand is always a four-digit value from 1000 to 9999.
     * Each call replaces the stored value. Format arguments, in order: the customer guid, prand,
     * the guid again, "/" plus the stored tid in modes 3 and 4 (otherwise empty), the purpose
     * name, the session token or an empty string, and a fixed value.
     */
    fun getPaymentUrl(): String {
        PaymentPreferences.instance.prand = (1000 + SecureRandom().nextInt(9000)).toString()
        return String.format(
            Settings.getServerEnv().eRumsEnv.paymentV2Url, mAccountRepository.getSafeCustGuid(),
            PaymentPreferences.instance.prand, mAccountRepository.getSafeCustGuid(),
            if (launchMode == 3 || launchMode == 4)
                "/" + PaymentPreferences.instance.tid else "",
            "DELIVERY_SUBSCRIPTION", UserSession.token?.getRawValue() ?: "", "9999"
        )
    }

    /**
     * Null details leave everything untouched. The error is cleared first, and each half is
     * applied only when its data is present. The button state is computed once at the end, after
     * both halves.
     */
    fun updateUI(details: SubscriptionsAndPaymentDetails?) {
        details?.let {
            setGenericErrorMessage("")
            it.enrollmentDetails.data?.let { enrollment ->
                updateSubscriptionUI(enrollment)
            }
            it.paymentDetails.data?.let { payment ->
                updatePaymentUI(payment)
            }
            updateSubmitButtonStatus()
        }
    }

    /**
     * A null wrapper is ignored. Otherwise the CVV and button state are recomputed after the
     * enrollment fields change.
     */
    fun enrollmentDetailsApiSuccess(wrapper: DataWrapper<UserEnrollmentDetails>?) {
        wrapper?.let {
            setGenericErrorMessage("")
            updateSubscriptionUI(it.data)
            updateCvvStatus()
            updateSubmitButtonStatus()
        }
    }

    /**
     * The status must be set before the caption, because setButtonCaption reads isFreshUser. Mode
     * 3 forces a card error and the placeholder text and disables submit until payment data
     * overrides them.
     */
    private fun updateSubscriptionUI(userEnrollmentDetails: UserEnrollmentDetails) {
        setSubscriptionStatus(userEnrollmentDetails.status ?: SubscriptionStatus.Fresh.name)
        isFreshUser = (getSubscriptionStatus() == SubscriptionStatus.Fresh.name)
        setButtonCaption()
        if (launchMode == 3) {
            setCardError(true)
            setCreditCardText(addCreditCardString)
            setGenericErrorMessage("")
            setEnableSubmitButton(false)
        }
        // Builds three lines: the title-cased caption with "plan" replaced ignoring case (so "Gold
        // Plan" becomes "Gold subscription"), the formatted price line, and the renewal notice.
        setSubscriptionTitle(
            StringUtils.toTitleCase(userEnrollmentDetails.subscriptionCaption)?.replace(
                "plan",
                "subscription", true
            )
                    + "\n" + Settings.GetSingltone().appContext.getString(
                R.string.subscription_price_detail,
                userEnrollmentDetails.pricingDetailLine1,
                userEnrollmentDetails.pricingDetailLine2
            )
                    + "\n" + getString(R.string.renews_automatically)
        )
        // A missing terms id is stored as 0 and sent as such in the request.
        setSubscriptionTermsId(userEnrollmentDetails.subscriptionTermsId ?: 0)
    }

    private fun updatePaymentUI(subscriptionPaymentDetails: SubscriptionPaymentDetails) {
        // The text resets to the placeholder first, so it stays there when no delivery tender
        // matches or the branch below is skipped.
        setCreditCardText(getString(R.string.enter_payment_error_msg))
        // The tender is loaded in every mode except 3. In mode 3 it is loaded only when
        // updatePaymentCvvVisible or paymentUpdated is set.
        if ((launchMode == 3 && updatePaymentCvvVisible) ||
            launchMode != 3 || paymentUpdated
        ) {
            // Takes the first tender whose primaryPurpose exactly matches "DELIVERY_SUBSCRIPTION",
            // with case counted.
            val deliveryPayment = subscriptionPaymentDetails.tenders?.firstOrNull {
                it.primaryPurpose.equals(PRIMARYPURPOSE.DELIVERY_SUBSCRIPTION.name, false)
            }
            deliveryPayment?.let {
                setCcToken(it.token ?: "")
                setTenderId(it.id ?: "")
                setCustomerFullName(it.holderName ?: "")
                setCcType(it.cardType ?: "")
                setCcExpiryDate(it.expiryDate ?: "")
                setCcZipCode(it.postalCode ?: "")
                setCardType(PaymentPreferences.instance.formatCardType(it.cardType))
                val token = it.token
                // Shows the formatted card type and the token's last four characters, so a token
                // ending in "4321" shows "4321".
                setCreditCardText(
                    String.format(
                        getString(R.string.cart_type_ending_in_masked_number),
                        cardType, token?.let { t -> t.substring(t.length - 4) }
                    )
                )
                setLast4(token?.let { t -> t.substring(t.length - 4) } ?: "")
            }
            // No matching tender means a card error, which blocks submit.
            setCardError(deliveryPayment == null)
            updateCvvStatus()
        }
    }

    /**
     * Disables submit directly, without waiting for the next button-state recompute.
     */
    fun enrollmentDetailsApiFailure(error: String) {
        setGenericErrorMessage(error)
        setEnableSubmitButton(false)
    }

    /**
     * updateCvvStatus runs here even though updatePaymentUI may already have called it. This
     * covers mode 3 when the tender branch was skipped.
     */
    fun paymentApiSuccess(wrapper: DataWrapper<SubscriptionPaymentDetails>?) {
        wrapper?.let {
            setGenericErrorMessage("")
            updatePaymentUI(it.data)
            updateCvvStatus()
            updateSubmitButtonStatus()
        }
    }

    /**
     * Resets the card display to the placeholder and hides the CVV prompt, leaving submit disabled
     * by both the error and cardError.
     */
    fun paymentApiFailure(error: String) {
        setGenericErrorMessage(error)
        setCardError(true)
        setCreditCardText(getString(R.string.enter_payment_error_msg))
        setEnableSubmitButton(false)
        setCvvTextVisibility(false)
    }

    /**
     * Returns true only when the caller should show its generic dialog. Modes 3 and 4 always store
     * the suspended-card message and return false, whatever the code. Otherwise, subscription
     * error codes store the server message and return false.
     */
    fun showGenericErrorDialog(errorCode: String, message: String): Boolean {
        if (launchMode == 3 || launchMode == 4) {
            setCreateSubscriptionErrorMessage(getString(R.string.suspended_card_error_message))
            return false
        }
        if (verifyErrors(errorCode) == SUBSCRIPTION_ERROR) {
            setCreateSubscriptionErrorMessage(message)
            return false
        }
        return true
    }

    /**
     * Classifies a code by membership in the repository's SUBSCRIPTION_ERRORS. Any other code,
     * including an empty one, is OTHER_ERROR.
     */
    fun verifyErrors(errorCode: String): Int {
        return if (errorCode in DeliverySubscriptionRepository.SUBSCRIPTION_ERRORS) SUBSCRIPTION_ERROR else OTHER_ERROR
    }

    companion object {
        const val OTHER_ERROR = 0
        const val SUBSCRIPTION_ERROR = 1
    }

    /**
     * Passes its stored dependencies to each new view model it creates.
     */
    class Factory(
        private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
        private val accountRepository: AccountRepository,
        private val pref: BannerDisclaimerPreferences,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeliverySubscriptionViewModel(
                deliverySubscriptionRepository, accountRepository, pref
            ) as T
        }
    }
}
