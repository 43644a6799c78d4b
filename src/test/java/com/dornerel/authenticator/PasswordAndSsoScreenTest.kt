package com.dornerel.authenticator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.PasswordResetSentFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordExpiredFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordListener
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment
import com.dornerel.authenticator.testing.StandInServerRule
import com.dornerel.coreui.util.Banners
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PasswordAndSsoScreenTest {

    @get:Rule
    val stand = StandInServerRule()

    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs queued main-thread work so the fragment's start-up posts finish before the test
        // acts.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun aResetRequestFromTheForgotPasswordScreenIsAccepted() {
        val sent = MutableLiveData<String>()
        val config = ResetPasswordConfig("https://reset.invalid", NetworkModuleHttpMethods.DELETE, emptyList())
        val screen = show(ForgotPasswordFragment.newInstance("newbie@example.com", config,
            object : ResetPasswordListener() {
                override fun onForgotPasswordSuccessListener() = sent.postValue("sent")
            }))
        // Flushes bindings so the email given to newInstance is on screen before the click.
        screen.binding.executePendingBindings()
        screen.binding.nextBtn.performClick()
        assertEquals("sent", stand.first(sent))
    }

    @Test
    fun theExpiredLinkScreenSendsANewLink() {
        val sent = MutableLiveData<String>()
        val config = ResetPasswordConfig("https://reset.invalid", NetworkModuleHttpMethods.DELETE, emptyList())
        val screen = show(ResetPasswordExpiredFragment.newInstance("banner", config,
            object : ResetPasswordListener() {
                override fun onResetPasswordExpiredSuccessListener() = sent.postValue("sent")
            }))
        // This screen gets no email through newInstance, unlike the forgot-password screen, so the
        // test types one.
        screen.binding.emailEditText.editTextView.setText("newbie@example.com")
        screen.binding.executePendingBindings()
        screen.binding.nextButton.performClick()
        assertEquals("sent", stand.first(sent))
    }

    @Test
    fun theResetSentScreenLeadsBackToSignIn() {
        val back = MutableLiveData<String>()
        val config = ResetPasswordConfig("https://reset.invalid", NetworkModuleHttpMethods.DELETE, emptyList())
        val screen = show(PasswordResetSentFragment.newInstance("banner", config,
            object : ResetPasswordListener() {
                override fun onBackToSignInClickListener() = back.postValue("back")
            }))
        screen.binding.executePendingBindings()
        screen.binding.buttonBackToSignIn.performClick()
        assertEquals("back", stand.first(back))
    }

    @Test
    fun theAccountListShowsTheSavedAccount() {
        val account = AppsAccount("shopper@example.com", mutableListOf(RuntimeEnvironment.getApplication().getString(Banners.SAFEWAY.bannerName)), refreshToken = "r")
        val screen = show(SSOAccountListFragment.newInstance(arrayListOf(account), SSOAccountListSettings(Banners.SAFEWAY)))
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvAccountList)
        // RecyclerView creates no view holders before measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        // A 1080 by 1920 area leaves room for the header and the account row.
        list.layout(0, 0, 1080, 1920)
        // The header row and one account row.
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1, because position 0 holds the header row.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("shopper@example.com", row.findViewById<android.widget.TextView>(R.id.tvEmail).text.toString())
    }
}
