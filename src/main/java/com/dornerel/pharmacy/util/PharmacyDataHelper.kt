/*
 * Holds pharmacy module state in a singleton and turns screen loads and user actions into
 * analytics calls. initConfig must run first: it clears earlier state, creates a fresh
 * CustomerData, keeps the module data only when it is a PharmacyConfig, and files each named
 * network config into its own field. Both tracking methods build a page path and a page name from
 * the banner and, for vaccine-flow screens, the selected vaccine. The colour getters fall back to
 * the current banner when no config is set, and sessionExpiredClearData wipes booking data but
 * keeps the customer object.
 */
package com.dornerel.pharmacy.util

import android.os.Parcelable
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.config.PharmacyConfig
import com.dornerel.pharmacy.model.CustomerData

object PharmacyDataHelper {
    internal fun trackState(screen: AnalyticsScreen) {
        val pagePath = createFullPagePath(screen)
        // With bannerName "x" the name is "appand:x:" followed by the path; a null customerData or
        // bannerName puts the text null in that segment.
        val pageName = "appand:${customerData?.bannerName}:$pagePath"

        val contextData: MutableMap<String, String?> = HashMap()

        contextData.putAll(getCommonContextVariables(pageName))
        // The screen-load map adds the previous page and the screenLoad action; its keys do not
        // overlap the common ones.
        contextData.putAll(getTrackStateContextVariables())
        // This runs after the previous page was read on the line above, so each event reports the
        // page before it and then becomes the previous page for the next call.
        customerData?.previousSfPageName = pageName

        // Three arguments resolve to the imported analytics function, not this one-argument
        // method.
        trackState(pageName, pagePath, contextData)
    }

    internal fun trackAction(
        action: String,
        screen: AnalyticsScreen,
        modalLink: String? = null
    ) {
        val pagePath = createFullPagePath(screen)
        val pageName = "appand:${customerData?.bannerName}:$pagePath"

        val contextData: MutableMap<String, String?> = HashMap()
        contextData.putAll(getCommonContextVariables(pageName))

        // The common map has no action key, so this entry is the only action sent.
        contextData["sf.action"] = action

        // The modal-link key is added only when a link is passed.
        modalLink?.let {
            contextData["sf.modallink"] = it
        }

        trackAction(action, contextData)
    }

    private fun createFullPagePath(screen: AnalyticsScreen): PagePath {
        val pagePath = screen.getPagePath()

        when (screen) {
            // These eight screens carry the selected vaccine as the second subsection.
            AnalyticsScreen.COVID19_ELIGIBLE,
            AnalyticsScreen.COVID19_INFO,
            AnalyticsScreen.VACCINE_SCHEDULER,
            AnalyticsScreen.SHOPPER_INFO,
            AnalyticsScreen.INSURANCE_INFO,
            AnalyticsScreen.MEDICAL_QUESTIONNAIRE,
            AnalyticsScreen.CONFIRMATION,
            AnalyticsScreen.THANK_YOU -> {
                // A drug name "ABC" becomes "abc"; with no customer, vaccine or name the
                // subsection is set to an empty string.
                pagePath.subsection2 = customerData?.selectedVaccine?.drugName?.lowercase() ?: ""
            }

            else -> {
                // DO NOTHING
            }
        }

        return pagePath
    }

    /**
     * A loginState of false or null both give "logged out"; only true gives "logged in".
     */
    private fun getCommonContextVariables(pageName: String? = null): Map<String, String?> {
        return mapOf(
            "sf.loginstate" to if (moduleData?.loginState == true) "logged in" else "logged out",
            "sf.channel" to moduleData?.channel,
            "sf.pageName" to pageName
        )
    }

    @Suppress("SpreadOperator")
    private fun getTrackStateContextVariables(): Map<String, String?> {
        // On the first event the previous page is whatever initConfig copied from the config,
        // which may be null.
        return mapOf(
            "sf.previouspage" to customerData?.previousSfPageName,
            "sf.action" to "screenLoad"
        )
    }

    var moduleData: PharmacyConfig? = null
    internal var vaccineContentNWConfig: NetworkConfig<Parcelable>? = null
    internal var appointmentNWConfig: NetworkConfig<Parcelable>? = null
    internal var pdxNWConfig: NetworkConfig<Parcelable>? = null
    internal var xApiNWConfig: NetworkConfig<Parcelable>? = null
    internal var geoCodingNWConfig: NetworkConfig<Parcelable>? = null
    internal var callbackListener: Any? = null
    internal var customerData: CustomerData? = null
    /**
     * clearAll leaves this flag unchanged; sessionExpiredClearData sets it back to false.
     */
    internal var sessionExpired: Boolean = false
    internal var logging: Boolean = false

