/*
 * Stores experiment variant codes as strings in a private preferences file, one key per
 * experiment, with a getter, setter and remover for each. Setters go through setInEditor, so
 * passing null deletes the key and the next read falls back to that getter's default. The nested
 * objects hold the ON and OFF codes that callers can compare stored values against.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

import com.dornerel.mcommerce.android.util.Settings

class AdobeTargetPreferences(context: Context?) {

    /**
     * A null context falls back to the application context from the Settings singleton, so the
     * same file is opened either way.
     */
    private val settings: SharedPreferences = (context
            ?: Settings.GetSingltone().appContext)
            .getSharedPreferences(PREFERENCE_ADOBE_TARGET, Context.MODE_PRIVATE)

    /**
     * Returns DealsToggleTutorialType.OFF when no code has been stored or the key was removed;
     * getAddLastOrderType likewise defaults to its OFF code.
     */
    fun getDealsToggleTutorialCtaType(): String? =
            settings.getString(DEALS_TOGGLE_TUTORIAL_CTA_TYPE, DealsToggleTutorialType.OFF)

    fun setDealsToggleTutorialCtaType(code: String?) =
            setInEditor(DEALS_TOGGLE_TUTORIAL_CTA_TYPE, code)

    fun clearDealsTutorialCta() =
            settings.edit().remove(DEALS_TOGGLE_TUTORIAL_CTA_TYPE).apply()

    fun getAddLastOrderType(): String? =
            settings.getString(ADD_LAST_ORDER_TYPE, AddLastOrderType.OFF)

    fun setAddLastOrderType(code: String?) =
            setInEditor(ADD_LAST_ORDER_TYPE, code)

    fun clearAddLastOrder() =
            settings.edit().remove(ADD_LAST_ORDER_TYPE).apply()

    /**
     * Unlike the first two experiments, an absent code reads as null rather than as an OFF value.
     */
    fun getProductRedesignEnabled(): String? =
            settings.getString(PRODUCT_REDESIGN_TYPE, null)

    fun setProductRedesignEnabled(code: String?) =
            setInEditor(PRODUCT_REDESIGN_TYPE, code)

    fun clearProductRedesignedEnabled() =
            settings.edit().remove(PRODUCT_REDESIGN_TYPE).apply()

    fun getWysiwygEnabled(): String? =
            settings.getString(WYSIWYG_TYPE, null)

    fun setWysiwygEnabled(code: String?) =
            setInEditor(WYSIWYG_TYPE, code)

    fun clearWysiwygEnabled() =
            settings.edit().remove(WYSIWYG_TYPE).apply()

    /**
     * Writes are queued with apply, so they reach disk asynchronously; for example
     * setInEditor(WYSIWYG_TYPE, null) removes the key and getWysiwygEnabled then returns null.
     */
    private fun setInEditor(fieldName: String, fieldValue: String?) =
            settings.edit().apply {
                when {
                    fieldValue != null -> putString(fieldName, fieldValue)
                    else -> remove(fieldName)
                }
            }.apply()

    fun clear() {
        // Removes every key in this preferences file at once, not only a single experiment.
        settings.edit().clear().apply()
    }

    object DealsToggleTutorialType {
        const val OFF = "ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL_OFF"
        const val ON  = "ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL_ON"
    }

    object AddLastOrderType {
        const val OFF = "DA-1556_ADB_ECOM_APP_ADD_LAST_ORDER_NO_BUTTON"
        const val ON = "DA-1556_ADB_ECOM_APP_ADD_LAST_ORDER_WITH_BUTTON"
    }

    object ProductRedesignType {
        const val OFF = "Control"
        const val ON = "New_ProductCards"
    }

    object WysiwygType {
        const val OFF = "control"
        const val ON = "a"
    }

    companion object {

        private const val PREFERENCE_ADOBE_TARGET = "adobetargetpreferences"
        private const val DEALS_TOGGLE_TUTORIAL_CTA_TYPE = "deals_toggle_tutorial_cta_type"
        private const val ADD_LAST_ORDER_TYPE = "add_last_order_type"
        private const val PRODUCT_REDESIGN_TYPE = "product_redesign_type"
        private const val WYSIWYG_TYPE = "wysiwyg_type"

    }
}
