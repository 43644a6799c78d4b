package com.dornerel.mcommerce.android

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBinding
import com.dornerel.mcommerce.android.databinding.PaymentConfirmCvvLayoutBinding
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.AccountFragment
import com.dornerel.mcommerce.android.ui.CartFragment
import com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage
import com.dornerel.mcommerce.android.ui.CheckoutNativeFragment
import com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment
import com.dornerel.mcommerce.android.ui.CreditOnAccountFragment
import com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment
import com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.NonSnapCartFragment
import com.dornerel.mcommerce.android.ui.OrderConfirmationFragment
import com.dornerel.mcommerce.android.ui.OrderHistoryFragment
import com.dornerel.mcommerce.android.ui.OrderInfoFragment
import com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM
import com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment
import com.dornerel.mcommerce.android.ui.PaymentWebViewFragment
import com.dornerel.mcommerce.android.ui.SearchFragment
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewholders.ItemCartViewHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * K1-K5: cart, non-SNAP cart, checkout, payment pages and order confirmation, signed in against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobsTest {

    @get:Rule
    val stand = StandInServerRule()
    private val server get() = stand.server
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        Features.CART_REDESIGN = true
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun MainActivity.shown(): Fragment? {
        fm.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentFragment()
    }

    /** Starts the app from its launcher and signs in through the drawer's sign-in screen, as a shopper does, then waits for the shopper's cart. */
    private fun signedIn(): MainActivity {
        // The shopper's store, chosen on an earlier visit.
        UserPreferences(context).storeId = "1501"
        val main = startFromLauncher().get()
        main.signInThroughScreen("shopper@example.com", "Passw0rd1")
        waitFor("the shopper's cart") { CartPreferences(context).cartId != -1 }
        return main
    }

    private val names = mapOf("960000101" to "Whole Milk", "960000201" to "Bananas", "960000403" to "Red Table Wine")

    /** Adds products as a shopper does: each found by its name from home's search bar, its card's stepper adds one and the stepper's + one more each; then home again. */
    private fun MainActivity.addToCart(vararg lines: Pair<String, Int>) {
        var count = CartPreferences(context).cartItemsCount
        for ((id, qty) in lines) {
            findViewById<View>(R.id.bnb_home).tap()
            findViewById<View>(R.id.home_search_layout).tap()
            val search = (shown() as SearchFragment).requireView()
            search.findViewById<TextView>(R.id.editSearch).run { setText(names[id]); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            val results = search.findViewById<RecyclerView>(R.id.recycler_view)
            waitFor("$id found") { (results.adapter as? ProductAdapter)?.products?.any { it.id == id } == true }
            repeat(qty) { n ->
                val stepper = results.line(id, 0).findViewById<View>(R.id.stepper)
                (if (n == 0) stepper else stepper.findViewById<View>(R.id.increaseView)).tap()
                waitFor("$id in the cart") { CartPreferences(context).cartItemsCount == count + n + 1 }
            }
            count += qty
        }
        findViewById<View>(R.id.bnb_home).tap()
    }

    /** A call to the stand-in server as another client of the shopper would make it. */
    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val c = URL("http://127.0.0.1:${server.port()}$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer ${UserSession.token!!.getRawValue()}")
        c.setRequestProperty("x-swy-banner", Settings.GetSingltone().appBanner.hostName)
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    private fun View.tap() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap (down, then up), for controls that act only while pressed. */
    private fun View.touch() {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into a form field as the keyboard would. */
    private fun FormEditText.type(text: String) {
        editTextView.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the list has laid out its first row. */
    private fun RecyclerView.waitForRows(what: String) =
        waitFor(what) { findViewHolderForAdapterPosition(0) != null }

    /** The row of a cart line (the redesigned cart's rows; type 0, a product card), scrolled to and laid out. */
    private fun RecyclerView.line(id: String, type: Int = 1): View {
        val i = (adapter as ProductAdapter).products!!.indexOfFirst { it.itemType == type && it.id == id }
        scrollToPosition(i)
        waitFor("the row of $id") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The toolbar cart (the redesigned one, the default), with its rows laid out. */
    private fun MainActivity.openCart(): CartFragment {
        // the toolbar lays its menu out on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        findViewById<View>(R.id.menu_cart).performClick()
        val cart = shown() as CartFragment
        cart.requireView().findViewById<RecyclerView>(R.id.cartItems).waitForRows("the cart rows")
        return cart
    }

    private fun MainActivity.openMvvmCart(): PLMyShoppingCartFragmentMVVM {
        Features.CART_REDESIGN = false
        findViewById<View>(R.id.menu_cart).performClick()
        val cart = shown() as PLMyShoppingCartFragmentMVVM
        cart.recyclerView!!.waitForRows("the cart rows")
        return cart
    }

    /** From the toolbar cart, over the minimum, through its checkout button, with a slot reserved for the cart. */
    private fun MainActivity.openCheckout(): CheckoutNativeFragment {
        addToCart("960000101" to 9)
        val button = openCart().requireView().findViewById<View>(R.id.btnCheckout)
        assertTrue(button.isEnabled)
        button.tap()
        val checkout = shown() as CheckoutNativeFragment
        waitFor("the checkout") { checkout.mViewModel.checkout.value?.status == DataWrapper.STATUS.SUCCESS }
        // No slot yet: its row says so, until one is reserved.
        assertTrue(checkout.mBinding.orderInfoErrorMsg.isShown)
        reserveSlot(checkout)
        return checkout
    }

    /** The checkout's date-and-time row opens the slot screen; tomorrow's first time is saved for the cart (today's windows may all have begun). */
    private fun MainActivity.reserveSlot(checkout: CheckoutNativeFragment) {
        checkout.mBinding.orderInfoContainer.tap()
        val slots = opened<OrderInfoFragment>("checkoutOrderInfoUpdate")
        slots.binding.deliveryWindowTwoBtn.performClick()
        waitFor("the days") { slots.binding.datePicker.items.isNotEmpty() }
        slots.pickTomorrow()
        waitFor("the times") { slots.binding.timePicker.items.isNotEmpty() }
        slots.binding.timePicker.setSelectedIndex(0, false)
        slots.binding.llBottomSave.btnSave.tap()
        waitFor("the slot in checkout") { shown() === checkout && checkout.mViewModel.checkout.value?.data?.slots?.reservedSlot != null }
    }

    @Test
    fun cartOpensFromTheToolbarWithTheServedItems() {
        val main = signedIn()
        main.addToCart("960000101" to 2, "960000201" to 3)
        val view = main.openCart().requireView()
        // $9.05 against the $30 minimum: what is missing shows, and checkout is off.
        assertTrue(view.findViewById<TextView>(R.id.txtRemainingAmount).text.contains("$20.95"))
        assertFalse(view.findViewById<View>(R.id.btnCheckout).isEnabled)
        val rows = view.findViewById<RecyclerView>(R.id.cartItems)
        val total = view.findViewById<TextView>(R.id.txtTotalAmount)
        // The row's stepper shows the line's quantity; one more, and the total follows at once.
        val stepper = rows.line("960000101").findViewById<StepperView>(R.id.stepper)
        assertEquals(2, stepper.quantity)
        stepper.tap()
        stepper.findViewById<View>(R.id.increaseView).tap()
        waitFor("the total of 3 + 3") { total.text.contains("$12.54") }
        // No substitution for that line; the other line's Remove takes its row and its share of the total.
        rows.line("960000101").findViewById<View>(R.id.no_substitution_checkbox).touch()
        rows.line("960000201").findViewById<View>(R.id.tvRemove).tap()
        waitFor("the line gone") { total.text.contains("$10.47") && (rows.adapter as ProductAdapter).products!!.none { it.id == "960000201" } }
        // Opened again, the cart still has the line's choice.
        main.onBackPressed()
        val again = main.openCart().requireView().findViewById<RecyclerView>(R.id.cartItems)
        assertTrue(again.line("960000101").findViewById<CheckBox>(R.id.no_substitution_checkbox).isChecked)
    }

    @Test
    fun changingAQuantityAndRemovingALineUpdateTheTotals() {
        val main = signedIn()
        main.addToCart("960000101" to 2, "960000201" to 3)
        val cart = main.openMvvmCart()
        val rows = cart.recyclerView!!
        val row = (0 until rows.adapter!!.itemCount).firstNotNullOf { rows.findViewHolderForAdapterPosition(it) as? ItemCartViewHolder }
        val line = cart.adapter!!.getItemAtPosition(row.adapterPosition)
        // The row's quantity stepper: one more of the line, sent once the taps stop.
        row.btnAddParentView.findViewById<View>(R.id.btnPlus).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(cart.adapter!!.delay.toLong()))
        waitFor("the new quantity") { cart.cartSummaryData!!.totalItemQuantity == 6 }
        val left = 6 - line.quantity.toInt()
        row.txtRemove.tap()
        waitFor("the line gone") { cart.cartSummaryData!!.totalItemQuantity == left }
        val served = call("GET", "/abs/pub/erums/cartservice/api/cart/customer/200000001")
        assertEquals(1, served.getAsJsonArray("cartItemsList").size())
        assertEquals(served.getAsJsonObject("summary").get("totalEstimatedPrice").asDouble, cart.cartSummaryData!!.totalEstimatedPrice!!, 0.001)
    }

    @Test
    fun aBasketUnderTheMinimumShowsWhatIsMissing() {
        val main = signedIn()
        main.addToCart("960000101" to 2)
        val cart = main.openMvvmCart()
        // $6.98 against the $30 minimum.
        val minimum = cart.requireView().findViewById<TextView>(R.id.txtRemainingAmount).text.toString()
        assertTrue(minimum, minimum.contains("$23.02") && !minimum.contains("d32f2f"))
        val button = cart.requireView().findViewById<View>(R.id.btnCheckout)
        assertTrue(button.isShown && !button.isEnabled)
    }

    private fun confirmDialog() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()

    private inline fun <reified T : Fragment> MainActivity.opened(tag: String): T {
        waitFor(tag) { shown(); fm.findFragmentByTag(tag) is T }
        return fm.findFragmentByTag(tag) as T
    }

    /** The payment row opens the stand-in's payment page; its form takes the card, and its script tells the app it is done. */
    private fun MainActivity.enterCard(checkout: CheckoutNativeFragment): PaymentConfirmCVVFragment {
        checkout.mBinding.paymentContainer.tap()
        val page = opened<PaymentWebViewFragment>("checkoutCreditCardWebView")
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.paymentWebView))
        // Robolectric's WebView neither loads nor runs the page: the test fetches it and posts its form as the WebView would.
        val pageUrl = URL(web.lastLoadedUrl)
        val html = (pageUrl.openConnection() as HttpURLConnection).run {
            web.lastAdditionalHttpHeaders?.forEach { (k, v) -> setRequestProperty(k, v) }
            inputStream.bufferedReader().readText()
        }
        val fields = Regex("""<input type="hidden" name="(\w+)" value="([^"]*)">""").findAll(html)
            .associate { it.groupValues[1] to it.groupValues[2] } +
            mapOf("cardNumber" to "4111 1111 1111 1111", "expiryDate" to "12/29", "name" to "Sam Shopper", "zip" to "94566")
        val action = URL(pageUrl, Regex("""<form method="post" action="([^"]+)"""").find(html)!!.groupValues[1])
        val answer = (action.openConnection() as HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { out -> out.write(fields.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        val message = Regex("""Android\.postMessage\('(\w+)'\)""").find(answer)!!.groupValues[1]
        assertEquals("success", message)
        (web.getJavascriptInterface("Android") as PaymentWebViewFragment.SaveListener).postMessage(message)
        return opened("checkoutConfirmCVV")
    }

    /** Drive-up at the shopper's store, chosen in the app: the account's drive-up store, found by its zip and saved. */
    private fun MainActivity.chooseDriveUp() {
        tapDrawerRow(R.string.nav_account)
        waitFor("the account") { shown() is AccountFragment }
        (shown() as AccountFragment).requireView().findViewById<View>(R.id.dug_address_rl).tap()
        waitFor("the drive-up stores") { shown() is EditDriveUpAndGoFragment }
        val binding = DataBindingUtil.getBinding<FragmentEditDugBinding>(shown()!!.requireView())!!
        val stores = binding.rvDugStores.adapter as DugStoreAdapter
        waitFor("the pickup stores near home") { stores.itemCount > 0 }
        binding.zipCodeEditText.type("94566")
        binding.zipCodeEditText.editTextView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the stores near 94566") { stores.itemCount > 0 && stores.getObjForPosition(0)?.roNo == "1501" }
        binding.rvDugStores.waitForRows("the store rows")
        binding.rvDugStores.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        binding.llBottomSave.btnSave.tap()
        confirmDialog()
        waitFor("the drive-up cart") { CartPreferences(context).serviceType == "DUG" }
    }

    @Test
    fun theNonSnapCartListsTheItemsSnapCannotPayFor() {
        val main = signedIn()
        main.addToCart("960000403" to 1)
        main.chooseDriveUp()
        main.findViewById<View>(R.id.bnb_home).tap()
        val checkout = main.openCheckout()
        assertTrue(checkout.mBinding.radioButtonSnap.isShown)
        checkout.mBinding.radioButtonSnap.tap()
        confirmDialog()
        val nonSnap = main.opened<NonSnapCartFragment>("nonSnapCart")
        nonSnap.binding.rvNonSnapCart.waitForRows("the non-SNAP rows")
        assertEquals(listOf("960000403"), nonSnap.viewModel.nonSnapCartLiveData.value!!.data!!.map { it.id })
        // Its row's Remove takes the line out, and the list follows at once.
        nonSnap.binding.rvNonSnapCart.line("960000403").findViewById<View>(R.id.tvRemove).tap()
        waitFor("the non-SNAP line gone") { nonSnap.viewModel.nonSnapCartLiveData.value!!.data!!.isEmpty() }
    }

    @Test
    fun checkoutTakesContactSlotPromoCodeAndCredit() {
        val main = signedIn()
        val checkout = main.openCheckout()
        assertNotNull(checkout.mViewModel.checkout.value!!.data!!.slots!!.reservedSlot)
        checkout.mBinding.estimatedTotalList.waitForRows("the estimated total")
        // With its slot: no slot error, and the rows (taxes and fees in one) add up to the total.
        assertFalse(checkout.mBinding.orderInfoErrorMsg.isShown)
        val amounts = checkout.mViewModel.getEstimatedTotalList().map { it.value.replace(Regex("[$,]"), "").toDoubleOrNull() ?: 0.0 }
        assertEquals(amounts.last(), amounts.dropLast(1).sum(), 0.001)

        checkout.mBinding.contactContainer.tap()
        val contact = main.opened<EditContactPhoneNumberFragment>("checkoutContactEdit")
        contact.binding.phoneEditText.type("9255550123")
        contact.binding.llBottomSave.btnSave.tap()
        waitFor("the contact") { call("GET", "/abs/pub/erums/checkoutservice/api/checkout").getAsJsonObject("orderDeliveryInformation").get("phoneNumber").asString.filter(Char::isDigit) == "9255550123" }
        waitFor("checkout again") { main.shown() === checkout }

        checkout.mBinding.promoCodeContainer.tap()
        val promo = main.opened<CheckoutNewPromoCodeFragment>("promoDeal")
        promo.binding.promoCodeEt.type("NOSUCHCODE")
        promo.binding.promoCodeEt.btnNextView.tap()
        waitFor("the error") { promo.viewModel.invalidPromoError }
        assertTrue(promo.viewModel.invalidPromoMessage.contains("not valid"))
        promo.binding.promoCodeEt.type("FREEDEL")
        promo.binding.promoCodeEt.btnNextView.tap()
        promo.binding.appliedPromosRv.waitForRows("the promo code")

        main.onBackPressed()
        waitFor("checkout again") { main.shown() === checkout }
        checkout.mBinding.creditOnAccountContainer.tap()
        val credit = main.opened<CreditOnAccountFragment>("checkoutCreditOnAccount")
        credit.binding.amountEt.type("500")
        credit.binding.btnApplyCredit.tap()
        waitFor("the credit") { call("GET", "/abs/pub/erums/checkoutservice/api/checkout").getAsJsonObject("orderSummary").get("appliedCoa").asDouble == 5.0 }
    }

    @Test
    fun theContactScreenOpenedFromCheckoutKeepsItsStateWhenTheAppGoesToTheBackground() {
        val main = signedIn()
        main.openCheckout().mBinding.contactContainer.tap()
        main.opened<EditContactPhoneNumberFragment>("checkoutContactEdit")
        // In the background the system keeps the screens' state, their checkout among it, as a parcel.
        Parcel.obtain().writeBundle(Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, it) })
    }

    @Test
    fun theOrderInfoErrorMarkerGoesOnceASlotIsReserved() {
        val checkout = signedIn().openCheckout()
        // With its slot reserved, the order-info row shows neither the error's message nor its marker.
        assertFalse(checkout.mBinding.orderInfoErrorMsg.isShown)
        assertFalse(checkout.mBinding.orderInfoError.isShown)
    }

    @Test
    fun aCheckoutServedWithAnEmptyCardListAsksForACard() {
        val checkout = signedIn().openCheckout()
        // No card entered yet: the stand-in serves an empty card list, and the payment row asks for one.
        assertEquals(context.getString(R.string.enter_payment_error_msg), checkout.mBinding.paymentMsg.text.toString())
    }

    @Test
    fun thePaymentPageTakesACardAndAsksForItsCvv() {
        val main = signedIn()
        val checkout = main.openCheckout()
        // Placing the order without a card scrolls to the payment row and stays.
        checkout.mBinding.btnCheckout.tap()
        assertTrue(main.shown() === checkout)
        val cvvPage = main.enterCard(checkout)
        assertTrue(DataBindingUtil.getBinding<PaymentConfirmCvvLayoutBinding>(cvvPage.requireView())!!.tvCardInfo.text.endsWith("1111"))
    }

    @Test
    fun placingTheOrderOpensTheConfirmationAndTheOrderJoinsTheHistory() {
        val main = signedIn()
        val checkout = main.openCheckout()
        val cvvPage = main.enterCard(checkout)
        val cvv = DataBindingUtil.getBinding<PaymentConfirmCvvLayoutBinding>(cvvPage.requireView())!!.confirmCvvEt
        cvv.type("123")
        cvv.btnNextView.tap()
        waitFor("the card in checkout") { main.shown() === checkout && checkout.mViewModel.checkout.value?.data?.customerPreferences?.payments?.isNotEmpty() == true }
        waitFor("the checkout's profiling run to end") { !checkout.mViewModel.isProfilingIsInProgress }
        val profilingSession = checkout.mViewModel.signifydSdkSessionId
        checkout.mBinding.btnCheckout.tap()
        val confirmation = main.opened<OrderConfirmationFragment>("checkoutOrderConfirmation")
        confirmation.binding.itemSummeryList.waitForRows("the ordered items")
        assertTrue(confirmation.binding.orderAddress.text.startsWith("42 Elm St"))
        // The edit cutoff is the slot's (a time of day).
        assertTrue(confirmation.binding.updateYourOrderContent.text.toString(), confirmation.binding.updateYourOrderContent.text.contains(Regex("cutoff \\d{1,2}:\\d{2} [AP]M in")))
        assertTrue(confirmation.binding.updateYourOrderTitle.isShown && confirmation.binding.updateYourOrderTitle.text.toString() == "Update your order")
        val history = call("GET", "/abs/pub/xapi/orders/summary").getAsJsonArray("currentOrders")
        val placedOrder = history.single { it.asJsonObject.get("items").asJsonArray.any { line -> line.asJsonObject.get("itemId").asString == "960000101" } }.asJsonObject
        val placed = placedOrder.get("orderId").asString
        // The order goes with the session id of the checkout's latest profiling run.
        assertTrue("$profilingSession", profilingSession.orEmpty().startsWith(checkout.mViewModel.signifydSdkTeamId + "-"))
        assertEquals(profilingSession, placedOrder.get("deviceProfileSessionId").takeUnless { it.isJsonNull }?.asString)
        // Opened for editing from the order history, the order shows the card it was paid with, not the card on file.
        main.tapDrawerRow(R.string.nav_my_orders)
        waitFor("the order history") { main.shown() is OrderHistoryFragment }
        val orders = (main.shown() as OrderHistoryFragment).binding.rvOrders
        waitFor("the order listed") { (orders.adapter as OrderHistoryAdapter).orders.any { it.orderId == placed } }
        val i = (orders.adapter as OrderHistoryAdapter).orders.indexOfFirst { it.orderId == placed }
        orders.scrollToPosition(i)
        waitFor("its row") { orders.findViewHolderForAdapterPosition(i) != null }
        orders.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.edit_button).tap()
        waitFor("the order to edit") { (main.shown() as? CheckoutNativeFragment)?.mViewModel?.editOrder?.value?.status == DataWrapper.STATUS.SUCCESS }
        assertTrue((main.shown() as CheckoutNativeFragment).mBinding.paymentTitle.text.endsWith("1111"))
    }

    @Test
    fun theCvvInfoPageOpensFromTheCvvScreenAndItsCrossClosesIt() {
        val main = signedIn()
        val cvvPage = main.enterCard(main.openCheckout())
        cvvPage.requireView().findViewById<View>(R.id.btnConfirmCvv).tap()
        val info = main.opened<CheckoutCVVInfoLandingPage>("infoBug")
        assertTrue(info.requireView().findViewById<TextView>(R.id.visaCardInfoTextview).text.isNotEmpty())
        info.requireView().findViewById<View>(R.id.crossBtn).tap()
        waitFor("the CVV screen again") { main.shown() === cvvPage }
    }
}
