package com.dornerel.authenticator

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.data.RegistrationRepository
import com.dornerel.authenticator.registration.model.PhoneObject
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.core.component.data.DataWrapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegisterAndResetTest {

    @get:Rule
    val stand = StandInServerRule()

    /**
     * The same settings serve every register() call. Only the addresses, zip and header lists vary
     * between configurations here.
     */
    private val settings = RegistrationSettings(
        "banner", "94566", "https://validate.invalid", "https://register.invalid",
        emailValidationHeaders = mutableListOf(), phoneValidationHeaders = emptyList(),
        registrationHeaders = emptyList(), logger = null
    )

    /**
     * Each call builds a fresh repository from the settings and returns the first value its
     * registration LiveData posts.
     */
    private fun register(email: String) = stand.first(
        RegistrationRepository.setup(settings).registerUser(
            registrationData = RegistrationRequest(
                listOf(PhoneObject("mobile", "9255550199")), null, "Passw0rd9",
                "Nora", email, "Newby", null, "94566"
            )
        )
    )

    @Test
    fun aNewAccountRegistersAndThenSignsIn() {
        val registered = register("nora@example.com")
        // The service's message and error code form the assertion text, so a failure shows why
        // registration was refused.
        assertEquals(registered.message + " " + registered.errorCode, DataWrapper.STATUS.SUCCESS, registered.status)

        // The client map must be set before signIn, because sign-in reads its token and authn
        // endpoints from it.
        val repo = TokenRepository(RuntimeEnvironment.getApplication()).apply {
            setClientMap(ClientMap("https://login.invalid", "/oauth2/default/v1/token",
                "https://login.invalid/api/v1/authn", "stand-in-client", "stand-in-secret"))
        }
        // Uses the email and password just registered, so success shows the new account can sign
        // in.
        repo.signIn(UserCredentials("nora@example.com", "Passw0rd9"))
        // signIn reports through repo.liveData rather than a return value.
        val signIn = stand.first(repo.liveData)
        assertEquals(signIn.message, DataWrapper.STATUS.SUCCESS, signIn.status)
    }

    @Test
    fun registeringATakenEmailFails() {
        // This address is expected to exist already; the sign-in tests use it too.
        val result = register("shopper@example.com")
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
        // The conflict status is read from data.httpStatus, not from errorCode.
        assertEquals(409, result.data?.httpStatus)
    }

    /**
     * The caller owns the LiveData; forgotPasswordOrExpiredPwLink posts its result into it.
     */
    private fun forgot(email: String): DataWrapper<ResetPasswordResponse> {
        val config = ResetPasswordConfig(
            "https://reset.invalid", NetworkModuleHttpMethods.DELETE, emptyList(),
            requestData = ResetPasswordRequest("banner", email)
        )
        val liveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
        ResetPasswordRepository().forgotPasswordOrExpiredPwLink(config, liveData)
        return stand.first(liveData)
    }

    @Test
    fun aResetRequestForAnUnknownEmailFails() {
        assertEquals(DataWrapper.STATUS.FAILED, forgot("nobody@example.com").status)
    }

    @Test
    fun anExpiredResetLinkIsRefused() {
        // This request carries only a recovery token. The server is expected to know none by this
        // name.
        val config = ResetPasswordConfig(
            "https://reset.invalid", NetworkModuleHttpMethods.POST, emptyList(),
            requestData = ResetPasswordRequest(recoveryToken = "no-such-token")
        )
        // validateRecoveryToken returns its own LiveData, unlike forgotPasswordOrExpiredPwLink.
        val result = stand.first(ResetPasswordRepository().validateRecoveryToken(config))
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
    }
}
