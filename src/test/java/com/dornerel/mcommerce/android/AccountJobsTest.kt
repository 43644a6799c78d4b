package com.dornerel.mcommerce.android

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.customview.ETATimePicker
import com.dornerel.mcommerce.android.databinding.AccountEmailEditBinding
import com.dornerel.mcommerce.android.databinding.CommunicationPreferencesBinding
import com.dornerel.mcommerce.android.databinding.FragmentAccountBinding
import com.dornerel.mcommerce.android.databinding.FragmentAddDeliveryAddressBinding
import com.dornerel.mcommerce.android.databinding.FragmentEditPasswordBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LocalFlagsPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.AccountEmailEditFragment
import com.dornerel.mcommerce.android.ui.AccountFragment
import com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment
import com.dornerel.mcommerce.android.ui.AddressBookFragment
import com.dornerel.mcommerce.android.ui.ArrivedDugFragment
import com.dornerel.mcommerce.android.adapters.AddressBookAdapter
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment
import com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment
import com.dornerel.mcommerce.android.ui.ContactUsFragment
import com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment
import com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment
import com.dornerel.mcommerce.android.ui.DugPickupLandingFragment
import com.dornerel.mcommerce.android.ui.FeedbackFragment
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment
import com.dornerel.mcommerce.android.ui.UpdatePasswordFragment
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * U1-U7: the account screens, signed in against the stand-in server, reached as a user does
 * (drawer, account rows, the screens' own buttons); then the rules of their forms.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @get:Rule
    val stand = StandInServerRule()
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: ActivityController<MainActivity>

    /** Runs the main looper; with paused frames, one frame's time (a form that rebinds on every frame never idles). */
    private fun step() {
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        else shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            step()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Starts the app from its launcher and signs in through the drawer's sign-in screen, as a shopper
     * does (from the launcher: then closes the app and starts it from the launcher again, still signed in).
     */
    private fun startSignedIn(fromLauncher: Boolean = false, email: String = "shopper@example.com", password: String = "Passw0rd1"): MainActivity {
        app = startFromLauncher()
        app.get().signInThroughScreen(email, password)
        if (!fromLauncher) return app.get()
        // Taken through the full lifecycle in order, so the second launch has to find the session
        // that was saved, not the live activity.
        app.pause().stop().destroy()
        app = startFromLauncher()
        return app.get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> MainActivity.shown(tag: String): F {
        // Fragments are committed asynchronously; without this the tag lookup can find nothing
        // yet.
        fm.executePendingTransactions()
        step()
        return fm.findFragmentByTag(tag) as F
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.enabled(id: Int) = requireView().findViewById<View>(id).isEnabled

    /** Row i of the list, scrolled to, once it is laid out (rows that take the whole list height never show a second one). */
    private fun RecyclerView.row(i: Int): View {
        // The row exists only after a layout pass, which happens on a later looper step, hence the
        // wait.
        scrollToPosition(i)
        waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<FormEditText>(id).editTextView.setText(text)

    /** The drawer's account row, then the profile the hub shows once its calls are back. */
    private fun openAccount(main: MainActivity): Pair<AccountFragment, AccountViewModel> {
        main.tapDrawerRow(R.string.nav_account)
        val account = main.shown<AccountFragment>("account")
        val vm = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.viewModel!!
        // The email stays empty until the profile call answers, so a non-empty email marks the hub
        // as loaded.
        waitFor("the profile") { vm.email.isNotEmpty() }
        return account to vm
    }

    @Test
    fun accountHubShowsTheProfile() {
        val (_, vm) = openAccount(startSignedIn())
        assertEquals("shopper@example.com", vm.email)
        assertTrue(vm.firstName, vm.firstName.contains("Sam"))
        assertTrue(vm.contactPhoneNumber, vm.contactPhoneNumber.contains("555"))
    }

    @Test
    fun newEmailPasswordAndPhoneAreSaved() {
        val main = startSignedIn()
        val (account, vm) = openAccount(main)
        account.click(R.id.email_rl)
        // This screen is tagged with its class name, while the other screens use short tags.
        val email = main.shown<AccountEmailEditFragment>(AccountEmailEditFragment::class.java.name)
        email.type(R.id.editEmailAddress, "sam.new@example.com")
        email.type(R.id.editConfirmEmailAddress, "sam.new@example.com")
        email.click(R.id.btn_save)
        waitFor("the new email on the hub") { vm.email == "sam.new@example.com" }

        account.click(R.id.delivery_contact_rl)
        val phone = main.shown<Fragment>("accountContactEdit")
        phone.type(R.id.phoneEditText, "9255550123")
        phone.click(R.id.btn_save)
        waitFor("the new contact number on the hub") { vm.contactPhoneNumber.contains("0123") }

        account.click(R.id.update_password_rl)
        val password = main.shown<UpdatePasswordFragment>("updatePassword")
        password.save("Passw0rd1", "Newpassw0rd2")
        waitFor("the password screen to close") { main.fm.findFragmentByTag("updatePassword") == null }
    }

    /** Types the current password and the new one twice on the password screen, then taps save. */
    private fun UpdatePasswordFragment.save(current: String, new: String) {
        type(R.id.editCurrentPassword, current)
        type(R.id.editNewPassword, new)
        type(R.id.editConfirmNewPassword, new)
        click(R.id.btn_save)
    }

    /** Presses the positive button of the alert on screen, when there is one. */
    private fun confirm() {
        // When no alert is showing, nothing is clicked and the looper still steps.
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }
            ?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.performClick()
        step()
    }

    /** The alert on screen, and its title. */
    private fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last { it.isShowing }
    private fun androidx.appcompat.app.AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /** Fills the address form's street (and zip, when given), saves it and answers the dialog (its positive button). */
    private fun fillAndSave(form: AddDeliveryAddressFragment, street: String, zip: String? = null, answer: () -> Unit = { confirm() }) {
        // Gives the form a few frames to bind before typing; the second batch lets the typed text
        // reach the form before saving.
        repeat(5) { step() }
        if (zip != null) {
            form.type(R.id.zipCodeEditText, zip)
            // Next runs the zip check; the street and city fields are filled only after it has
            // revealed the address line.
            DataBindingUtil.getBinding<FragmentAddDeliveryAddressBinding>(form.requireView())!!.btnNext.performClick()
            waitFor("the zip code check") { form.requireView().findViewById<View>(R.id.addressLineTextView).isShown }
            form.type(R.id.cityEditText, "Pleasanton")
        }
        form.type(R.id.addressLineTextView, street)
        repeat(5) { step() }
        form.click(R.id.btn_save)
        // Callers pass an empty answer when they want to inspect the alert before choosing.
        answer()
    }

    @Test
    fun addressesAreAddedEditedAndSelected() {
        // The address form's isAddressVisible notifies itself each time it is read, so it rebinds on every frame.
        ShadowChoreographer.setPaused(true)
        val main = startSignedIn()
        val (account, _) = openAccount(main)
        account.click(R.id.delivery_address_rl)
        val book = main.shown<AddressBookFragment>("addressBook")
        val list = book.requireView().findViewById<RecyclerView>(R.id.addressListView)
        // The adapter is null until the book loads, in which case this reads as an empty list.
        val rows = { (list.adapter as AddressBookAdapter?)?.addressList ?: arrayListOf() }
        // Exact equality: the account starts with a single saved address.
        waitFor("the saved address") { rows().map { it.address1 } == listOf("42 Elm St") }

        book.click(R.id.fabAddAddress)
        fillAndSave(main.shown("addDeliveryAddressForm"), "7 Oak Ave", "94588")
        waitFor("the added address in the list") { rows().any { it.address1 == "7 Oak Ave" } }

        list.row(rows().indexOfFirst { it.address1 == "7 Oak Ave" }).findViewById<View>(R.id.editTv).performClick()
        fillAndSave(main.shown("editDeliveryAddressForm"), "9 Oak Ave")
        // Compared as a set: the edit replaces 7 Oak Ave, so the book still holds two rows in no
        // asserted order.
        waitFor("the edited address in the list") { rows().map { it.address1 }.toSet() == setOf("42 Elm St", "9 Oak Ave") }

        // Captured before selecting, so its id can be checked against the book after it is
        // reopened.
        val picked = rows().first { it.address1 == "9 Oak Ave" }
        list.row(rows().indexOf(picked)).performClick()
        book.click(R.id.btn_save)
        confirm()
        waitFor("the address book to close") { !book.isAdded }
        account.click(R.id.delivery_address_rl)
        val again = main.shown<AddressBookFragment>("addressBook")
        val adapter = { again.requireView().findViewById<RecyclerView>(R.id.addressListView).adapter as AddressBookAdapter? }
        // Two rows means the reopened book has loaded; the selected address is checked only after
        // that.
        waitFor("the selected address") { adapter()?.addressList?.size == 2 }
        assertEquals(picked.addressId, adapter()!!.selectedAddress!!.addressId)

        // a zip of another banner's store: the form names that banner; Cancel keeps the form, Continue saves the
        // address and hands over to that banner's app, the app's own store staying as it was
        val otherBanner = context.getString(Banners.VONS.bannerName)
        // Read before the cross-banner save, to show afterwards that this app's store did not
        // change.
        val store = UserPreferences(context).storeId
        again.click(R.id.fabAddAddress)
        val form = main.shown<AddDeliveryAddressFragment>("addDeliveryAddressForm")
        fillAndSave(form, "5 Crow Canyon Rd", "94583") {}
        assertEquals(context.getString(R.string.cross_banner_address_title, otherBanner), alert().title())
        // Cancel: the form stays and nothing is saved, so the same form can be saved again.
        alert().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        step()
        assertTrue(form.isAdded)
        form.click(R.id.btn_save)
        confirm()
        // Drains the started intents until none is left; each poll consumes what it read, so a
        // match has to be found within the same pass.
        waitFor("the other banner's app") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.data?.toString() == "market://details?id=com.$otherBanner.shop" } }
        // The address is saved to the book even though the shopper is sent to the other banner's
        // app.
        waitFor("the other banner's address in the book") { adapter()?.addressList?.any { it.address1 == "5 Crow Canyon Rd" } == true }
        assertEquals(store, UserPreferences(context).storeId)

        // the address book's check: picking that address names its banner too; Continue hands over to that
        // banner's app and leaves this banner's selected address as it was
        again.requireView().findViewById<RecyclerView>(R.id.addressListView)
            .row(adapter()!!.addressList!!.indexOfFirst { it.address1 == "5 Crow Canyon Rd" }).performClick()
        again.click(R.id.btn_save)
        step()
        assertEquals(context.getString(R.string.cross_banner_address_title, otherBanner), alert().title())
        confirm()
        waitFor("the other banner's app again") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.data?.toString() == "market://details?id=com.$otherBanner.shop" } }
        // Back returns to the account hub, so the book can be opened afresh from its row.
        main.onBackPressed()
        account.click(R.id.delivery_address_rl)
        val last = main.shown<AddressBookFragment>("addressBook")
        val lastAdapter = { last.requireView().findViewById<RecyclerView>(R.id.addressListView).adapter as AddressBookAdapter? }
        waitFor("the address book again") { lastAdapter()?.addressList?.size == 3 }
        // Three addresses now, and the selected one is still the address picked before either
        // cross-banner step.
        assertEquals(picked.addressId, lastAdapter()!!.selectedAddress!!.addressId)
    }

    @Test
    fun preferencesOpenFromAccountAndStayToggled() {
        val main = startSignedIn()
        val (account, _) = openAccount(main)
        account.click(R.id.comm_pref_rl)
        var prefs = main.shown<CommunicationPreferencesFragment>(CommunicationPreferencesFragment::class.java.name)
        // The progress dialog closes when the subscriptions arrive; a failure would open an error dialog instead.
        waitFor("the subscriptions") { ShadowDialog.getLatestDialog()?.isShowing == false }
        val binding = DataBindingUtil.getBinding<CommunicationPreferencesBinding>(prefs.requireView())!!
        assertFalse(binding.viewModel!!.isGetApiError)
        assertTrue(binding.viewModel!!.isJ4USwitch)
        val switch = prefs.requireView().findViewById<CompoundButton>(R.id.j4USwitch)
        // Pressed first: a change listener that checks isPressed treats only pressed clicks as the
        // user's.
        switch.isPressed = true
        switch.performClick()
        main.fm.popBackStackImmediate()
        Thread.sleep(300)
        account.click(R.id.comm_pref_rl)
        prefs = main.shown(CommunicationPreferencesFragment::class.java.name)
        val vm = DataBindingUtil.getBinding<CommunicationPreferencesBinding>(prefs.requireView())!!.viewModel!!
        // The J4U row becomes visible once the reopened screen has its subscriptions, so the
        // switch is read only after that.
        waitFor("the subscriptions again") { vm.isJ4UVisible }
        assertFalse(vm.isJ4USwitch)
        // The other subscription is left as it was by the J4U toggle.
        assertTrue(vm.isWeeklySpecialsSwitch)
    }

    @Test
    fun feedbackIsSentThenContactAndChatOpen() {
        val main = startSignedIn(fromLauncher = true)
        main.tapDrawerRow(R.string.nav_feedback)
        val feedback = main.shown<FeedbackFragment>("feedback")
        feedback.requireView().findViewById<Spinner>(R.id.spinner_topic).setSelection(2)
        // A plain EditText rather than a FormEditText, so its text is set directly.
        feedback.requireView().findViewById<EditText>(R.id.et_email).setText("shopper@example.com")
        feedback.type(R.id.et_comment, "Quick delivery, thanks")
        // Lets the typed comment reach the form so the submit button acts on it.
        shadowOf(Looper.getMainLooper()).idle()
        feedback.click(R.id.btn_submit)
        waitFor("the feedback sent") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.feedback_sent_success_msg) }

        main.tapDrawerRow(R.string.nav_contact_us)
        val contact = main.shown<ContactUsFragment>("contactus")
        assertTrue(contact.requireView().findViewById<View>(R.id.chatContainer).isShown)
        contact.click(R.id.chatContainer)
        val chat = main.shown<Fragment>("chatBot")
        assertTrue(chat is ChatWebViewFragment)
        assertTrue(chat.requireArguments().getString("URL")!!.startsWith("http://127.0.0.1:${stand.server.port()}/chat?"))
    }

    @Test
    fun developerSettingsToggleALocalFlag() {
        val main = startSignedIn()
        main.displayView(MainActivity.DRAWER_DEVELOPER_SETTINGS)
        val dev = main.shown<DeveloperSettingsFragment>("developersettings")
        val list = dev.requireView().findViewById<RecyclerView>(R.id.settingsListView)
        // More than five rows, so rows 0 and 1 both exist; row(1) also makes sure the list has
        // been laid out.
        assertTrue("${list.adapter!!.itemCount} rows", list.adapter!!.itemCount > 5)
        list.row(1)
        val before = Features.REMOVE_SWIPE_PAST_PURCHASES
        // Flipped and flipped back, the flags are as saved: nothing to save.
        repeat(2) { list.row(0).performClick(); step() }
        assertFalse(dev.enabled(R.id.btnSaveDevSettings))
        // A third flip leaves the flag opposite to its saved value, so Save becomes enabled.
        list.row(0).performClick(); step()
        assertTrue(dev.enabled(R.id.btnSaveDevSettings))
        dev.click(R.id.btnSaveDevSettings)
        val saved = LocalFlagsPreferences(context).getAllValues().first { it.featureName == "REMOVE_SWIPE_PAST_PURCHASES" }
        assertEquals(!before, saved.featureValue)
        // Puts the saved flag back to its starting value.
        LocalFlagsPreferences(context).setFlag("REMOVE_SWIPE_PAST_PURCHASES", before)
    }

    @Test
    fun pickupArrivalScreensMoveOn() {
        // The manual arrival time offers the hours left today: the test runs at 10 in the morning, local time.
        val zone = TimeZone.getDefault()
        // The offset puts the local clock at 10 with the minutes unchanged, e.g. at 17:40 UTC the
        // offset is -7 and local time is 10:40.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(10 - LocalTime.now(ZoneOffset.UTC).hour)))
        try {
            pickupArrival()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Signs the pickup account in and opens its drive-up order's pickup landing from home's order status. */
    private fun openPickupLanding(): Pair<MainActivity, DugPickupLandingFragment> {
        val main = startSignedIn(fromLauncher = true, email = "pickup@example.com", password = "Passw0rd4")
        // Home, with the account store's pickup flag, learns the pickup stores; home again, with them
        // known, shows the order status of the account's past drive-up order.
        waitFor("the pickup flag") { FeaturesFlagRetriever(context).dugArrivalEnabled() }
        main.findViewById<View>(R.id.bnb_home).performClick()
        waitFor("the pickup stores") { AEMSupportPreferences(context).getAemSupportResponse().isNotEmpty() }
        main.findViewById<View>(R.id.bnb_home).performClick()
        val home = main.shown<HomeFragment>("home").requireView()
        waitFor("the pickup status") {
            home.findViewById<TextView>(R.id.tvStatusFirstLine).text == context.getString(R.string.dug_arrival_notification_header)
        }
        (home.findViewById<View>(R.id.tvStatusFirstLine).parent as View).performClick()
        val landing = main.shown<DugPickupLandingFragment>("DugPickupLanding")
        return main to landing
    }

    private fun pickupArrival() {
        val (main, landing) = openPickupLanding()
        assertTrue(landing.requireView().findViewById<TextView>(R.id.tvStoreAddress).text.startsWith("42 Elm St"))
        landing.click(R.id.btnShareEta)
        val manual = main.shown<ManualEtaSharingFragment>("NavFlowLManualETASharingFlow")
        step()
        val pick = { id: Int -> manual.requireView().findViewById<ETATimePicker>(id) }
        // The last hour is 8 in the evening: on the hour only.
        pick(R.id.hrPicker).selectedIndex = pick(R.id.hrPicker).items.lastIndex
        step()
        assertEquals(listOf("8", "PM", "00"), listOf(pick(R.id.hrPicker).selected, pick(R.id.amPmPicker).selected, pick(R.id.minPicker).selected))
        assertEquals(listOf("00"), pick(R.id.minPicker).items)
        manual.click(R.id.enableSharingClickTextView)
        val sharing = main.shown<DugEnableLocationSharingFragment>("LocationDisableFlow")
        // Its button asks for location; the shopper refuses, and it is back to a new pickup landing.
        sharing.requireView().findViewById<View>(R.id.btnGotIt).performClick()
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // -1 is PERMISSION_DENIED, one entry for each of the two permissions requested.
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode,
            shadowOf(main).lastRequestedPermission.requestedPermissions, intArrayOf(-1, -1))
        val back = main.shown<Fragment>("DugPickupLanding")
        // Refusing builds a new landing, not the earlier instance, and makes it the current
        // screen.
        assertTrue(back is DugPickupLandingFragment && back !== landing && main.getCurrentFragment() === back)
    }

    @Test
    fun pickupLocationGrantedOpensTheArrivedScreen() {
        val (main, landing) = openPickupLanding()
        landing.click(R.id.btnShareLocation)
        // The landing's location button opens the sharing screen; its button asks, and the shopper allows it.
        main.shown<DugEnableLocationSharingFragment>("LocationDisableFlow").click(R.id.btnGotIt)
        val asked = shadowOf(main).lastRequestedPermission
        // Granted in the shadow as well, so later permission checks by the app agree with the
        // result.
        shadowOf(context).grantPermissions(*asked.requestedPermissions)
        // 0 is PERMISSION_GRANTED for both requested permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        waitFor("the arrived screen") { main.fm.findFragmentByTag("ArrivedLandingFlow") is ArrivedDugFragment }
    }

    @Test
    fun emailConfirmThatDiffersShowsTheFormErrorAndSendsNothing() {
        val main = startSignedIn()
        val (account, vm) = openAccount(main)
        account.click(R.id.email_rl)
        val email = main.shown<AccountEmailEditFragment>(AccountEmailEditFragment::class.java.name)
        email.type(R.id.editEmailAddress, "sam.new@example.com")
        email.type(R.id.editConfirmEmailAddress, "sam.other@example.com")
        email.click(R.id.btn_save)
        val form = DataBindingUtil.getBinding<AccountEmailEditBinding>(email.requireView())!!.viewModel!!
        assertTrue(form.confirmEmailError)
        assertEquals(context.getString(R.string.account_email_edit_email_not_match), form.confirmEmailErrorMessage)
        assertTrue(email.isAdded)
        // The hub still has the old email, showing that the failed form sent nothing.
        assertEquals("shopper@example.com", vm.email)
    }

    @Test
    fun wrongCurrentPasswordShowsTheServerMessageAndKeepsTheScreen() {
        val main = startSignedIn()
        val (account, _) = openAccount(main)
        account.click(R.id.update_password_rl)
        val password = main.shown<UpdatePasswordFragment>("updatePassword")
        password.save("Wrongpassw0rd", "Newpassw0rd2")
        val form = DataBindingUtil.getBinding<FragmentEditPasswordBinding>(password.requireView())!!.viewModel!!
        waitFor("the password error") { form.isCurrentPasswordError }
        assertEquals("The current password is incorrect.", form.currentPasswordErrorText.trim())
        assertTrue(password.isAdded)

        // The service's password rule lands on the new password.
        password.save("Passw0rd1", "abcdefgh")
        waitFor("the rule on the new password") { form.isNewPasswordError }
        assertEquals(context.getString(R.string.account_editpwd_new_error), form.newPasswordErrorText.trim())
        assertFalse(form.isCurrentPasswordError)
    }

    @Test
    fun backBeforeThePasswordSaveAnswersKeepsTheScreenUntilItIsSaved() {
        val main = startSignedIn()
        val (account, _) = openAccount(main)
        account.click(R.id.update_password_rl)
        val password = main.shown<UpdatePasswordFragment>("updatePassword")
        password.save("Passw0rd1", "Newpassw0rd2")
        // Back twice before the server answers: the first closes the progress dialog, the second reaches the screen.
        ShadowDialog.getLatestDialog().cancel()
        main.onBackPressed()
        // The first back only closed the progress dialog; the screen stays until the save
        // completes.
        assertTrue(password.isAdded)
        waitFor("the password screen to close") { main.fm.findFragmentByTag("updatePassword") == null }
    }

    @Test
    fun aShortPhoneNumberLeavesSaveDisabled() {
        val main = startSignedIn()
        val (account, _) = openAccount(main)
        account.click(R.id.delivery_contact_rl)
        val phone = main.shown<Fragment>("accountContactEdit")
        step()
        // The signed-in profile's number is valid, so Save starts out enabled.
        assertTrue(phone.enabled(R.id.btn_save))
        // Five digits are too few for a phone number, so Save turns off.
        phone.type(R.id.phoneEditText, "41555")
        step()
        assertFalse(phone.enabled(R.id.btn_save))
    }

    @Test
    fun thePharmacyOpensSignedOut() {
        // The pharmacy push section opens the pharmacy home with no one signed in.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("pushSection", "pharmacy")).setup().get()
        waitFor("the pharmacy") { main.getCurrentFragment() is PharmacyHomeFragment }
    }
}
