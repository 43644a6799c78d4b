/*
 * Keeps the app's user-facing text in one private SharedPreferences file and exposes each text as
 * a String property. The texts are mostly checkout, subscription, order, pickup, refund and offer
 * messages. Every getter reads its own key and, while that key is absent, falls back to a string
 * resource or to an empty string. Some resource fallbacks are formatted with the banner name or
 * the club card string. Every setter writes through an editor and apply, so the next read sees the
 * new value at once while the disk write happens later. The init block opens the file once under a
 * name tied to the installed app version, and every property depends on that having happened.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * The constructor context supplies the package info, the preferences file and every default
 * resource string; bannerName alone reads its resource through the context returned by Settings
 * instead.
 */
class BannerDisclaimerPreferences(private val context: Context) {
    /**
     * Base file name; only the init block appends the version suffix, so after construction this
     * holds the name of the file that settings points to.
     */
    private var fileName = "BANNER_DISCLAIMER_PREF"
    /**
     * Assigned once in init before any accessor can run; it is public and mutable, so assigning
     * another SharedPreferences here points every property below at that object.
     */
    var settings: SharedPreferences
    var mContext: Context? = null

    /**
     * Each app version gets its own file, so after an update every property reads its resource or
     * empty default again; the file from the earlier version is neither read nor deleted here.
     */
    init {
        // The preferences file name carries the app version name and code
        try {
            // Flags of 0 request no extra package details; only versionName and the version code
            // are read below.
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // API 28 added longVersionCode, which carries versionCodeMajor in its upper 32 bits;
            // older releases only offer the int versionCode.
            var verCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // toInt keeps only the low 32 bits, so a long code of 4294967297 (major 1, code 1)
                // becomes 1, the same number versionCode would give.
                pInfo.longVersionCode.toInt()
            } else {
                pInfo.versionCode
            }
            // The suffix has the form versionName_versionCode, giving a full file name of
            // BANNER_DISCLAIMER_PREF_versionName_versionCode.
            val versionDetails = pInfo.versionName + "_" + verCode

            fileName = "${fileName}_$versionDetails"
        } catch (e: PackageManager.NameNotFoundException) {
            // On failure the stack trace is printed and construction goes on with the unsuffixed
            // base name, so one shared file is used whenever the lookup fails.
            e.printStackTrace()
        }

        // MODE_PRIVATE keeps the file private to this app; it must be opened here because every
        // getter and setter below reads settings.
        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * Recomputed on every access with no caching: each read calls
     * Settings.GetSingltone().getAppContext() and loads title_home from that context, not from the
     * constructor's context.
     */
    val bannerName: String
        get() = run {
            val userApplications: Settings = Settings.GetSingltone()
            val applicationContext: Context = userApplications.getAppContext()
            var banner: String = ""
            applicationContext?.let {
                // The result replaces the empty-string start value; the elvis keeps the property
                // non-null.
                banner = applicationContext.resources.getString(R.string.title_home) ?: ""

            }


            // run returns this last expression, so the property yields whatever banner holds after
            // the block.
            banner
        }

    /**
     * Stored under CHECKOUT_PAYMENT, whose key text is checkoutPaymentText; the key differs from
     * the property name, so a search for the property name in stored data will not find it.
     */
    var checkoutFullAuthMessage: String
        // Checkout part
        get() {
            // getString returns the default only while the key is absent; once any value is
            // stored, even an empty string, the resource text is no longer returned.
            return settings.getString(
                CHECKOUT_PAYMENT,
                context.getString(R.string.checkout_full_auth_message)
            ) ?: ""
        }
        set(checkoutFullAuthMessage) {
            // Each write takes a fresh editor; apply updates the in-memory values immediately and
            // schedules the disk write without reporting whether it succeeded.
            val editor = settings.edit()
            editor?.putString(CHECKOUT_PAYMENT, checkoutFullAuthMessage)
            editor?.apply()
        }

