package com.dornerel.authenticator

import androidx.fragment.app.FragmentActivity
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.ui.RegistrationActions
import com.dornerel.authenticator.registration.ui.RegistrationFragment
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.RegistrationAnalyticsActions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {

    @get:Rule
    val stand = StandInServerRule()

    private val actions = object : RegistrationActions {
        override fun onRegistrationSuccess(email: String, password: String) {}
        override fun onPostRegistrationSignInSuccess(token: OktaAccessToken, email: String, password: String) {}
        override fun onPostRegistrationSignInFail(email: String, error: String) {}
        override fun onRegistrationErrorSignInClicked() {}
    }

    private val analytics = object : RegistrationAnalyticsActions {
        override fun trackRegistrationAction(screen: String, message: String) {}
        override fun trackRegistrationState() {}
    }

    @Test
    fun anEmailAlreadyRegisteredIsFlaggedOnTheForm() {
        val settings = RegistrationSettings(
            "banner", "94566", "https://validate.invalid", "https://register.invalid",
            emailValidationHeaders = mutableListOf(), phoneValidationHeaders = emptyList(),
            registrationHeaders = emptyList(), logger = null
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = RegistrationFragment.newInstance("", settings, actions, analytics)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()

        screen.vm.email = "shopper@example.com"
        val result = stand.first(screen.vm.checkServerEmailErrors())
        ShadowLooper.idleMainLooper()
        assertEquals(false, result.data?.notInUse)
        assertEquals(true, screen.vm.isEmailErrorShown)
        assertEquals(activity.getString(R.string.email_already_inuse_message), screen.vm.emailError.toString())
    }
}
