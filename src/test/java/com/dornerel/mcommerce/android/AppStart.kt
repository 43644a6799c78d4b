package com.dornerel.mcommerce.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command, not a check: starts the app from its launcher activity against the server
 * named by -Dmcommerce.server and prints what the main screen shows. Runs only when asked for:
 *
 *     mvn -q test -Dtest=AppStart -Dapp.start=true -Dmcommerce.server=http://127.0.0.1:8089
 *
 * -Dapp.section=<section> starts it as a push message for that section would.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Skipped, not failed, unless -Dapp.start is set, so an ordinary test run never starts the
        // app against a real server.
        assumeTrue(System.getProperty("app.start") != null)
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(context, SplashScreen::class.java)
        // The same extra a push message's intent carries; without -Dapp.section the launch is a
        // plain launcher start.
        System.getProperty("app.section")?.let { launch.putExtra("pushSection", it) }
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()
        println("== ${splash.javaClass.simpleName}")
        dump(splash.window.decorView, "")
        // The splash screen starts the next activity from posted looper work. Robolectric records
        // that start instead of performing it, so MainActivity is built below from the recorded
        // intent.
        settle(2)
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash screen started nothing")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle(3)
        println("== ${main.javaClass.simpleName}: ${main.getCurrentFragment()?.javaClass?.simpleName}")
        dump(main.window.decorView, "")
    }

    /** Runs the main looper for the given seconds of wall time, letting network threads answer. */
    private fun settle(seconds: Int) {
        // Wall time, not looper time. Each pass moves the looper's clock 100 ms and then sleeps 50
        // ms, so two seconds run the looper up to about four seconds ahead.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun dump(view: View, indent: String) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that are not resource entries; such views print
        // without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        if (view is ViewGroup) {
            // Children indent only under a printed view, so views with neither id nor text drop
            // out of the printed tree.
            for (i in 0 until view.childCount) dump(view.getChildAt(i), if (id != null || text != null) "$indent  " else indent)
        }
    }
}
