/*
 * Shows a full-screen splash layout for one second, then opens MainActivity, passing along push
 * extras and deep-link query parameters. onCreate does the startup work first. It sends link
 * parameters to AppsFlyer when the AppsFlyer SDK flag is off, handles a ButtonMerchant
 * post-install intent, and starts a background feature-flag fetch. When stored config needs
 * retrieval, it also starts a config request whose delegate only logs timing or errors. Navigation
 * runs from a Handler callback that onDestroy cancels. A one-time layout listener reports the app
 * launch time.
 */
package com.dornerel.mcommerce.android

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.localytics.android.Localytics
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.mcommerce.android.nwhandler.HandleConfigurationService
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.usebutton.merchant.ButtonMerchant
import com.usebutton.merchant.PostInstallIntentListener
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreen : AppCompatActivity() {
    /**
     * Delay in milliseconds before navigateAfterDelay's callback calls navigateToNextScreen.
     */
    private val splashDisplayTime = 1000 // 1 seconds
    /**
     * Handler and runnable are kept as fields so onDestroy can remove the pending navigation
     * callback.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Set just before the config request starts; figgy subtracts it to log elapsed time, e.g. 1250
     * ms logs as "1.250" seconds.
     */
    private var startMillis: Long = 0
    private lateinit var featureFlagRepository: FeaturesFlagRepository

    companion object {
        private var TAG = "SplashScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        val settings = Settings.GetSingltone()
        settings.setUiContext(this)
        setContentView(R.layout.splash_screen)


        // This section is for backwards compatibility with the adobe extension.
        if (!Features.IS_AFSDK_ENABLED) {
            val intent = intent
            if (intent != null && intent.data != null) {
                Log.v(TAG, "initializing appsflyer data in case of adobe extension")
                val data = intent.data
                // A query parameter with no value is stored as an empty string, so every parameter
                // name in the link gets a key.
                val conversionKeys: HashMap<String, String> = HashMap()
                for (param in data!!.queryParameterNames) {
                    conversionKeys.put(param, data.getQueryParameter(param) ?: "")
                }
                // The conversion keys go to AppsFlyer only when the link carried at least one
                // query parameter.
                if (!conversionKeys.isNullOrEmpty())
                    AppsFlyerWrapper.getInstance().captureConversionKeys(conversionKeys)
            }
        }

        initIBottaPostInstall()
        fetchFeatures()
        // The config request is not awaited: navigateAfterDelay is scheduled either way, and figgy
        // only logs when the response arrives.
        if (mustWaitForConfig()) {
            Log.v(TAG, "Waiting for config to load before loading next activity")
            LogAdapter.verbose("ConfigLoad", "Waiting for config to load -- start")
            startMillis = System.currentTimeMillis()
            NetworkFactory.getNetworkFactory(NimbusNetworkFactory::class)
                .setCallBack(figgy).handleConfigurationService().startNwConnection()
        }
        navigateAfterDelay()

        // A zero launch timer means no start time was recorded, so no metric is reported.
        if (MeasurementConstants.appLaunchTimer != 0L) {
            val rootLayout = findViewById<RelativeLayout>(R.id.contentView)
            val vto = rootLayout.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rootLayout =
                        findViewById<View>(R.id.contentView) as RelativeLayout
                    val vto = rootLayout.viewTreeObserver
                    // Removing the listener at once makes the launch time report only on the first
                    // layout pass.
                    vto.removeOnGlobalLayoutListener(this)
                    val timeTaken: Long =
                        System.currentTimeMillis() - MeasurementConstants.appLaunchTimer
                    // Samples over 5000 ms are dropped, e.g. 4200 ms is reported and 6100 ms is
                    // not.
                    if (timeTaken <= 5000)
                        AnalyticsModuleHelper.reportMetricValue("AppLaunchTime", timeTaken.toDouble())
                }
            })

        }

    }

    /**
     * Delegate for the config request; it is a property, so it is initialized before onCreate
     * passes it to the network factory.
     */
    private val figgy = object : HandleConfigurationService.ConfigurationServiceNWDelegate {
        override suspend fun onConfigReceived(oktaPreference: OktaPreferences) {
            val millis = System.currentTimeMillis() - startMillis
            val seconds = millis.toDouble() / 1000
            LogAdapter.verbose("ConfigLoad", "Config received ${String.format("%.3f", seconds)} seconds")
        }

        override fun onError(error: NetworkError) {
            Log.v(TAG, error.toString())
        }

    }


    override fun onResume() {
        super.onResume()
        trackIncomingIBottaLinks()


        // Runs on every resume, so the notification-enabled state is sent to AppsFlyer each time
        // the screen returns to the foreground.
        if (Features.POST_MAR_30) {
            var value: AnalyticsAction
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                value = AnalyticsAction.APPSFLYER_NOTIFICATION_ENABLED
            } else {
                value = AnalyticsAction.APPSFLYER_NOTIFICATION_DISABLED
            }
            AppsFlyerEvent.trackEvent(value)
        }
    }

    /**
     * If ButtonMerchant returns a post-install intent, that activity is started right away; the
     * splash timer still fires and opens MainActivity as well.
     */
    private fun initIBottaPostInstall() {
        val setting = Settings.GetSingltone()
        if (Utils.iBottaEnabled(setting.appContext)) {
            ButtonMerchant.handlePostInstallIntent(this,
                    object : PostInstallIntentListener {
                        override fun onResult(intent: Intent?, e: Throwable?) {
                            if (intent != null) {
                                startActivity(intent)
                            } else if (e != null) {
                                Log.e(TAG, "Error checking post install intent", e)
                            }
                        }
                    })
        }
    }

    /**
     * Reads getIntent(), which onNewIntent updates, so a link delivered to a running splash is
     * tracked too.
     */
    private fun trackIncomingIBottaLinks() {
        val setting = Settings.GetSingltone()
        if (Utils.iBottaEnabled(setting.appContext)) {
            ButtonMerchant.trackIncomingIntent(this, intent)
        }
    }

    private fun mustWaitForConfig(): Boolean {
        val oktaPreferences = OktaPreferences(this)
        return oktaPreferences.configNeedsRetrieval()
    }

    /**
     * Handler() uses the calling thread's looper, here the main thread, so navigation runs on the
     * UI thread after splashDisplayTime.
     */
    private fun navigateAfterDelay() {
        handler = Handler()
        runnable = Runnable {
            navigateToNextScreen()
        }
        handler!!.postDelayed(runnable as Runnable, splashDisplayTime.toLong())
    }

    /**
     * The fetch is launched on the IO dispatcher and not awaited; the "features fetched"
     * preference is set immediately, before the fetch finishes.
     */
    private fun fetchFeatures() {
        featureFlagRepository = FeaturesFlagRepository(Utils.getCoreComponentModuleConfig(), Settings.GetSingltone().appContext)
        CoroutineScope(Dispatchers.IO).launch {
            featureFlagRepository.fetchFeaturesFlag()
        }
        OneTimePreferences(Settings.GetSingltone().appContext).setIsFeaturesFetched(true)
    }

    /**
     * Builds the MainActivity intent from the current launch intent, then finishes so the splash
     * is not left on the back stack.
     */
    private fun navigateToNextScreen() {

        // Force the window out of fullscreen before leaving the splash screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        val intent = Intent(this@SplashScreen, MainActivity::class.java)
        // Each push key is copied as a string extra, and only if the launch intent has that key.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("pushID")) {
                intent.putExtra("pushID", getIntent().getStringExtra("pushID"))
            }
            if (getIntent().hasExtra("pushTimeReceived")) {
                intent.putExtra("pushTimeReceived",
                        getIntent().getStringExtra("pushTimeReceived"))
            }
            if (getIntent().hasExtra("pushOfferType")) {
                intent.putExtra("pushOfferType",
                        getIntent().getStringExtra("pushOfferType"))
            }
            if (getIntent().hasExtra("pushCampaignID")) {
                intent.putExtra("pushCampaignID",
                        getIntent().getStringExtra("pushCampaignID"))
            }
            if (getIntent().hasExtra("pushOfferID")) {
                intent.putExtra("pushOfferID", getIntent().getStringExtra("pushOfferID"))
            }
            if (getIntent().hasExtra("pushProductID")) {
                intent.putExtra("pushProductID",
                        getIntent().getStringExtra("pushProductID"))
            }
            if (getIntent().hasExtra("pushOfferType")) {
                intent.putExtra("pushOfferType",
                        getIntent().getStringExtra("pushOfferType"))
            }
            if (getIntent().hasExtra("pushSection")) {
                intent.putExtra("pushSection", getIntent().getStringExtra("pushSection"))
            }
        }

        val appIntent = getIntent()
        val appData = appIntent.data
        val params = appData?.queryParameterNames
        // For a deep link with query parameters, pushTimeReceived is overwritten with the current
        // time as a Long. Then every query parameter is copied as a string extra, replacing any
        // push extra with the same name.
        if (params != null && !params.isEmpty()) {
            val c = Calendar.getInstance()
            intent.putExtra("pushTimeReceived", c.timeInMillis)
            if (getIntent().data != null) {
                for (key in getIntent().data?.queryParameterNames.orEmpty()) {
                    intent.putExtra(key, getIntent().data?.getQueryParameter(key))
                }
            }
        }
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending navigation so MainActivity is not started after this activity is
        // destroyed.
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent() reads in onResume and
        // navigateToNextScreen see the newest intent.
        setIntent(intent)
        Localytics.onNewIntent(this, intent)
    }
}
