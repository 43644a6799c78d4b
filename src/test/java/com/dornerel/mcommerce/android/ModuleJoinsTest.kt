package com.dornerel.mcommerce.android

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PasswordResetFragment
import com.dornerel.pharmacy.adapter.VaccinesListAdapter
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment
import com.dornerel.pharmacy.ui.VaccinesListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's joins to its modules, from the main activity against the stand-in server: the pharmacy,
 * the pickup-arrival flow, reservation reminders, and sign-in / sign-out.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleJoinsTest {

    @get:Rule
    val stand = StandInServerRule()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** From the launcher: the splash screen loads the configuration, then opens the main activity. */
    private fun startMain(): MainActivity {
        val splash = shadowOf(Robolectric.buildActivity(SplashScreen::class.java).setup().get())
        waitFor("the main activity") { splash.peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, splash.nextStartedActivity).setup().get().also {
            waitFor("home") { it.getCurrentFragment() is HomeFragment }
        }
    }

    private fun MainActivity.all(): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** Signs in through the app's own sign-in screen with a stand-in account. */
    private fun signIn(main: MainActivity) {
        main.openSection("signin")
        waitFor("the sign-in screen") { main.getCurrentFragment() is LoginFragment }
        val login = main.getCurrentFragment() as LoginFragment
        login.binding.editTextEmail.setText("shopper@example.com")
        login.binding.editTextPassword.setText("Passw0rd1")
        login.binding.buttonLogin.performClick()
        waitFor("the profile") { UserPreferences(context).firstName == "Sam" && LoginPreferences(context).isLoggedIn }
        waitFor("the screen after sign-in") { main.getCurrentFragment().let { it != null && it !is LoginFragment } }
    }

    @Test
    fun pharmacyOpensFromTheAppWithItsVaccineList() {
        UserPreferences(context).postalCode = "94568"
        val main = startMain()
        main.openSection("pharmacy")
        waitFor("the pharmacy") { main.getCurrentFragment() is PharmacyHomeFragment }
        waitFor("the vaccine list") {
            val list = main.all().filterIsInstance<VaccinesListFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(com.dornerel.pharmacy.R.id.recyclerView)?.adapter as? VaccinesListAdapter
            list != null && list.vaccinesList.any { it.vaccineName == "Influenza (flu)" }
        }
    }

    @Test
    fun f1_arrivalFlowStartsFromTheAppWithTheOrderOfTheStandIn() {
        val main = startMain()
        main.startDugArrivalFlow(false, false, null, "60000003", null)
        waitFor("the order's store") { DugArrivalRepository.settings?.storeId == "1501" }
        assertEquals("60000003", DugArrivalRepository.settings!!.orderId)
        waitFor("an arrival screen") { main.all().any { it.javaClass.name.startsWith("com.dornerel.fulfillment.") } }
    }

    @Test
    fun x1_reservedSlotSchedulesTheReminder() {
        val main = startMain()
        main.scheduleReservationReminder(60_000L)
        val work = WorkManager.getInstance(context).getWorkInfosByTag(MainActivity.RESERVATION_REMINDER_TAG).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun a1_signInFromTheAppLoadsTheProfile() {
        val main = startMain()
        signIn(main)
        assertEquals("Shopper", UserPreferences(context).lastName)
    }

    @Test
    fun a2_signOutFromTheDrawerLeavesTheGuestStateOnTheSignInScreen() {
        val main = startMain()
        signIn(main)
        assertTrue(UserSession.getInstance().isLoggedIn(context))
        main.displayView(MainActivity.DRAWER_SIGN_IN_OUT)
        waitFor("the guest state") { !LoginPreferences(context).isLoggedIn }
        assertFalse(UserSession.getInstance().isLoggedIn(context))
        assertTrue(main.getCurrentFragment() is LoginFragment && main.fm.backStackEntryCount == 0)
    }

    @Test
    fun a4_anExpiredPasswordIsResetOnItsScreenThenSignsInAndOpensHome() {
        val main = startMain()
        main.openSection("signin")
        waitFor("the sign-in screen") { main.getCurrentFragment() is LoginFragment }
        val login = main.getCurrentFragment() as LoginFragment
        login.binding.editTextEmail.setText("expired@example.com")
        login.binding.editTextPassword.setText("Passw0rd3")
        login.binding.buttonLogin.performClick()
        waitFor("the reset screen") { main.getCurrentFragment() is PasswordResetFragment }
        val reset = main.getCurrentFragment()!!.requireView()
        reset.findViewById<EditText>(R.id.editTextPassword).setText("NewPassw0rd9")
        reset.findViewById<android.view.View>(R.id.buttonSave).performClick()
        waitFor("home, signed in") { LoginPreferences(context).isLoggedIn && main.getCurrentFragment() is HomeFragment }
    }
}
