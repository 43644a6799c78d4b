/*
 * Shows the pharmacy store list layout and asks the callback listener to configure the action bar;
 * it binds no data of its own.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyStoreListFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener

class StoreListFragment : PharmacyBaseFragment()
{

    companion object
    {
        @JvmStatic
        fun newInstance(callback: VaccineListFragmentListener?): StoreListFragment
        {
            val fragment = StoreListFragment()
            // Without a callback, no action bar setup happens in onCreateView, because that call
            // is null-safe.
            if (callback != null)
            {
                fragment.callBackListener = callback
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the activity's options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view: PharmacyStoreListFragmentBinding = DataBindingUtil.inflate(inflater,
            R.layout.pharmacy_store_list_fragment,
            container,
            false)

            // Passes this fragment and a null second argument, so the listener decides the action
            // bar state.
            callBackListener?.setActionBarSettings(this, null)

        return view.getRoot()
    }
}
