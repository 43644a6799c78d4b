/*
 * Inflates the shared overlay test layout through data binding, hands its root to the inherited
 * initViews before returning it, and supplies a dark close drawable as the toolbar navigation
 * icon.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOverlayTestBinding

class OverlayTestSlideBottomFragment : OverlayFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false keeps the view out of the container, which only lends layout params,
        // because the fragment manager adds the returned root itself.
        val binding: FragmentOverlayTestBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_overlay_test, container, false)
        initViews(binding.root)
        return binding.root
    }

    override fun getToolbarNavigationIcon(): Drawable? {
        // Casting activity to Context throws if the fragment is detached, since activity is then
        // null.
        return ContextCompat.getDrawable(activity as Context, R.drawable.ic_close_dark)
    }
}
