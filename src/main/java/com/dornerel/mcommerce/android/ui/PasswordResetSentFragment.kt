/*
 * Shows a confirmation screen titled from a reset-email-sent string and sends the user to sign-in
 * from its login button or on back press. initViews reads the "email" argument into email, and
 * openSignInPage passes that email to a new login fragment after clearing the back stack.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class PasswordResetSentFragment : BaseFragment() {

    var email: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.password_reset_sent_layout, container, false).also {
            initViews(it)
        }
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        // A missing argument becomes an empty string, so email is non-null from here on.
        email = arguments?.getString("email") ?: ""
        view?.apply {
            findViewById<Button>(R.id.buttonLogin)?.setOnClickListener {
                openSignInPage()
            }
        }
    }

    override fun onBackPressed() {
        openSignInPage()
    }

    private fun openSignInPage() {
        with(activity) {
            val newFrag =
                createNewLogInFragment(
                    false,
                    true,
                    email,
                    null,
                    null,
                    true,
                    null
                )
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack
            // entry, so back from the login page cannot return here.
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // The replace is not added to the back stack, so the login fragment becomes the only
            // content of the container.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    newFrag
                )
                .commit()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart, search and scan are hidden so only the custom action bar with the title shows.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showCustomActionBar(
            true, this, null,
            ActionBarProperties(
                View.VISIBLE, View.GONE, View.GONE,
                Settings.GetSingltone().appContext.getString(R.string.forgot_password_reset_email_sent_title)
            )
        )
    }
}
