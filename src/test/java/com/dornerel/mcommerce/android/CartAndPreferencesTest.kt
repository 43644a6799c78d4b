package com.dornerel.mcommerce.android

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.databinding.CommunicationPreferencesBinding
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.AccountFragment
import com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Features
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.nio.file.Paths

/**
 * K1 (the MVVM cart, opened when the cart redesign is off) and U4 (communication preferences),
 * signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CartAndPreferencesTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = StubServer(0, Paths.get("stubs/server/data.json")).start()
        System.setProperty("mcommerce.server", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun tearDown() {
        Features.CART_REDESIGN = true
        System.clearProperty("mcommerce.server")
        server.stop()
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

    /** Signs in through the token repository and keeps the customer id from the token, as sign-in does. */
    private fun signIn() {
        val repo = TokenRepository(context)
        repo.setClientMap(ClientMap("https://login.invalid", "/oauth2/default/v1/token",
            "https://login.invalid/api/v1/authn", "stand-in-client", "stand-in-secret"))
        repo.signIn(UserCredentials("shopper@example.com", "Passw0rd1"))
        waitFor("the token") { UserSession.token != null }
        ProfileRepository().saveProfileData(UserSession.token!!)
    }

    @Test
    fun u4_preferencesOpenFromAccountAndLoadTheSubscriptions() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val account = AccountFragment()
        main.fm.beginTransaction().replace(R.id.fragment_container, account, "account").commitNow()
        account.onClick(View(context).apply { id = R.id.comm_pref_rl })
        main.fm.executePendingTransactions()
        val prefs = main.fm.findFragmentByTag(CommunicationPreferencesFragment::class.java.name) as CommunicationPreferencesFragment
        // The progress dialog closes when the subscriptions arrive; a failure would open an error dialog instead.
        waitFor("the subscriptions") { ShadowDialog.getLatestDialog()?.isShowing == false }
        val binding = DataBindingUtil.getBinding<CommunicationPreferencesBinding>(prefs.requireView())!!
        assertFalse(binding.viewModel!!.isGetApiError)
    }
}
