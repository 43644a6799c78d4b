/*
 * Robolectric tests that launch MainActivity and drive the catalog screens by taps and typed text,
 * against the local HTTP server the rule starts for each test. Every test follows the same path:
 * start the activity, tap into a screen, wait for the server's answer to land in a RecyclerView
 * adapter or a view, then assert product names or visibility. The helpers depend on each other in
 * a fixed way. waitFor advances the paused main looper while background work runs, so network
 * replies reach the UI. shown and waitForScreen flush pending fragment transactions so the current
 * fragment is up to date. row measures and lays out a list so that view holders exist before a
 * tap.
 */
package com.dornerel.mcommerce.android

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.RecentListAdapter
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.AdobeRecsFragment
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.BogoAisleFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsAislesFragment
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsDetailFragment
import com.dornerel.mcommerce.android.ui.DealsFragment
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.ui.InfoFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PopularItemsFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.ProductListByBloomReachFragment
import com.dornerel.mcommerce.android.ui.ProductRecallsFragment
import com.dornerel.mcommerce.android.ui.ScanFragment2
import com.dornerel.mcommerce.android.ui.SearchFragment
import com.dornerel.mcommerce.android.ui.ShopByAisleFragment
import com.dornerel.mcommerce.android.ui.SimilarProductsFragment
import com.dornerel.mcommerce.android.ui.StaticWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * C1-C7: the catalog jobs from the main activity against the stand-in server: search, scan, shop
 * by aisle, product details, popular items and recommendations, deal lists, recalls and static pages.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {

    /**
     * JUnit applies the rule around each test, so every test gets its own server, and server reads
     * it through the rule on each access.
     */
    @get:Rule
    val stand = StandInServerRule()
    private val server get() = stand.server
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * This runs before every test and before any activity is built, so MainActivity reads the
     * store id when it is created.
     */
    @Before
    fun setUp() {
        // a guest who has chosen a store
        UserPreferences(context).storeId = "1501"
    }

    /**
     * Polls for up to 10 seconds of wall-clock time. Each round first advances Robolectric's
     * paused main looper by 20 ms of scheduled time, so posted and delayed UI work runs. It then
     * checks the condition and sleeps 20 ms of real time so background threads, such as HTTP calls
     * to the server, can finish. The check always comes after an idle step, so a condition that is
     * already true still costs one round. On timeout it throws an AssertionError that names what
     * it was waiting for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Without this real sleep the loop would spin and starve the worker threads whose
            // results it waits on.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The default intent is
     * a plain launch with no extras.
     */
    private fun startMain(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * Commits queued fragment transactions through fm, then runs the main looper's pending tasks,
     * so getCurrentFragment reflects the latest navigation rather than one still queued.
     */
    private fun MainActivity.shown(): Fragment? {
        fm.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentFragment()
    }

    /**
     * T is reified so the fragment class can be checked at run time. The caller's expected type
     * picks the screen, as in search(), where the return type alone selects SearchFragment.
     * shown() is called again after the wait; if the screen changed in between, the cast throws.
     */
    private inline fun <reified T : Fragment> MainActivity.waitForScreen(): T {
        waitFor(T::class.java.simpleName) { shown() is T }
        return shown() as T
    }

    /**
     * requireView throws if the fragment has no view yet, so call this only once the screen is
     * shown.
     */
    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /** Names of the products a product list shows. */
    private fun RecyclerView.productNames(): List<String> =
        (adapter as? ProductAdapter)?.products?.mapNotNull { it.description } ?: emptyList()

    /** Lays the list out on a tall screen and gives the row at position. */
    private fun RecyclerView.row(position: Int): View {
        // The holder for a position exists only after a layout pass, and rows can arrive late from
        // the server, so every round repeats the scroll, the forced layout and the measure before
        // checking again.
        waitFor("row $position") {
            scrollToPosition(position)
            forceLayout()
            // Both specs are EXACTLY 1080 by 4000 pixels, so the list has a fixed, tall size and
            // can bind many rows in one pass. Without this, an unattached list in a test measures
            // to nothing and binds no rows.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            findViewHolderForAdapterPosition(position) != null
        }
        // Non-null here because waitFor returned only after finding the holder, and nothing has
        // run on the looper since.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * performClick fires the click listener the adapter set on the row, the same path a real tap
     * takes.
     */
    private fun RecyclerView.clickRow(position: Int) {
        row(position).performClick()
    }

    /** The stepper of the product card at position. */
    private fun RecyclerView.stepper(position: Int): StepperView = row(position).findViewById(R.id.stepper)

    /**
     * Tapping the home search bar navigates to the search screen. waitForScreen infers
     * SearchFragment from this function's return type.
     */
    private fun MainActivity.search(): SearchFragment {
        findViewById<View>(R.id.home_search_layout).performClick()
        return waitForScreen()
    }

    /**
     * Sets the text and then sends the keyboard's search action, so the term goes through the
     * fragment's editor-action handling, as it does when a user presses search.
     */
    private fun SearchFragment.submit(term: String) {
        val edit = requireView().findViewById<EditText>(R.id.editSearch)
        edit.setText(term)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchSuggestsListsRemembersAndSorts() {
        val main = startMain()
        main.shown()
        // The popular-searches timestamp becomes positive once the app has fetched them. Opening
        // search before that could show the list without its popular section.
        waitFor("the popular searches") { TimeStampPreferences(context).popularSearchests > 0 }
        val search = main.search()
        val recent = search.list(R.id.rv_recent_list)
        // before anything is typed: the popular searches the server sent, under their header
        val rows = (recent.adapter as RecentListAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it).searchString } }
        // dropWhile removes every row before the popular header, and drop(1) removes the header
        // itself. For rows [header, milk, eggs], that leaves [milk, eggs]. The rest must equal the
        // server's five terms exactly, in order.
        assertEquals(listOf("milk", "eggs", "bananas", "bread", "coffee"), rows.dropWhile { it != main.getString(R.string.popular) }.drop(1))
        // Only setText, with no search action, so the suggestions that appear come from typing
        // alone.
        search.requireView().findViewById<EditText>(R.id.editSearch).setText("mil")
        waitFor("the suggestions") {
            val a = recent.adapter as RecentListAdapter
            (0 until a.itemCount).any { a.getItem(it).searchString == "whole milk" }
        }

        // This submit runs the search, fills the results list and stores the term in recent
        // searches.
        search.submit("milk")
        val results = search.list(R.id.recycler_view)
        waitFor("the results") { results.productNames().isNotEmpty() }
        // The expected order is the order the server returns, before any sort is applied.
        assertEquals(listOf("Whole Milk", "2% Reduced Fat Milk"), results.productNames())
        // Reads the stored recent searches from the database and checks that the submitted term
        // was saved.
        assertTrue(RecentSearchDBManager().getAllRecentSearch(null, null, 3).any { it.searchString == "milk" })

        // The filter tap shows FilterSortDialogFragment under the tag read below. The transactions
        // are flushed before the lookup, or findFragmentByTag would return null and the cast would
        // throw.
        search.requireView().findViewById<View>(R.id.filter_container).performClick()
        main.fm.executePendingTransactions()
        val dialog = main.fm.findFragmentByTag("searchflownarrow") as FilterSortDialogFragment
        main.fm.executePendingTransactions()
        // The fourth sort option. The test expects it to put 2% Reduced Fat Milk ahead of Whole
        // Milk.
        dialog.list(R.id.rvSortOptions).clickRow(3)
        dialog.requireView().findViewById<View>(R.id.btnSave).performClick()
        // Lets the dialog's dismissal and any delayed re-query run before polling the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor("the sorted results") { results.productNames().firstOrNull() == "2% Reduced Fat Milk" }
    }

    @Test
    fun aScannedCodeOpensItsProduct() {
        // The camera permission and camera feature let the scan button open ScanFragment2 on this
        // emulated device.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val main = startMain()
        main.shown()
        main.search().requireView().findViewById<View>(R.id.imageScanBtn).performClick()
        val scan = main.waitForScreen<ScanFragment2>()
        // what the barcode detector hands in for a UPC-A code: its value and format (512)
        scan.processScannedBarcode("011110401014", "512")
        // A known code leads to the product details screen for that product.
        val details = main.waitForScreen<ProductDetailsFragment>()
        waitFor("the product") { details.requireView().findViewById<TextView>(R.id.product_name)?.text == "Whole Milk" }
    }

    @Test
    fun anAisleOpensItsProductList() {
        val main = startMain()
        main.shown()
        // In this app the bottom bar's savings item opens ShopByAisleFragment.
        main.findViewById<View>(R.id.bnb_savings).performClick()
        val aisles = main.waitForScreen<ShopByAisleFragment>()
        val rows = aisles.list(R.id.recycler_view)
        // The first tap expands a department inside the same list. A count above 4 shows that its
        // aisles were added below it, and the next tap opens the aisle in row 1.
        waitFor("the departments") { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.clickRow(0)
        waitFor("the aisles of the department") { (rows.adapter?.itemCount ?: 0) > 4 }
        rows.clickRow(1)
        val products = main.waitForScreen<ProductListByBloomReachFragment>()
        waitFor("the aisle's products") { products.list(R.id.recycler_view).productNames().isNotEmpty() }
        // departments and aisles are listed by name: Beverages, then its aisles Coffee, Water, Wine
        assertEquals(listOf("Cold Brew Coffee"), products.list(R.id.recycler_view).productNames())
    }

    /** Signs in through the drawer's sign-in screen, as a shopper does, then waits for the shopper's cart. */
    private fun MainActivity.signIn() {
        // The sign-in client comes with the configuration the launcher loads.
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        // Running the launcher activity fetches the configuration. Signing in before the sign-in
        // client map is stored in preferences would fail.
        waitFor("the sign-in client") { OktaPreferences(context).clientMap != null }
        signInThroughScreen("shopper@example.com", "Passw0rd1")
        // -1 is the unset cart id, so this waits until the signed-in shopper's cart has been
        // loaded.
        waitFor("the shopper's cart") { CartPreferences(context).cartId != -1 }
    }

    /** The quantity of a product in the shopper's cart on the stand-in server. */
    private fun serverQty(productId: String): Int {
        // Reads the cart straight from the server over HTTP, with the session's bearer token, so
        // the checks see server state and not what the UI shows. The token's !! requires a
        // signed-in session.
        val c = URL("http://127.0.0.1:${server.port()}/cart/customer/200000001").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer ${UserSession.token!!.getRawValue()}")
        // Any status other than 200 counts as an empty cart, returning 0.
        if (c.responseCode != 200) return 0
        val lines = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonArray("cartItemsList")
        // Finds the first cart line whose itemId matches. A missing line, or a missing qty, gives
        // 0.
        return lines.map { it.asJsonObject }.firstOrNull { it["itemId"].asString == productId }?.get("qty")?.asInt ?: 0
    }

    @Test
    fun aProductCardAddsToTheCartAndOpensItsDetailsAndSimilarItems() {
        // Installed before signIn runs on its own activity. A fresh MainActivity is then started,
        // so the test begins signed in.
        AndroidKeyStoreStandIn.install()
        startMain().signIn()
        val main = startMain()
        main.shown()
        val search = main.search()
        search.submit("milk")
        val results = search.list(R.id.recycler_view)
        waitFor("the results") { results.productNames().isNotEmpty() }

        // A card's stepper adds the product; a new list shows the quantity in the cart, and + adds to it.
        results.stepper(1).performClick()
        waitFor("2% milk in the cart") { serverQty("960000102") == 1 }
        // The search is submitted again so the cards are rebuilt and show the quantity now in the
        // cart.
        search.submit("milk")
        waitFor("the card's quantity") { results.stepper(1).quantity == 1 }
        results.stepper(1).findViewById<View>(R.id.increaseView).performClick()
        waitFor("two in the cart") { serverQty("960000102") == 2 }

        results.clickRow(0)
        val details = main.waitForScreen<ProductDetailsFragment>()
        waitFor("the product") { details.requireView().findViewById<TextView>(R.id.product_name)?.text == "Whole Milk" }

        // Signed in (above), Add puts the product in the cart and the stepper changes its quantity.
        val view = details.requireView()
        // The details screen's Add button puts the product shown, Whole Milk, in the cart.
        view.findViewById<View>(R.id.btnAdd).performClick()
        // The shopper steps on once the screen's spinner has gone, i.e. the app has the cart's answer too.
        val stepper = view.findViewById<ViewGroup>(R.id.quantityButtonLayout)
        // Looks through the stepper layout's direct children. The wait continues while any
        // ProgressBar among them is shown, even after the server already has quantity 1.
        waitFor("Whole Milk in the cart") { serverQty("960000101") == 1 && (0 until stepper.childCount).map(stepper::getChildAt).none { it is ProgressBar && it.isShown } }
        view.findViewById<View>(R.id.btnPlus).performClick()
        waitFor("two in the cart") { serverQty("960000101") == 2 }
        view.findViewById<View>(R.id.btnMinus).performClick()
        waitFor("one in the cart") { serverQty("960000101") == 1 }

        // viewAllAction is a function-typed property. Its becoming non-null shows that the
        // related-products carousel was built. It is then called directly, which opens
        // SimilarProductsFragment.
        val related = details.requireView().findViewById<CarouselView>(R.id.carouselView)
        waitFor("the related products") { related.getCarouselById("CAROUSEL_PRODUCTS")?.viewAllAction != null }
        related.getCarouselById("CAROUSEL_PRODUCTS")!!.viewAllAction!!()
        val similar = main.waitForScreen<SimilarProductsFragment>()
        waitFor("the similar products") { similar.list(R.id.recycler_view).productNames().isNotEmpty() }
        assertEquals(listOf("2% Reduced Fat Milk"), similar.list(R.id.recycler_view).productNames())
    }

    @Test
    fun popularItemsAndRecommendationsListTheirProducts() {
        val main = startMain()
        // At start the current fragment is home, so its carousel view is looked up once and reused
        // after back navigation.
        val home = main.shown()!!
        val carousels = home.requireView().findViewById<CarouselView>(R.id.carouselView)
        waitFor("the popular items carousel") { carousels.getCarouselById("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS")?.viewAllAction != null }
        carousels.getCarouselById("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS")!!.viewAllAction!!()
        val popular = main.waitForScreen<PopularItemsFragment>()
        waitFor("the popular items") { popular.list(R.id.recycler_view).productNames().isNotEmpty() }
        assertEquals("Whole Milk", popular.list(R.id.recycler_view).productNames().first())

        // Back returns to the same home fragment, so the carousels view found above still applies.
        main.onBackPressed()
        waitFor("the recommendations carousel") { carousels.getCarouselById("Picked for you")?.viewAllAction != null }
        carousels.getCarouselById("Picked for you")!!.viewAllAction!!()
        val recs = main.waitForScreen<AdobeRecsFragment>()
        waitFor("the recommendations") { recs.list(R.id.recycler_view).productNames().isNotEmpty() }
        assertTrue("Large Brown Eggs" in recs.list(R.id.recycler_view).productNames())

        // Signed in, they are the shopper's own: from the departments bought from, what was not bought yet.
        main.signIn()
        // After sign-in a new HomeFragment shows, so its carousel view is looked up again rather
        // than reused.
        val shoppers = main.waitForScreen<HomeFragment>().requireView().findViewById<CarouselView>(R.id.carouselView)
        waitFor("the shopper's recommendations carousel") { shoppers.getCarouselById("Picked for you")?.viewAllAction != null }
        shoppers.getCarouselById("Picked for you")!!.viewAllAction!!()
        val own = main.waitForScreen<AdobeRecsFragment>()
        waitFor("the shopper's recommendations") { own.list(R.id.recycler_view).productNames().isNotEmpty() }
        // Passes only if the shopper's own recommendations leave out the product the guest list
        // contained.
        assertTrue("Large Brown Eggs" !in own.list(R.id.recycler_view).productNames())
    }

    @Test
    fun bogoAndClubCardSpecialsListTheirProducts() {
        val main = startMain()
        main.shown()
        // In this app the bottom bar's delivery item opens DealsFragment.
        main.findViewById<View>(R.id.bnb_delivery).performClick()
        val deals = main.waitForScreen<DealsFragment>()
        deals.requireView().findViewById<View>(R.id.bogo_container).performClick()
        val bogo = main.waitForScreen<BogoAisleFragment>()
        waitFor("the bogo departments") { (bogo.list(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        bogo.list(R.id.recycler_view).clickRow(0)
        val bogoList = main.waitForScreen<BogoProductListFragment>()
        waitFor("the bogo products") { bogoList.list(R.id.recycler_view).productNames().isNotEmpty() }
        // The exact list, in the order the server returns it for the first bogo department.
        assertEquals(listOf("Sourdough Bread", "Blueberry Muffins"), bogoList.list(R.id.recycler_view).productNames())

        // Tapping the same bottom bar item again returns from the bogo list to the deals screen.
        main.findViewById<View>(R.id.bnb_delivery).performClick()
        main.waitForScreen<DealsFragment>().requireView().findViewById<View>(R.id.club_card_specials_container).performClick()
        val club = main.waitForScreen<ClubCardSpecialsAislesFragment>()
        waitFor("the club card departments") { (club.list(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        club.list(R.id.recycler_view).clickRow(0)
        val clubList = main.waitForScreen<ClubCardSpecialsDetailFragment>()
        waitFor("the club card products") { clubList.list(R.id.recycler_view).productNames().isNotEmpty() }
        assertEquals(listOf("Sparkling Water Lemon"), clubList.list(R.id.recycler_view).productNames())
    }

    @Test
    fun recallsAndStaticPagesOpen() {
        val main = startMain()
        main.shown()
        // tapDrawerRow opens the drawer entry whose label is this string.
        main.tapDrawerRow(R.string.nav_product_recalls)
        val recalls = main.waitForScreen<ProductRecallsFragment>()
        // The intent the recalls button should start. The resolve info registered below gives it a
        // handling activity, so a check for one finds it.
        val page = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(com.dornerel.mcommerce.android.util.Constants.FULL_URL_PRODUCT_RECALL))
        shadowOf(context.packageManager).addResolveInfoForIntent(page, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        val button = recalls.requireView().findViewById<TextView>(R.id.buttonProductRecalls)
        assertEquals(main.getString(R.string.product_recalls_button), button.text.toString())
        button.performClick()
        // Robolectric records started activities instead of running them, and nextStartedActivity
        // returns the one the button started.
        assertEquals(page.data, shadowOf(main).nextStartedActivity.data)

        // Opening an internal link with a server URL and a title shows StaticWebViewFragment. The
        // shadow WebView records the URL it was asked to load.
        main.messageExperienceHandler.internalLink("http://127.0.0.1:${server.port()}/edfeeds/appdisclaimer.json", "Terms")
        val web = main.waitForScreen<StaticWebViewFragment>()
        assertEquals("http://127.0.0.1:${server.port()}/edfeeds/appdisclaimer.json",
            shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        (main.shown() as BaseFragment).infoOnclick("Club savings", "You saved <b>\$2.00</b>")
        // The body is HTML. The info screen renders the bold tag, so its plain text has no markup.
        val info = main.waitForScreen<InfoFragment>()
        assertEquals("You saved \$2.00", info.binding.infoTxt.text.toString())
    }

    @Test
    fun aSearchWithNoMatchShowsTheNoResultViewAndAnEmptyOneSendsNothing() {
        val main = startMain()
        main.shown()
        val search = main.search()
        // An empty term: after the idle, a null adapter shows that no search ran and no results
        // list was ever filled.
        search.submit("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(search.list(R.id.recycler_view).adapter)

        search.submit("caviar")
        // The no-result title names the term, the empty view shows and the results list is gone.
        waitFor("the no-result view") { search.requireView().findViewById<TextView>(R.id.noResultTitle).text.contains("caviar") }
        assertEquals(View.VISIBLE, search.requireView().findViewById<View>(R.id.emptyResults).visibility)
        assertEquals(View.GONE, search.list(R.id.recycler_view).visibility)
        // An unmatched term is not added to recent searches.
        assertTrue(RecentSearchDBManager().getAllRecentSearch(null, null, 3).none { it.searchString == "caviar" })
    }

    @Test
    fun anUnknownScannedCodeOpensTheNoResultScreen() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val main = startMain()
        main.shown()
        main.search().requireView().findViewById<View>(R.id.imageScanBtn).performClick()
        val scan = main.waitForScreen<ScanFragment2>()
        // A code the server has no product for.
        scan.processScannedBarcode("099999999993", "512")
        // That case adds a SearchFragment under the tag scanNoResult, which differs from the one
        // opened by the search bar.
        waitFor("the no-result screen") { main.fm.findFragmentByTag("scanNoResult") is SearchFragment }
        val noResult = main.waitForScreen<SearchFragment>()
        assertEquals(View.VISIBLE, noResult.requireView().findViewById<View>(R.id.emptyResults).visibility)
    }
}
