/*
 * Robolectric UI tests drive MainActivity through store choice, delivery slots, order history,
 * refunds, buy it again and the delivery subscription against an HTTP server run by a JUnit rule,
 * then check the outcome by querying that server directly. Every screen step goes through waitFor,
 * which idles the main looper and polls until a condition holds, so background responses and
 * fragment transactions can land between checks. Tests start the activity as a guest or signed in
 * and tap real views. Signed server calls read the session token, so one of the sign-in helpers
 * must run before them.
 */
package com.dornerel.mcommerce.android

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.DeliverySubscriptionPlansFragmentBinding
import com.dornerel.mcommerce.android.databinding.FragmentDeliverySubscriptionCancelPlanBinding
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBinding
import com.dornerel.mcommerce.android.databinding.FragmentSubscriptionLandingBinding
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.AccountFragment
import com.dornerel.mcommerce.android.ui.AreaNotFoundFragment
import com.dornerel.mcommerce.android.ui.CheckoutNativeFragment
import com.dornerel.mcommerce.android.ui.ContactUsFragment
import com.dornerel.mcommerce.android.ui.DeliverySubscriptionCancelPlanFragment
import com.dornerel.mcommerce.android.ui.DeliverySubscriptionPlansFragment
import com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment
import com.dornerel.mcommerce.android.ui.DeliverySubscriptionSubbedLandingFragment
import com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.NewToSafeway
import com.dornerel.mcommerce.android.ui.OrderConfirmationFragment
import com.dornerel.mcommerce.android.ui.OrderHistoryFragment
import com.dornerel.mcommerce.android.ui.OrderInfoFragment
import com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment
import com.dornerel.mcommerce.android.ui.RefundOrderConfirmationFragment
import com.dornerel.mcommerce.android.ui.RefundOrderDetailsFragment
import com.dornerel.mcommerce.android.ui.RefundOrdersFragment
import com.dornerel.mcommerce.android.ui.RescheduleLinkExpiredFragment
import com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.StaticWebViewFragment
import com.dornerel.mcommerce.android.util.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors

