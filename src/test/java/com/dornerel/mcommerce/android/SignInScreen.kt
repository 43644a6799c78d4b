package com.dornerel.mcommerce.android

import android.content.Intent
import android.os.Looper
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the app from its launcher (or a link it is opened with): the splash screen loads the
 * configuration (the sign-in client among it), then opens the main activity.
 */
internal fun startFromLauncher(link: Intent? = null): ActivityController<MainActivity> {
    // link may be null; the splash screen then starts with no extras.
    val splash = shadowOf(Robolectric.buildActivity(SplashScreen::class.java, link).setup().get())
    // Frames of 100 ms advance the clock past the splash screen's delays.
    awaitFrames("the main activity", 100) { splash.peekNextStartedActivity() != null }
    // Built from the intent the splash screen started, so its extras reach the main activity.
    return Robolectric.buildActivity(MainActivity::class.java, splash.nextStartedActivity).setup()
}

/**
 * Signs in as a shopper does, in an app started from its launcher: the drawer's sign-in row, the
 * e-mail and password typed into the sign-in screen once it is bound, its button; then waits for
 * home, signed in.
 */
internal fun MainActivity.signInThroughScreen(email: String, password: String) {
    tapDrawerRow(R.string.tab_sign_in_title)
    // The fields are typed into only once the binding has no pending work.
    awaitFrames("the sign-in screen, bound") { (getCurrentFragment() as? LoginFragment)?.binding?.hasPendingBindings() == false }
    val login = (getCurrentFragment() as LoginFragment).binding
    // Checks that the screen shown is the sign-in screen and not another one that uses the same
    // binding.
    assertEquals(getString(R.string.auth_signin_button), login.buttonLogin.text.toString())
    login.editTextEmail.setText(email)
    login.editTextPassword.setText(password)
    login.buttonLogin.performClick()
    // Both the stored sign-in and home have to hold before the shopper counts as signed in.
    awaitFrames("home, signed in") { LoginPreferences(this).isLoggedIn && getCurrentFragment() is HomeFragment }
}

/** Runs the main looper a frame (or the given millis) at a time until done holds, while the network threads answer. */
private fun awaitFrames(what: String, millis: Long = 16, done: () -> Boolean) {
    // Unlike idle(), idleFor advances the clock, so delayed posts run; gives up after 20 seconds.
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
