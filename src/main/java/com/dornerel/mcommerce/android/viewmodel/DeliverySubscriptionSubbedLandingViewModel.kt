/*
 * Holds the screen state for a customer who already has a delivery subscription, for data binding,
 * and turns repository results into display text, card details and a card-brand icon. Subscription
 * data arrives through setCreateSubscriptionData, setSubscriptionDetailsData and
 * onPaymentDetailsSuccess. Each setter stores a field and notifies its binding id, so the layout
 * re-reads the matching getter. Some getters compute their value from several fields, such as the
 * cancel-flow texts built from cancelSubscriptionData and isUserOnFreeTrial.
 * setSubscriptionDetailsData reads subscriptionStatusTrial, so its trial branch is taken only if
 * that flag was set to true earlier, for example by setCreateSubscriptionData.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PossibleSubscriptionsStatus
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.plus
import java.security.SecureRandom
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class DeliverySubscriptionSubbedLandingViewModel(
    private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
    private val mAccountRepository: AccountRepository
) : BaseObservableViewModel() {
    /**
     * Maps a card-type name to its brand logo drawable. The enum constant names are the lookup
     * keys.
     */
    enum class CardView(var drawableId: Int) {
        UPAY(R.drawable.ic_icons_credit_provider_logo_u_pay),
        DISCOVER(R.drawable.ic_icons_credit_provider_logo_discover),
        MASTERCARD(R.drawable.ic_icons_credit_provider_logo_mastercard),
        VISA(R.drawable.ic_icons_credit_provider_logo_visa),
        AMEX(R.drawable.ic_icons_credit_provider_logo_amex),
        APPLEPAY(R.drawable.ic_icons_credit_provider_logo_apple_pay);

        companion object {
            /**
             * Keys are the exact constant names, so a lookup matches case-sensitively: "VISA"
             * finds a logo, "Visa" does not.
             */
            private val map = values().associateBy(CardView::name)
            /**
             * Returns null for a null or unrecognised type, which handleCreditCardTypeDrawable
             * turns into no icon.
             */
            fun fromValue(type: String?) = map[type]?.drawableId
        }
    }

/**
 * Supplies the two repositories to the view model.
 */
