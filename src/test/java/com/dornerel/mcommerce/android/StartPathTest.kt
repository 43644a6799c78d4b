package com.dornerel.mcommerce.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AEMAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.ui.BottomNavigationBar
import com.dornerel.mcommerce.android.ui.ContactUsFragment
import com.dornerel.mcommerce.android.ui.DealsFragment
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.SearchFragment
import com.dornerel.mcommerce.android.ui.ShopByAisleFragment
import com.dornerel.mcommerce.android.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * S1-S3: the start path against the stand-in server: splash screen -> main activity -> home, and
 * the bottom bar, toolbar, drawer and deep links of the main activity.
 */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @get:Rule
    val stand = StandInServerRule()
    private val context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until done holds, while the network threads finish their calls. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Gives up after 10 seconds, half the wait of the order tests.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun startMain(intent: Intent = Intent(context, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun MainActivity.shown(): Fragment? {
        fm.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentFragment()
    }

    @Test
    fun splashLoadsConfigAndFlagsThenOpensMainWithThePushExtras() {
        val launch = Intent(context, SplashScreen::class.java).putExtra("pushSection", "deals").putExtra("pushID", "P-7")
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()

        waitFor("the sign-in client of the configuration") { OktaPreferences(context).oktaHostName?.contains("127.0.0.1") == true }
        // The flag defaults to true here, so reading false shows that the server's flags were
        // stored.
        waitFor("the feature flags") { !FeatureFlagsPreferences(context).featureEnabled("ppbc", true) }
        // A second of clock lets the splash screen start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("deals", next.getStringExtra("pushSection"))
        assertEquals("P-7", next.getStringExtra("pushID"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainOpensHomeWithItsBarsAndTheServedUpdateNotice() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "11.19.0"
        val main = startMain().get()
        val home = main.shown()
        assertTrue(home is HomeFragment)
        assertEquals(BottomNavigationBar.BNB_HOME_ITEM_POSITION, main.mBottomBar.currentTabPosition)

        assertTrue(home!!.requireView().findViewById<ViewGroup>(R.id.fufillment_bar_container).childCount > 0)
        val carousels = home.requireView().findViewById<CarouselView>(R.id.carouselView)
        waitFor("the popular items and deals carousels' items") {
            // Both carousels must be done with items, and the list must be laid out.
            carousels.getList().count { it.status == Carousel.Status.DONE && !it.list.isNullOrEmpty() } == 2 &&
                (carousels.findViewById<ViewGroup>(R.id.carouselList)?.childCount ?: 0) > 0
        }
        waitFor("the update check") { main.appUpdateSetting != null }
        assertEquals(AppUpdateSetting.AppUpdateLevel.OPTIONAL_UPDATE, main.appUpdateSetting!!.level)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // the app messages load with the start and show when home shows again; a message opens the section its link names
        waitFor("the app messages") { AEMAppMessagesPreference(context).getExperienceList().isNotEmpty() }
        // Leaving home and coming back is what shows the loaded messages.
        main.findViewById<View>(R.id.bnb_delivery).performClick()
        main.shown()
        main.findViewById<View>(R.id.bnb_home).performClick()
        val message = main.shown()!!.requireView().findViewById<View>(R.id.homeMessageExperience)
        waitFor("the app message") { message.visibility == View.VISIBLE }
        val image = message.findViewById<View>(R.id.imageExperience)
        assertEquals("Free delivery on your first order over 30 dollars", image.contentDescription)
        image.performClick()
        assertTrue(main.shown() is DealsFragment)
    }

    /** Starts the app from its launcher and signs in through the drawer's sign-in screen, as a shopper does. */
    private fun startSignedIn(email: String, password: String): MainActivity =
        startFromLauncher().get().also { it.signInThroughScreen(email, password) }

    @Test
    fun aSignedInShopperSeesTheNextOrdersStatusOnHome() {
        val main = startSignedIn("shopper@example.com", "Passw0rd1")

        // the shopper's latest order that is still open: the drive-up order, ready (its window begins at the stand-in's start)
        waitFor("the order-status row") {
            val home = main.shown() as? HomeFragment
            home?.view?.findViewById<View>(R.id.statusContainer)?.visibility == View.VISIBLE
        }
        val row = main.shown()!!.requireView().findViewById<View>(R.id.statusContainer)
        // 60000003 is the open order reported, with its status.
        assertEquals("Order 60000003: DELIVERY-ON-THE-WAY", row.findViewById<TextView>(R.id.tvStatusFirstLine).text.toString())
    }

    @Test
    fun anOrderOfAnotherBannerGetsNoStatusOnHome() {
        val main = startSignedIn("newbie@example.com", "Passw0rd2")
        // the shopper's latest order is of another banner: home's banner check leaves the status row hidden
        val status = { ViewModelProviders.of(main.shown() as HomeFragment).get(HomeViewModel::class.java).latestOrderStatusDetailsLiveData.value?.data }
        waitFor("the latest order's status") { status() != null }
        assertEquals("60000005", status()!!.orderNumber)
        assertEquals(View.GONE, main.shown()!!.requireView().findViewById<View>(R.id.statusContainer).visibility)
    }

    @Test
    fun tabsToolbarDrawerAndLinksOpenTheirScreens() {
        val app = startMain()
        val main = app.get()
        main.shown()

        main.findViewById<View>(R.id.bnb_delivery).performClick()
        assertTrue(main.shown() is DealsFragment)
        main.findViewById<View>(R.id.bnb_savings).performClick()
        assertTrue(main.shown() is ShopByAisleFragment)
        main.findViewById<View>(R.id.bnb_home).performClick()
        assertTrue(main.shown() is HomeFragment)

        main.tapDrawerRow(R.string.nav_contact_us)
        assertTrue(main.shown() is ContactUsFragment)
        // A section extra in a new intent opens its screen.
        app.newIntent(Intent(context, MainActivity::class.java).putExtra("section", "deals"))
        assertTrue(main.shown() is DealsFragment)
        main.findViewById<View>(R.id.menu_search).performClick()
        assertTrue(main.shown() is SearchFragment)
    }

    @Test
    fun pushSectionWaitsForTheFirstScreenAndSignedInSectionsAskForSignIn() {
        val app = startMain(Intent(context, MainActivity::class.java).putExtra("pushSection", "deals"))
        val main = app.get()
        // A push section given at start opens once the first screen is up.
        assertTrue(main.shown() is DealsFragment)

        app.newIntent(Intent(context, MainActivity::class.java).putExtra("pushSection", "account"))
        // A section that needs sign-in opens the sign-in screen and is kept for after sign-in.
        assertTrue(main.shown() is LoginFragment)
        assertEquals("account", main.pushSectionAfterSignIn)
    }

    @Test
    fun noSectionOrAnUnknownOneLeavesTheScreenAndBackFromARootScreenGoesHome() {
        val app = startMain()
        val main = app.get()
        val home = main.shown()
        app.newIntent(Intent(context, MainActivity::class.java))
        app.newIntent(Intent(context, MainActivity::class.java).putExtra("pushSection", "no-such-section"))
        // Identity, not type: the same home instance is still shown.
        assertTrue(main.shown() === home)

        main.findViewById<View>(R.id.bnb_delivery).performClick()
        assertTrue(main.shown() is DealsFragment)
        main.onBackPressed()
        // Back from a root tab returns home rather than finishing the activity.
        assertTrue(main.shown() is HomeFragment)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aVersionTheServerDoesNotFlagGetsNoUpdateNotice() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "12.0.0"
        val main = startMain().get()
        main.shown()
        // A max quantity of 12 shows the settings have loaded; the extra second gives any notice
        // time to appear.
        waitFor("the update settings") { AEMSupportPreferences(context).getMaxQuantity() == 12 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(main.appUpdateSetting)
    }
}
