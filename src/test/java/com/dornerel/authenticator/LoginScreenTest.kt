package com.dornerel.authenticator

import androidx.fragment.app.FragmentActivity
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.authenticator.signin.ui.SignInConfiguration
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @get:Rule
    val stand = StandInServerRule()

    private val outcome = MutableLiveData<String>()

    private val actions = object : SignInActions {
        override fun onLoginFragmentPrepareOptions() {}
        override fun onRegistrationClick() {}
        // postValue works from any thread, whereas setValue would throw when called off the main
        // thread.
        override fun onLoginFailed(error: String) = outcome.postValue("failed: $error")
        override fun onForgetPasswordClick(email: String) {}
        override fun onLoginSuccess(token: OktaAccessToken, email: String, password: String) =
            outcome.postValue("signed in: $email")
        override fun onPasswordExpired(email: String, password: String) = outcome.postValue("expired")
    }

    private fun loginScreen(): LoginFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val config = SignInConfiguration().apply {
            displayName = "Shop"
            bannerName = "banner"
            clientMap = ClientMap("https://login.invalid", "/oauth2/default/v1/token",
                "https://login.invalid/api/v1/authn", "stand-in-client", "stand-in-secret")
        }
        val fragment = LoginFragment.newInstance(config, actions)
        // commitNow attaches the fragment at once, so its binding exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Flushes pending data binding so the views hold the configured values before any typing.
        fragment.binding.executePendingBindings()
        return fragment
    }

    /** Types the email and the password into the screen's fields and taps sign-in. */
    private fun LoginFragment.signIn(email: String, password: String) {
        binding.editTextEmail.setText(email)
        binding.editTextPassword.setText(password)
        // Both fields are filled before the click, so sign-in sees the typed email and password.
        binding.buttonLogin.performClick()
    }

    @Test
    fun typingTheAccountAndTappingSignInSignsIn() {
        val screen = loginScreen()
        screen.signIn("shopper@example.com", "Passw0rd1")
        assertEquals("signed in: shopper@example.com", stand.first(outcome))
    }

    @Test
    fun anEmailWithACapitalisedDomainSignsIn() {
        val screen = loginScreen()
        screen.signIn("shopper@EXAMPLE.com", "Passw0rd1")
        // The email comes back exactly as typed; its capital letters are not lowered.
        assertEquals("signed in: shopper@EXAMPLE.com", stand.first(outcome))
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        val screen = loginScreen()
        screen.signIn("shopper@example.com", "Wrong-pass1")
        val o = stand.first(outcome)
        assertTrue(o, o.startsWith("failed: "))
        // Flushes bindings again so the error text reaches the view before it is read.
        screen.binding.executePendingBindings()
        assertEquals("Authentication failed", screen.binding.textViewServerError.text.toString())
    }
}
