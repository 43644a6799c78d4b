/*
 * Keeps a static registry of zip-code filters, each carrying a dialog title, a dialog body and a
 * redirect link, which is filled once when the companion first loads and only if a feature flag is
 * on. Both checkForFilteredZip overloads clear the delivery preferences' filtered flag and zip,
 * then use doesZipExist to set them again on a match. redirectUser later shows a dialog built from
 * one filter's texts. If the caller passes no positive button, it adds a default one that opens
 * the filter's link. The registry reads the application context from Settings at companion init,
 * so that context must already be set before any member here is first touched.
 */
package com.dornerel.mcommerce.android.model

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONArray
import org.json.JSONObject

class StoreRedirectFilterObject(
    var value: String,
    var type: Type,
    var msgTitle: String, var msgText: String,
    var redirectLink: String
) {
    /**
     * The only filter kind; doesZipExist counts an entry only when it has this type.
     */
    enum class Type { ZIP_CODE }

    companion object {
        @JvmStatic
        val ERROR_CODE = "StoreRedirectFilterObject"
        /**
         * Registry key for the single built-in filter; it is also passed as that filter's value.
         */
        private var LAKE_POWELL = "86040"
        @JvmStatic
        var LIST: HashMap<String, StoreRedirectFilterObject> = HashMap()

        /**
         * Runs once, on first companion access, so later changes to the flag neither add nor
         * remove the entry.
         */
        init {
            if (FeaturesFlagRetriever(Settings.GetSingltone().appContext).lakePowellEnabled()) {
                val type: Type = Type.ZIP_CODE
                val title = Settings.GetSingltone().appContext.getString(R.string.store_redirect_title_86040)
                val text = Settings.GetSingltone().appContext.getString(R.string.store_redirect_body_86040)
                val lakePowellFilter = StoreRedirectFilterObject(LAKE_POWELL, type, title, text, "https://shop.example/lakepowell")
                LIST[LAKE_POWELL] = lakePowellFilter
            }
        }

        @JvmStatic
        fun checkForFilteredZip(dp: DeliveryTypePreferences, deliveryZipCode: String) {
            // The reset comes first so a stale match cannot linger: a zip that was filtered
            // earlier, then a zip not in LIST, leaves the flag false and the zip "".
            dp.isDeliveryZipFiltered = false
            dp.filteredZip = ""
            if (doesZipExist(deliveryZipCode)) {
                dp.isDeliveryZipFiltered = true
                dp.filteredZip = deliveryZipCode
            }
        }

        @JvmStatic
        fun checkForFilteredZip(dp: DeliveryTypePreferences?, jsonArray: JSONArray?) {
            // With a null argument, the preferences are left exactly as they were and are not
            // reset.
            if (dp != null && jsonArray != null) {
                dp.isDeliveryZipFiltered = false
                dp.filteredZip = ""
                var zipEntry: JSONObject
                var zipCode: String
                var serviceTypeJson: JSONObject?
                var serviceType: String

                // Each matching entry overwrites filteredZip, so the last matching Delivery entry
                // wins; entries that don't match never clear an earlier match.
                for(i in 0 until jsonArray.length()){
                    zipEntry = jsonArray.optJSONObject(i)
                    zipCode = zipEntry.optString("ZipCode")
                    if (zipCode != null) {
                        if(doesZipExist(zipCode)){
                            serviceTypeJson = zipEntry.optJSONObject("ServiceType")
                            if (serviceTypeJson != null) {
                                serviceType = serviceTypeJson.optString("Name")
                                // optString yields "" for a missing Name, so only an exact
                                // "Delivery" sets the filter.
                                if (serviceType != null && serviceType == "Delivery"){
                                    dp.isDeliveryZipFiltered = true
                                    dp.filteredZip = zipCode
                                }
                            }
                        }

                    }
                }

            }

        }

        @JvmStatic
        fun doesZipExist(zipCode: String): Boolean {
            // True only when the key is present and its filter has type ZIP_CODE.
            if (LIST.containsKey(zipCode)) {
                val redirectFilter = LIST[zipCode]
                if (redirectFilter!!.type == Type.ZIP_CODE) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun redirectUser(activity : Activity, redirectFilterObject: StoreRedirectFilterObject, btnNegative: DialogButton, btnPositive: DialogButton?) {
            // Shadows the parameter so a default button can be assigned to it.
            var btnPositive = btnPositive;
            if (btnPositive == null) {
                // The default button dismisses the dialog, then starts an ACTION_VIEW intent on
                // redirectLink from the given activity.
                btnPositive = DialogButton(Settings.GetSingltone().appContext!!.getString(R.string.store_redirect_shop_now), DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(redirectFilterObject.redirectLink))
                    activity.startActivity(viewIntent)
                })
            }
            // Title and body come from the filter, and the message is left-aligned.
            Utils.showMessageDialog(
                    redirectFilterObject.msgTitle,
                    redirectFilterObject.msgText,
                    btnPositive,
                    btnNegative,
                    null,
                    Gravity.LEFT
            )
        }
    }
}
