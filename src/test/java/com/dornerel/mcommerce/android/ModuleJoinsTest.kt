package com.dornerel.mcommerce.android

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.DateEditText
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.fulfillment.base.ui.FulfillmentDialogProvider
import com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment
import com.dornerel.fulfillment.zoneWithClockAt
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PasswordResetFragment
import com.dornerel.pharmacy.adapter.QuestionsListAdapter
import com.dornerel.pharmacy.adapter.VaccineDateAdapter
import com.dornerel.pharmacy.adapter.VaccinesListAdapter
import com.dornerel.pharmacy.ui.ConfirmationFragment
import com.dornerel.pharmacy.ui.InsuranceInformationFragment
import com.dornerel.pharmacy.ui.MedicalQuestionnaireFragment
import com.dornerel.pharmacy.ui.ShopperInfoFragment
import com.dornerel.pharmacy.ui.VaccineSchedulerFragment
import com.dornerel.pharmacy.ui.VaccinesListFragment
import com.dornerel.pharmacy.util.PharmacyDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.TimeZone
import com.dornerel.fulfillment.R as FR
import com.dornerel.pharmacy.R as PR

/**
 * The app's joins to its modules, from the main activity against the stand-in server: the pharmacy,
 * the pickup-arrival flow, reservation reminders, and sign-in / sign-out.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleJoinsTest {

    /** The stand-in's pickup order has its window today from 18:00: the clock reads just past it from the stand-in's start. */
    @get:Rule(order = 0)
    val evening = object : ExternalResource() {
        private val zone = TimeZone.getDefault()
        override fun before() = TimeZone.setDefault(zoneWithClockAt(18, 5))
        override fun after() = TimeZone.setDefault(zone)
    }

    @get:Rule(order = 1)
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

    /** The screen of that class once it shows, at any depth of the activity's fragments. */
    private inline fun <reified F : Fragment> MainActivity.screen(): View = screen(F::class.java)

    private fun MainActivity.screen(type: Class<out Fragment>): View {
        fun shown(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { type.isInstance(it) && it.isVisible }
            ?: fragments.firstNotNullOfOrNull { shown(it.childFragmentManager.fragments) }
        waitFor(type.simpleName) { shown(fm.fragments) != null }
        return shown(fm.fragments)!!.requireView()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun View.type(id: Int, text: String) = findViewById<View>(id).let { (it as? FormEditText)?.editTextView ?: (it as DateEditText).editTextView }.setText(text)

    /** Scrolls the list to the row and taps it (or its view [id]). */
    private fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
    }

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
    fun pharmacyBooksTwoVaccinesAtTwoStoresFromTheApp() {
        val main = startMain()
        assertEquals("1502", book(main, "Influenza (flu)", "94568", "Penicillin"))
        assertEquals("1501", book(main, "Shingles", "94566", "Latex"))
    }

    /**
     * Books the vaccine at the pharmacy nearest the ZIP code through the pharmacy's screens: a day past
     * the first page of dates, the shopper's details, Skip on insurance, the questionnaire with a typed
     * allergy, then the confirmation. Gives the store booked at.
     */
    private fun book(main: MainActivity, vaccine: String, zip: String, allergy: String): String {
        UserPreferences(context).postalCode = zip
        main.openSection("pharmacy")
        val home = main.screen<VaccinesListFragment>()
        val vaccines = home.findViewById<RecyclerView>(PR.id.recyclerView)
        waitFor("the vaccine list") { (vaccines.adapter as VaccinesListAdapter).vaccinesList.any { it.vaccineName == vaccine } }
        vaccines.tap((vaccines.adapter as VaccinesListAdapter).vaccinesList.indexOfFirst { it.vaccineName == vaccine }, PR.id.itemParentLayout)
        home.click(PR.id.continueButton)

        val scheduler = main.screen<VaccineSchedulerFragment>()
        val week = scheduler.findViewById<RecyclerView>(PR.id.recyclerViewWeek)
        val days = { (week.adapter as VaccineDateAdapter).vaccinationDatesList }
        waitFor("the first page of dates") { days().size == 10 }
        week.scrollToPosition(9)
        waitFor("an open day on the second page") { days().drop(10).any { it.isSlotAvailable } }
        week.tap(days().withIndex().first { it.index >= 10 && it.value.isSlotAvailable }.index)
        val times = scheduler.findViewById<RecyclerView>(PR.id.recyclerViewTimeSlots)
        waitFor("the day's times") { (times.adapter?.itemCount ?: 0) > 0 }
        times.tap(0, PR.id.itemParentLayout)
        scheduler.click(PR.id.continueButton)

        val shopper = main.screen<ShopperInfoFragment>()
        shopper.type(PR.id.firstName, "P")
        waitFor("the too-short name's message") {
            shopper.findViewById<FormEditText>(PR.id.firstName).errorMessageView.text.toString() == "First name must be 2 to 20 characters."
        }
        shopper.type(PR.id.firstName, "Pat")
        shopper.type(PR.id.lastName, "Doe")
        shopper.type(PR.id.dateOfBirth, "04/12/1960")
        shopper.type(PR.id.address, "42 Elm St")
        shopper.type(PR.id.city, "Pleasanton")
        shopper.findViewById<Spinner>(PR.id.spinnerState).let { states -> states.setSelection((0 until states.count).first { states.getItemAtPosition(it) == "California" }) }
        shopper.type(PR.id.zipcode, zip)
        shopper.type(PR.id.email, "pat@example.com")
        shopper.type(PR.id.phone, "9255550123")
        listOf(PR.id.mobileRadioButton, PR.id.leftRadioButton, PR.id.noRadioButton).forEach { shopper.click(it) }
        val next = shopper.findViewById<View>(PR.id.continueButton)
        waitFor("the shopper's details taken") { next.isEnabled }
        next.performClick()

        main.screen<InsuranceInformationFragment>()
        shadowOf(main).clickMenuItem(PR.id.menu_skip)

        val questionnaire = main.screen<MedicalQuestionnaireFragment>()
        val questions = questionnaire.findViewById<RecyclerView>(PR.id.questionnaireRecyclerView)
        val allergies = (questions.adapter as QuestionsListAdapter).questionsList.indexOfFirst { it.question?.contains("serious allergy") == true }
        questions.tap(allergies, PR.id.yes_Button)
        waitFor("the allergy row redrawn") { questions.findViewHolderForAdapterPosition(allergies) != null }
        questions.findViewHolderForAdapterPosition(allergies)!!.itemView.findViewById<EditText>(PR.id.additionalInfoEditText).setText(allergy)
        questionnaire.click(PR.id.continueButton)

        val confirmation = main.screen<ConfirmationFragment>()
        assertTrue(PharmacyDataHelper.customerData!!.medicalQuestionnaireAnswers!!.any { it.answerNotes == allergy })
        val store = PharmacyDataHelper.customerData!!.selectedLocation!!.storeId!!
        confirmation.type(PR.id.signatureValueEditText, "Pat Doe")
        confirmation.click(PR.id.checkbox)
        confirmation.click(PR.id.continueButton)
        val title = confirmation.findViewById<TextView>(PR.id.titleTextView)
        waitFor("the thank-you page") { title.text.toString() == context.getString(PR.string.confirmation_thank_you_title) }
        assertEquals(View.GONE, confirmation.findViewById<View>(PR.id.secondDoseTextView).visibility)
        main.openSection(MainActivity.SECTION_HOME)
        waitFor("home") { main.getCurrentFragment() is HomeFragment }
        return store
    }

    @Test
    fun pharmacyCovidWebSchedulerAsksThenLeavesThePharmacy() {
        UserPreferences(context).postalCode = "94568"
        val main = startMain()
        main.openSection("pharmacy")
        val home = main.screen<VaccinesListFragment>()
        val vaccines = home.findViewById<RecyclerView>(PR.id.recyclerView)
        waitFor("the vaccine list") { (vaccines.adapter as VaccinesListAdapter).vaccinesList.isNotEmpty() }
        vaccines.tap((vaccines.adapter as VaccinesListAdapter).vaccinesList.indexOfFirst { it.vaccineName == "COVID-19" }, PR.id.itemParentLayout)
        home.click(PR.id.continueButton)
        main.screen<com.dornerel.pharmacy.ui.CovidWebSchedulerFragment>()
        main.onBackPressed()
        waitFor("the leave dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("home, the pharmacy left") { main.getCurrentFragment() is HomeFragment }
    }

    @Test
    fun f1_pickupArrivalFromHomeSharesTheArrivalTimeNotifiesTheStoreAndShowsTheCode() {
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = arrivalFromHome()
        main.screen<DugShareLocationFragment>().click(FR.id.ButtonLayoutLeft)
        main.screen<ChooseArrivalTimeBottomFragment>().click(FR.id.commonSubmitBtn)
        notifyStoreAndSeeTheCode(main)
    }

    @Test
    fun f2_pickupArrivalFromHomeSharesTheLocationNotifiesTheStoreAndShowsTheCode() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = arrivalFromHome()
        notifyStoreAndSeeTheCode(main)
    }

    /** Signed in with a pickup order whose window has begun, home offers the arrival: its entry dialog goes on. */
    private fun arrivalFromHome(): MainActivity {
        // the module keeps its open dialog in a static; one left by an earlier test would hold the flow back
        FulfillmentDialogProvider.currentDialog = null
        val main = startMain()
        signIn(main)
        main.screen<EntryPointDialogFragment>().click(FR.id.commonSubmitBtnRight)
        return main
    }

    private fun notifyStoreAndSeeTheCode(main: MainActivity) {
        main.screen<OnTheWayFragment>().click(FR.id.commonSubmitBtn)
        val notify = main.screen<NotifyStoreFragment>()
        notify.type(FR.id.dugSpotEditText, "12")
        notify.findViewById<RecyclerView>(FR.id.rvVehicle).tap(1, FR.id.ivColor)
        notify.findViewById<RecyclerView>(FR.id.rvColor).tap(6, FR.id.ivColor)
        val button = notify.findViewById<View>(FR.id.commonSubmitBtn)
        waitFor("the notify button") { button.isEnabled }
        button.performClick()
        assertEquals("0003", main.screen<ArrivalConfirmationCodeFragment>().findViewById<TextView>(FR.id.confirmation_code_textview).text.toString())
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
