/*
 * Fetches the app-versions JSON from the CMS base URL with authentication turned off. On a fresh
 * background thread, it copies each configuration value present in the response into
 * AEMSupportPreferences and hands the flagged version list to the delegate. The delegate is held
 * weakly, so if it has been collected the preferences are still written but no callback is made.
 * The callback runs on that background thread, not on the thread that delivered the result.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.model.AppConfigurationResponse;
import com.dornerel.mcommerce.android.model.AppUpdateVersion;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Get AppUpdate
 */
public class HandleAppUpdate extends NWHandlerBaseNetworkModule<AppConfigurationResponse> {

    private final static String TAG = "HandleAppUpdate";
    private WeakReference<Delegate<List<AppUpdateVersion>>> nwDelegate;

    public HandleAppUpdate(Delegate<List<AppUpdateVersion>> appUpdateDelegate) {
        super(appUpdateDelegate);

        // Kept weakly so this request does not keep the caller alive; each callback checks get()
        // for null first.
        this.nwDelegate = new WeakReference<>(appUpdateDelegate);
        // disable authentication for this API call
        setAuthenticationEnabled(false);

        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
    }

    @Override
    protected String getUrl() {

        return Settings.GetSingltone().getBaseSettingsCMSURL() + "/appversions.json";
    }

    @Override
    public Class<AppConfigurationResponse> getResponseType() {
        return AppConfigurationResponse.class;
    }

    @Override
    public void returnResult(BaseNetworkResult<AppConfigurationResponse> outputObj) {
        // Each setting is written only when its field is non-null, so an absent field leaves the
        // previously stored preference untouched rather than clearing it.
        Runnable task = () -> {
            if (outputObj.getOutputContent().getConfigurations() != null) {
                AEMSupportPreferences authPref = new AEMSupportPreferences(Settings.GetSingltone().
                        getAppContext());
                if (outputObj.getOutputContent().getConfigurations().getEditOrderFlag() != null) {
                    authPref.setEditOrderEnabled(outputObj.getOutputContent().
                            getConfigurations().getEditOrderFlag());
                }
                if (outputObj.getOutputContent().getConfigurations().getMaxQuantity() != null) {
                    authPref.setMaxQuantity(outputObj.getOutputContent().
                            getConfigurations().getMaxQuantity());
                }
                if (outputObj.getOutputContent().getConfigurations().getMaxSlotDays() != null) {
                    authPref.setMaxSlotDays(outputObj.getOutputContent().
                            getConfigurations().getMaxSlotDays());
                }
                if (outputObj.getOutputContent().getConfigurations().getImageHost() != null) {
                    authPref.setImageHostUrl(outputObj.getOutputContent().
                            getConfigurations().getImageHost());
                }
                // Chat is switched on and its URL stored only when the chat map has a non-empty
                // "vons" entry; otherwise neither preference is touched, so an earlier true is not
                // reset here.
                if (outputObj.getOutputContent().getConfigurations().getChat() != null &&
                        outputObj.getOutputContent().getConfigurations().getChat().get("vons") != null &&
                        !TextUtils.isEmpty((CharSequence) outputObj.getOutputContent().
                                getConfigurations().getChat().get("vons"))) {
                    authPref.setSHowChat(true);
                    authPref.setChatUrl((String) outputObj.getOutputContent().
                            getConfigurations().getChat().get("vons"));
                }
                // Unlike the other settings, Imperva is always written: false when the list is
                // absent, otherwise true only if the list contains "vons".
                if (outputObj.getOutputContent().getConfigurations().getImpervaSDK() != null) {
                    authPref.setImpervaEnabled(outputObj.getOutputContent().
                            getConfigurations().getImpervaSDK().contains("vons"));
                } else {
                    authPref.setImpervaEnabled(false);
                }
                // Arrival preferences are stored as a JSON string produced by Utils.toJson.
                if (outputObj.getOutputContent().getConfigurations().getDugArrivalPreferences() != null) {
                    authPref.setDugArrivalPreferences(
                            Utils.toJson(outputObj.getOutputContent().
                                    getConfigurations().getDugArrivalPreferences()));
                }
            }
            // A missing flagged-version list is reported as an empty list, so the delegate never
            // receives null.
            if (outputObj.getOutputContent().getFlaggedVersions() != null) {
                LogAdapter.debug(TAG, "Found " + outputObj.getOutputContent().getFlaggedVersions().size() + " settings.");

                if (nwDelegate.get() != null) {

                    nwDelegate.get().onSuccess(outputObj.getOutputContent().getFlaggedVersions());
                }
            } else if (nwDelegate.get() != null) {
                nwDelegate.get().onSuccess(new ArrayList<>());
            }
        };
        // Preference writes and the callback run on this new thread, so a delegate that touches
        // views must switch threads itself.
        Thread t = new Thread(task);

        t.start();
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError networkError) {
        // Every failure maps to the same service-problem message; the error details are not
        // inspected.
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }


}
