/*
 * Shows the contact-us screen and sends taps on its three containers to chat, a web message form,
 * or refund orders. onCreateView inflates the binding and gets the view model. initViews then
 * gives the layout both the fragment and the view model, so the layout's bindings can reach
 * onClick. Menu preparation hides cart, search and scan and sets a custom action bar title.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentContactUsBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel

class ContactUsFragment : BaseFragment() {
    private lateinit var mViewModel: ContactUsViewModel
    private lateinit var binding: FragmentContactUsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false)
        // The factory gets the application context from Settings and a BannerDisclaimerPreferences
        // built on that context; scoping to this fragment keeps one instance across configuration
        // changes.
        mViewModel = ViewModelProviders.of(this, ContactUsViewModel.Factory(Settings.GetSingltone().appContext, BannerDisclaimerPreferences(Settings.GetSingltone().appContext)))
                .get(ContactUsViewModel::class.java)

        initViews(binding)
        return binding.root
    }

    fun initViews(binding: FragmentContactUsBinding) {
        super.initViews(view)
        binding.fragment = this
        binding.viewModel = mViewModel
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        // Throws NullPointerException when the fragment has no context at this point.
        val title = context?.getString(R.string.contact_us_title) ?: throw NullPointerException()
        showCustomActionBar(true, this, null,
                ActionBarProperties(0, View.GONE, View.GONE, title))
    }

    fun onClick(view:View) {
        when (view.id) {
            R.id.chatContainer-> {
                // Chat opens only when Utils.isNewlyAddedBanner returns false; otherwise the tap
                // does nothing.
                if (!Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext)){
                    launchChat()
                }

            }
            R.id.msgContainer -> launchMessage()

            R.id.missingItemsContainer->{
                // When loginState is true, refund orders open directly; when it is false, the user
                // goes to sign-in first.
                if(loginState){
                    launchRefundOrdersScreen()
                }else{
                    launchSignInScreen()
                }
            }
        }
    }

    private fun launchSignInScreen() {
        // The same "refundorder" tag is stored on the activity and passed to the sign-in launch;
        // activity!! throws if the fragment is not attached.
        activity!!.pushSectionAfterSignIn = "refundorder"
        Utils.launchSignin(this, "refundorder")
    }

    private fun launchRefundOrdersScreen() {
        addFragment(RefundOrdersFragment.newInstance(), "refundorder", "contactus")
    }


    private fun launchChat() {
        super.launchChatBotFragment()
    }

    private fun launchMessage() {
        val messageFragment = StaticWebViewFragment()
        val bundle = Bundle()
        bundle.putString("URL", Constants.URL_CONTACT_US_FORM)
        bundle.putString("TITLE", "Message")
        messageFragment.arguments = bundle
        // The web fragment gets the contact form URL and a fixed title through its arguments; the
        // replace goes on the back stack as "chatBot", so Back returns to this screen.
        activity!!.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, messageFragment, "chatBot").addToBackStack("chatBot").commit()
    }

}
