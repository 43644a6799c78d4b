/*
 * Gives a developer screen a list of named feature flags and saves changes to them in
 * LocalFlagsPreferences. Each entry is a DevSettingsObject that pairs a name with a Features
 * value. setData fills settingsList from the stored flags, or from the built-in defaults of
 * getEditableFields when nothing is stored. buttonVisible checks an edited list against that same
 * source to enable the button, and savesettings writes settingsList back one flag at a time.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.preferences.LocalFlagsPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class DeveloperSettingsViewModel : BaseObservableViewModel() {

    /**
     * Set by buttonVisible. The setter notifies BR.buttonEnabled on every assignment, even when
     * the value does not change.
     */
    var isButtonEnabled: Boolean = false
        set(enableDisableButton) {
            field = enableDisableButton
            notifyPropertyChanged(BR.buttonEnabled)
        }
        @Bindable
        get

    var settingsList = ArrayList<DevSettingsObject>()
        set(arrayList) {
            field = arrayList
            notifyPropertyChanged(BR.settingsList)
        }
        @Bindable
        get
    fun setData() {
        val localFlagsPreferences = LocalFlagsPreferences(Settings.GetSingltone().appContext)
        val visibleFieldsList = localFlagsPreferences.getAllValues()

        // An empty store means no flags have been saved yet, so the defaults are shown. Otherwise
        // the stored list replaces them whole, and the assignment notifies BR.settingsList.
        settingsList = if(visibleFieldsList.size == 0) {
            getEditableFields()
        }else
            visibleFieldsList

    }

    fun buttonVisible(list:ArrayList<DevSettingsObject>) {
        // compare with shared prefs to check button enable
        val localFlagsPreferences = LocalFlagsPreferences(Settings.GetSingltone().appContext)
        val visibleFieldsList = localFlagsPreferences.getAllValues()
        // The button is enabled when any entry of list is missing from the stored list, or from
        // the defaults when nothing is stored, judged by DevSettingsObject equality. For example,
        // a list equal to the defaults leaves the button disabled until one entry differs.
        isButtonEnabled = if(visibleFieldsList.size == 0) {
            !getEditableFields().containsAll(list)
        }else
            !visibleFieldsList.containsAll(list)
    }

    fun savesettings() {
        settingsList?.let {
            for (item in settingsList) {
                val key = item.featureName
                // Entries with a null featureName or a null featureValue are skipped, so their
                // stored flag keeps its previous value.
                if (key != null) {
                    val value: Boolean? = item.featureValue
                    value?.let {
                        val localFlagsPreferences = LocalFlagsPreferences(Settings.GetSingltone().appContext)
                        localFlagsPreferences.setFlag(key, it)
                    }
                }
            }
        }
    }

    /**
     * Adds BR.settingsList to the base notifications so that a bound list refreshes along with the
     * other variables.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.settingsList)
    }


    /**
     * Builds a new default list on each call, in a fixed order, pairing each name with its current
     * Features value. Entries guarded by Utils.isNewlyAddedBanner are left out when that check is
     * true for the app context.
     */
    fun getEditableFields(): ArrayList<DevSettingsObject> {
        val settingsList = ArrayList<DevSettingsObject>()
        settingsList.add(DevSettingsObject("REMOVE_SWIPE_PAST_PURCHASES", Features.REMOVE_SWIPE_PAST_PURCHASES))
        settingsList.add(DevSettingsObject("CART_REDESIGN",Features.CART_REDESIGN))
        if (!Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext)) {
            settingsList.add(DevSettingsObject("WUG_PHASE_1",Features.WUG_PHASE_1))
            settingsList.add(DevSettingsObject("WYSIWYG1A",Features.WYSIWYG1A))
            settingsList.add(DevSettingsObject("WYSIWYG1B",Features.WYSIWYG1B))
            settingsList.add(DevSettingsObject("REFUND_ITEMS",Features.REFUND_ITEMS))
        }
        settingsList.add(DevSettingsObject("SHOW_ADD_X_OFFERS",Features.SHOW_ADD_X_OFFERS))
        settingsList.add(DevSettingsObject("SAME_DAY_EDIT_ORDER",Features.SAME_DAY_EDIT_ORDER))
        if (!Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext)) {
            settingsList.add(DevSettingsObject("TAXATION",Features.TAXATION))
        }
        settingsList.add(DevSettingsObject("OPTIMIZED_SLOTS",Features.OPTIMIZED_SLOTS))
        settingsList.add(DevSettingsObject("DELIVERY_TYPES",Features.DELIVERY_TYPES))
        if (!Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext)) {
            settingsList.add(DevSettingsObject("NATIVE_PASSWORD_RESET",Features.NATIVE_PASSWORD_RESET))
        }
        settingsList.add((DevSettingsObject("SUBSTITUTION_API",Features.SUBSTITUTION_API)))
        settingsList.add(DevSettingsObject("WEBVIEW_DEBUG",Features.WEBVIEW_DEBUG))
        settingsList.add(DevSettingsObject("CHANNEL_AND_ITEM_AVAILABILITY",Features.CHANNEL_AND_ITEM_AVAILABILITY))
        settingsList.add(DevSettingsObject("PHARMACY_SCHEDULER",Features.PHARMACY_SCHEDULER))
        settingsList.add(DevSettingsObject("DUG_ARRIVAL_NOTIFICATION",Features.DUG_ARRIVAL_NOTIFICATION))
        settingsList.add(DevSettingsObject("DUG_ARRIVAL_NOTIFICATION_PHASE2",Features.DUG_ARRIVAL_NOTIFICATION_PHASE2))
        settingsList.add(DevSettingsObject("PROMISE_PLATFORM_BACKWARD_COMPATIBILITY",Features.PROMISE_PLATFORM_BACKWARD_COMPATIBILITY))
        settingsList.add(DevSettingsObject("PROMISE_PLATFORM",Features.PROMISE_PLATFORM))
        settingsList.add(DevSettingsObject("LOYALTY_REDESIGN_SHOP",Features.LOYALTY_REDESIGN_SHOP))
        settingsList.add(DevSettingsObject("BANNER_ESFF_URL",Features.BANNER_ESFF_URL))
        settingsList.add(DevSettingsObject("SIGNIFY_SDK_SHOP",Features.SIGNIFY_SDK_SHOP))
        settingsList.add(DevSettingsObject("SNAP_EDIT_ORDER_PHASE_2",Features.SNAP_EDIT_ORDER_PHASE_2))
        settingsList.add(DevSettingsObject("BACKGROUND_GF",Features.BACKGROUND_GF))
        return settingsList
    }

}
