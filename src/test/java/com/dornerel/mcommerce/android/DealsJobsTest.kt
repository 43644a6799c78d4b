package com.dornerel.mcommerce.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.adapters.OfferCarouselAdapter
import com.dornerel.mcommerce.android.adapters.OffersAdapter
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.db.PromosDBManager
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.ui.BoxTopPopUpFragment
import com.dornerel.mcommerce.android.ui.DealsFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.MultiOfferOverlayFragment
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.ui.OffersFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeFragmentMVVM
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.Executors

/**
 * D1-D3: the deals hub, promo codes and their products, personal offers, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class DealsJobsTest {

    @get:Rule
    val stand = StandInServerRule()
    /**
     * This is a getter rather than a stored value because one test replaces stand.server, and
     * later calls must reach the new server.
     */
    private val server get() = stand.server

    /**
     * Up to 10 seconds, moving the main looper on by 20 ms and sleeping 20 ms each round.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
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

    /** Opens the deals tab once home has stored the served promos, then the promo-code list. */
    private fun openPromoList(main: MainActivity, deals: (DealsFragment) -> Unit = {}): RecyclerView {
        // The deals tab reads the promos from the local store, so it is opened only after they
        // have been saved.
        waitFor("the promos") { PromosDBManager().findAllPromos().isNotEmpty() }
        main.findViewById<View>(R.id.bnb_delivery).performClick()
        val hub = main.shown() as DealsFragment
        // The check on the hub runs while it is still the shown screen, before the promo list
        // replaces it.
        deals(hub)
        hub.requireView().findViewById<View>(R.id.promo_code_deals_container).performClick()
        val list = main.shown() as PromoCodeFragmentMVVM
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the promo rows") { (rows.adapter?.itemCount ?: 0) > 0 }
        return rows
    }

    private fun RecyclerView.texts(): List<String> {
        // measure(0, 0) measures with unspecified specs. The layout at 1080 by 4000 then creates
        // the rows, and only rows within that height are read. Rows without a promo text are
        // skipped.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until childCount).flatMap { i ->
            val row = getChildAt(i)
            listOfNotNull(row.findViewById<TextView>(R.id.promo_code_text_view)?.text?.toString())
        }
    }

    /** Starts from the launcher and signs in through the sign-in screen; the main screen then syncs the account's offers. */
    private fun signedInMain(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        // home cancels the reservation reminders of a signed-in shopper; the manifest's initializer doesn't run here
        try {
            // Uses a single-thread executor. A second initialize in the same process throws
            // IllegalStateException, which is ignored.
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        val main = startFromLauncher().get()
        main.signInThroughScreen("shopper@example.com", "Passw0rd1")
        // Two offers stored for the eggs product mark the account's offers as synced.
        waitFor("the account's offers") { OfferRepository().getOffersByUpc(EGGS, false).size == 2 }
        return main
    }

    /** The deals tab -> promo codes -> the promo titled [title] -> its product list. */
    private fun openPromoProducts(main: MainActivity, title: String, count: Int): RecyclerView {
        val rows = openPromoList(main)
        // Called only for its layout, so that childCount and getChildAt below see the rows.
        rows.texts()
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.promo_code_text_view)?.text?.contains(title) == true }
        row.findViewById<View>(R.id.view_deal_button).performClick()
        val products = (main.shown() as PromoCodeDetailsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // [count] includes the promo's header row. For "fresh produce", 5 is the header plus four
        // products.
        waitFor("the promo's products") { products.adapter?.itemCount == count }
        return products
    }

    private fun View.allTexts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allTexts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The card of the product with [upc] in a product list, laid out. */
    private fun RecyclerView.card(upc: String): View {
        // A upc that is not in the list gives -1, and the !! below then fails.
        val position = (adapter as ProductAdapter).products!!.indexOfFirst { it.upc == upc }
        scrollToPosition(position)
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The clip status the server holds for the signed-in account's offer. */
    private fun serverStatus(offerId: String): String {
        // Reads the status with the signed-in session's own auth header. In these tests "C"
        // follows a clip and "U" follows a refusal.
        val c = URL("http://127.0.0.1:${server.port()}/offer/$offerId/definition/cacheTs/1").openConnection()
        UserSession.token!!.let { c.setRequestProperty(it.getHeaderName(), it.getHeaderValue()) }
        return JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject["status"].asString
    }

    /** Taps the overlay's row of offer [id] (among [count]) and lets the screen it opens come up. */
    private fun tapOffer(main: MainActivity, overlay: MultiOfferOverlayFragment, id: String, count: Int = 2): Fragment? {
        val rows = overlay.requireView().findViewById<RecyclerView>(R.id.rv_offers)
        // Waits for exactly [count] rows before picking one by offer id.
        waitFor("the product's offers") { rows.adapter?.itemCount == count }
        val position = (rows.adapter as OffersAdapter).offersList.indexOfFirst { it.id == id }
        rows.scrollToPosition(position)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return main.shown()
    }

    private fun openOffer(main: MainActivity, overlay: MultiOfferOverlayFragment, id: String, count: Int = 2): OfferDetailsFragment {
        val details = tapOffer(main, overlay, id, count) as OfferDetailsFragment
        // The details load their offer after the screen opens, so null means not yet.
        waitFor("the offer's details") { details.offer != null }
        return details
    }

    @Test
    fun dealsTabShowsTheBannerDealAndListsThePromoCodes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = openPromoList(main) { hub ->
            assertEquals("\$10 off fresh produce", hub.requireView().findViewById<TextView>(R.id.dealHeader).text.toString())
            assertEquals(View.VISIBLE, hub.requireView().findViewById<View>(R.id.dealImageContainer).visibility)
        }
        assertTrue(rows.texts().any { it.contains("Free delivery") })
        assertTrue(rows.texts().any { it.contains("fresh produce") })
    }

    @Test
    fun aPromoCodeOpensItsDetailsAndProducts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val products = openPromoProducts(main, "fresh produce", 5)
        assertEquals("FRESH10", (main.getCurrentFragment() as PromoCodeDetailsFragment).promoCode!!.promoCode)
        // the promo's header, then its products: by deal end date, products with no deal first
        products.measure(0, 0); products.layout(0, 0, 1080, 4000)
        // Position 0 is the header, whose product id is the null that leads the list checked
        // below.
        val header = products.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("\$10 off fresh produce", header.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(main.getString(R.string.promo_code, "FRESH10"), header.findViewById<TextView>(R.id.codeTextView).text.toString())
        assertEquals(listOf(null, "960000201", "960000203", "960000204", "960000202"),
            (products.adapter as ProductAdapter).products!!.map { it.id })
    }

    @Test
    fun aProductsOffersAreListedOpenTheirDetailsAndAClippedOfferStaysClipped() {
        // the A/B experience of the offer cards, under which a card's offers open the multi-offer overlay
        AdobeTargetPreferences(RuntimeEnvironment.getApplication()).setWysiwygEnabled(AdobeTargetPreferences.WysiwygType.ON)
        val main = signedInMain()
        val products = openPromoProducts(main, "Free delivery", 4)
        // a card's one offer is clipped from the card, which then shows it clipped
        products.card(MILK).findViewById<View>(R.id.ivOfferUnclipped).performClick()
        waitFor("the server to record the clip") { serverStatus("OF1") == "C" }
        waitFor("the card's clipped offer") { products.card(MILK).findViewById<View>(R.id.txtClippedDetails).visibility == View.VISIBLE }

        products.card(EGGS).performClick()
        val product = main.shown() as ProductDetailsFragment
        // Both of the product's offers must be loaded before the view-all screen is opened.
        waitFor("the product's offers") { product.viewModel.productOffersLiveData.value?.data?.size == 2 }
        product.viewAllOffers()
        val list = (main.shown() as OffersFragment).requireView().findViewById<RecyclerView>(R.id.last_order_recycler_view)
        assertEquals(2, list.adapter!!.itemCount)

        // Two backs: first from the offers list to the product's details, then to the promo's
        // products, whose list is reused below.
        main.onBackPressed()
        main.onBackPressed()
        products.card(EGGS).findViewById<View>(R.id.txtMultipleOffersLink).performClick()
        val overlay = main.shown() as MultiOfferOverlayFragment

        val details = openOffer(main, overlay, "OF3")
        // OF3 starts unclipped.
        assertEquals("U", details.offer!!.status)
        // its terms: the offer's own, then the offers' disclaimer of the feed the app loads at its start
        assertTrue(details.requireView().allTexts().any {
            it.contains("Limit one per household. Valid through 2027-12-31.") && it.endsWith("Clipped offers apply to qualifying items in your order.")
        })
        // under the experience the details clip from their coupon, as the cards do
        details.requireView().findViewById<View>(R.id.ivOfferUnclipped).performClick()
        // The local offer turns "C" at once. The server's record is polled for afterwards.
        assertEquals("C", details.offer!!.status)
        waitFor("the server to record the clip") { serverStatus(details.offer!!.id) == "C" }

        main.onBackPressed()
        // Back from the details returns to the same overlay instance that opened them.
        assertTrue(main.shown() === overlay)
        // When reopened, OF3 still reads as clipped.
        assertEquals("C", openOffer(main, overlay, "OF3").offer!!.status)
    }

    @Test
    fun aPromoCodesProductsAreShownAgainWhenTheSystemRecreatesTheScreen() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        openPromoProducts(app.get(), "fresh produce", 5)
        app.recreate()
        // The promo code is still present after the system recreates the activity.
        assertEquals("FRESH10", (app.get().shown() as PromoCodeDetailsFragment).promoCode!!.promoCode)
    }

    @Test
    fun anEmptyPromoListIsReportedAsAServiceErrorOnThePromoCodes() {
        // The running server is stopped and replaced by one serving a copy of the stub data with
        // an empty promo list.
        server.stop()
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).asJsonObject
        data.add("promoCodes", JsonArray())
        val file = Files.createTempFile("deals", ".json").also { Files.writeString(it, data.toString()) }
        // Port 0 lets the system pick a free port. The new server is stored in the rule so that
        // both the rule and the getter see it.
        stand.server = StubServer(0, file).start()
        // Set before the activity is built, so the app talks to the replacement server.
        System.setProperty("mcommerce.server", "http://127.0.0.1:${server.port()}")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bnb_delivery).performClick()
        (main.shown() as DealsFragment).requireView().findViewById<View>(R.id.promo_code_deals_container).performClick()
        val list = main.shown() as PromoCodeFragmentMVVM
        waitFor("the service error") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // After the error, the promo list has no adapter set.
        assertNull(list.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter)
    }

    @Test
    fun theServerRefusesToClipAnEndedOfferAndTheCardTheOverlayAndItsDetailsKeepItUnclipped() {
        val main = signedInMain()
        val products = openPromoProducts(main, "Free delivery", 4)
        // the card's coupon: the shopper is told, and the card and the stored offer stay unclipped
        products.card(BREAD).findViewById<View>(R.id.txtOfferText).performClick()
        // The toast count spans the whole test: 1 after the card, 2 after the overlay.
        waitFor("the refusal on the card") { ShadowToast.shownToastCount() == 1 }
        assertEquals(main.getString(R.string.clip_error), ShadowToast.getTextOfLatestToast())
        // The stored offer stays "U" after the refusal.
        assertEquals("U", OfferRepository().getOffersByUpc(BREAD, false).single().status)
        assertEquals(View.VISIBLE, products.card(BREAD).findViewById<View>(R.id.txtOfferText).visibility)

        // A card with one unclipped offer has no control that opens the overlay: it opens as the card's multi-offer tap would.
        main.viewModel.openMultiOffers((products.adapter as ProductAdapter).products!!.first { it.upc == BREAD })
        val overlay = main.shown() as MultiOfferOverlayFragment
        // the overlay row's clip: told again, the row keeps its clip button
        val rows = overlay.requireView().findViewById<RecyclerView>(R.id.rv_offers)
        waitFor("the product's offers") { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnClipOffer).performClick()
        waitFor("the refusal in the overlay") { ShadowToast.shownToastCount() == 2 }
        assertEquals("U", OfferRepository().getOffersByUpc(BREAD, false).single().status)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnClipOffer).visibility)

        // OF5 is the product's only offer, so the overlay holds a single row.
        val details = openOffer(main, overlay, "OF5", 1)
        details.requireView().findViewById<View>(R.id.button_clip).performClick()
        waitFor("the refusal") { details.offer!!.status == "U" }
        assertEquals(main.getString(R.string.clip_error), ShadowToast.getTextOfLatestToast())
        assertEquals("U", serverStatus(details.offer!!.id))
    }

    @Test
    fun aBoxTopOfferOpensTheEnrolmentPopUpForAShopperNotEnrolled() {
        val main = signedInMain()
        val products = openPromoProducts(main, "Free delivery", 4)
        // the product's offers: clipping its box-top offer opens the enrolment pop-up
        products.card(EGGS).performClick()
        val product = main.shown() as ProductDetailsFragment
        waitFor("the product's offers") { product.viewModel.productOffersLiveData.value?.data?.size == 2 }
        // The position comes from the view model's order, which the test takes the offer cards to
        // share.
        val position = product.viewModel.getOffers().indexOfFirst { it.id == "OF4" }
        val rows = product.requireView().allViews.filterIsInstance<RecyclerView>().first { it.adapter is OfferCarouselAdapter }
        waitFor("the offer cards") { rows.adapter!!.itemCount == 2 }
        // Laid out at 4000 by 2000 so that the card at that position gets a view holder.
        rows.measure(0, 0); rows.layout(0, 0, 4000, 2000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.button_clip).performClick()
        val popUp = main.shown() as BoxTopPopUpFragment
        // "Not now" closes the pop-up and returns to the same product screen.
        popUp.requireView().findViewById<View>(R.id.btnBoxTopNotNow).performClick()
        assertTrue(main.shown() === product)
    }

    private companion object {
        /**
         * Used both to find a product's card and to read its stored offers.
         */
        const val MILK = "0001111040101"
        const val EGGS = "0001111040103"
        const val BREAD = "0001111060301"
    }
}
