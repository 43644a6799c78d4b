/*
 * Robolectric tests that start the app from its launcher and drive its joins to the pharmacy,
 * pickup-arrival, reminder, account, sister-app sign-in and analytics modules against the rule's
 * local server. startMain stores the ActivityController in app, so tests can later send new
 * intents or recreate the activity. startMain must therefore run first. Screens are found either
 * as the current fragment (await) or by a depth-first search of nested fragments (screen), because
 * several module screens live inside child fragment managers. waitFor advances the paused main
 * looper between real sleeps, so server replies and posted UI work both make progress.
 */
package com.dornerel.mcommerce.android

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.Manifest
import android.content.DialogInterface
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.registration.ui.RegistrationFragment
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.PasswordResetSentFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordExpiredFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordFragment
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.coreui.customviews.DateEditText
import com.dornerel.fulfillment.base.ui.FulfillmentDialogProvider
import com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment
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
import com.dornerel.mcommerce.android.ui.OrderInfoFragment
import com.dornerel.mcommerce.android.ui.PasswordResetFragment
import com.dornerel.pharmacy.adapter.QuestionsListAdapter
import com.dornerel.pharmacy.adapter.VaccineDateAdapter
import com.dornerel.pharmacy.adapter.VaccinesListAdapter
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment
import com.dornerel.pharmacy.ui.ConfirmationFragment
import com.dornerel.pharmacy.ui.InsuranceInformationFragment
import com.dornerel.pharmacy.ui.MedicalQuestionnaireFragment
import com.dornerel.pharmacy.ui.ShopperInfoFragment
import com.dornerel.pharmacy.ui.VaccineSchedulerFragment
import com.dornerel.pharmacy.ui.VaccinesListFragment
import com.adobe.mobile.Config
import com.google.gson.JsonParser
import com.obdaria.core.analytics.AnalyticsModule
import com.dornerel.pharmacy.util.PharmacyDataHelper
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import com.dornerel.fulfillment.R as FR
import com.dornerel.pharmacy.R as PR

