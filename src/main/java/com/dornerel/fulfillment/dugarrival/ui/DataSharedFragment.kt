/*
 * Shows a screen with no logic of its own: it inflates the fragment_dug_arrival_data_shared layout
 * and, when built through newInstance, starts with an empty arguments Bundle.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment

class DataSharedFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = DataSharedFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_dug_arrival_data_shared, container, false)
    }
}