    /**
     * The default is formatted with bannerName before getString runs, so the banner lookup happens
     * on every read even when a stored value exists. A stored value is returned as it is, without
     * formatting, so any placeholder it contains stays literal.
     */
    var checkoutUnattendedLegalComplianceMessage: String
        get() = settings.getString(
            CHECKOUT_UNATTENDED_LEGAL_COMPLIANCE_TEXT,
            context.getString(
                R.string.checkout_unattended_legal_compliance_message,
                bannerName
            )
        ) ?: ""
        set(checkoutUnattendedLegalComplianceMessage) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_UNATTENDED_LEGAL_COMPLIANCE_TEXT,
                checkoutUnattendedLegalComplianceMessage
            )
            editor?.apply()
        }

    /**
     * Independent of the enrolled-user variant below; setting one leaves the other on its own
     * stored value or default.
     */
    var subscriptionDisclaimerMessage: String
        get() = settings.getString(
            SUBSCRIPTION_DISCLAIMER_TEXT,
            context.getString(R.string.subscription_disclaimer_message)
        ) ?: ""
        set(subscriptionDisclaimerMessage) {
            val editor = settings.edit()
            editor?.putString(SUBSCRIPTION_DISCLAIMER_TEXT, subscriptionDisclaimerMessage)
            editor?.apply()
        }

    /**
     * Separate key from subscriptionDisclaimerMessage; the setter parameter name differs from the
     * property but writes only this key.
     */
    var subscriptionEnrolledUserDisclaimerMessage: String
        get() = settings.getString(
            SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT,
            context.getString(R.string.enrolled_user_subscription_disclaimer_message)
        ) ?: ""
        set(enrolledUserDisclaimerMessage) {
            val editor = settings.edit()
            editor?.putString(
                SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT,
                enrolledUserDisclaimerMessage
            )
            editor?.apply()
        }

    /**
     * The fp variants use their own keys and resources, so they never share a stored value with
     * the non-fp subscription texts.
     */
    var fpSubscriptionDisclaimerMessage: String
        get() = settings.getString(
            FP_SUBSCRIPTION_DISCLAIMER_TEXT,
            context.getString(R.string.fp_subscription_disclaimer_message)
        ) ?: ""
        set(subscriptionDisclaimerMessage) {
            val editor = settings.edit()
            editor?.putString(FP_SUBSCRIPTION_DISCLAIMER_TEXT, subscriptionDisclaimerMessage)
            editor?.apply()
        }

    /**
     * Independent of fpSubscriptionDisclaimerMessage; each of the four subscription texts must be
     * set on its own.
     */
    var fpSubscriptionEnrolledUserDisclaimerMessage: String
        get() = settings.getString(
            FP_SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT,
            context.getString(R.string.fp_enrolled_user_subscription_disclaimer_message)
        ) ?: ""
        set(enrolledUserDisclaimerMessage) {
            val editor = settings.edit()
            editor?.putString(
                FP_SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT,
                enrolledUserDisclaimerMessage
            )
            editor?.apply()
        }

    /**
     * Plain resource default with no format arguments.
     */
    var checkout3PLDisclaimerMessage: String
        get() = settings.getString(
            CHECKOUT_3PL_DISCLAIMER_TEXT,
            context.getString(R.string.checkout_3pl_disclaimer_message)
        ) ?: ""
        set(checkout3PLDisclaimer) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_3PL_DISCLAIMER_TEXT, checkout3PLDisclaimer)
            editor?.apply()
        }

    /**
     * The default embeds bannerName, so it follows the title_home resource of the Settings context
     * until a value is stored.
     */
    var checkoutPremiumDisclaimerMessage: String
        get() = settings.getString(
            CHECKOUT_DELIVERY_PREMIUM_DISCLAIMER_TEXT,
            context.getString(R.string.checkout_delivery_premium_disclaimer_message, bannerName)
        ) ?: ""
        set(checkoutPremiumDisclaimer) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DELIVERY_PREMIUM_DISCLAIMER_TEXT, checkoutPremiumDisclaimer)
            editor?.apply()
        }


    /**
     * Shares its default text with offerCLubCardSpecialsTitle and
     * checkoutClubCardSavingsWysiwygTitle but has its own key, so setting one of the three leaves
     * the other two on their defaults.
     */
    var checkoutClubCardSavingsTitle: String
        get() = settings.getString(
            CHECKOUT_CLUB_CARD_SAVING_TITLE,
            context.getString(
                R.string.checkout_estimated_card_savings_info_title,
                context.getString(R.string.club_card)
            )
        ) ?: ""
        set(checkoutCardTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CLUB_CARD_SAVING_TITLE, checkoutCardTitle)
            editor?.apply()
        }

    /**
     * bannerName and the club_card string are passed in that order and fill the resource's first
     * and second format arguments; swapping them swaps where they appear in the text.
     */
    var checkoutClubCardSavingsMessage: String
        get() = settings.getString(
            CHECKOUT_CLUB_CARD_SAVING_MESSAGE,
            context.getString(
                R.string.checkout_estimated_card_savings_info_content,
                bannerName, context.getString(R.string.club_card)
            )
        ) ?: ""
        set(checkoutCardContent) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CLUB_CARD_SAVING_MESSAGE, checkoutCardContent)
            editor?.apply()
        }

    /**
     * Titles and messages from here on are independent keys; nothing keeps a title and its message
     * in step, so a caller that replaces both must set each.
     */
    var checkoutDeliveryFeeTitle: String
        get() = settings.getString(
            CHECKOUT_DELIVERY_FEE_TITLE,
            context.getString(R.string.checkout_delivery_fee_info_title)
        ) ?: ""
        set(checkoutDeliveryFeeTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DELIVERY_FEE_TITLE, checkoutDeliveryFeeTitle)
            editor?.apply()
        }

    /**
     * Plain resource default; a stored value replaces it entirely.
     */
    var checkoutDeliveryFeeMessage: String
        get() = settings.getString(
            CHECKOUT_DELIVERY_FEE_MESSAGE,
            context.getString(R.string.checkout_delivery_fee_info_content)
        ) ?: ""
        set(checkoutDeliveryFeeMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DELIVERY_FEE_MESSAGE, checkoutDeliveryFeeMessage)
            editor?.apply()
        }

    /**
     * Service fee texts have their own keys, separate from the delivery fee pair above.
     */
    var checkoutServiceFeeTitle: String
        get() = settings.getString(
            CHECKOUT_SERVICE_FEE_TITLE,
            context.getString(R.string.checkout_service_fee_info_title)
        ) ?: ""
        set(checkoutServiceFeeTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_SERVICE_FEE_TITLE, checkoutServiceFeeTitle)
            editor?.apply()
        }

    /**
     * Same read and write pattern as the title above, under the message key.
     */
    var checkoutServiceFeeMessage: String
        get() = settings.getString(
            CHECKOUT_SERVICE_FEE_MESSAGE,
            context.getString(R.string.checkout_service_fee_info_content)
        ) ?: ""
        set(checkoutServiceFeeMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_SERVICE_FEE_MESSAGE, checkoutServiceFeeMessage)
            editor?.apply()
        }

    /**
     * Plain resource default; the matching message below adds the club_card string.
     */
    var checkoutEstimatedTotalTitle: String
        get() = settings.getString(
            CHECKOUT_ESTIMATED_TOTAL_TITLE,
            context.getString(R.string.checkout_estimated_total_info_title)
        ) ?: ""
        set(checkoutEstimatedTotalTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_TITLE, checkoutEstimatedTotalTitle)
            editor?.apply()
        }

    /**
     * The default is the estimated total resource formatted with the club_card string, without
     * bannerName.
     */
    var checkoutEstimatedTotalMessage: String
        get() = settings.getString(
            CHECKOUT_ESTIMATED_TOTAL_MESSAGE,
            context.getString(
                R.string.checkout_estimated_total_info_content,
                context.getString(R.string.club_card)
            )
        ) ?: ""
        set(checkoutEstimatedTotalMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_MESSAGE, checkoutEstimatedTotalMessage)
            editor?.apply()
        }

    /**
     * The default is formatted with bannerName, so it calls the Settings lookup on every read.
     */
    var checkoutBannerTrucksTitle: String
        get() = settings.getString(
            CHECKOUT_BANNER_TRUCKS_TITLE,
            context.getString(R.string.order_info_truck_info_model_title, bannerName)
        ) ?: ""
        set(checkoutBannerTrucksTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_BANNER_TRUCKS_TITLE, checkoutBannerTrucksTitle)
            editor?.apply()
        }

    /**
     * bannerName is evaluated twice per read, once for each format argument, and each evaluation
     * repeats the Settings lookup.
     */
    var checkoutBannerTrucksMessage: String
        get() = settings.getString(
            CHECKOUT_BANNER_TRUCKS_MESSAGE,
            context.getString(R.string.order_info_truck_info_model_content, bannerName, bannerName)
        ) ?: ""
        set(checkoutBannerTrucksMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_BANNER_TRUCKS_MESSAGE, checkoutBannerTrucksMessage)
            editor?.apply()
        }

    /**
     * Plain resource default; the pair below follows the same pattern.
     */
    var checkoutCreditOnAccountTitle: String
        get() = settings.getString(
            CHECKOUT_CREDIT_ON_ACCOUNT_TITLE,
            context.getString(R.string.checkout_credit_on_account_info_title)
        ) ?: ""
        set(checkoutCreditOnAccountTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CREDIT_ON_ACCOUNT_TITLE, checkoutCreditOnAccountTitle)
            editor?.apply()
        }

    /**
     * Message half of the credit-on-account pair; it has its own key.
     */
    var checkoutCreditOnAccountMessage: String
        get() = settings.getString(
            CHECKOUT_CREDIT_ON_ACCOUNT_MESSAGE,
            context.getString(R.string.checkout_credit_on_account_info_content)
        ) ?: ""
        set(checkoutCreditOnAccountMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CREDIT_ON_ACCOUNT_MESSAGE, checkoutCreditOnAccountMessage)
            editor?.apply()
        }

    /**
     * Defaults to an empty string rather than a resource, so a blank result can mean either never
     * set or set to empty.
     */
    var checkoutOrderSizeTitle: String
        get() = settings.getString(CHECKOUT_ORDER_SIZE_TITLE, "") ?: ""
        set(checkoutOrderSizeTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_SIZE_TITLE, checkoutOrderSizeTitle)
            editor?.apply()
        }

    /**
     * Unlike its title, this message has a resource default formatted with bannerName.
     */
    var checkoutOrderSizeMessage: String
        get() = settings.getString(
            CHECKOUT_ORDER_SIZE_MESSAGE,
            context.getString(R.string.order_info_truck_checkbox_sub_text, bannerName)
        ) ?: ""
        set(checkoutOrderSizeMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_SIZE_MESSAGE, checkoutOrderSizeMessage)
            editor?.apply()
        }


    /**
     * Empty default; only its message partner below has resource text.
     */
    var checkoutOrderInfoAddressDUGSubTextTitle: String
        get() = settings.getString(CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_TITLE, "") ?: ""
        set(checkoutOrderInfoAddressDUGSubTextTitle) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_TITLE,
                checkoutOrderInfoAddressDUGSubTextTitle
            )
            editor?.apply()
        }

    /**
     * Resource default for the DUG address subtext message.
     */
    var checkoutOrderInfoAddressDUGSubTextMessage: String
        get() = settings.getString(
            CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_MESSAGE,
            context.getString(R.string.order_info_order_type_dug_sub_text)
        ) ?: ""
        set(checkoutOrderInfoAddressDUGSubTextMessage) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_MESSAGE,
                checkoutOrderInfoAddressDUGSubTextMessage
            )
            editor?.apply()
        }

    /**
     * Empty default, like the DUG address title above.
     */
    var checkoutOrderInfoAddressDeliverySubTextTitle: String
        get() = settings.getString(CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_TITLE, "") ?: ""
        set(checkoutOrderInfoAddressDeliverySubTextTitle) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_TITLE,
                checkoutOrderInfoAddressDeliverySubTextTitle
            )
            editor?.apply()
        }

    /**
     * Resource default for the delivery address subtext message.
     */
    var checkoutOrderInfoAddressDeliverySubTextMessage: String
        get() = settings.getString(
            CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_MESSAGE,
            context.getString(R.string.order_info_delivery_window_sub_text)
        ) ?: ""
        set(checkoutOrderInfoAddressDeliverySubTextMessage) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_MESSAGE,
                checkoutOrderInfoAddressDeliverySubTextMessage
            )
            editor?.apply()
        }


    /**
     * The stored key text is exactly checkoutEstimateedTotalSubtextTitle as written in the
     * companion object; any change to that text, even one letter, leaves values saved under the
     * old text unreachable.
     */
    var checkoutEstimatedTotalSubtextTitle: String
        get() = settings.getString(
            CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_TITLE,
            context.getString(R.string.checkout_savings_title)
        ) ?: ""
        set(checkoutEstimatedTotalTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_TITLE, checkoutEstimatedTotalTitle)
            editor?.apply()
        }

    /**
     * Uses the matching key with the same spelling; its default is the checkout_saving_message
     * resource.
     */
    var checkoutEstimatedTotalSubtextMessage: String
        get() = settings.getString(
            CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_MESSAGE,
            context.getString(R.string.checkout_saving_message)
        ) ?: ""
        set(checkoutEstimatedTotalMessage) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_MESSAGE,
                checkoutEstimatedTotalMessage
            )
            editor?.apply()
        }

    /**
     * Both DUG order info texts default to empty strings, so nothing shows until something stores
     * them.
     */
    var checkoutOrderInfoDUGTitle: String
        get() = settings.getString(CHECKOUT_ORDER_INFO_DUG_TITLE, "") ?: ""
        set(checkoutOrderInfoDUGTitle) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_DUG_TITLE, checkoutOrderInfoDUGTitle)
            editor?.apply()
        }

    /**
     * Empty default, like the title above.
     */
    var checkoutOrderInfoDUGMessage: String
        get() = settings.getString(CHECKOUT_ORDER_INFO_DUG_MESSAGE, "") ?: ""
        set(checkoutOrderInfoDUGMessage) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_DUG_MESSAGE, checkoutOrderInfoDUGMessage)
            editor?.apply()
        }

    /**
     * Resource default for the earliest-pickup note.
     */
    var checkoutOrderInfoDUGDateSubtextTitle: String
        get() = settings.getString(
            CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_TITLE,
            context.getString(R.string.order_info_order_type_dug_earliest_note)
        ) ?: ""
        set(checkoutOrderInfoDUGDateSubtextTitle) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_TITLE,
                checkoutOrderInfoDUGDateSubtextTitle
            )
            editor?.apply()
        }

    /**
     * Resource default for the picker note; the setter parameter name does not affect which key is
     * written.
     */
    var checkoutOrderInfoDUGDateSubtextMessage: String
        get() = settings.getString(
            CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_MESSAGE,
            context.getString(R.string.order_info_order_type_dug_picker_note)
        ) ?: ""
        set(getCheckoutOrderInfoDUGDateSubtextMessage) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_MESSAGE,
                getCheckoutOrderInfoDUGDateSubtextMessage
            )
            editor?.apply()
        }

    /**
     * Empty default, while offerAllMessage below has resource text.
     */
    var offerAllTitle: String
        get() = settings.getString(OFFER_ALL_TITLE, "") ?: ""
        set(offerAllTitle) {
            val editor = settings.edit()
            editor?.putString(OFFER_ALL_TITLE, offerAllTitle)
            editor?.apply()
        }

    /**
     * Resource default from offer_details_view_all.
     */
    var offerAllMessage: String
        get() = settings.getString(
            OFFER_ALL_MESSAGE,
            context.getString(R.string.offer_details_view_all)
        ) ?: ""
        set(offerAllDetails) {
            val editor = settings.edit()
            editor?.putString(OFFER_ALL_MESSAGE, offerAllDetails)
            editor?.apply()
        }

    /**
     * Same default text as checkoutClubCardSavingsTitle but stored under
     * OFFER_CLUB_CARD_SPECIALS_TITLE, so offer and checkout titles can differ once either is set.
     */
    var offerCLubCardSpecialsTitle: String
        get() {

            return settings.getString(
                OFFER_CLUB_CARD_SPECIALS_TITLE,
                context.getString(
                    R.string.checkout_estimated_card_savings_info_title,
                    context.getString(R.string.club_card)
                )
            ) ?: ""
        }
        set(offerCardTitle) {
            val editor = settings.edit()
            editor?.putString(OFFER_CLUB_CARD_SPECIALS_TITLE, offerCardTitle)
            editor?.apply()
        }

    /**
     * The default formats offer_clubcard_specials with the club_card string only; bannerName is
     * not used here.
     */
    var offerCLubCardSpecialsMessage: String
        get() {

            return settings.getString(
                OFFER_CLUB_CARD_SPECIALS_MESSAGE,
                context.getString(
                    R.string.offer_clubcard_specials,
                    context.getString(R.string.club_card)
                )
            ) ?: ""
        }
        set(offerCardContent) {
            val editor = settings.edit()
            editor?.putString(OFFER_CLUB_CARD_SPECIALS_MESSAGE, offerCardContent)
            editor?.apply()
        }

    /**
     * Every WUG text from here through wugOrderInfoInstructionsBody4 defaults to an empty string.
     */
    var wugStoreLocator: String
        get() = settings.getString(WUG_STORE_LOCATOR, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_STORE_LOCATOR, value)
            editor?.apply()
        }

    /**
     * Empty default; its key text matches the property name.
     */
    var wugOrderInfoHeader: String
        get() = settings.getString(WUG_ORDER_INFO_HEADER, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_HEADER, value)
            editor?.apply()
        }

    /**
     * Stored under key text wugOrderInfoBodyWug, which does not match the property name.
     */
    var wugOrderInfoBody: String
        get() = settings.getString(WUG_ORDER_INFO_BODY, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_BODY, value)
            editor?.apply()
        }

    /**
     * Empty default; its key text matches the property name.
     */
    var wugOrderInfoInstructionsHeader: String
        get() = settings.getString(WUG_ORDER_INFO_INSTRUCTIONS_HEADER, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_INSTRUCTIONS_HEADER, value)
            editor?.apply()
        }

    /**
     * Held as text, not a number, under key text wugOrderInfoTotalInstructionsCount; numeric use
     * needs parsing by the caller, and an unset value reads as an empty string.
     */
    var wugOrderInfoInstructionsTotal: String
        get() = settings.getString(WUG_ORDER_INFO_INSTRUCTIONS_TOTAL, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_INSTRUCTIONS_TOTAL, value)
            editor?.apply()
        }

    /**
     * Body1 to Body4 are four fixed slots, each with its own key; nothing here links them to the
     * total above.
     */
    var wugOrderInfoInstructionsBody1: String
        get() = settings.getString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_1, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_1, value)
            editor?.apply()
        }

    /**
     * Second of the four instruction slots.
     */
    var wugOrderInfoInstructionsBody2: String
        get() = settings.getString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_2, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_2, value)
            editor?.apply()
        }

    /**
     * Third of the four instruction slots.
     */
    var wugOrderInfoInstructionsBody3: String
        get() = settings.getString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_3, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_3, value)
            editor?.apply()
        }

    /**
     * Fourth and last instruction slot; there is no fifth key.
     */
    var wugOrderInfoInstructionsBody4: String
        get() = settings.getString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_4, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_ORDER_INFO_INSTRUCTIONS_BODY_4, value)
            editor?.apply()
        }

    /**
     * Stored under WUG_CHECKOUT_LOCATION_TYPE, key text wugCheckoutLocationType, which does not
     * follow the property name.
     */
    var wugCheckoutLandingOrderInfo: String
        get() = settings.getString(
            WUG_CHECKOUT_LOCATION_TYPE,
            context.getString(R.string.wug_checkout_landing_order_info)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_CHECKOUT_LOCATION_TYPE, value)
            editor?.apply()
        }

    /**
     * Resource default for the wheelchair checkbox label.
     */
    var wugCheckoutWheelChairCheckBox: String
        get() = settings.getString(
            WUG_CHECKOUT_WHEEL_CHAIR_CHECKBOX,
            context.getString(R.string.wug_checkout_landing_order_info_wheelchair_checkbox)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(WUG_CHECKOUT_WHEEL_CHAIR_CHECKBOX, value)
            editor?.apply()
        }

    /**
     * Resource default for the pickup confirmation note.
     */
    var pickupOrderConfirmationWUGNote: String
        get() = settings.getString(
            PICKUP_ORDER_CONFIRMATION_WUG_NOTE,
            context.getString(R.string.pickup_order_confirmation_wug_note)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(PICKUP_ORDER_CONFIRMATION_WUG_NOTE, value)
            editor?.apply()
        }

    /**
     * Reads the missing_items_page_footer_text resource as its default, under the key text
     * refundItemsFooterText.
     */
    var refundItemsFooterText: String
        get() = settings.getString(
            REFUND_ITEMS_FOOTER_TEXT,
            context.getString(R.string.missing_items_page_footer_text)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(REFUND_ITEMS_FOOTER_TEXT, value)
            editor?.apply()
        }

    /**
     * Resource default from contact_us_chat_subtitle.
     */
    var chatHoursSubtitleText: String
        get() = settings.getString(
            CHAT_HOURS_SUBTITLE_TEXT,
            context.getString(R.string.contact_us_chat_subtitle)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(CHAT_HOURS_SUBTITLE_TEXT, value)
            editor?.apply()
        }

    /**
     * Approved and in-review refund texts use four distinct keys, two header and two sub-header,
     * so each state's text must be set separately.
     */
    var refundOrderConfirmationApprovedHeaderText: String
        get() = settings.getString(
            REFUND_ORDER_CONFIRMATION_APPROVED_HEADER_TEXT,
            context.getString(R.string.refund_order_confirmation_header_text)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_APPROVED_HEADER_TEXT, value)
            editor?.apply()
        }

    /**
     * Sub-header for the approved state; its default comes from
     * refund_order_confirmation_header_subtext.
     */
    var refundOrderConfirmationApprovedSubHeaderText: String
        get() = settings.getString(
            REFUND_ORDER_CONFIRMATION_APPROVED_SUB_HEADER_TEXT,
            context.getString(R.string.refund_order_confirmation_header_subtext)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_APPROVED_SUB_HEADER_TEXT, value)
            editor?.apply()
        }

    /**
     * Header for the in-review state; its default comes from the request header resource.
     */
    var refundOrderConfirmationInReviewHeaderText: String
        get() = settings.getString(
            REFUND_ORDER_CONFIRMATION_IN_REVIEW_HEADER_TEXT,
            context.getString(R.string.refund_order_confirmation_request_header_text)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_IN_REVIEW_HEADER_TEXT, value)
            editor?.apply()
        }

    /**
     * Sub-header for the in-review state.
     */
    var refundOrderConfirmationInReviewSubHeaderText: String
        get() = settings.getString(
            REFUND_ORDER_CONFIRMATION_IN_REVIEW_SUB_HEADER_TEXT,
            context.getString(R.string.refund_order_confirmation_request_header_subtext)
        ) ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_IN_REVIEW_SUB_HEADER_TEXT, value)
            editor?.apply()
        }

    /**
     * Checkout taxes-and-fees texts are separate from the order confirmation pair below; setting
     * one leaves the other on its default.
     */
    var checkoutEstimatedTaxesAndFeesTitle: String
        get() = settings.getString(
            CHECKOUT_ESTIMATED_TAXES_AND_FEES_TITLE,
            context.getString(R.string.checkout_estimated_taxes_and_fees_title)
        ) ?: ""
        set(checkoutEstimatedTaxesAndFeesTitle) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ESTIMATED_TAXES_AND_FEES_TITLE,
                checkoutEstimatedTaxesAndFeesTitle
            )
            editor?.apply()
        }

    /**
     * Message half of the checkout taxes-and-fees pair.
     */
    var checkoutEstimatedTaxesAndFeesMessage: String
        get() = settings.getString(
            CHECKOUT_ESTIMATED_TAXES_AND_FEES_MESSAGE,
            context.getString(R.string.checkout_estimated_taxes_and_fees_message)
        ) ?: ""
        set(checkoutEstimatedTaxesAndFeesMessage) {
            val editor = settings.edit()
            editor?.putString(
                CHECKOUT_ESTIMATED_TAXES_AND_FEES_MESSAGE,
                checkoutEstimatedTaxesAndFeesMessage
            )
            editor?.apply()
        }

    /**
     * The setter parameter is named after the checkout title, but this setter writes only the
     * order confirmation key.
     */
    var orderConfirmationEstimatedTaxesAndFeesTitle: String
        get() = settings.getString(
            ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_TITLE,
            context.getString(R.string.order_confirmation_estimated_taxes_and_fees_title)
        ) ?: ""
        set(checkoutEstimatedTaxesAndFeesTitle) {
            val editor = settings.edit()
            editor?.putString(
                ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_TITLE,
                checkoutEstimatedTaxesAndFeesTitle
            )
            editor?.apply()
        }

    /**
     * Writes only the order confirmation message key, despite its parameter name.
     */
    var orderConfirmationEstimatedTaxesAndFeesMessage: String
        get() = settings.getString(
            ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_MESSAGE,
            context.getString(R.string.order_confirmation_estimated_taxes_and_fees_message)
        ) ?: ""
        set(checkoutEstimatedTaxesAndFeesMessage) {
            val editor = settings.edit()
            editor?.putString(
                ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_MESSAGE,
                checkoutEstimatedTaxesAndFeesMessage
            )
            editor?.apply()
        }

    /*
    * WYSIWYG
    * */

    var wysiwygCartSubtotalInfoTitle: String
        get() = settings.getString(
            WYSIWYG_CART_ESTIMATED_SUBTOTAL_TITLE,
            context.getString(R.string.wysiwyg_cart_subtotal_info_title)
        ) ?: ""
        set(title) = setValue(WYSIWYG_CART_ESTIMATED_SUBTOTAL_TITLE, title)

    /**
     * This setter and the later ones go through setValue, which performs the same edit, put and
     * apply steps the earlier setters write out inline.
     */
    var wysiwygCartSubtotalInfoMessage: String
        get() = settings.getString(
            WYSIWYG_CART_ESTIMATED_SUBTOTAL_MESSAGE,
            context.getString(R.string.wysiwyg_cart_subtotal_info_message)
        ) ?: ""
        set(message) = setValue(WYSIWYG_CART_ESTIMATED_SUBTOTAL_MESSAGE, message)

    /**
     * Resource default for the WYSIWYG checkout total title.
     */
    var wysiwygCheckoutTotalInfoTitle: String
        get() = settings.getString(
            WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_TITLE,
            context.getString(R.string.wysiwyg_checkout_total_info_title)
        ) ?: ""
        set(title) = setValue(WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_TITLE, title)

    /**
     * Resource default for the WYSIWYG checkout total message.
     */
    var wysiwygCheckoutTotalInfoMessage: String
        get() = settings.getString(
            WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_MESSAGE,
            context.getString(R.string.wysiwyg_checkout_total_info_message)
        ) ?: ""
        set(message) = setValue(WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_MESSAGE, message)

    /**
     * Its key text begins with a capital W; keys are case-sensitive, so it stays distinct from
     * checkoutClubCardSavingsTitle even though both have the same default text.
     */
    var checkoutClubCardSavingsWysiwygTitle: String
        get() = settings.getString(
            WYSIWYG_CHECKOUT_CLUB_CARD_SAVING_TITLE,
            context.getString(
                R.string.checkout_estimated_card_savings_info_title,
                context.getString(R.string.club_card)
            )
        ) ?: ""
        set(checkoutCardTitle) {
            setValue(WYSIWYG_CHECKOUT_CLUB_CARD_SAVING_TITLE, checkoutCardTitle)
        }

    /**
     * The default uses the WYSIWYG card savings resource with bannerName then the club_card
     * string, in the same order as the non-WYSIWYG message.
     */
    var checkoutClubCardSavingsWysiwygMessage: String
        get() = settings.getString(
            WYSIWYG_CHECKOUT_CLUB_CARD_SAVING_MESSAGE,
            context.getString(
                R.string.wysiwyg_checkout_card_savings_info_message,
                bannerName, context.getString(R.string.club_card)
            )
        ) ?: ""
        set(checkoutCardContent) {
            setValue(WYSIWYG_CHECKOUT_CLUB_CARD_SAVING_MESSAGE, checkoutCardContent)
        }

    /**
     * The WYSIWYG and non-WYSIWYG notes both pass the please_note_section string but read
     * different resources and keys, so setting one never changes the other.
     */
    var checkoutPleaseNoteWysiwygMessage: String
        get() = settings.getString(
            WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE,
            context.getString(
                R.string.checkout_please_note_message_wysiwyg,
                context.getString(R.string.please_note_section)
            )
        ) ?: ""
        set(message) {
            setValue(WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE, message)
        }

    /**
     * The non-WYSIWYG counterpart, stored under NonWysiwygCheckoutPleaseNoteMessage.
     */
    var checkoutPleaseNoteNonWysiwygMessage: String
        get() = settings.getString(
            NON_WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE,
            context.getString(
                R.string.checkout_please_note_message,
                context.getString(R.string.please_note_section)
            )
        ) ?: ""
        set(message) {
            setValue(NON_WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE, message)
        }

    /**
     * Default is prop_65_message with no format arguments.
     */
    var checkoutProp65Message: String
        get() = settings.getString(
            CHECKOUT_PROP65_MESSAGE,
            context.getString(
                R.string.prop_65_message
            )
        ) ?: ""
        set(message) {
            setValue(CHECKOUT_PROP65_MESSAGE, message)
        }

    /**
     * Common write path: it stores the given string under any key text passed to it, including
     * keys no property reads, and returns before the disk write completes.
     */
    private fun setValue(prefName: String, value: String) {
        val editor = settings.edit()
        editor?.putString(prefName, value)
        editor?.apply()
    }

    /**
     * The string values, not the constant names, are what the file holds: renaming a constant is
     * harmless, but changing its text orphans stored values, and two properties sharing one text
     * would overwrite each other.
     */
    companion object {
        /**
         * Used by checkoutFullAuthMessage.
         */
        const val CHECKOUT_PAYMENT = "checkoutPaymentText"
        const val CHECKOUT_UNATTENDED_LEGAL_COMPLIANCE_TEXT =
            "checkoutUnattendedLegalComplianceText"
        const val SUBSCRIPTION_DISCLAIMER_TEXT = "subscriptionDisclaimerText"
        const val SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT =
            "subscriptionEnrolledUserDisclaimerText"
        const val FP_SUBSCRIPTION_DISCLAIMER_TEXT = "fpSubscriptionDisclaimerText"
        const val FP_SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT =
            "fpSubscriptionEnrolledUserDisclaimerText"
        const val CHECKOUT_3PL_DISCLAIMER_TEXT = "checkout3PLDisclaimerText"
        const val CHECKOUT_DELIVERY_PREMIUM_DISCLAIMER_TEXT =
            "checkoutDeliveryPremiumDisclaimerText"
        const val CHECKOUT_CLUB_CARD_SAVING_TITLE = "checkoutClubCardSavingsTitle"
        /**
         * The capital L in offerCLub is part of the stored key text, so reads only match values
         * written with that exact spelling.
         */
        const val OFFER_CLUB_CARD_SPECIALS_TITLE = "offerCLubCardSpecialsTitle"
        const val CHECKOUT_CLUB_CARD_SAVING_MESSAGE = "checkoutClubCardSavingsMessage"
        const val OFFER_CLUB_CARD_SPECIALS_MESSAGE = "offerCLubCardSpecialsMessage"
        const val CHECKOUT_DELIVERY_FEE_TITLE = "checkoutDeliveryFeeTitle"
        const val CHECKOUT_DELIVERY_FEE_MESSAGE = "checkoutDeliveryFeeMessage"
        const val CHECKOUT_SERVICE_FEE_TITLE = "checkoutServiceFeeTitle"
        const val CHECKOUT_SERVICE_FEE_MESSAGE = "checkoutServiceFeeMessage"
        const val CHECKOUT_ESTIMATED_TOTAL_TITLE = "checkoutEstimatedTotalTitle"
        const val CHECKOUT_ESTIMATED_TOTAL_MESSAGE = "checkoutEstimatedTotalMessage"
        const val CHECKOUT_BANNER_TRUCKS_TITLE = "checkoutBannerTrucksTitle"
        const val CHECKOUT_BANNER_TRUCKS_MESSAGE = "checkoutBannerTrucksMessage"
        const val CHECKOUT_CREDIT_ON_ACCOUNT_TITLE = "checkoutCreditOnAccountTitle"
        const val CHECKOUT_CREDIT_ON_ACCOUNT_MESSAGE = "checkoutCreditOnAccountMessage"
        const val CHECKOUT_ORDER_SIZE_TITLE = "checkoutOrderSizeTitle"
        const val CHECKOUT_ORDER_SIZE_MESSAGE = "checkoutOrderSizeMessage"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_TITLE =
            "checkoutOrderInfoAddressDugSubtextTitle"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_MESSAGE =
            "checkoutOrderInfoAddressDugSubtextMessage"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_TITLE =
            "checkoutOrderInfoAddressDeliverySubtextTitle"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_MESSAGE =
            "checkoutOrderInfoAddressDeliverySubtextMessage"
        /**
         * Key texts for the estimated total subtext pair; reads find only values written with this
         * exact text.
         */
        const val CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_TITLE = "checkoutEstimateedTotalSubtextTitle"
        const val CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_MESSAGE = "checkoutEstimateedTotalSubtextMessage"
        const val CHECKOUT_ORDER_INFO_DUG_TITLE = "checkoutOrderInfoDUGTitle"
        const val CHECKOUT_ORDER_INFO_DUG_MESSAGE = "checkoutOrderInfoDUGMessage"
        const val WUG_STORE_LOCATOR = "wugStoreLocator"
        const val WUG_ORDER_INFO_HEADER = "wugOrderInfoHeader"
        /**
         * The key text ends in Wug while the constant name does not.
         */
        const val WUG_ORDER_INFO_BODY = "wugOrderInfoBodyWug"
        const val WUG_ORDER_INFO_INSTRUCTIONS_HEADER = "wugOrderInfoInstructionsHeader"
        /**
         * The key text names a count while the constant names a total; both refer to the same
         * stored entry.
         */
        const val WUG_ORDER_INFO_INSTRUCTIONS_TOTAL = "wugOrderInfoTotalInstructionsCount"
        const val WUG_ORDER_INFO_INSTRUCTIONS_BODY_1 = "wugOrderInfoInstructionsBody1"
        const val WUG_ORDER_INFO_INSTRUCTIONS_BODY_2 = "wugOrderInfoInstructionsBody2"
        const val WUG_ORDER_INFO_INSTRUCTIONS_BODY_3 = "wugOrderInfoInstructionsBody3"
        const val WUG_ORDER_INFO_INSTRUCTIONS_BODY_4 = "wugOrderInfoInstructionsBody4"
        const val CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_TITLE =
            "checkoutOrderInfoDUGDateSubTextTitle"
        const val CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_MESSAGE =
            "checkoutOrderInfoDUGDateSubTextMessage"
        const val OFFER_ALL_TITLE = "offerAllTitle"
        const val OFFER_ALL_MESSAGE = "offerAllMessage"
        /**
         * Read and written by wugCheckoutLandingOrderInfo despite the location-type name.
         */
        const val WUG_CHECKOUT_LOCATION_TYPE = "wugCheckoutLocationType"
        const val WUG_CHECKOUT_WHEEL_CHAIR_CHECKBOX = "wugCheckoutWheelChairCheckbox"
        const val PICKUP_ORDER_CONFIRMATION_WUG_NOTE = "pickupOrderConfirmationWUGNote"
        const val REFUND_ITEMS_FOOTER_TEXT = "refundItemsFooterText"
        const val CHAT_HOURS_SUBTITLE_TEXT = "chatHoursSubtitleText"
        const val REFUND_ORDER_CONFIRMATION_APPROVED_HEADER_TEXT =
            "refundOrderConfirmationApprovedHeaderText"
        const val REFUND_ORDER_CONFIRMATION_APPROVED_SUB_HEADER_TEXT =
            "refundOrderConfirmationApprovedSubHeaderText"
        const val REFUND_ORDER_CONFIRMATION_IN_REVIEW_HEADER_TEXT =
            "refundOrderConfirmationInReviewHeaderText"
        const val REFUND_ORDER_CONFIRMATION_IN_REVIEW_SUB_HEADER_TEXT =
            "refundOrderConfirmationInReviewSubHeaderText"
        const val CHECKOUT_ESTIMATED_TAXES_AND_FEES_TITLE = "checkoutEstimatedTaxesAndFeesTitle"
        const val CHECKOUT_ESTIMATED_TAXES_AND_FEES_MESSAGE = "checkoutEstimatedTaxesAndFeesMessage"

        const val ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_TITLE =
            "orderConfirmationEstimatedTaxesAndFeesTitle"
        const val ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_MESSAGE =
            "orderConfirmationEstimatedTaxesAndFeesMessage"

        const val WYSIWYG_CART_ESTIMATED_SUBTOTAL_TITLE = "wysiwygCartEstimatedSubtotalTitle"
        const val WYSIWYG_CART_ESTIMATED_SUBTOTAL_MESSAGE = "wysiwygCartEstimatedSubtotalMessage"

        const val WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_TITLE = "wysiwygCheckoutEstimatedTotalTitle"
        const val WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_MESSAGE =
            "wysiwygCheckoutEstimatedTotalMessage"

        /**
         * This key text and the ones through CHECKOUT_PROP65_MESSAGE start with a capital letter,
         * unlike most keys above; case is significant in stored keys.
         */
        const val WYSIWYG_CHECKOUT_CLUB_CARD_SAVING_TITLE =
            "WysiwygCheckoutClubCardSavingsTitle"
        const val WYSIWYG_CHECKOUT_CLUB_CARD_SAVING_MESSAGE =
            "WysiwygCheckoutClubCardSavingsMessage"
        const val NON_WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE =
            "NonWysiwygCheckoutPleaseNoteMessage"
        const val WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE =
            "WysiwygCheckoutPleaseNoteMessage"
        /**
         * Used only by checkoutProp65Message.
         */
        const val CHECKOUT_PROP65_MESSAGE =
            "CheckoutProp65Message"
    }
}