/**
 * The app's joins to its modules, from the main activity against the stand-in server: the pharmacy,
 * the pickup-arrival flow, reservation reminders, sign-in / sign-out, registration, password reset,
 * app-to-app sign-in and analytics.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleJoinsTest {

    /**
     * JUnit applies the rule around each test, so each test gets its own server, reached through
     * stand.
     */
    @get:Rule
    val stand = StandInServerRule()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Set by startMain. newIntent and recreate reach the activity through it, so calling them
     * before startMain throws UninitializedPropertyAccessException.
     */
    private lateinit var app: ActivityController<MainActivity>

    /**
     * Same polling as the catalog tests, but each round advances the main looper by 100 ms of
     * scheduled time, so delayed UI work is reached in fewer rounds. The limit is 10 seconds of
     * wall-clock time.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** From the launcher (or a link it is opened with): the splash screen loads the configuration, then opens the main activity. */
    private fun startMain(link: Intent? = null): MainActivity {
        // startFromLauncher, optionally with a link intent, returns the controller. Home is ready
        // once a HomeFragment sits under the tag "home".
        app = startFromLauncher(link)
        return app.get().also {
            waitFor("home") { it.fm.findFragmentByTag("home") is HomeFragment }
        }
    }

    /**
     * Flattens the activity's fragments with their direct children only; deeper fragments are not
     * included.
     */
    private fun MainActivity.all(): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** The screen of that class once it shows, at any depth of the activity's fragments. */
    private inline fun <reified F : Fragment> MainActivity.screen(): View = screen(F::class.java)

    /**
     * Searches depth-first. In each list it first takes a visible fragment of the given type, and
     * only otherwise descends into each fragment's children. isVisible requires the fragment to be
     * added, not hidden and attached to a window, so a screen still in its back stack does not
     * count.
     */
    private fun MainActivity.screen(type: Class<out Fragment>): View {
        fun shown(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { type.isInstance(it) && it.isVisible }
            ?: fragments.firstNotNullOfOrNull { shown(it.childFragmentManager.fragments) }
        waitFor(type.simpleName) { shown(fm.fragments) != null }
        return shown(fm.fragments)!!.requireView()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Only FormEditText and DateEditText fields are supported. Any other view throws
     * ClassCastException at the cast.
     */
    private fun View.type(id: Int, text: String) = findViewById<View>(id).let { (it as? FormEditText)?.editTextView ?: (it as DateEditText).editTextView }.setText(text)

    /** Scrolls the list to the row and taps it (or its view [id]). */
    private fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        // Scrolls first, then waits for the holder through looper idling, since this helper forces
        // no layout of its own. With View.NO_ID the row is tapped; otherwise the child view with
        // the given id is tapped.
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
    }

    private fun openSignIn(main: MainActivity): LoginFragment {
        main.tapDrawerRow(R.string.tab_sign_in_title)
        waitFor("the sign-in screen") { main.getCurrentFragment() is LoginFragment }
        return main.getCurrentFragment() as LoginFragment
    }

    /** Signs in through the app's own sign-in screen with a stand-in account. */
    private fun signIn(main: MainActivity) {
        // The first name the server's profile carries shows that sign-in went through and the
        // profile was loaded.
        main.signInThroughScreen("shopper@example.com", "Passw0rd1")
        waitFor("the profile") { UserPreferences(context).firstName == "Sam" }
    }

    @Test
    fun pharmacyBooksTwoVaccinesAtTwoStoresFromTheApp() {
        val main = startMain()
        // The two bookings use different ZIP codes and book at different stores, 1502 and then
        // 1501. The second booking starts from home, where the first one left the app.
        assertEquals("1502", book(main, "Influenza (flu)", "94568", "Penicillin"))
        assertEquals("1501", book(main, "Shingles", "94566", "Latex"))
    }

    /**
     * Books the vaccine at the pharmacy nearest the ZIP code through the pharmacy's screens: a day past
     * the first page of dates, the shopper's details, Skip on insurance, the questionnaire with a typed
     * allergy, then the confirmation. Gives the store booked at.
     */
    private fun book(main: MainActivity, vaccine: String, zip: String, allergy: String): String {
        // Written before the pharmacy opens, so its store search uses this ZIP code.
        UserPreferences(context).postalCode = zip
        // A new intent with pushSection set to pharmacy routes the running activity into the
        // pharmacy module.
        app.newIntent(Intent().putExtra("pushSection", "pharmacy"))
        val home = main.screen<VaccinesListFragment>()
        val vaccines = home.findViewById<RecyclerView>(PR.id.recyclerView)
        waitFor("the vaccine list") { (vaccines.adapter as VaccinesListAdapter).vaccinesList.any { it.vaccineName == vaccine } }
        // indexOfFirst would give -1 for a missing vaccine. The wait above guarantees the vaccine
        // is present.
        vaccines.tap((vaccines.adapter as VaccinesListAdapter).vaccinesList.indexOfFirst { it.vaccineName == vaccine }, PR.id.itemParentLayout)
        home.click(PR.id.continueButton)

        val scheduler = main.screen<VaccineSchedulerFragment>()
        val week = scheduler.findViewById<RecyclerView>(PR.id.recyclerViewWeek)
        // A lambda, so each call reads the adapter's current list, which grows when more dates
        // load.
        val days = { (week.adapter as VaccineDateAdapter).vaccinationDatesList }
        // The first page holds exactly 10 dates. Scrolling to index 9, its last, makes the list
        // load the next page.
        waitFor("the first page of dates") { days().size == 10 }
        week.scrollToPosition(9)
        waitFor("an open day on the second page") { days().drop(10).any { it.isSlotAvailable } }
        // Picks the first open day at index 10 or later, on the second page.
        week.tap(days().withIndex().first { it.index >= 10 && it.value.isSlotAvailable }.index)
        val times = scheduler.findViewById<RecyclerView>(PR.id.recyclerViewTimeSlots)
        waitFor("the day's times") { (times.adapter?.itemCount ?: 0) > 0 }
        // The first time slot of that day.
        times.tap(0, PR.id.itemParentLayout)
        scheduler.click(PR.id.continueButton)

        val shopper = main.screen<ShopperInfoFragment>()
        // A one-letter first name brings up the length message, which is checked before the name
        // is corrected.
        shopper.type(PR.id.firstName, "P")
        waitFor("the too-short name's message") {
            shopper.findViewById<FormEditText>(PR.id.firstName).errorMessageView.text.toString() == "First name must be 2 to 20 characters."
        }
        shopper.type(PR.id.firstName, "Pat")
        shopper.type(PR.id.lastName, "Doe")
        shopper.type(PR.id.dateOfBirth, "04/12/1960")
        shopper.type(PR.id.address, "42 Elm St")
        shopper.type(PR.id.city, "Pleasanton")
        // Selects the spinner position whose item is California. first throws if the list has no
        // such entry.
        shopper.findViewById<Spinner>(PR.id.spinnerState).let { states -> states.setSelection((0 until states.count).first { states.getItemAtPosition(it) == "California" }) }
        shopper.type(PR.id.zipcode, zip)
        shopper.type(PR.id.email, "pat@example.com")
        shopper.type(PR.id.phone, "9255550123")
        // Each click answers one of the form's radio choices.
        listOf(PR.id.mobileRadioButton, PR.id.leftRadioButton, PR.id.noRadioButton).forEach { shopper.click(it) }
        val next = shopper.findViewById<View>(PR.id.continueButton)
        // Continue becomes enabled only once every field passes validation.
        waitFor("the shopper's details taken") { next.isEnabled }
        next.performClick()

        main.screen<InsuranceInformationFragment>()
        // Skip is an options menu item, so it is clicked through the activity's shadow rather than
        // through a view.
        shadowOf(main).clickMenuItem(PR.id.menu_skip)

        val questionnaire = main.screen<MedicalQuestionnaireFragment>()
        val questions = questionnaire.findViewById<RecyclerView>(PR.id.questionnaireRecyclerView)
        // The question is found by its text, not by its position, so the order of questions does
        // not matter here.
        val allergies = (questions.adapter as QuestionsListAdapter).questionsList.indexOfFirst { it.question?.contains("serious allergy") == true }
        questions.tap(allergies, PR.id.yes_Button)
        // Answering yes rebinds the row, so the holder is fetched again before typing into its
        // additional-info field.
        waitFor("the allergy row redrawn") { questions.findViewHolderForAdapterPosition(allergies) != null }
        questions.findViewHolderForAdapterPosition(allergies)!!.itemView.findViewById<EditText>(PR.id.additionalInfoEditText).setText(allergy)
        questionnaire.click(PR.id.continueButton)

        val confirmation = main.screen<ConfirmationFragment>()
        // The answers sit in the static PharmacyDataHelper.customerData. The typed allergy must be
        // among them before the booking is submitted.
        assertTrue(PharmacyDataHelper.customerData!!.medicalQuestionnaireAnswers!!.any { it.answerNotes == allergy })
        // The selected store is read from customerData before the booking is confirmed, and
        // returned at the end.
        val store = PharmacyDataHelper.customerData!!.selectedLocation!!.storeId!!
        confirmation.type(PR.id.signatureValueEditText, "Pat Doe")
        confirmation.click(PR.id.checkbox)
        confirmation.click(PR.id.continueButton)
        val title = confirmation.findViewById<TextView>(PR.id.titleTextView)
        waitFor("the thank-you page") { title.text.toString() == context.getString(PR.string.confirmation_thank_you_title) }
        // The second-dose line stays hidden on this page for the vaccines booked here.
        assertEquals(View.GONE, confirmation.findViewById<View>(PR.id.secondDoseTextView).visibility)
        // Returning home leaves the app where the next booking expects to start.
        main.findViewById<View>(R.id.bnb_home).performClick()
        waitFor("home") { main.getCurrentFragment() is HomeFragment }
        return store
    }

    @Test
    fun pharmacyCovidWebSchedulerAsksThenLeavesThePharmacy() {
        UserPreferences(context).postalCode = "94568"
        val main = startMain()
        app.newIntent(Intent().putExtra("pushSection", "pharmacy"))
        val home = main.screen<VaccinesListFragment>()
        val vaccines = home.findViewById<RecyclerView>(PR.id.recyclerView)
        waitFor("the vaccine list") { (vaccines.adapter as VaccinesListAdapter).vaccinesList.isNotEmpty() }
        // The COVID-19 entry leads to the web scheduler screen, not the date picker.
        vaccines.tap((vaccines.adapter as VaccinesListAdapter).vaccinesList.indexOfFirst { it.vaccineName == "COVID-19" }, PR.id.itemParentLayout)
        home.click(PR.id.continueButton)
        main.screen<com.dornerel.pharmacy.ui.CovidWebSchedulerFragment>()
        main.onBackPressed()
        // Back on the web scheduler asks before leaving. Its positive button leaves the pharmacy
        // and returns to home.
        waitFor("the leave dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("home, the pharmacy left") { main.getCurrentFragment() is HomeFragment }
    }

    @Test
    fun pharmacyLeftForHomeAtOnceStaysHome() {
        val main = startMain()
        // On a device an uncaught exception on the main thread ends the app; here it is only printed.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        // An exception thrown while running main-looper tasks would reach this handler. It is
        // collected here and restored in finally, so later tests use the original handler.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            app.newIntent(Intent().putExtra("pushSection", "pharmacy"))
            shadowOf(Looper.getMainLooper()).idle()
            // One idle is enough for the pushed section to show the pharmacy home.
            assertTrue(main.getCurrentFragment() is PharmacyHomeFragment)
            main.findViewById<View>(R.id.bnb_home).performClick()
            // A second of scheduled time lets any delayed pharmacy work run after the switch to
            // home, which is where a crash would surface.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            thread.uncaughtExceptionHandler = before
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(main.getCurrentFragment() is HomeFragment)
    }

    @Test
    fun pickupArrivalFromHomeSharesTheArrivalTimeNotifiesTheStoreAndShowsTheCode() {
        // The clock reads two minutes into the hour the stand-in opened the drive-up window at: late in 23:xx that window (cut at 23:59) has ended.
        val zone = TimeZone.getDefault()
        // zoneWithClockAt is given the current hour and minute 2, and TimeZone.setDefault changes
        // the clock the app reads. The finally block restores the zone.
        TimeZone.setDefault(zoneWithClockAt(LocalTime.now().hour, 2))
        try {
            // With location denied, the share-location screen leads to choosing an arrival time
            // instead.
            shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val main = arrivalFromHome()
            main.screen<DugShareLocationFragment>().click(FR.id.ButtonLayoutLeft)
            main.screen<ChooseArrivalTimeBottomFragment>().click(FR.id.commonSubmitBtn)
            notifyStoreAndSeeTheCode(main)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun pickupArrivalFromHomeSharesTheLocationNotifiesTheStoreAndShowsTheCode() {
        // With location granted, the flow goes from the entry dialog straight to the on-the-way
        // screen.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = arrivalFromHome()
        notifyStoreAndSeeTheCode(main)
    }

    @Test
    fun anArrivalPushBeforeThePickupWindowShowsTheArrivalErrorScreen() {
        // The clock reads three hours before the drive-up order's window (placed at the stand-in's start).
        val zone = TimeZone.getDefault()
        // Builds a fixed-offset zone 3 hours behind the current offset. getOffset gives
        // milliseconds, which are divided by 1000 and reduced by 10800 seconds. For example, an
        // offset of 0 becomes UTC-03:00, so local time reads three hours earlier.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 - 3 * 3600)))
        try {
            FulfillmentDialogProvider.currentDialog = null
            signIn(startMain())
            // After signing in, a second launch with the arrival push section shows the arrival
            // error screen.
            startMain(Intent().putExtra("pushSection", MainActivity.SECTION_DUG_ARRIVAL)).screen<DugPickUpErrorFragment>()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Signed in with a pickup order whose window has begun (it starts at the stand-in's start), home offers the arrival: its entry dialog goes on. */
    private fun arrivalFromHome(): MainActivity {
        // the module keeps its open dialog in a static; one left by an earlier test would hold the flow back
        FulfillmentDialogProvider.currentDialog = null
        val main = startMain()
        signIn(main)
        // Signing in with a current pickup order shows the entry dialog, and its right-hand button
        // starts the arrival flow.
        main.screen<EntryPointDialogFragment>().click(FR.id.commonSubmitBtnRight)
        return main
    }

    private fun notifyStoreAndSeeTheCode(main: MainActivity) {
        main.screen<OnTheWayFragment>().click(FR.id.commonSubmitBtn)
        val notify = main.screen<NotifyStoreFragment>()
        // A parking spot number, the vehicle at index 1 and the color at index 6. The button
        // enables only after the entries are made.
        notify.type(FR.id.dugSpotEditText, "12")
        notify.findViewById<RecyclerView>(FR.id.rvVehicle).tap(1, FR.id.ivColor)
        notify.findViewById<RecyclerView>(FR.id.rvColor).tap(6, FR.id.ivColor)
        val button = notify.findViewById<View>(FR.id.commonSubmitBtn)
        waitFor("the notify button") { button.isEnabled }
        button.performClick()
        // 0003 is the confirmation code the server returns for this order.
        assertEquals("0003", main.screen<ArrivalConfirmationCodeFragment>().findViewById<TextView>(FR.id.confirmation_code_textview).text.toString())
    }

    @Test
    fun reservedSlotSchedulesTheReminder() {
        val main = startMain()
        signIn(main)
        // a slot reserved from home's fulfillment bar (the first day and time); home, once back, schedules the reminder
        main.screen<HomeFragment>().click(R.id.tvFulfillmentSlot)
        val slots = main.await<OrderInfoFragment>()
        // The forecast must be loaded before the window buttons carry any times.
        waitFor("the forecast") { slots.viewModel.availabilityForecast != null }
        slots.binding.deliveryWindowTwoBtn.performClick()
        // The time picker fills with the chosen window's times, and saving reserves the first one.
        waitFor("the times") { slots.binding.timePicker.items.isNotEmpty() }
        slots.binding.llBottomSave.btnSave.performClick()
        main.await<HomeFragment>()
        waitFor("the reminder") {
            // singleOrNull requires exactly one work item under the reminder tag. Zero items or a
            // duplicate reminder both fail the wait.
            WorkManager.getInstance(context).getWorkInfosByTag(MainActivity.RESERVATION_REMINDER_TAG).get().singleOrNull()?.state == WorkInfo.State.ENQUEUED
        }
    }

    @Test
    fun signInFromTheAppLoadsTheProfile() {
        val main = startMain()
        signIn(main)
        assertEquals("Shopper", UserPreferences(context).lastName)
    }

    @Test
    fun theSignInScreenRecreatedByTheSystemStillSignsIn() {
        // recreate destroys the activity and builds a new one from saved state, and app.get() then
        // returns the new instance. Sign-in must work on the restored LoginFragment.
        openSignIn(startMain())
        app.recreate()
        val login = app.get().await<LoginFragment>().binding
        login.editTextEmail.setText("shopper@example.com")
        login.editTextPassword.setText("Passw0rd1")
        login.buttonLogin.performClick()
        waitForHomeSignedIn(app.get())
    }

    @Test
    fun signOutFromTheDrawerLeavesTheGuestStateOnTheSignInScreen() {
        val main = startMain()
        signIn(main)
        assertTrue(UserSession.getInstance().isLoggedIn(context))
        main.tapDrawerRow(R.string.tab_sign_out_title)
        // Sign-out is checked in both places: the login preference and the session.
        waitFor("the guest state") { !LoginPreferences(context).isLoggedIn }
        assertFalse(UserSession.getInstance().isLoggedIn(context))
        // After sign-out the sign-in screen is the current fragment, with an empty back stack.
        assertTrue(main.getCurrentFragment() is LoginFragment && main.fm.backStackEntryCount == 0)
    }

    @Test
    fun anExpiredPasswordIsResetOnItsScreenThenSignsInAndOpensHome() {
        val main = startMain()
        val login = openSignIn(main)
        // This account's password is treated as expired by the server, so the login leads to
        // PasswordResetFragment rather than home.
        login.binding.editTextEmail.setText("expired@example.com")
        login.binding.editTextPassword.setText("Passw0rd3")
        login.binding.buttonLogin.performClick()
        waitFor("the reset screen") { main.getCurrentFragment() is PasswordResetFragment }
        val reset = main.getCurrentFragment()!!.requireView()
        reset.findViewById<EditText>(R.id.editTextPassword).setText("NewPassw0rd9")
        reset.findViewById<android.view.View>(R.id.buttonSave).performClick()
        waitForHomeSignedIn(main)
    }

    /**
     * Unlike screen, this checks only getCurrentFragment, so it suits top-level screens and not
     * nested ones.
     */
    private inline fun <reified F : Fragment> MainActivity.await(): F {
        waitFor(F::class.java.simpleName) { getCurrentFragment() is F }
        return getCurrentFragment() as F
    }

    /** Opens the sign-in screen and taps one of its links, which shows its text. */
    private fun MainActivity.tapOnSignInScreen(text: Int, link: (LoginFragment) -> TextView) {
        val control = link(openSignIn(this))
        // The link's label must match the string resource before it is tapped.
        assertEquals(context.getString(text), control.text.toString())
        control.performClick()
    }

    /** Types into a form field, lets its binding enable the button, then taps the button. */
    private fun FormEditText.typeThenTap(text: String, button: View) {
        editTextView.setText(text)
        // The idle lets the field's listeners update the button's enabled state before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
    }

    private fun waitForHomeSignedIn(main: MainActivity) =
        waitFor("home, signed in") { LoginPreferences(context).isLoggedIn && main.getCurrentFragment() is HomeFragment }

    @Test
    fun registeringFromTheSignInScreenSignsTheNewAccountIn() {
        val main = startMain()
        main.tapOnSignInScreen(R.string.signup_button) { it.binding.signupButton }
        registerNora(main)

        // A later sign-in in the same run is an ordinary one: it loads the order count.
        main.tapDrawerRow(R.string.tab_sign_out_title)
        waitFor("the guest state") { !LoginPreferences(context).isLoggedIn }
        signIn(main)
        // A positive order count shows that the later sign-in took the ordinary path.
        waitFor("the order count") { UserPreferences(context).orderCount > 0 }
    }

    @Test
    fun theRegistrationFormRecreatedByTheSystemStillRegistersAndSignsIn() {
        startMain().tapOnSignInScreen(R.string.signup_button) { it.binding.signupButton }
        app.get().await<RegistrationFragment>()
        // The activity is recreated while the registration form is shown. The form is then filled
        // on the restored screen of the new activity.
        app.recreate()
        registerNora(app.get())
    }

    /** Fills the registration form for a new account, Nora, taps Create account and waits for her signed in. */
    private fun registerNora(main: MainActivity) {
        val form = main.await<RegistrationFragment>().binding
        form.regContent.tvFirstName.editTextView.setText("Nora")
        form.regContent.tvLastName.editTextView.setText("Newby")
        form.regContent.tvEmailAddress.editTextView.setText("nora@example.com")
        form.regContent.tvPassword.editTextView.setText("Passw0rd9")
        form.regContent.tvPhoneNumOrCC.editTextView.setText("9255550177")
        // Create account enables only once every field is valid.
        waitFor("the Create-account button") { form.signupButton.isEnabled }
        form.signupButton.performClick()
        waitFor("the new account signed in") { LoginPreferences(context).isLoggedIn && UserPreferences(context).firstName == "Nora" }
    }

    @Test
    fun forgotPasswordRefusesAMalformedEmailThenSendsTheResetMail() {
        val main = startMain()
        main.tapOnSignInScreen(R.string.auth_forgot_pwd_header) { it.binding.buttonForgotPassword }
        val forgot = main.await<ForgotPasswordFragment>().binding
        assertEquals("Next", forgot.nextBtn.text.toString())
        assertTrue(listOf(forgot.forgetPasswordHeader, forgot.forgetPasswordText).all { it.text.isNotBlank() })
        forgot.emailAddress.typeThenTap("not-an-email", forgot.nextBtn)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.email_error), forgot.emailAddress.errorMessageView.text.toString())
        forgot.emailAddress.typeThenTap("shopper@example.com", forgot.nextBtn)
        // The sent screen tells the e-mail went out; its Sign In opens the sign-in screen with that e-mail.
        val sent = main.await<PasswordResetSentFragment>().binding
        assertEquals(context.getString(R.string.auth_password_reset_sent), sent.titleTextView.text.toString())
        sent.buttonBackToSignIn.performClick()
        assertEquals("shopper@example.com", main.await<LoginFragment>().binding.editTextEmail.text.toString())
    }

    /** The reset link the stand-in "mails" (prints) for the account. */
    private fun resetLinkFor(email: String): Intent {
        val out = System.out
        val mail = ByteArrayOutputStream()
        // Swaps System.out for a buffer, so the reset mail the server prints can be captured. The
        // finally block puts the original stream back.
        System.setOut(PrintStream(mail, true))
        try {
            val sent = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
            ResetPasswordRepository().forgotPasswordOrExpiredPwLink(ResetPasswordConfig("https://reset.invalid",
                NetworkModuleHttpMethods.DELETE, emptyList(), requestData = ResetPasswordRequest("banner", email)), sent)
            // stand.first reads the LiveData's result, and a successful status shows that the
            // server accepted the request.
            assertEquals(DataWrapper.STATUS.SUCCESS, stand.first(sent).status)
        } finally {
            System.setOut(out)
        }
        // Extracts the token of word characters after recoveryToken=. The !! throws if nothing
        // with a token was printed.
        val token = Regex("recoveryToken=(\\w+)").find(mail.toString())!!.groupValues[1]
        return resetLink(token)
    }

    private fun resetLink(token: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.invalid/account/reset?recoveryToken=$token"))

    @Test
    fun aResetLinkFromTheStartSetsTheNewPasswordAndSignsIn() {
        // The app is launched with the reset link, which opens ResetPasswordFragment directly.
        val main = startMain(resetLinkFor("shopper@example.com"))
        val reset = main.await<ResetPasswordFragment>().binding
        assertEquals("Save", reset.buttonSave.text.toString())
        assertTrue(listOf(reset.titleTextView, reset.passwordRule1TextView, reset.passwordRule2TextView).all { it.text.isNotBlank() })
        reset.passwordEditText.typeThenTap("NewPassw0rd7", reset.buttonSave)
        waitForHomeSignedIn(main)
    }

    @Test
    fun aUsedResetLinkOpensTheExpiredLinkScreenWhichSendsANewOne() {
        // A token the server does not accept opens the expired-link screen. Its Next button sends
        // a new reset mail.
        val main = startMain(resetLink("used-token"))
        val expired = main.await<ResetPasswordExpiredFragment>().binding
        assertEquals("Next", expired.nextButton.text.toString())
        assertTrue(listOf(expired.titleTextView, expired.descriptionTextView).all { it.text.isNotBlank() })
        expired.emailEditText.typeThenTap("shopper@example.com", expired.nextButton)
        main.await<PasswordResetSentFragment>()
    }

    /** A sister app's account provider, as the app family's apps each expose one. */
    class SisterApp : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("email", "banner", "refresh_token")).apply { addRow(arrayOf("shopper@example.com", context.getString(Banners.SAFEWAY.bannerName), refreshToken)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            /**
             * Shared by every instance. Each test that uses the provider writes it first.
             */
            var refreshToken: String? = null
        }
    }

    @Test
    fun aGuestStartOffersTheSisterAppsAccountAndSignsInWithIt() {
        // The sister app signed its shopper in with the sign-in service and keeps the refresh token.
        val token = URL("http://127.0.0.1:${stand.server.port()}/oauth2/default/v1/token").openConnection() as HttpURLConnection
        // A password-grant POST to the server's token endpoint, with a form-encoded body. Its JSON
        // reply carries the refresh_token handed to the sister app.
        token.requestMethod = "POST"
        token.doOutput = true
        token.outputStream.use { it.write("grant_type=password&username=shopper@example.com&password=Passw0rd1".toByteArray()) }
        val main = continueWithTheSisterAppsAccount(JsonParser.parseString(token.inputStream.reader().readText()).asJsonObject["refresh_token"].asString)
        waitForHomeSignedIn(main)
        waitFor("the profile") { UserPreferences(context).firstName == "Sam" }
    }

    @Test
    fun backFromTheSignInScreenASisterAppsAccountFailedToOpenShowsTheAccountsAgain() {
        // A refresh token the server does not accept makes the sign-in fail and brings up the
        // sign-in screen. Back from there must show the account list again.
        val main = continueWithTheSisterAppsAccount("revoked")
        main.await<LoginFragment>()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.getCurrentFragment() is SSOAccountListFragment)
    }

    /** A guest start with the sister app keeping [refreshToken]: its account is picked on the offered list and Continue tapped. */
    private fun continueWithTheSisterAppsAccount(refreshToken: String): MainActivity {
        SisterApp.refreshToken = refreshToken
        // Registers the provider under this authority, so the app's account lookup queries it at
        // startup.
        Robolectric.setupContentProvider(SisterApp::class.java, "com.example.standin.sisterapp.ssoprovider")
        val main = startMain()
        val accounts = main.await<SSOAccountListFragment>().requireView()
        val list = accounts.findViewById<RecyclerView>(R.id.rvAccountList)
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then gives the list a 1080 by
        // 1920 area, so its rows are bound. The row at position 1 is tapped.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        accounts.findViewById<View>(R.id.btnContinue).performClick()
        return main
    }

    @Test
    fun screensAreReportedByClassAndTheOlderSdkStartsWithItsConfigAndGivesTheVisitorId() {
        val main = startMain()
        // Reporting through this SDK must be switched on in the analytics module.
        assertTrue(AnalyticsModule.ANALYTICS.adobeAnalytics)
        // the older SDK's own log shows the hits it queues
        Config.setDebugLogging(true)
        openSignIn(main)
        waitFor("the sign-in screen's report") { ShadowLog.getLogsForTag("AnalyticsReporter").any { it.msg == "Track state :NEW_SIGN_IN" } }
        // its hit carries the visitor id the older SDK makes from its config
        waitFor("the sign-in screen's hit with the visitor id") {
            // Matches a queued request for sign_in whose visitorID is exactly 38 digits, with an &
            // on each side.
            ShadowLog.getLogsForTag("ADBMobile").any { Regex("Request Queued.*sign_in.*&visitorID=\\d{38}&").containsMatchIn(it.msg) }
        }
    }
}
