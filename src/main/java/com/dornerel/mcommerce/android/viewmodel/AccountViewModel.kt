/*
 * Exposes an account screen's profile, reward savings and delivery subscription state to data
 * binding. Profile and savings requests start through fetchAccountDetails, and the subscription
 * request starts through the liveData builder in deliverySubscriptionLiveData(); all three write
 * into LiveData holders kept as fields. The bindable getters hold no cached values and compute
 * their results from those holders each time they are read, so the view must call notifyVariables
 * after new values arrive. runningCalls records which requests have started, the view reports each
 * finished one through serviceDone, and callsDoneRunning says when all have finished.
 * checkLiveData is the shared rule that decides whether a holder counts as loaded or failed.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.OptChoices
import com.dornerel.mcommerce.android.model.PossibleSubscriptionsStatus
import com.dornerel.mcommerce.android.model.Preferences
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import java.util.Calendar

class AccountViewModel(
    private val accountRepository: AccountRepository,
    private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
    private val savingsRepository: SavingsRepository,
    private val profileRepository: ProfileRepository,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel() {

    var savingsLiveData: MutableLiveData<DataWrapper<Savings>> = MutableLiveData()
    /**
     * Declared as LiveData but created as a MutableLiveData; fetchFullProfile and setFullProfile
     * cast it back to MutableLiveData to write into it, so it must stay a MutableLiveData.
     */
    var fullProfileLiveData: LiveData<DataWrapper<ProfileData>> = MutableLiveData()
    /**
     * Starts as an empty holder and is replaced inside deliverySubscriptionLiveData() by the
     * repository-backed LiveData; the subscription getters read whichever instance is current.
     */
    var deliverySubscriptionLiveData: LiveData<DataWrapper<SubscriptionsDetails>> =
        MutableLiveData()

    /**
     * Holds one entry per started request until serviceDone removes it; a plain ArrayList, so adds
     * and removes must happen on the same thread.
     */
    private val runningCalls: MutableList<CALL> = ArrayList()

    fun fetchAccountDetails() {
        // Clearing resets tracking so entries left from an earlier round cannot keep
        // callsDoneRunning false; it also drops a DELIVERY_SUBSCRIPTION entry added before this
        // call, so the subscription builder must start afterwards for that request to be awaited.
        runningCalls.clear()
        fetchFullProfile()
        fetchRewardSavings()
    }

    private fun fetchFullProfile() {
        // The entry is added before the request is issued, so it already exists when the result
        // arrives and the view calls serviceDone.
        runningCalls.add(CALL.FULL_PROFILE)
        profileRepository.fetchProfile(
            fullProfileLiveData as MutableLiveData<DataWrapper<ProfileData>>,
            false,
            false
        )
    }

    private fun fetchRewardSavings() {
        runningCalls.add(CALL.REWARD_SAVINGS)
        savingsRepository.getSavings(savingsLiveData)
    }

    // Loads the subscription details and keeps the resulting LiveData in deliverySubscriptionLiveData
    fun deliverySubscriptionLiveData(): LiveData<DataWrapper<SubscriptionsDetails>> {
        // The builder block runs only when the returned LiveData gains an active observer, so the
        // tracking entry and the field swap happen then, not when this method is called; each call
        // creates a new builder.
        return liveData<DataWrapper<SubscriptionsDetails>> {
            runningCalls.add(CALL.DELIVERY_SUBSCRIPTION)
            // asLiveData collects the repository flow on the IO dispatcher while the LiveData is
            // observed.
            val liveData = deliverySubscriptionRepository.
            fetchDeliverySubscriptionDetails()
                .asLiveData(Dispatchers.IO)

            // Swapping the field before emitting makes the getters and deliverySubscriptionData
            // read the same source the observer receives.
            deliverySubscriptionLiveData = liveData

            emitSource(liveData)
        }
    }

    /**
     * Also true before any request has started, because the list is then empty.
     */
    fun callsDoneRunning(): Boolean {
        return runningCalls.isEmpty()
    }

    /**
     * Removes a single matching entry; a null service or one that is not in the list leaves the
     * list unchanged.
     */
    fun serviceDone(service: CALL?) {
        runningCalls.remove(service)
    }

    /**
     * Only the first preference, and below it only the first opt choice, is considered; an empty
     * list or any null link gives null, and the subscription getters then use their defaults.
     */
    private val firstPreference: Preferences?
        get() = deliverySubscriptionLiveData.value?.data?.preferences?.firstOrNull()

    private val firstOptChoice: OptChoices?
        get() = firstPreference?.optChoices?.firstOrNull()

    private val firstChoice: OptChoices.Choice?
        get() = firstOptChoice?.choice

    @get:Bindable
    val firstName: String
        get() {
            // A successful profile with data supplies the name; otherwise, for example while
            // loading or after a failure, the name stored by accountRepository is used, and an
            // empty name is inserted if neither has one.
            val name: String =
                when {
                    checkLiveData(fullProfileLiveData, true) -> {
                        fullProfileLiveData.value?.data?.accountDetails?.firstName ?: ""
                    }
                    else -> {
                        accountRepository.getFirstName() ?: ""
                    }
                }
            return String.format(
                getString(R.string.account_text_name),
                name
            )
        }

    /**
     * Depends only on the literal compared with a string resource, not on any loaded data.
     */
    @get:Bindable
    val isSavingVisible: Boolean
        get() = "vons" != getString(R.string.jewelosco)

    /**
     * Read from the device calendar on every access, so the year follows the device clock.
     */
    @get:Bindable
    val currentYear: String
        get() = Calendar.getInstance()
            .get(Calendar.YEAR)
            .toString()


    @get:Bindable
    val currentYearSavings: String
        get() {
            // Needs a successful result with data and a non-null amount; otherwise the result is
            // an empty string rather than a formatted zero.
            return if (checkLiveData(savingsLiveData, true) &&
                savingsLiveData.value?.data?.savings?.currentYearSavings != null
            ) {
                Utils.formatAmount(savingsLiveData.value?.data?.savings?.currentYearSavings) ?: ""
            } else ""
        }

    @get:Bindable
    val lifetimeSavings: String
        get() {
            return if (checkLiveData(savingsLiveData, true) &&
                savingsLiveData.value?.data?.savings?.lifetimeSavings != null
            ) {
                Utils.formatAmount(savingsLiveData.value?.data?.savings?.lifetimeSavings) ?: ""
            } else ""
        }

    /**
     * True when a successful profile has no delivery address or when the profile request failed.
     */
    @get:Bindable
    val isDeliveryAddressError: Boolean
        get() =
            isPennzoilNoDeliveryAddress || checkLiveData(fullProfileLiveData, false)

    @get:Bindable
    val isPennzoilNoDeliveryAddress: Boolean
        get() {
            // Only a successful profile with data can give true; for example, a success whose
            // deliveryData is null returns true, while a failure or a holder with no value returns
            // false.
            if ((checkLiveData(fullProfileLiveData, true))) {
                val deliveryData = fullProfileLiveData.value?.data?.deliveryData
                if (deliveryData?.address == null)
                    return true
            }
            return false
        }

    @get:Bindable
    val deliveryAddressErrorText: String
        get() {
            // The missing-address check comes first because isDeliveryAddressError is also true in
            // that case, and the fixed message must win over the server message.
            return if (isPennzoilNoDeliveryAddress) {
                getString(R.string.account_no_address_error_message)
            } else if (isDeliveryAddressError) {
                fullProfileLiveData.value?.message ?: ""
            } else {
                ""
            }
        }

    @get:Bindable
    val addressText: String
        get() =
            if (deliveryTypePreferences.getIsOnlyDUG())
                getString(R.string.account_text_home)
            else
                getString(R.string.account_deliveryAddress_edit_cancel_title)

    @get:Bindable
    val deliveryAddress: String
        get() {
            return if (checkLiveData(fullProfileLiveData, true)) {
                fullProfileLiveData.value?.data?.deliveryData?.address?.toString(true)
                    ?: ""
            } else {
                ""
            }
        }

    @get:Bindable
    val deliveryZipCode: String
        get() {
            return if (checkLiveData(fullProfileLiveData, true)) {
                fullProfileLiveData.value?.data?.deliveryData?.zipCode ?: ""
            } else {
                ""
            }
        }

    @get:Bindable
    val dUGAddress: String
        get() {
            return if (checkLiveData(fullProfileLiveData, true)) {
                fullProfileLiveData.value?.data?.dugStore?.address?.fullAddress ?: ""
            } else
                ""
        }

    @get:Bindable
    val isDUGAddressError: Boolean
        get() {
            // A failure gives true, a success without dugStore gives true, and a holder with no
            // value yet gives false.
            return when {
                checkLiveData(fullProfileLiveData, false) -> true
                checkLiveData(fullProfileLiveData, true) -> fullProfileLiveData.value?.data?.dugStore == null
                else -> false
            }
        }

    @get:Bindable
    val dUGAddressErrorText: String
        get() {
            // Shows the server message when there is one, and falls back to the blank-address text
            // otherwise.
            return if (isDUGAddressError) {
                fullProfileLiveData.value?.message
                    ?: getString(R.string.dug_address_blank_error)
            } else
                ""
        }

    @get:Bindable
    val contactPhoneNumber: String
        get() {
            return if (checkLiveData(fullProfileLiveData, true)) {
                fullProfileLiveData.value?.data?.accountDetails?.contactPhoneNumber?.let {
                    // PhoneNumberUtils formats the number by the rules of the given region and
                    // returns null when it cannot, and formatNumber turns that null into an empty
                    // string.
                    formatNumber(it, "US")
                } ?: ""
            } else ""
        }

    @get:Bindable
    val isContactPhoneNumberError: Boolean
        get() {
            // Unlike the other error flags, this one does not use checkLiveData, so it is also
            // true before any profile value exists, because the number is then null.
            return if (fullProfileLiveData.value?.data?.accountDetails?.contactPhoneNumber.isNullOrEmpty() ||
                fullProfileLiveData.value?.status == DataWrapper.STATUS.FAILED) true
            else false
        }

    @get:Bindable
    val contactPhoneNumberErrorText: String?
        get() {
            return if (isContactPhoneNumberError) {
                // The fixed text is used only when both the message and the number are empty;
                // otherwise the message is returned, which may be null, hence the nullable type.
                if (fullProfileLiveData.value?.message.isNullOrEmpty() &&
                    fullProfileLiveData.value?.data?.accountDetails?.contactPhoneNumber.isNullOrEmpty())
                    getString(R.string.contact_phone_error)
                else
                    fullProfileLiveData.value?.message
            } else
                ""
        }

      @get:Bindable
      val storePhoneNumber: String
          get() {
              return if (checkLiveData(fullProfileLiveData, true) &&
                  fullProfileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore != null) {
                  formatNumber(
                      fullProfileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore,
                      "US"
                  ) ?: ""
              } else ""
          }

    /**
     * Only a failed request counts as an error here; a missing in-store number does not.
     */
    @get:Bindable
    val isStorePhoneNumberError: Boolean
        get() = checkLiveData(fullProfileLiveData, false)

    @get:Bindable
    val storePhoneNumberErrorText: String
        get() {
            return if (isStorePhoneNumberError)
                fullProfileLiveData.value?.message ?: ""
            else ""
        }

    @get:Bindable
    val email: String
        get() {
            return if (checkLiveData(fullProfileLiveData, true))
                fullProfileLiveData.value?.data?.accountDetails?.email ?: ""
            else ""
        }

    /**
     * As with the store phone, an empty email is not flagged; only a failed request is.
     */
    @get:Bindable
    val isEmailError: Boolean
        get() = checkLiveData(fullProfileLiveData, false)


    @get:Bindable
    val emailErrorText: String
        get() {
            return if (isEmailError)
                fullProfileLiveData.value?.message ?: ""
            else ""
        }

    @get:Bindable
    val isDeliverySubscriptionVisible: Boolean
        get() {
            // With isUdcEnabled, any loaded subscription is shown; otherwise, the first choice
            // must also be one of the four listed states, and a null choice hides the section.
            return if (isUdcEnabled()) {
                checkLiveData(deliverySubscriptionLiveData, true)
            } else
                checkLiveData(deliverySubscriptionLiveData, true) &&
                        when (firstChoice) {
                            OptChoices.Choice.ACTIVE,
                            OptChoices.Choice.TRIAL,
                            OptChoices.Choice.PENDING_CANCELLATION,
                            OptChoices.Choice.SUSPENDED -> {
                                true
                            }
                            else -> false
                        }
        }

    @get:Bindable
    val deliverySubscriptionTitle: String
        get() {
            // Two flags pick the title: isUdcEnabled, then Features.LOYALTY_REDESIGN_SHOP.
            return if (isUdcEnabled())
                getString(
                    if (Features.LOYALTY_REDESIGN_SHOP)
                        R.string.fresh_pass
                    else
                        R.string.unlimited_del_club_txt
                )
            else
                getString(R.string.account_text_del_subs)
        }

    @get:Bindable
    val deliverySubscriptionStatusMsg: String
        get() {
            return if (isUdcEnabled()) {
                // Uses the message resource attached to the first choice, and uses the
                // not-subscribed text when there is no choice or no resource.
                firstChoice?.subscriptionStatusMsg?.let { getString(it) }
                    ?: getString(R.string.sub_not_subscribed_msg)
            } else {
                getString(R.string.account_text_del_subs_active)
            }
        }

    @get:Bindable
    val deliverySubscriptionActionName: String
        get() {
            return if (isUdcEnabled()) {
                // Same fallback scheme as the status message, with the start action used by
                // default.
                firstChoice?.actionName?.let { getString(it) }
                    ?: getString(R.string.sub_action_start)
            } else {
                getString(R.string.account_text_edit)
            }
        }

    @get:Bindable
    val isDeliverySubscriptionError: Boolean
        get() {
            // Compares the status string with the enum constant's name; a missing choice gives
            // false.
            return firstChoice?.subscriptionStatus == SubscriptionStatus.Suspended.name
        }

    @get:Bindable
    val deliverySubscriptionErrorMsg: String
        get() {
            return if (isDeliverySubscriptionError) {
                getString(R.string.del_suspended_err_msg)
            } else ""
        }

    fun isUdcEnabled(): Boolean {
        // Both conditions must hold: the banner check on the application context and the delivery
        // subscription feature flag.
        return !Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext) &&
                featuresFlagRetriever.deliverySubscription()
    }

    fun getSubscriptionStatus(): String {
        // Defaults to the Fresh status name when no choice is loaded.
        return firstChoice?.subscriptionStatus ?: SubscriptionStatus.Fresh.name
    }

    fun getPlanId(): String {
        return if (checkLiveData(deliverySubscriptionLiveData, true))
            firstPreference?.value ?: ""
        else ""
    }

    fun isUserOnTrial(): Boolean {
        if (checkLiveData(deliverySubscriptionLiveData, true)) {
            // Either signal is enough: the first choice's optStatus is TRIAL, or the first
            // effective time period has type TRIAL.
            firstPreference?.let { preferences ->
                if (firstChoice?.optStatus == PossibleSubscriptionsStatus.TRIAL.name ||
                        preferences.effectiveTimePeriods?.getOrNull(0)
                            ?.type == PossibleSubscriptionsStatus.TRIAL.name
                )
                    return true
            }
        }
        return false
    }

    fun getPendingCancellation(): Boolean {
        // True for a pending cancellation unless its reason code is CHANGE_PLAN in any letter
        // case; with no opt choice the result is false.
        return firstOptChoice?.let { optChoice ->
            optChoice.choice?.optStatus == PossibleSubscriptionsStatus.PENDING_CANCELLATION.name &&
                    !optChoice.reasonCode.equals(
                        "CHANGE_PLAN",
                        ignoreCase = true
                    )
        }?: false
    }

    fun cancelSubscriptionData(): CancelSubscriptionData? {
        // Returns null when no preference is loaded; the expiry date comes from the first
        // effective period, and it and the fee are each null when any link in their chain is null.
        return firstPreference?.let { preference ->
            CancelSubscriptionData(
                subscriptionType = preference.type,
                curentPlanExpiryDate = preference.effectiveTimePeriods?.firstOrNull()?.endDate?.let {
                    TimeUtil.formattedDate(it, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
                },
                fee = preference.offer?.fee?.amount?.toString(),
            )
        }
    }

    fun deliverySubscriptionData() : SubscriptionsDetails? {
        return deliverySubscriptionLiveData.value?.data
    }

    /**
     * Data binding names a boolean getter isX as BR.x, so isDeliveryAddressError is refreshed
     * through BR.deliveryAddressError; a new bindable property refreshes only if it is added to
     * this list.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.deliveryAddress)
        notifyPropertyChanged(BR.deliveryAddressError)
        notifyPropertyChanged(BR.deliveryAddressErrorText)
        notifyPropertyChanged(BR.addressText)
        notifyPropertyChanged(BR.currentYearSavings)
        notifyPropertyChanged(BR.lifetimeSavings)
        notifyPropertyChanged(BR.currentYear)
        notifyPropertyChanged(BR.firstName)
        notifyPropertyChanged(BR.contactPhoneNumber)
        notifyPropertyChanged(BR.contactPhoneNumberError)
        notifyPropertyChanged(BR.contactPhoneNumberErrorText)
        notifyPropertyChanged(BR.storePhoneNumber)
        notifyPropertyChanged(BR.storePhoneNumberError)
        notifyPropertyChanged(BR.storePhoneNumberErrorText)
        notifyPropertyChanged(BR.email)
        notifyPropertyChanged(BR.emailError)
        notifyPropertyChanged(BR.emailErrorText)
        notifyPropertyChanged(BR.dUGAddress)
        notifyPropertyChanged(BR.dUGAddressError)
        notifyPropertyChanged(BR.dUGAddressErrorText)
        notifyPropertyChanged(BR.pennzoilNoDeliveryAddress)
        notifyPropertyChanged(BR.deliveryZipCode)
        notifyPropertyChanged(BR.deliverySubscriptionVisible)
        notifyPropertyChanged(BR.deliverySubscriptionTitle)
        notifyPropertyChanged(BR.deliverySubscriptionStatusMsg)
        notifyPropertyChanged(BR.deliverySubscriptionActionName)
        notifyPropertyChanged(BR.deliverySubscriptionError)
        notifyPropertyChanged(BR.deliverySubscriptionErrorMsg)
    }

    fun setSavings(savingsWrapper: DataWrapper<Savings>?) {
        // Only SUCCESS wrappers are stored; null or failed input leaves the previous value in
        // place.
        if(savingsWrapper?.status == DataWrapper.STATUS.SUCCESS)
            // postValue applies the value later on the main thread, so getters read right after
            // this call may still see the old value.
            savingsLiveData.postValue(savingsWrapper)
    }

    fun setFullProfile(profileWrapper: DataWrapper<ProfileData>?) {
        // Like setSavings, only a successful wrapper replaces the value, written through the same
        // cast as fetchFullProfile.
        if(profileWrapper?.status == DataWrapper.STATUS.SUCCESS) {
            (fullProfileLiveData as MutableLiveData<DataWrapper<ProfileData>>)?.postValue(
                profileWrapper
            )
        }
    }

    /**
     * The parameter has the same name as the field, so this is needed to reach the holder.
     */
    fun setDeliverySubscription(deliverySubscriptionLiveData: DataWrapper<SubscriptionsDetails>?){
        if(deliverySubscriptionLiveData?.status == DataWrapper.STATUS.SUCCESS)
            (this.deliverySubscriptionLiveData as MutableLiveData<DataWrapper<SubscriptionsDetails>>)
                .postValue(deliverySubscriptionLiveData)
    }

    fun formatNumber(
        phoneNumber: String?, countryCode: String?
    ): String {
        return PhoneNumberUtils.formatNumber(phoneNumber, countryCode) ?: ""
    }

    fun getDeliverySubscriptionURL() = Settings.getServerEnv().bannerHost

    enum class CALL {
        DELIVERY_SUBSCRIPTION, REWARD_SAVINGS, FULL_PROFILE
    }

    /**
     * For isSuccess true, the status must be SUCCESS and the data non-null; for false, the status
     * must be FAILED, whatever the data holds. For example, a FAILED value that has data gives
     * false for success and true for failure, and a holder with no value gives false for both.
     */
    private fun<T> checkLiveData(liveData: LiveData<DataWrapper<T>>, isSuccess: Boolean): Boolean {
        return (liveData.value?.status == if (isSuccess) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED) &&
                (!isSuccess || liveData.value?.data != null)
    }

    /**
     * Checks only for present data, not for status, unlike the bindable getters.
     */
    fun isDugAddressExists() = fullProfileLiveData.value?.data?.dugStore != null

    @Bindable
    fun isDeliveryAddressExists() = fullProfileLiveData.value?.data?.deliveryData?.address != null

    /**
     * Gives an empty string when no DUG store is loaded or when the store has no id.
     */
    fun getDugStoreId() = if (isDugAddressExists()) {
        fullProfileLiveData.value?.data?.dugStore?.storeId ?: ""
    } else ""

    fun getDugZipCode() = if (isDugAddressExists()) {
        fullProfileLiveData.value?.data?.dugStore?.address?.zipCode ?: ""
    } else ""

    @Bindable
    fun isShowChatBot(): Boolean {
        return Utils.shouldShowChatBot()
    }

    @Bindable
    fun getDeliveryAddressType() : String = ""

    /**
     * Carries the same six dependencies the view model needs. create ignores modelClass and always
     * builds an AccountViewModel, so this factory is meant only for this class.
     */
    class Factory(
        private val accountRepository: AccountRepository,
        private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
        private val savingsRepository: SavingsRepository,
        private val profileRepository: ProfileRepository,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountViewModel(accountRepository, deliverySubscriptionRepository,
                savingsRepository, profileRepository, featuresFlagRetriever, deliveryTypePreferences) as T
        }
    }
}
