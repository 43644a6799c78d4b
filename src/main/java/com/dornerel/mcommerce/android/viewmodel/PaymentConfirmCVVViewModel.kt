/*
 * Backs a data-bound CVV confirmation screen for a saved card and builds the payment page
 * addresses it opens. The cvv setter saves input to the shared PaymentPreferences singleton only
 * when no error is reported, then refreshes the computed error properties. cardType and last4 are
 * resolved lazily from checkout or delivery-subscription details according to launchMode, so
 * launchMode must be set before their first read. Both URL builders write a new random value to
 * PaymentPreferences.prand and read tid from it.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.Settings

import java.security.SecureRandom

class PaymentConfirmCVVViewModel(private val mAccountRepository: AccountRepository) : BaseObservableViewModel() {

    // 1: checkout payment, 2: delivery subscription payment
    var launchMode: Int = 0

    @get:Bindable
    var cvv: String = ""
        set(value) {
            field = value
            // Input is saved only when it is non-empty and no error shows. While suppressErrors is
            // true, cvvError is false, so "12" is saved; with suppression off, "12" is withheld
            // and "123" is saved.
            if (this.cvv.isNotEmpty() && !cvvError && cvvErrorMessage.isEmpty()) {
                paymentPreferences().cvv = value
            }else{
                // Empty or erroneous input turns suppression back on, so cvvError reads false
                // until some caller clears suppressErrors.
                suppressErrors = true
            }
            notifyPropertyChanged(BR.cvv)
            update()
        }

    @get:Bindable
    var cardType: String? = null
        get() {
            // Starts as "" so an exception in the lookup returns an empty string. A launchMode
            // other than 1 or 2 returns the field unchanged.
            var cardType: String? = ""
            try {
                // The lookup runs only while the field is null or blank. After that, the stored
                // name is returned directly.
                if (field.isNullOrBlank()) {
                    when (launchMode) {
                        1 -> {
                            // The assignment makes let return Unit, so the uppercase card text is
                            // used only when the details or their subType are null.
                            PaymentPreferences.instance.checkoutPaymentDetails?.subType?.let {
                                field = PaymentPreferences.instance.formatCardType(it)
                            }
                                ?: run { field = getString(R.string.card_text).uppercase() }
                        }
                        2 -> {
                            // Takes the first tender whose primaryPurpose equals
                            // DELIVERY_SUBSCRIPTION's name. The fallback applies when no tender
                            // matches or its cardType is null, because the inner let then returns
                            // null.
                            PaymentPreferences.instance.subscriptionPaymentDetails?.tenders?.firstOrNull { it.primaryPurpose == DeliverySubscriptionViewModel.PRIMARYPURPOSE.DELIVERY_SUBSCRIPTION.name }?.let{
                                    it.cardType?.let {
                                        field = PaymentPreferences.instance.formatCardType(it)
                                    }
                                }
                                ?: run { field = getString(R.string.card_text).uppercase() }
                        }
                    }

                }
                cardType = field

            } catch (e: Exception) {

            }
            return cardType
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.last4)
            notifyPropertyChanged(BR.checkoutCVVString)
        }

    /**
     * A value of one or two characters is an error only when suppression is off. Length 2 gives
     * true; length 0 or 3 gives false.
     */
    @get:Bindable
    var cvvError: Boolean = false
        get() = !suppressErrors && cvv.length in 1..2

    var suppressErrors = true;

    @get:Bindable
    var cvvErrorMessage: String = ""
        get() {
            return if (cvvError) {
                Settings.GetSingltone().appContext.getString(R.string.checkout_confirm_cvv_error)
            } else ""
        }

    @get:Bindable
    var last4: String? = null
        get() {
            var lastFour: String? = ""
            try {
                if (field.isNullOrBlank()) {
                    when (launchMode) {
                        1 -> {
                            val token = PaymentPreferences.instance.checkoutPaymentDetails?.token
                            token?.let {
                                // A token ending in 4321 gives "4321". A token shorter than four
                                // characters makes substring throw, and the catch returns "".
                                field = (it.substring(it.length - 4))
                            }
                        }
                        2 -> {
                            val token = PaymentPreferences.instance.subscriptionPaymentDetails?.tenders?.firstOrNull { it.primaryPurpose == DeliverySubscriptionViewModel.PRIMARYPURPOSE.DELIVERY_SUBSCRIPTION.name }?.token
                            token?.let {
                                field = (it.substring(it.length - 4))
                            }
                        }
                    }
                }
                lastFour = field
            } catch (e: Exception) {

            }
            return lastFour
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.last4)
            notifyPropertyChanged(BR.checkoutCVVString)
        }

    /**
     * Rebuilt from cardType and last4 on every read, e.g. "VISA ending in 4321".
     */
    @get:Bindable
    var checkoutCVVString: String = ""
        get() = "${cardType} ending in ${last4}"


    fun getPaymentUrlShop(): String {
        var readyToCreateAddr: String
        // nextInt(9000) gives 0 to 8999, so the value is always four digits, from 1000 to 9999.
        val prand = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.instance.prand = prand.toString()

        if (PaymentPreferences.instance.isV2==true) {
            val url = Settings.getServerEnv().eRumsEnv.paymentV2Url
            // Arguments must follow the placeholder order of paymentV2Url. A null session token
            // becomes an empty string.
            readyToCreateAddr = String.format(
                url,
                mAccountRepository.getSafeCustGuid(),
                PaymentPreferences.instance.prand,
                mAccountRepository.getSafeCustGuid(),
                "/" + PaymentPreferences.instance.tid,
                "SHOP",
                UserSession.token?.getRawValue().orEmpty(),
                UserPreferences(Settings.GetSingltone().appContext).getStoreId().toString()
            )
        } else {
            val url = Settings.getServerEnv().eRumsEnv.paymentUrl
            // The legacy template takes five values in a different order, with the token third.
            // The tender id is appended as a query parameter instead.
            readyToCreateAddr = String.format(
                url,
                mAccountRepository.getSafeCustGuid(),
                PaymentPreferences.instance.prand,
                UserSession.token?.getRawValue().orEmpty(),
                mAccountRepository.getSafeCustGuid(),
                UserPreferences(Settings.GetSingltone().appContext).getStoreId().toString()
            ) + "&tenderId=" + PaymentPreferences.instance.tid

        }


        return readyToCreateAddr
    }

    fun getPaymentUrlDelSub(): String {
        var readyToCreateAddr: String
        val prand = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.instance.prand = prand.toString()

        val url = Settings.getServerEnv().eRumsEnv.paymentV2Url
        // Always uses the v2 template, passing the DELIVERY_SUBSCRIPTION purpose and a fixed store
        // value in place of the user's store id.
        readyToCreateAddr = String.format(
            url,
            mAccountRepository.getSafeCustGuid(),
            PaymentPreferences.instance.prand,
            mAccountRepository.getSafeCustGuid(),
            "/" + PaymentPreferences.instance.tid,
            "DELIVERY_SUBSCRIPTION",
            UserSession.token?.getRawValue().orEmpty(),
            "9999"
        )




        return readyToCreateAddr
    }

    private fun paymentPreferences(): PaymentPreferences = PaymentPreferences.instance

    class Factory(private val accountRepository: AccountRepository) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds this view model, so the cast holds only when this
         * class was requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PaymentConfirmCVVViewModel(accountRepository) as T
        }
    }

    /**
     * Needed after suppressErrors changes, because cvvError and cvvErrorMessage are computed and
     * their setters send no notification.
     */
    fun update() {
        notifyPropertyChanged(BR.cvvError)
        notifyPropertyChanged(BR.cvvErrorMessage)
    }
}
