package com.dornerel.authenticator

import com.dornerel.authenticator.signin.ui.SignInConfiguration
import com.dornerel.authenticator.signin.ui.SignInViewModel
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val stand = StandInServerRule()

    /**
     * A getter, because Robolectric creates a new application for each test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private val clientMap = ClientMap(
        "https://login.invalid", "/oauth2/default/v1/token",
        "https://login.invalid/api/v1/authn", "stand-in-client", "stand-in-secret"
    )

    /**
     * A new repository per call. The result is the first value posted to its liveData.
     */
    private fun signIn(email: String, password: String): DataWrapper<*> {
        val repo = TokenRepository(context).apply { setClientMap(clientMap) }
        repo.signIn(UserCredentials(email, password))
        return stand.first(repo.liveData)
    }

    @Test
    fun rightPasswordGivesATokenAndKeepsTheRefreshToken() {
        val result = signIn("shopper@example.com", "Passw0rd1")
        assertEquals(DataWrapper.STATUS.SUCCESS, result.status)
        assertNotNull(UserSession.token?.getRawValue())
        // Read through a new repository instance, so the check does not depend on the instance
        // that signed in.
        val refresh = TokenRepository(context).getRefreshToken()
        assertNotNull(refresh)
        assertEquals(true, UserSession.getInstance().isLoggedIn(context))

        // A forced renewal goes through the refresh token grant, which rotates the refresh token.
        val renewed = runBlocking { TokenRepository(context).getAccessToken(true) }
        // A renewal without error must still produce a raw access token.
        assertNull(renewed.error)
        assertNotNull(renewed.outputContent?.getRawValue())
        // Rotation means the stored refresh token changes after renewal.
        assertNotEquals(refresh, TokenRepository(context).getRefreshToken())

        UserSession.getInstance().logOut(context)
        assertEquals(false, UserSession.getInstance().isLoggedIn(context))
    }

    @Test
    fun wrongPasswordFailsWithTheServiceMessage() {
        val result = signIn("shopper@example.com", "wrong-one1")
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
        // errorCode carries the HTTP status as a string.
        assertEquals("401", result.errorCode)
        assertEquals("Authentication failed", result.message)
        // A failed sign-in must leave neither an access token nor a refresh token behind.
        assertNull(UserSession.token)
        assertNull(TokenRepository(context).getRefreshToken())
    }

    @Test
    fun expiredPasswordReportsPasswordExpired() {
        val result = signIn("expired@example.com", "Passw0rd3")
        // Only the message is checked; it carries the expiry reason itself.
        assertEquals("PASSWORD_EXPIRED", result.message)
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedByTheForm() {
        // Inside apply, a bare clientMap would be the configuration's own property, hence
        // this@SignInTest.
        val vm = SignInViewModel(context, SignInConfiguration().apply { clientMap = this@SignInTest.clientMap })
        vm.password = "Passw0rd1"
        // username was never set, so the empty-email error comes first.
        vm.signIn()
        assertEquals(context.getString(R.string.auth_email_empty_error), vm.usernameError)
        vm.username = "not-an-email"
        vm.signIn()
        assertEquals(context.getString(R.string.auth_email_error), vm.usernameError)
        // Form validation fails before any request starts, so no progress bar shows.
        assertEquals(false, vm.isProgressBarShown)
    }
}