    /**
     * These keys are matched against the first element of each network config pair in initConfig.
     */
    const val PHARMACY_VACCINE_CONTENT: String = "vaccine_content"
    const val PHARMACY_APPOINTMENT_PLUS: String = "appointment_plus"
    const val PHARMACY_PDX_CONFIG: String = "pdx_config"
    const val PHARMACY_X_API: String = "x_api"
    const val PHARMACY_GEO_CODING: String = "geo_locator"

    internal fun initConfig(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>) {
        // Clears the earlier state before new values are filed, so configs absent from this call
        // stay null.
        clearAll()
        // A new CustomerData replaces any earlier customer, so booking progress does not survive
        // re-initialisation.
        customerData = CustomerData()
        // When the module data is any other type, moduleData stays null and the colour getters use
        // banner defaults.
        when (moduleConfig.moduleData) {
            is PharmacyConfig -> {
                moduleData = moduleConfig.moduleData as PharmacyConfig
                customerData?.previousSfPageName = moduleData?.analyticsPreviousPage
            }

            else -> {
                /*Do Nothing*/
            }
        }

        // A null list skips this loop; unknown keys are ignored, pairs with a null config leave
        // the field unchanged, and a repeated key keeps its last non-null value.
        moduleConfig.networkConfigs?.forEach { networkConfig ->
            when (networkConfig.first) {
                PHARMACY_VACCINE_CONTENT -> {
                    /*Handle Vaccine content config*/
                    networkConfig.second?.let {
                        vaccineContentNWConfig = it
                    }
                }

                PHARMACY_PDX_CONFIG -> {
                    /*Handle PDX config*/

                    networkConfig.second?.let {
                        pdxNWConfig = it
                    }
                }

                PHARMACY_APPOINTMENT_PLUS -> {
                    /*Handle Appointment Plus*/
                    networkConfig.second?.let {
                        appointmentNWConfig = it
                    }
                }

                PHARMACY_X_API -> {
                    /*Handle X API config*/
                    networkConfig.second?.let {
                        xApiNWConfig = it
                    }
                }

                PHARMACY_GEO_CODING -> {
                    /*Handle Geo Coding config*/
                    networkConfig.second?.let {
                        geoCodingNWConfig = it
                    }
                }

                else -> {
                    /*Do Nothing*/
                }
            }
        }

        // Only a non-null listener is stored; otherwise the null from clearAll remains.
        moduleConfig.callbackListener?.let { callbackListener = it }
        logging = moduleConfig.logging
    }

    fun getPrimaryTextColor(): Int =
        moduleData?.primaryTextColor ?: Banners.currentBanner.primaryColor

    /**
     * Uses the config's primary text colour when set, else the banner's link colour.
     */
    fun getLinkTextColor(): Int =
        moduleData?.primaryTextColor ?: Banners.currentBanner.linkColor

    fun getPrimaryButtonColor(): Int =
        moduleData?.primaryCTAColor ?: Banners.currentBanner.primaryButtonColor

    /**
     * Reports false when no config was loaded.
     */
    fun isUMA(): Boolean =
        moduleData?.isUMA ?: false
    internal fun clearAll() {
        moduleData = null
        vaccineContentNWConfig = null
        appointmentNWConfig = null
        pdxNWConfig = null
        xApiNWConfig = null
        callbackListener = null
        customerData = null
        logging = false
    }

    /**
     * Does nothing to customer data when none exists, but always resets the session-expired flag.
     */
    fun sessionExpiredClearData() {
        // Fields not listed here, such as the banner and previous page name, survive so later
        // analytics page names still form.
        customerData?.let {
            it.appointmentId = null
            it.selectedVaccine = null
            it.selectedDateTime = null
            it.inventoryAvailable = false
            it.dosageInfo = null
            it.signedBy = null

            // The second group clears identity, provider, insurance and questionnaire data, and
            // the two flags mark those steps as unfilled.
            it.customerId = null
            it.customerProfile = null
            it.providerProfile = null
            it.primaryProvideProfile = null
            it.insuranceData = null
            it.medicalQuestionnaireData = null
            it.medicalQuestionnaireAnswers = null
            it.insuranceInfoFilled = false
            it.medicalQuestionnaireFilled = false
        }
        sessionExpired = false
    }
}
