/*
 * Builds the same data-bound overlay test layout as OverlayTestSlideBottomFragment and runs the
 * inherited initViews on its root, but keeps the inherited toolbar navigation icon because it
 * overrides no getToolbarNavigationIcon.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOverlayTestBinding

class OverlayTestSlideRightFragment : OverlayFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentOverlayTestBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_overlay_test, container, false)
        initViews(binding.root)
        return binding.root
    }
}