/**
 * O1-O6: service type and store, delivery slots, order history, refunds, buy it again and the
 * delivery subscription, each from the main activity against the stand-in server; then the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * JUnit only reads public rules, so the annotation is put on the Kotlin property's getter
     * rather than its private backing field.
     */
    @get:Rule
    val stand = StandInServerRule()
    /**
     * Read through the rule on each use, so it always gives the server of the running test.
     */
    private val server get() = stand.server
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Set by startMain and by both sign-in helpers. rescheduleFromTheLink and the state-saving
     * step of the subscription test read it, and reading it before a start helper has run throws.
     */
    private lateinit var app: ActivityController<MainActivity>

    /**
     * runCatching absorbs the failure WorkManager raises when initialize is called again in a
     * sandbox that is already set up.
     */
    @Before
    fun setUp() {
        // The app's WorkManager start-up provider does not run under Robolectric (once per sandbox).
        runCatching { WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()) }
    }

    /**
     * The deadline is fixed once, so the loop makes at most about a thousand passes at 20 ms each
     * before giving up.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Idling first lets posted work such as LiveData updates and click handlers run before
            // the condition is checked, so a condition already met returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives network and executor threads time to post their results to the main
            // looper.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Pending fragment transactions are run and the looper idled first, so the fragment returned
     * reflects the latest navigation and not the one before it.
     */
    private fun MainActivity.shown(): Fragment? {
        fm.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentFragment()
    }

    /**
     * The type parameter is reified so that the `is T` check works at run time. The class's simple
     * name labels the timeout.
     */
    private inline fun <reified T : Fragment> MainActivity.await(): T {
        waitFor(T::class.java.simpleName) { shown() is T }
        // Looks up the fragment again after the wait, so the cast fails if navigation moves on in
        // between.
        return shown() as T
    }

    /**
     * setup() takes the activity through create, start, resume and visible as a guest, and the
     * controller is kept in app.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { app = it }.get()

    /** Starts the app from its launcher and signs in through the drawer's sign-in screen, as a shopper does. */
    private fun signedIn(): MainActivity =
        startFromLauncher().also { app = it }.get().also { it.signInThroughScreen("shopper@example.com", "Passw0rd1") }

    /**
     * Launches the app as a guest (the splash screen fetches the guest's feature flags: no zip, no
     * delivery subscription), then signs in.
     */
    private fun launchedThenSignedIn(): MainActivity {
        // The splash screen is launched only for its side effect of fetching the guest's flags.
        // Its controller is dropped.
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        // Waiting for the flag to read off means monthlyPlanSignUp's later wait for it to read on
        // can only pass once the signed-in shopper's flags have replaced the guest's.
        waitFor("the guest's feature flags") { !FeatureFlagsPreferences(context).featureEnabled("delivery_subscription") }
        return signedIn()
    }

    /** A call to the stand-in server as another client would make it (signed in as the shopper when signed). */
    private fun call(method: String, path: String, signed: Boolean = true): JsonObject {
        // The path is appended unchanged to the loopback address on the rule's port.
        val c = URL("http://127.0.0.1:${server.port()}$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        // The token is force-unwrapped, so a signed call made before anyone has signed in throws a
        // NullPointerException.
        if (signed) c.setRequestProperty("Authorization", "Bearer ${UserSession.token!!.getRawValue()}")
        // Only POST sends a body, an empty JSON object. doOutput has to be set before the output
        // stream is opened.
        if (method == "POST") {
            c.doOutput = true
            c.outputStream.use { it.write("{}".toByteArray()) }
        }
        // For status codes from 400 up, HttpURLConnection's inputStream throws, so the error
        // stream is read instead. That lets tests parse error bodies too, which must also be JSON
        // objects.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /**
     * which is one of DialogInterface's BUTTON_ constants. The latest dialog must be an
     * AlertDialog or the cast fails, and idling afterwards runs the click's handlers.
     */
    private fun clickDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Assumes HomeFragment is on screen; any other fragment makes the cast throw. Returns the zip
     * screen after the zip has been typed into it.
     */
    private fun MainActivity.changeZipFromTheFulfilmentBar(zip: String): NewToSafeway {
        (shown() as HomeFragment).requireView().findViewById<View>(R.id.tvFulfillmentZipCode).performClick()
        return await<NewToSafeway>().apply { typeZip(zip) }
    }

    /** Types the zip into the screen's zip field and taps the field's confirm button. */
    private fun NewToSafeway.typeZip(zip: String) {
        // FormEditText exposes its inner text field and its confirm button separately; the text is
        // set before the click so the click submits it.
        val field = requireView().findViewById<FormEditText>(R.id.etZipCode)
        field.editTextView.setText(zip)
        field.btnNextView.performClick()
    }

    /** Row [i] of a list as the screen shows it, scrolled to and laid out so that it can be tapped. */
    private fun RecyclerView.row(i: Int): View {
        // A row may only get a view holder after a later layout pass, hence the wait. A position
        // of -1 from a failed indexOfFirst never gets one, so the wait times out.
        scrollToPosition(i)
        waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun aServedZipFromTheFulfilmentBarSetsTheDeliveryStore() {
        // Starts as a guest, with no sign-in.
        val main = startMain()
        main.changeZipFromTheFulfilmentBar("94568")
        main.await<HomeFragment>()
        // The expected store number comes from the server's mapping of this zip.
        assertEquals("1502", UserPreferences(context).storeId)
        // The second change asks with the guest's zip already among the query parameters.
        main.changeZipFromTheFulfilmentBar("94566")
        // Both conditions are polled together because the store id keeps its earlier value until
        // the second lookup answers.
        waitFor("the second store") { main.shown() is HomeFragment && UserPreferences(context).storeId == "1501" }
        // After a guest changes the zip, the typed zip is what gets saved as temporaryZip.
        assertEquals("94566", UserPreferences(context).temporaryZip)
    }

    @Test
    fun driveUpStoreFoundBySearchAndTappedIsSaved() {
        val main = signedIn()
        main.tapDrawerRow(R.string.nav_account)
        main.await<AccountFragment>().requireView().findViewById<View>(R.id.dug_address_rl).performClick()
        val binding = DataBindingUtil.getBinding<FragmentEditDugBinding>(main.await<EditDriveUpAndGoFragment>().requireView())!!
        val stores = binding.rvDugStores.adapter as DugStoreAdapter
        // The list fills from the first load before any search. That is why the later wait checks
        // the store number of the first row and not just the count.
        waitFor("the pickup stores near home") { stores.itemCount > 0 }
        binding.zipCodeEditText.editTextView.setText("94550")
        // The search is started through the keyboard's search action on the field, not through a
        // button.
        binding.zipCodeEditText.editTextView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the stores near 94550") { stores.itemCount > 0 && stores.getObjForPosition(0)?.roNo == "1503" }
        binding.rvDugStores.row(0).performClick()
        binding.llBottomSave.btnSave.performClick()
        // Confirms the save in the dialog the save button opens.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        main.await<AccountFragment>()
        // Profile read as a raw JSON string; the assertion only checks that both tokens appear
        // somewhere in it.
        val prefs = call("GET", "/customers/200000001/profile").toString()
        assertTrue(prefs.contains("\"DUG\"") && prefs.contains("\"1503\""))
    }

    @Test
    fun theSlotScreenListsDaysAndTimesAndReservesOne() {
        val main = signedIn()
        val slots = main.openSlotsWithTwoHourWindows()
        slots.pickTomorrow()
        // Times appear only after the day has been chosen and loaded.
        waitFor("the times") { slots.binding.timePicker.items.isNotEmpty() }
        slots.binding.timePicker.setSelectedIndex(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Read after idling so that the view model has seen the picker's selection.
        val chosen = slots.viewModel.selectedSlotId!!
        slots.binding.llBottomSave.btnSave.performClick()
        val delivery = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        // Waits for the app to record the reservation first, then compares its slot id with what
        // the server holds for store 1501.
        waitFor("the reservation kept by the app") { delivery.isDeliverySlotSelected }
        assertEquals(chosen, call("GET", "/slots/reservationDetails/1501").get("slotId")?.asString)
    }

    /**
     * Requires HomeFragment on screen. The two-hour window button is only tapped once the forecast
     * has loaded, and the days are awaited after the tap.
     */
    private fun MainActivity.openSlotsWithTwoHourWindows(): OrderInfoFragment {
        (shown() as HomeFragment).requireView().findViewById<View>(R.id.tvFulfillmentSlot).performClick()
        val slots = await<OrderInfoFragment>()
        waitFor("the forecast") { slots.viewModel.availabilityForecast != null }
        slots.binding.deliveryWindowTwoBtn.performClick()
        waitFor("the days") { slots.binding.datePicker.items.isNotEmpty() }
        return slots
    }

    /** The order's row in the order history list. */
    private fun OrderHistoryFragment.orderRow(orderId: String, status: String = "CREATED"): View {
        // Matching on both id and status means a later call can wait for an order's status to
        // change, for example to CANCELLED.
        val orders = binding.rvOrders.adapter as OrderHistoryAdapter
        waitFor("order $orderId listed as $status") { orders.orders.any { it.orderId == orderId && it.status == status } }
        // Both conditions are used again to find the index, so the row returned is the one the
        // wait saw.
        return binding.rvOrders.row(orders.orders.indexOfFirst { it.orderId == orderId && it.status == status })
    }

    /** The order's version as the order service holds it. */
    private fun versionOf(orderId: String): Int =
        call("GET", "/orders/summary").getAsJsonArray("currentOrders").map { it.asJsonObject }
            .first { it.get("orderId").asString == orderId }.get("versionNumber").asInt

    @Test
    fun ordersListCancelOneAndEditAnother() {
        val main = signedIn()
        main.tapDrawerRow(R.string.nav_my_orders)
        val history = main.await<OrderHistoryFragment>()
        // Taps cancel on order 60000003's row, and the next line confirms in the dialog.
        history.orderRow("60000003").findViewById<View>(R.id.cancelOrder).performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        // The wait is the assertion: it times out unless the list shows the order as CANCELLED.
        history.orderRow("60000003", "CANCELLED")

        history.orderRow("60000002").findViewById<View>(R.id.edit_button).performClick()
        val edit = main.await<CheckoutNativeFragment>()
        // Editing starts by loading the order, and the fields are only checked once that load has
        // succeeded.
        waitFor("the order to edit") { edit.mViewModel.editOrder.value?.status == DataWrapper.STATUS.SUCCESS }
        assertTrue(MainActivity.isInModifyOrderMode())
        assertTrue(edit.mBinding.deliveryAddress.text.startsWith("42 Elm St"))
        assertTrue(edit.mBinding.paymentTitle.text.endsWith("1881"))
        edit.requireView().findViewById<View>(R.id.btnCheckout).performClick()
        // Waits until the server reports version 2 for the edited order, which shows the edit was
        // submitted.
        waitFor("the edits confirmed") { versionOf("60000002") == 2 }
        val confirmation = main.await<OrderConfirmationFragment>().binding
        waitFor("the edited order's items") { (confirmation.itemSummeryList.adapter?.itemCount ?: 0) > 0 }
        assertTrue(confirmation.orderDate.text.isNotEmpty() && confirmation.orderTime.text.isNotEmpty())
        // Only the first line of the address text is compared, after trimming.
        assertEquals("42 Elm St", confirmation.orderAddress.text.lines().first().trim())
    }

    @Test
    fun aMissingItemIsRefundedAndItsConfirmationShows() {
        val main = signedIn()
        main.tapDrawerRow(R.string.nav_contact_us)
        main.await<ContactUsFragment>().requireView().findViewById<View>(R.id.missingItemsContainer).performClick()
        val orders = main.await<RefundOrdersFragment>()
        // Entries with a null orderId are skipped both when waiting and when picking the row to
        // tap.
        waitFor("the refundable orders") { orders.viewModel.refundOrderList.any { it.orderId != null } }
        orders.requireView().findViewById<RecyclerView>(R.id.rvOrders).row(orders.viewModel.refundOrderList.indexOfFirst { it.orderId != null }).performClick()
        val details = main.await<RefundOrderDetailsFragment>()
        // The list mixes MissingItem entries with other kinds, so the first MissingItem's index is
        // used to find its checkbox.
        waitFor("the order's items") { details.viewModel.missingItems.any { it is MissingItem } }
        val items = details.requireView().findViewById<RecyclerView>(R.id.list)
        items.row(details.viewModel.missingItems.indexOfFirst { it is MissingItem }).findViewById<CheckBox>(R.id.cbMissingItem).performClick()
        details.requireView().findViewById<View>(R.id.btn_save).performClick()
        val refunded = main.await<RefundOrderConfirmationFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        // Waits for laid-out children as well as adapter items, because the next assertion counts
        // children.
        waitFor("the refund's rows") { refunded.adapter!!.itemCount > 0 && refunded.childCount > 0 }
        // The rows wrap their content: all of them are laid out one under another on the screen.
        assertEquals(refunded.adapter!!.itemCount, refunded.childCount)
        // findViewById returns the first matching view in the list, so only one row's payment text
        // is checked.
        assertTrue(refunded.findViewById<TextView>(R.id.tvPayment).text.contains("1881"))
    }

    @Test
    fun buyItAgainListsPastPurchasesAndAddsOneToTheCart() {
        val main = signedIn()
        main.tapDrawerRow(R.string.nav_buy_it_again)
        val history = main.await<ShopByHistoryLandingFragmentMVVM>()
        // The safe cast yields zero until the adapter is a ProductAdapter with products, so the
        // wait tolerates both being missing at first.
        waitFor("the past purchases") { ((history.recyclerView?.adapter as? ProductAdapter)?.products?.size ?: 0) > 0 }
        val products = (history.recyclerView!!.adapter as ProductAdapter).products!!
        // Entries that are not products are skipped; first throws if the list has none.
        val product = products.first { it.isProduct }
        history.recyclerView!!.row(products.indexOf(product)).findViewById<View>(R.id.stepper).performClick()
        // The cart is polled on the server until its JSON text contains the product's id.
        waitFor("the item in the cart") { call("GET", "/cart/customer/200000001").toString().contains(product.id!!) }
    }

    /** Opens the monthly plan's sign-up from the account's delivery subscription row. */
    private fun MainActivity.monthlyPlanSignUp(): FragmentSubscriptionLandingBinding {
        tapDrawerRow(R.string.nav_account)
        // The default of false means a missing flag keeps the wait going instead of passing it.
        waitFor("the delivery subscription flag of the signed-in shopper") { FeatureFlagsPreferences(context).featureEnabled("delivery_subscription", false) }
        await<AccountFragment>().requireView().findViewById<View>(R.id.del_subs_rl).performClick()
        val plans = DataBindingUtil.getBinding<DeliverySubscriptionPlansFragmentBinding>(await<DeliverySubscriptionPlansFragment>().requireView())!!
        waitFor("the plans") { plans.viewModel!!.dataList.isNotEmpty() }
        // Picks the plan whose code is MONTHLY. Without one, the index is -1 and row times out.
        plans.rvPlansList.row(plans.viewModel!!.dataList.indexOfFirst { it.code == "MONTHLY" }).performClick()
        // The binding type is inferred from the function's return type.
        return DataBindingUtil.getBinding(await<DeliverySubscriptionSignUpFragment>().requireView())!!
    }

    @Test
    fun subscriptionPlansSignUpAndCancel() {
        val main = launchedThenSignedIn()
        val signUp = main.monthlyPlanSignUp()
        // Waits for the card token, which is only there once the card on file has loaded.
        waitFor("the card on file") { signUp.viewModel!!.getCcToken().isNotEmpty() }
        assertTrue(signUp.creditCardText.text.endsWith("1881"))
        signUp.paymentConstraintLayout.performClick()
        val cvvPage = main.await<PaymentConfirmCVVFragment>().requireView()
        assertTrue(cvvPage.findViewById<TextView>(R.id.tvCardInfo).text.endsWith("1881"))
        val cvv = cvvPage.findViewById<FormEditText>(R.id.confirmCvvEt)
        cvv.editTextView.setText("123")
        // Submitting the CVV through the keyboard's done action leads back to the sign-up screen.
        cvv.editTextView.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The binding is read again from the sign-up fragment now on screen, not reused from
        // signUp.
        val terms = DataBindingUtil.getBinding<FragmentSubscriptionLandingBinding>(main.await<DeliverySubscriptionSignUpFragment>().requireView())!!
        terms.checkBox.performClick()
        // Submit is expected to be enabled only after the terms box is ticked, so the test waits
        // for it.
        waitFor("submit enabled") { terms.layoutSave.btnSave.isEnabled }
        terms.layoutSave.btnSave.performClick()
        val landing = main.await<DeliverySubscriptionSubbedLandingFragment>()
        // A new sign-up reads back from the server as TRIAL.
        assertEquals("TRIAL", subscriptionStatus())

        landing.requireView().findViewById<View>(R.id.cancelSusbcriptionButton).performClick()
        val cancel = DataBindingUtil.getBinding<FragmentDeliverySubscriptionCancelPlanBinding>(main.await<DeliverySubscriptionCancelPlanFragment>().requireView())!!
        // Picks the first cancellation reason before confirming.
        cancel.rvCancelPlan.row(0).performClick()
        cancel.btnConfirmCancel.performClick()
        main.await<DeliverySubscriptionSubbedLandingFragment>()
        // After cancelling, the server reports PENDING_CANCELLATION, not an end to the plan.
        assertEquals("PENDING_CANCELLATION", subscriptionStatus())
        // In the background the system keeps the screens' state, the new subscription among it, as a parcel.
        Parcel.obtain().writeBundle(Bundle().also { app.pause().stop().saveInstanceState(it) })
    }

    @Test
    fun theSignUpScreenOpensItsFaqAndTerms() {
        val main = launchedThenSignedIn()
        main.monthlyPlanSignUp().faqText.performClick()
        // The fragment tag tells which static page opened, since both open the same fragment type.
        assertEquals("deliverySubscriptionFaq", main.await<StaticWebViewFragment>().tag)
        // Going back must land on the sign-up screen again before the terms link is tapped.
        main.onBackPressed()
        DataBindingUtil.getBinding<FragmentSubscriptionLandingBinding>(main.await<DeliverySubscriptionSignUpFragment>().requireView())!!.termsText.performClick()
        assertEquals("deliverySubscriptionTermsAndConditions", main.await<StaticWebViewFragment>().tag)
    }

    /**
     * Reads the choice from the first option of the first preference; the indexing throws if
     * either array is empty.
     */
    private fun subscriptionStatus(): String =
        call("GET", "/customers/200000001/preferences/deliverySubscriptions")
            .getAsJsonArray("preferences")[0].asJsonObject.getAsJsonArray("optChoices")[0].asJsonObject.get("choice").asString

    @Test
    fun aMalformedZipIsFlaggedAndAnUnservedOneOpensTheAreaNotFoundScreen() {
        val main = startMain()
        // A zip containing a letter is expected to set the screen's zip error, not to navigate.
        val screen = main.changeZipFromTheFulfilmentBar("9456x")
        assertTrue(DataBindingUtil.getBinding<PlNewToSafewayBinding>(screen.requireView())!!.viewModel!!.zipCodeError)
        // The second zip is typed on the same screen that showed the error.
        screen.typeZip("10001")
        main.await<AreaNotFoundFragment>()
        // Only rules out one store id; it does not check that the store is unchanged.
        assertFalse(UserPreferences(context).storeId == "1502")
    }

    @Test
    fun aSlotAnotherShopperTookIsNoLongerOffered() {
        val main = signedIn()
        val tomorrow = LocalDate.now().plusDays(1)
        // Built as store-date-time-type, and BASIC_ISO_DATE gives the date as yyyyMMdd, the form
        // the offered slot ids are compared against.
        val taken = "1501-${tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE)}-1400-DELIVERY"
        // Unsigned, so the booking comes from another client and not from the signed-in shopper.
        call("POST", "/slots/book/$taken", signed = false)
        val slots = main.openSlotsWithTwoHourWindows()
        slots.pickTomorrow()
        val day = tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE)
        // A lambda, so each call reads the picker's current items.
        val offered = { slots.binding.timePicker.items.map { (it as OrderSlotTime).slotId.orEmpty() } }
        // Every offered id must contain tomorrow's date before the check, so it never runs on a
        // list left from another day.
        waitFor("tomorrow's times") { offered().isNotEmpty() && offered().all { it.contains(day) } }
        assertFalse(offered().contains(taken))
    }

    @Test
    fun cancellingAnOrderAlreadyCancelledElsewhereShowsTheErrorAndKeepsTheList() {
        val main = signedIn()
        main.tapDrawerRow(R.string.nav_my_orders)
        val history = main.await<OrderHistoryFragment>()
        // The row is taken while the order is still live. The server-side delete afterwards leaves
        // the app's list out of date.
        val row = history.orderRow("60000002")
        // Cancels the order as another client would, before the app tries to cancel it.
        call("DELETE", "/orders/60000002")
        row.findViewById<View>(R.id.cancelOrder).performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        // Waits for any result, then requires it to be FAILED.
        waitFor("the error") { history.viewModel.cancelOrderLiveData.value != null }
        assertEquals(com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED, history.viewModel.cancelOrderLiveData.value!!.status)
        // A dialog is still showing after the failed cancel, and the next line checks the screen
        // stayed on the history list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(main.shown() is OrderHistoryFragment)
    }

    @Test
    fun theOrdersListShowsTheDayAnOrderWasPlaced() {
        val main = signedIn()
        main.tapDrawerRow(R.string.nav_my_orders)
        val history = main.await<OrderHistoryFragment>()
        // createdTime is read from the server's summary.
        val placed = call("GET", "/orders/summary").getAsJsonArray("currentOrders").map { it.asJsonObject }
            .first { it.get("orderId").asString == "60000002" }.get("createdTime").asString
        // Parsed as a local date-time with no offset, then formatted as abbreviated month,
        // unpadded day and four-digit year in US English. It must match the row's text exactly.
        assertEquals(LocalDateTime.parse(placed).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)),
            history.orderRow("60000002").findViewById<TextView>(R.id.orderPlacedDate).text.toString())
    }

    /** The order's slot as the order service holds it. */
    private fun slotOf(orderId: String): String =
        call("GET", "/orders/summary").getAsJsonArray("currentOrders").map { it.asJsonObject }
            .first { it.get("orderId").asString == orderId }.get("slotId").asString

    /** Opens a reschedule link for the order (its section, order and store, as the splash screen passes them on) and picks another time. */
    private fun MainActivity.rescheduleFromTheLink(orderId: String): OrderInfoFragment {
        // newIntent hands the extras to the running activity without restarting it.
        app.newIntent(Intent().putExtra("section", "reschedule").putExtra("orderId", orderId).putExtra("storeId", "1501"))
        val slots = await<OrderInfoFragment>()
        // The order's current slot is read from the server so that a different time can be chosen.
        val current = slotOf(orderId)
        waitFor("another time") { slots.binding.timePicker.items.any { (it as OrderSlotTime).slotId != current } }
        // Selects the first time whose slot id differs from the current one.
        slots.binding.timePicker.setSelectedIndex(slots.binding.timePicker.items.indexOfFirst { (it as OrderSlotTime).slotId != current }, false)
        shadowOf(Looper.getMainLooper()).idle()
        return slots
    }

    @Test
    fun aRescheduleLinkMovesTheOrderToTheNewSlot() {
        val main = signedIn()
        val slots = main.rescheduleFromTheLink("60000002")
        // The reschedule screen is expected to show the signed-in shopper's full name.
        assertEquals("Sam Shopper", slots.binding.userFullNameTv.text.toString())
        val chosen = slots.viewModel.selectedSlotId!!
        slots.binding.llBottomSave.btnSave.performClick()
        // The order has moved once the server reports the chosen slot.
        waitFor("the order in its new slot") { slotOf("60000002") == chosen }
    }

    @Test
    fun anExpiredRescheduleLinkOpensTheLinkExpiredScreen() {
        val main = signedIn()
        val slots = main.rescheduleFromTheLink("60000002")
        // The order is deleted after the screen has opened and before saving, so the save meets an
        // order that no longer exists.
        call("DELETE", "/orders/60000002")
        slots.binding.llBottomSave.btnSave.performClick()
        val goHome = main.await<RescheduleLinkExpiredFragment>().requireView().findViewById<Button>(R.id.btnGoHome)
        // The button's label is compared with the string resource.
        assertEquals(context.getString(R.string.reschedule_link_expired_go_home), goHome.text.toString())
        goHome.performClick()
        // The go-home button is expected to lead back to HomeFragment.
        main.await<HomeFragment>()
    }
}
