/*
 * Shows a title and HTML-formatted body text that are passed in through fragment arguments.
 * newInstance stores both strings in a Bundle. onCreateView inflates the data-bound layout, and
 * initViews renders the content. onPrepareOptionsMenu hides the cart, search and scan items and
 * puts the title into the custom action bar. onResume moves focus to the root view and announces
 * it to accessibility services.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutInfoFragmentLayoutBinding

class InfoFragment : BaseFragment() {

    lateinit var binding: CheckoutInfoFragmentLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) :View{
        binding = DataBindingUtil.inflate(
            inflater, R.layout.checkout_info_fragment_layout, container, false
        )
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: CheckoutInfoFragmentLayoutBinding) {
        super.initViews(binding.root)
        var content = ""
        arguments?.let {
            // Content stays an empty string when there are no arguments or the key is missing or
            // null.
            content = it.getString(ARG_CONTENT, "") ?: ""
        }
        binding.infoTxt.text = content.fromHtml()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showOrHideBadge()
        var title = ""
        arguments?.let {
            // The title likewise falls back to an empty string, which then goes into the action
            // bar.
            title = it.getString(ARG_TITLE) ?: ""
        }
        showCustomActionBar(
            true, this, null, ActionBarProperties(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                title
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested before the focused event is sent, so the event reports the root view
        // each time the fragment resumes.
        binding.root.requestFocus()
        binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_CONTENT = "ARG_CONTENT"

        @JvmStatic
        fun newInstance(title: String, content: String) =
            InfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_CONTENT, content)
                }
            }
    }
}
