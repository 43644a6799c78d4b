package com.obdaria.core.analytics.model

import com.adobe.mobile.Analytics
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.appdynamics.AppDynamicsAnalytics

/**
 * Defines an analytics action, used to report third parties analytics
 * ex. Appdynamics, Adobe, etc.
 */
abstract class AnalyticsAction {

    /**
     * Report any event by checking
     * all third party analytics device results
     * this will report to Adobe Analytics the custom variables (interactions) count, names, parameters
     */
    fun reportAction() {
        reportAction(null)
    }

    /**
     * Report any event by checking
     * all third party analytics device results
     * this will report to Adobe Analytics the custom variables (interactions) count, names, parameters
     */
    fun reportAction(customKeys: HashMap<String, Any>?) {
        // When custom keys are given, the configured action map is merged into them, and keys from
        // the configuration overwrite caller keys of the same name.
        customKeys?.let {
            AdobeAnalyticsConfiguration.configuration?.trackActionMap?.let {
                @Suppress("UNCHECKED_CAST")
                customKeys.putAll(it as Map<String, Any>)
            }
            Analytics.trackAction(getAdobeTargetAction(), customKeys)
        } ?: Analytics.trackAction(getAdobeTargetAction(), AdobeAnalyticsConfiguration.configuration?.trackActionMap)
        // The breadcrumb is only left when a subclass supplies an AppDynamics action, yet its text
        // uses the Adobe action name.
        getAppDynamicsAction()?.let {
            var parameters = StringBuffer()
            customKeys?.let {
                if (it.isNotEmpty()) {
                    // Only the values are appended, for example ":5:red"; the keys are dropped.
                    for ((_, value) in it.entries) {
                        parameters.append(":").append(value)
                    }
                }
            }
            AppDynamicsAnalytics.leaveBreadCrumb("Action: ${getAdobeTargetAction()} $parameters", 1)
        }
    }

    /**
     * Appdynamics action
     */
    protected open fun getAppDynamicsAction(): String? {
        return null
    }

    /**
     * Adobe Target action
     */
    protected open fun getAdobeTargetAction(): String? {
        return null
    }

    /**
     * Apptentive action
     */
    protected open fun getApptentiveAction(): String? {
        return null
    }

    /**
     * Localytics action
     */
    protected open fun getLocalyticsAction(): String? {
        return null
    }
}
