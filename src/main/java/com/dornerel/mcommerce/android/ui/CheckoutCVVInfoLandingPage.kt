/*
 * Shows the card security code help screen from its layout, and closes it by popping the back
 * stack when its click handler runs.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PaymentFragmentCvvInfoBinding

class CheckoutCVVInfoLandingPage : BaseFragment(){


    lateinit var binding: PaymentFragmentCvvInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.payment_fragment_cvv_info,
            container, false
        ) as PaymentFragmentCvvInfoBinding
        binding.fragment = this
        return binding.getRoot()
    }

    /**
     * Pops the top back-stack entry, and does nothing when the fragment is not attached to an
     * activity.
     */
    fun onClick(){ getActivity()?.supportFragmentManager?.popBackStack()
    }

}
