package com.dornerel.mcommerce.android

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.review.ApptentiveConfiguration
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.preferences.LocalFlagsPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings

private const val APP_TYPE = "ecom"
private const val CHANNEL = "delivery"
private const val APP_DYNAMICS_KEY = "YOUR_APP_DYNAMICS_KEY"
private const val ADOBE_LAUNCH_APP_ID = "YOUR_ADOBE_LAUNCH_APP_ID"
private const val APPTENTIVE_API_KEY = "YOUR_APPTENTIVE_API_KEY"
private const val APPTENTIVE_API_SIGNATURE = "YOUR_APPTENTIVE_API_SIGNATURE"

/**
 * The application: starts the launch timer, gives Settings the application context, applies the
 * feature flags saved in the developer settings and starts the analytics, audit and review
 * engines.
 */
class DeliveryAndroidApp : Application(), Configuration.Provider {

    /**
     * Default settings. Because the app implements Configuration.Provider,
     * WorkManager.getInstance(this) in onCreate initializes from this configuration.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        // Started first, so the splash screen's launch time includes the application's own setup.
        MeasurementConstants.appLaunchTimer = System.currentTimeMillis()
        super.onCreate()
        // Set before the flag, banner and analytics steps below, all of which read Settings.
        Settings.GetSingltone().appContext = this
        // WorkManager set up as its startup initializer would (the library manifests are not merged
        // here), from the configuration below; once per process
        WorkManager.getInstance(this)

        // Runs before the analytics start, so the configuration below is built with the saved
        // flags already in place.
        LocalFlagsPreferences(this).toggleSavedFlags()

        // A single banner value feeds Banners and both Adobe configurations, so all three always
        // agree.
        val banner = Settings.GetSingltone().appBanner.hostName
        Banners.setCurrentBanner(this, banner)
        AnalyticsModule.init(
            this,
            Constants.BUILD_TYPE != 0,
            AppDynamicsConfiguration(APP_DYNAMICS_KEY),
            AdobeAnalyticsConfiguration().apply {
                this.banner = banner
                appType = APP_TYPE
                channel = CHANNEL
            },
            AdobeLaunchConfiguration(
                ADOBE_LAUNCH_APP_ID,
                banner,
                APP_TYPE,
                CHANNEL,
                listOf(Settings.getServerEnv().getWebHost()),
                Features.IS_AFSDK_ENABLED
            ),
            ApptentiveConfiguration(APPTENTIVE_API_KEY, APPTENTIVE_API_SIGNATURE)
        )
    }
}