class Factory(
        private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
        private val accountRepository: AccountRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because modelClass is ignored and this view model is built for any
         * requested class.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeliverySubscriptionSubbedLandingViewModel(
                deliverySubscriptionRepository,
                accountRepository
            ) as T
        }
    }

    companion object {
        const val NONE = -1
        const val CHANGE_PLAN = "CHANGE_PLAN"
        const val CANCEL_PLAN = "CANCEL_PLAN"

        /**
         * Matched with contains, ignoring case, against a subscription type in the cancel-flow
         * getters. ANNUAL_PLAN plays the same role for preference types in
         * setSubscriptionDetailsData.
         */
        const val annual = "ANNUAL"
        const val ANNUAL_PLAN = "ANNUALPLAN"
        /**
         * The output pattern gives a short month name, e.g. "MMM dd, yyyy" renders month index 2,
         * day 5 as "Mar 05" plus the year. Both patterns are read-only outside the companion.
         */
        var outputTimeFormat = "MMM dd, yyyy"
            private set
        var inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
            private set
    }

    /**
     * When non-null, the screen is in the cancel confirmation page, and the cancel-flow getters
     * return text built from it.
     */
    internal var cancelSubscriptionData: CancelSubscriptionData? = null
    /**
     * When true, setCreateSubscriptionData ignores responses unless they come from a plan switch.
     */
    internal var subbedUserLandingMode: Boolean = false
    private var cardDetails: String = ""
    internal var subscriptionStatus: String = ""
    internal var subscriptionPlanId: String = ""
    private var isUserOnFreeTrial: Boolean = false
    @Bindable
    fun isUserOnFreeTrial(): Boolean {
        return isUserOnFreeTrial
    }

    fun setUserOnFreeTrial(value: Boolean) {
        isUserOnFreeTrial = value
    }
    @Bindable
    fun isFieldClickable(): Boolean = !Utils.isAccessibilityEnabled(Settings.GetSingltone().getAppContext())

    /**
     * Builds the payment page URL by filling the environment's paymentV2Url template in argument
     * order: customer guid, the new prand, the guid again, "/" plus the stored tid, the purpose,
     * the session token (empty if no token) and a fixed trailing value.
     */
    fun getPaymentUrl(): String {
        // nextInt(9000) yields 0..8999, so adding 1000 gives a four-digit number in 1000..9999. It
        // is saved to PaymentPreferences before formatting because the format arguments read it
        // back from there.
        val prand = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.instance.prand = prand.toString()
        return String.format(
            Settings.getServerEnv().eRumsEnv.paymentV2Url, mAccountRepository.getSafeCustGuid(),
            PaymentPreferences.instance.prand, mAccountRepository.getSafeCustGuid(), "/"+PaymentPreferences.instance.tid,
            "DELIVERY_SUBSCRIPTION", UserSession.token?.getRawValue() ?: "", "9999"
        )
    }
    @Bindable
    fun getCancelSubscriptionData(): CancelSubscriptionData? {
        return cancelSubscriptionData
    }

    fun setCancelSubscriptionData(data: CancelSubscriptionData?) {
        cancelSubscriptionData = data
        notifyPropertyChanged(BR.cancelSubscriptionData)

        // The confirmation-page flag is derived from cancelSubscriptionData, so it must be
        // notified as well or the layout would keep showing the old page state.
        notifyPropertyChanged(BR.cancelConfirmationPage)
    }

    @Bindable
    fun getCancelConfirmationPage(): Boolean {
        return cancelSubscriptionData != null
    }

    @Bindable
    fun getSubbedUserLandingMode(): Boolean {
        return subbedUserLandingMode
    }

    fun setSubbedUserLandingMode(value: Boolean) {
        subbedUserLandingMode = value
        notifyPropertyChanged(BR.subbedUserLandingMode)
    }

    @Bindable
    fun getSubscriptionPlanId(): String {
        return subscriptionPlanId
    }

    fun setSubscriptionPlanId(value: String) {
        subscriptionPlanId = value
        notifyPropertyChanged(BR.subscriptionPlanId)
    }

    @Bindable
    fun getCardDetails(): String {
        return cardDetails
    }

    fun setCardDetails(value: String) {
        cardDetails = value
        notifyPropertyChanged(BR.cardDetails)
    }

    @Bindable
    fun getSubscriptionStatus(): String {
        return subscriptionStatus
    }

    fun setSubscriptionStatus(value: String) {
        subscriptionStatus = value
        notifyPropertyChanged(BR.subscriptionStatus)
    }

    @Bindable
    fun getCurrentSubscriptionPlanClickable(): Boolean {
        // Clickable only when accessibility is off, the status is not Suspended (ignoring case),
        // no cancel confirmation is showing, and a plan change is available.
        return isFieldClickable() &&
                !(subscriptionStatus.equals(SubscriptionStatus.Suspended.name,true) || getCancelConfirmationPage()) && showChange
    }

    @Bindable
    fun getCcSubscriptionRenewalDetails(): String? {
        // Null outside the cancel flow. Otherwise the type decides both words: a type containing
        // "ANNUAL" in any case gets the annual and year strings, and any other type gets monthly
        // and month.
        return cancelSubscriptionData?.let {
                Settings.GetSingltone().getAppContext().getString(
                    R.string.cancel_subscription_end_text,
                    getString(if(it.subscriptionType?.contains(annual, true) == true)  R.string.annual_text else R.string.monthly_text),
                    it.curentPlanExpiryDate?.let { TimeUtil.formattedDate(
                        it,
                        inputDateFormat,
                        outputTimeFormat
                    ) },
                    it.fee?.toDouble(),
                    getString(if(it.subscriptionType?.contains(annual, true) == true) R.string.year_text else com.dornerel.mcommerce.android.R.string.month_text)
                )
            }
    }

    @Bindable
    fun getCcCurrentSubscriptionPlanTitle(): String? {
        return cancelSubscriptionData?.let {
            // The title depends only on the free-trial flag. The cancel data just has to be
            // present.
            if(isUserOnFreeTrial) {
                getString(R.string.subscription_trail_users_plan_title)
            } else {
                getString(R.string.subscription_active_users_title)
            }
        }
    }

    @Bindable
    fun getSubscriptionCancelMessage(): CharSequence? {
        return cancelSubscriptionData?.let {
            // Trial users get a plain message with the formatted expiry date substituted in.
            // Paying users get the cancel message followed by the date in bold.
            if(isUserOnFreeTrial) {
                val cancelMessage = getString(R.string.free_trials_end_message)
                String.format(cancelMessage, it.curentPlanExpiryDate?.let { TimeUtil.formattedDate(
                    it,
                    inputDateFormat,
                    outputTimeFormat
                ) }).asSpannableString()

            } else {
                val date =
                    it.curentPlanExpiryDate?.let { TimeUtil.formattedDate(
                        it,
                        inputDateFormat,
                        outputTimeFormat
                    ) } ?: ""
                val cancelMessage = getString(R.string.subscription_cancel_message)
                // The bold span is " <date>." and carries its own leading space and period. A
                // missing expiry date leaves just " ." in bold.
                cancelMessage.asSpannableString() + " $date.".bold()
            }
        }
    }
    @Bindable
    fun getCcSubscriptionHeader(): String? {
        return cancelSubscriptionData?.let {
            // Trial headers depend on the plan length: an annual type gets the annual trial header
            // and anything else gets the monthly trial header. Non-trial users get one header
            // whatever their type.
            if(isUserOnFreeTrial) {
                if(it.subscriptionType?.contains(annual, true) == true){
                    getString(R.string.subscription_trail_users_header)
                } else{
                    getString(R.string.subscription_month_trail_users_header)
                }

            } else {
                getString(R.string.subscription_active_users_header)
            }
        }
    }

    @Bindable
    fun getShowChange(): Boolean {
        return showChange
    }

    /**
     * Set from isPlanChangeAvailable or from the preference choice rules in
     * setSubscriptionDetailsData, and read by getCurrentSubscriptionPlanClickable.
     */
    private var showChange: Boolean = false
    fun setShowChange(value: Boolean) {
        showChange = value
        notifyPropertyChanged(BR.showChange)
    }

    @Bindable
    fun getSubscriptionStatusTrial(): Boolean? {
        return subscriptionStatusTrial
    }

    fun setSubscriptionStatusTrial(value: Boolean?) {
        subscriptionStatusTrial = value
        notifyPropertyChanged(BR.subscriptionStatusTrial)
    }

    /**
     * Nullable and set only by its setter. setCreateSubscriptionData derives it from the status,
     * and the details and title logic compares it against true.
     */
    internal var subscriptionStatusTrial: Boolean? = false

    @Bindable
    fun getSubscriptionHeader(): String {
        return subscriptionHeader
    }

    fun setSubscriptionHeader(value: String) {
        subscriptionHeader = value
        notifyPropertyChanged(BR.subscriptionHeader)
    }

    private var subscriptionHeader: String = ""

    @Bindable
    fun getSubHeaderMessage(): CharSequence {
        return subHeaderMessage
    }

    fun setSubHeaderMessage(value: CharSequence) {
        subHeaderMessage = value
        notifyPropertyChanged(BR.subHeaderMessage)
    }

    private var subHeaderMessage: CharSequence = ""

    @Bindable
    fun getCurrentSubscriptionPlanTitle(): String {
        return currentSubscriptionPlanTitle
    }

    fun setCurrentSubscriptionPlanTitle(value: String) {
        currentSubscriptionPlanTitle = value
        notifyPropertyChanged(BR.currentSubscriptionPlanTitle)
    }

    private var currentSubscriptionPlanTitle: String = ""

    @Bindable
    fun getSubscriptionRenewalDetails(): String {
        return subscriptionRenewalDetails
    }

    fun setSubscriptionRenewalDetails(value: String) {
        subscriptionRenewalDetails = value
        notifyPropertyChanged(BR.subscriptionRenewalDetails)
    }

    private var subscriptionRenewalDetails: String = ""

    @Bindable
    fun getSubscriptionPlanType(): String {
        return subscriptionPlanType
    }

    fun setSubscriptionPlanType(value: String) {
        subscriptionPlanType = value
        notifyPropertyChanged(BR.subscriptionPlanType)
    }

    internal var subscriptionPlanType: String = ""
    @Bindable
    fun getShowUserRegisteredMessage(): Boolean? {
        return showUserRegisteredMessage
    }

    fun setShowUserRegisteredMessage(value: Boolean?) {
        showUserRegisteredMessage = value
        notifyPropertyChanged(BR.showUserRegisteredMessage)
    }

    private var showUserRegisteredMessage: Boolean? = false

    @Bindable
    fun isPaymentUpdated(): Boolean {
        return isPaymentUpdated
    }

    /**
     * Unlike most setters this one does not notify. Its value is read when
     * setCreateSubscriptionData picks the sub-header message.
     */
    fun setPaymentUpdated(value: Boolean) {
        isPaymentUpdated = value
    }

    private var isPaymentUpdated: Boolean = false

    @Bindable
    fun isUpdatingPaymentDetails(): Boolean {
        return isUpdatingPaymentDetails
    }

    fun setUpdatingPaymentDetails(value: Boolean) {
        isUpdatingPaymentDetails = value
        notifyPropertyChanged(BR.updatingPaymentDetails)
    }

    private var isUpdatingPaymentDetails: Boolean = false

    @Bindable
    fun getCreditCardDrawable(): Drawable? {
        return creditCardDrawable
    }

    fun setCreditCardDrawable(value: Drawable?) {
        creditCardDrawable = value
        notifyPropertyChanged(BR.creditCardDrawable)
    }

    @Bindable
    fun getSwitchPlanConfirmation(): Boolean {
        return switchPlanConfirmation
    }

    fun setSwitchPlanConfirmation(value: Boolean) {
        switchPlanConfirmation = value
        notifyPropertyChanged(BR.switchPlanConfirmation)
    }

    internal var switchPlanConfirmation: Boolean = false
    private var creditCardDrawable: Drawable? = null

    /**
     * Each event object is created on first access. The click handlers below fire call() to
     * deliver a one-shot event to whatever observes it.
     */
    internal val shopNowOnClick = lazy { SingleLiveEvent<Any>() }
    internal val updatePaymentClick = lazy { SingleLiveEvent<Any>() }
    internal val changePlanSubscriptionClick = lazy { SingleLiveEvent<Any>() }
    internal val cancelSubscriptionClick = lazy { SingleLiveEvent<Any>() }

    fun getShopNowOnClick(): SingleLiveEvent<Any> = shopNowOnClick.value
    fun getUpdatePaymentClick(): SingleLiveEvent<Any> = updatePaymentClick.value
    fun getChangePlanSubscriptionClick(): SingleLiveEvent<Any> = changePlanSubscriptionClick.value
    fun getCancelSubscriptionClick(): SingleLiveEvent<Any> = cancelSubscriptionClick.value
    fun shopNowClicked() {
        getShopNowOnClick().call()
    }

    fun updatePaymentClicked() {
        getUpdatePaymentClick().call()
    }

    fun clickChangePlanSubscription() {
        getChangePlanSubscriptionClick().call()
    }

    /**
     * Each call returns a new LiveData. The repository flow is collected on the IO dispatcher once
     * the LiveData becomes active, using the subscriptionPlanId value at that moment.
     */
    fun deliverySubscriptionChangePlanDetails(): LiveData<DataWrapper<SubscriptionsList>> = liveData {
        emitSource(deliverySubscriptionRepository.fetchDeliverySubscriptionChangePlan(subscriptionPlanId)
            .asLiveData(Dispatchers.IO))
    }


    /**
     * Applies a create-subscription response to the screen. It runs only when the screen is not in
     * subbed landing mode, or when the response comes from a plan switch. For example, landing
     * mode true with isSwitchPlan false does nothing.
     */
    fun setCreateSubscriptionData(res: CreateSubscriptionResponse?, isSwitchPlan: Boolean? = false) {
        if (!subbedUserLandingMode || isSwitchPlan==true) {
            res?.run {
                createSubscriptionRoot?.apply {
                    // A switch reports the pending plan's code, while a new subscription reports
                    // its current code. A missing code becomes an empty id.
                    setSubscriptionPlanId((if (isSwitchPlan==true) pendingSubsCode else subscriptionCode)?:"")
                    setSubscriptionPlanType(subscriptionType?:"")
                    setShowChange(isPlanChangeAvailable?:false)
                    handleCreditCardTypeDrawable(cwmsTenders?.cardType)
                    // Status is stored first because the trial flag below is derived from it, and
                    // the plan title after that reads the trial flag.
                    setSubscriptionStatus(status?:"")
                    cwmsTenders?.apply {
                        // The card text uses the last four characters of the tender token. For
                        // example, a 16-character token contributes its characters from index 12
                        // onward.
                        setCardDetails(String.format(getString(R.string.subscription_card_details),
                            cardType,
                            token?.substring(token.length - 4)))
                    }
                    // True only when the status equals the TRIAL enum name, ignoring case.
                    setSubscriptionStatusTrial(subscriptionStatus.equals(PossibleSubscriptionsStatus.TRIAL.name, true))
                    setCurrentSubscriptionPlanTitle(if (subscriptionStatusTrial == true) {
                        getString(R.string.subscription_trail_users_plan_title)
                    } else {
                        getString(R.string.subscription_active_users_title)
                    })
                    setShowUserRegisteredMessage(true)
                    // create subscriptionRenewal message
                    setSubscriptionRenewalDetails(setSubscriptionRenewalDetails(renewalDate, if (isSwitchPlan==true) pendingFee else fee, subscriptionType))
                    setSubscriptionHeader(if (isSwitchPlan==true) getString(R.string.subscription_change_plan_header)
                    else getString(R.string.you_are_all_set))
                    // A payment update takes priority over both other messages. Otherwise a switch
                    // shows the change-plan text plus the bold current-plan expiry date, and a new
                    // subscription shows the thank-you message.
                    setSubHeaderMessage(if(isPaymentUpdated) getString(R.string.payment_update_msg) else
                        if (isSwitchPlan==true) {
                            val date = curentPlanExpiryDate?.let { TimeUtil.formattedDate(it, inputDateFormat, outputTimeFormat) } ?: ""
                            val changePlanText = getString(R.string.subscription_change_plan_text)
                            changePlanText.asSpannableString() + " $date.".bold()
                        } else getString(R.string.thank_you_registering_msg))
                }
            }
        }
    }

    /**
     * Builds the renewal sentence from a raw renewal timestamp. It returns an empty string when
     * either the type or the date is null.
     */
    private fun setSubscriptionRenewalDetails(renewalDate: String?, fee: String?, subType: String?): String {
        subType?.let { type ->
            return renewalDate?.let {
                // Parsing uses a fixed US locale so the input pattern is read the same way on
                // every device. If parse returns null, the calendar keeps the current time.
                val simpleDateFormat = SimpleDateFormat(inputDateFormat, Locale.US)
                val date = simpleDateFormat.parse(it)
                val cal = Calendar.getInstance()

                date?.let { parsed -> cal.time = parsed }

                // Calendar months are zero-based, so index 2 selects "March" from the US month
                // names. The day is not zero-padded, e.g. 5 becomes "5".
                val currentMonth: String = DateFormatSymbols(Locale.US).months[cal.get(Calendar.MONTH)]
                val currentDay: String = cal.get(Calendar.DAY_OF_MONTH).toString()
                val currentYear: String = cal.get(Calendar.YEAR).toString()

                Settings.GetSingltone().getAppContext().resources
                    .getString(R.string.susbcription_details_text,
                        if (type.contains(
                                getString(R.string.annual_text),
                                true
                            )
                        ) getString(R.string.annual_text) else getString(R.string.monthly_text),
                        currentMonth, currentDay, currentYear, fee?:"",
                        if (type.contains(
                                getString(R.string.annual_text),
                                true
                            )
                        ) getString(R.string.year_text) else getString(R.string.month_text)
                    ) ?: ""
            }?:""
        }
        return ""
    }

    /**
     * Like the other fetchers, this wraps the repository flow in a fresh LiveData that collects on
     * the IO dispatcher.
     */
    fun fetchDeliverySubscriptionPaymentDetails(): LiveData<DataWrapper<SubscriptionPaymentDetails>> = liveData {
        emitSource(deliverySubscriptionRepository.fetchDeliverySubscriptionPaymentDetails().asLiveData(Dispatchers.IO))
    }

    fun fetchUserEnrollmentDetails(planId : String): LiveData<DataWrapper<UserEnrollmentDetails>> = liveData {
        emitSource(deliverySubscriptionRepository.fetchUserEnrollmentDetails(planId).asLiveData(Dispatchers.IO))
    }

    fun clickCancelSubscription() {
        getCancelSubscriptionClick().call()
    }

    /**
     * Uses the first tender whose primaryPurpose equals "DELIVERY_SUBSCRIPTION" exactly. A null
     * wrapper or no matching tender leaves the card state unchanged.
     */
    fun onPaymentDetailsSuccess(res: DataWrapper<SubscriptionPaymentDetails>?) {
        res?.apply {
            data.tenders?.firstOrNull { it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION") }?.apply {
                token?.apply {
                    // The length check guards the substring: a token shorter than four characters
                    // leaves the card text as it was. The brand icon is still updated below.
                    if (length >= 4) {
                        setCardDetails("${PaymentPreferences.instance.formatCardType(cardType)} ending in ${substring(length - 4)}")
                    }
                }
                handleCreditCardTypeDrawable(cardType)
            }
        }
    }

    /**
     * Chooses which preference drives the screen. With more than one preference, it takes the
     * first whose first choice name is TRIAL, ACTIVE or PENDING_ACTIVATION. With one preference it
     * takes that one, and with none, or with no match, nothing changes.
     */
    fun setSubscriptionDetailsData(res: SubscriptionsDetails?) {
        res?.apply {
            (if((res?.preferences?.size?:0) > 1) res?.preferences?.firstOrNull { it.optChoices?.firstOrNull()?.choice?.name in
                            listOf(PossibleSubscriptionsStatus.TRIAL.name, PossibleSubscriptionsStatus.ACTIVE.name, PossibleSubscriptionsStatus.PENDING_ACTIVATION.name)
            } else res?.preferences?.firstOrNull())?.apply {
                // A change is offered unless the first choice is SUSPENDED, or is
                // PENDING_CANCELLATION for reason CANCEL_PLAN, or has reason CHANGE_PLAN. A
                // missing choice list means no change is offered.
                setShowChange(optChoices?.firstOrNull()?.run {
                    !(choice?.optStatus==PossibleSubscriptionsStatus.SUSPENDED.name ||
                                    (choice?.optStatus==PossibleSubscriptionsStatus.PENDING_CANCELLATION.name && reasonCode== CANCEL_PLAN) || reasonCode== CHANGE_PLAN)
                } ?: false)

                // The trial flag must already be set, since this method does not derive it. A type
                // containing ANNUALPLAN, ignoring case, gets the annual trial header.
                if (subscriptionStatusTrial == true) {
                    setSubscriptionHeader(if(this@apply.type?.contains(ANNUAL_PLAN, true) == true) getString(R.string.subscription_trail_users_header)
                    else getString(R.string.subscription_month_trail_users_header))
                    setCurrentSubscriptionPlanTitle(getString(R.string.subscription_trail_users_plan_title))
                } else {
                    setSubscriptionHeader(getString(R.string.subscription_active_users_header))
                    setCurrentSubscriptionPlanTitle(getString(R.string.subscription_active_users_title))
                }
                // These dates use the first effective period's end date in "yyyy-MM-dd" form and
                // show a full month name, unlike the short month of outputTimeFormat. The fee
                // comes from the offer amount.
                setSubscriptionRenewalDetails(String.format(getString(
                    R.string.subscription_renewal_text),
                    if(this@apply.type?.contains(ANNUAL_PLAN, true) == true) getString(R.string.annual_text) else
                        getString(R.string.monthly_text),
                    this@apply.effectiveTimePeriods?.firstOrNull()?.endDate?.let { TimeUtil.formattedDate(it, "yyyy-MM-dd",  "MMMM dd, yyyy") },
                    this@apply.offer?.fee?.amount, if(this@apply.type?.contains(ANNUAL_PLAN, true) == true)
                        getString(R.string.year_text) else getString(R.string.month_text)))
                // The free-trial sub-header is set for every selected preference, trial or not,
                // using the same end date.
                setSubHeaderMessage(String.format(getString(R.string.free_trials_on_date),
                    this@apply.effectiveTimePeriods?.firstOrNull()?.endDate?.let { TimeUtil.formattedDate(it, "yyyy-MM-dd",  "MMMM dd, yyyy") }))
                setSubscriptionPlanType(this@apply.type?:"")
                // The preference's value becomes the plan id that
                // deliverySubscriptionChangePlanDetails later sends to the repository.
                setSubscriptionPlanId(this@apply.value?:"")
            }
        }
    }

    /**
     * Resolves the brand logo through CardView. An unknown or null type sets the drawable to null,
     * which clears any earlier icon.
     */
    private fun handleCreditCardTypeDrawable(cardType: String?) {
        setCreditCardDrawable(
            CardView.fromValue(cardType)?.let { Settings.GetSingltone().getAppContext().getDrawable(it) })
    }
}
