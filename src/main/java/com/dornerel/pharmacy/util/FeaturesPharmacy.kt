/*
 * Fixed on/off flags per pharmacy feature, read through FeatureToggleProviderImpl; every listed
 * feature is set to false.
 */
package com.dornerel.pharmacy.util

enum class FeaturesPharmacy(val enabled: Boolean) {
    SHOPPER_INFO_RACE_AND_ETHNICITY(false),
    INSURANCE_INFO_SSN_AND_DL(false),
    SHOPPER_INFO_EMAIL_SMS_CONSENT(false),
    CONFIRMATION_API_IMPL(false),
    APPOINTMENT_ID_TO_PDX(false),
    NATIVE_COVID_SCHEDULER(false)
}
