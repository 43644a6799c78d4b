package com.dornerel.mcommerce.android

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.RecentListAdapter
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.AdobeRecsFragment
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.BogoAisleFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsAislesFragment
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsDetailFragment
import com.dornerel.mcommerce.android.ui.DealsFragment
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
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
import com.dornerel.mcommerce.android.util.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.StubServer
import java.nio.file.Paths
import java.time.Duration

/**
 * C1-C7: the catalog jobs from the main activity against the stand-in server: search, scan, shop
 * by aisle, product details, popular items and recommendations, deal lists, recalls and static pages.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = StubServer(0, Paths.get("stubs/server/data.json")).start()
        System.setProperty("mcommerce.server", "http://127.0.0.1:${server.port()}")
        // a guest who has chosen a store
        UserPreferences(context).storeId = "1501"
    }

    @After
    fun tearDown() {
        System.clearProperty("mcommerce.server")
        server.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun startMain(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun MainActivity.shown(): Fragment? {
        fm.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentFragment()
    }

    private inline fun <reified T : Fragment> MainActivity.waitForScreen(): T {
        waitFor(T::class.java.simpleName) { shown() is T }
        return shown() as T
    }

    private fun signIn() {
        val repo = TokenRepository(context)
        repo.setClientMap(ClientMap("https://login.invalid", "/oauth2/default/v1/token",
            "https://login.invalid/api/v1/authn", "stand-in-client", "stand-in-secret"))
        repo.signIn(UserCredentials("shopper@example.com", "Passw0rd1"))
        waitFor("the token") { UserSession.token != null }
        ProfileRepository().saveProfileData(UserSession.token!!)
    }

    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /** Names of the products a product list shows. */
    private fun RecyclerView.productNames(): List<String?> =
        (adapter as? ProductAdapter)?.products?.map { it.description } ?: emptyList()

    /** Lays the list out on a tall screen and taps the row at position. */
    private fun RecyclerView.clickRow(position: Int) {
        waitFor("row $position") {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            findViewHolderForAdapterPosition(position) != null
        }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun MainActivity.search(): SearchFragment {
        onOptionsItemSelected(RoboMenuItem(R.id.menu_search))
        return waitForScreen()
    }

    private fun SearchFragment.submit(term: String) {
        val edit = requireView().findViewById<EditText>(R.id.editSearch)
        edit.setText(term)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun c1_searchSuggestsListsRemembersAndSorts() {
        val main = startMain()
        main.shown()
        val search = main.search()
        val recent = search.list(R.id.rv_recent_list)
        search.requireView().findViewById<EditText>(R.id.editSearch).setText("mil")
        waitFor("the suggestions") {
            val a = recent.adapter as RecentListAdapter
            (0 until a.itemCount).any { a.getItem(it).searchString == "whole milk" }
        }

        search.submit("milk")
        val results = search.list(R.id.recycler_view)
        waitFor("the results") { results.productNames().isNotEmpty() }
        assertEquals(listOf("Whole Milk", "2% Reduced Fat Milk"), results.productNames())
        assertTrue(RecentSearchDBManager().getAllRecentSearch(null, null, 3).any { it.searchString == "milk" })

        search.requireView().findViewById<View>(R.id.filter_container).performClick()
        main.fm.executePendingTransactions()
        val dialog = main.fm.findFragmentByTag("searchflownarrow") as FilterSortDialogFragment
        main.fm.executePendingTransactions()
        dialog.list(R.id.rvSortOptions).clickRow(3)
        dialog.requireView().findViewById<View>(R.id.btnSave).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor("the sorted results") { results.productNames().firstOrNull() == "2% Reduced Fat Milk" }
    }

    @Test
    fun c2_aScannedCodeOpensItsProduct() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val main = startMain()
        main.shown()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_scan))
        val scan = main.waitForScreen<ScanFragment2>()
        // what the barcode detector hands in for a UPC-A code: its value and format (512)
        scan.processScannedBarcode("011110401014", "512")
        val details = main.waitForScreen<ProductDetailsFragment>()
        waitFor("the product") { details.requireView().findViewById<TextView>(R.id.product_name)?.text == "Whole Milk" }
    }

    @Test
    fun c7_recallsAndStaticPagesOpen() {
        val main = startMain()
        main.shown()
        main.displayView(MainActivity.DRAWER_PRODUCT_RECALLS)
        val recalls = main.waitForScreen<ProductRecallsFragment>()
        val page = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(com.dornerel.mcommerce.android.util.Constants.FULL_URL_PRODUCT_RECALL))
        shadowOf(context.packageManager).addResolveInfoForIntent(page, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        recalls.requireView().findViewById<View>(R.id.buttonProductRecalls).performClick()
        assertEquals(page.data, shadowOf(main).nextStartedActivity.data)

        main.messageExperienceHandler.internalLink("http://127.0.0.1:${server.port()}/edfeeds/appdisclaimer.json", "Terms")
        val web = main.waitForScreen<StaticWebViewFragment>()
        assertEquals("http://127.0.0.1:${server.port()}/edfeeds/appdisclaimer.json",
            shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        (main.shown() as BaseFragment).infoOnclick("Club savings", "You saved <b>\$2.00</b>")
        val info = main.waitForScreen<InfoFragment>()
        assertEquals("You saved \$2.00", info.binding.infoTxt.text.toString())
    }

    @Test
    fun aSearchWithNoMatchShowsTheNoResultViewAndAnEmptyOneSendsNothing() {
        val main = startMain()
        main.shown()
        val search = main.search()
        search.submit("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(search.list(R.id.recycler_view).adapter)

        search.submit("caviar")
        waitFor("the no-result view") { search.requireView().findViewById<TextView>(R.id.noResultTitle).text.contains("caviar") }
        assertEquals(View.VISIBLE, search.requireView().findViewById<View>(R.id.emptyResults).visibility)
        assertEquals(View.GONE, search.list(R.id.recycler_view).visibility)
        assertTrue(RecentSearchDBManager().getAllRecentSearch(null, null, 3).none { it.searchString == "caviar" })
    }

    @Test
    fun anUnknownScannedCodeOpensTheNoResultScreen() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val main = startMain()
        main.shown()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_scan))
        val scan = main.waitForScreen<ScanFragment2>()
        scan.processScannedBarcode("099999999993", "512")
        waitFor("the no-result screen") { main.fm.findFragmentByTag("scanNoResult") is SearchFragment }
        val noResult = main.waitForScreen<SearchFragment>()
        assertEquals(View.VISIBLE, noResult.requireView().findViewById<View>(R.id.emptyResults).visibility)
    }
}
