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

    /**
     * No-op callbacks: the test checks only what the form shows.
     */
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
    fun anEmailOrPhoneAlreadyInUseIsFlaggedOnTheForm() {
        val settings = RegistrationSettings(
            "banner", "94566", "https://validate.invalid", "https://register.invalid",
            emailValidationHeaders = mutableListOf(), phoneValidationHeaders = emptyList(),
            registrationHeaders = emptyList(), logger = null
        )
        // A FragmentActivity is needed for supportFragmentManager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = RegistrationFragment.newInstance("", settings, actions, analytics)
        // commitNow attaches the fragment synchronously, so binding and vm exist before the fields
        // are filled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Runs the main-thread work posted during fragment setup before typing starts.
        ShadowLooper.idleMainLooper()

        val form = screen.binding.regContent
        form.tvEmailAddress.editTextView.setText("shopper@example.com")
        form.tvPhoneNumOrCC.editTextView.setText("9255550199")
        // The two in-use checks finish asynchronously. This polls up to 200 × 25 ms, about 5 s,
        // until both errors are flagged.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (screen.vm.isEmailErrorShown && screen.vm.isPhoneErrorShown) break
            Thread.sleep(25)
        }
        // Flushes pending data binding, so the error views show the view model's current state.
        screen.binding.executePendingBindings()
        assertEquals(activity.getString(R.string.email_already_inuse_message), form.tvEmailAddress.errorMessageView.text.toString())
        // The in-use message names the card kind of the banner.
        assertEquals("This phone number or club card number is already in use. Sign in instead.",
            form.tvPhoneNumOrCC.errorMessageView.text.toString())
    }
}
