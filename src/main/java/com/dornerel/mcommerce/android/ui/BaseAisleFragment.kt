/*
 * Base for aisle screens: when views are initialised, it selects the savings tab in MainActivity
 * and gives the recycler view a vertical linear layout with custom add and remove animation times,
 * leaving the adapter to subclasses.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.vons.shop.R

private const val ANIM_ADD_DURATION = 500L

private const val ANIM_REMOVE_DURATION = 150L

abstract class BaseAisleFragment : BaseFragment() {

    /**
     * Not set here; reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aisleAdapter: AisleAdapter
    var recyclerView: RecyclerView? = null

    override fun initViews(view: View) {
        super.initViews(view)

        // Throws ClassCastException if the host activity is not a MainActivity.
        activity = getActivity() as MainActivity
        // select the bottom navigation bar item
        activity.launchTab(BottomNavigationBar.BNB_SAVINGS_ITEM_POSITION)

        recyclerView = view.findViewById(R.id.recycler_view)

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.stackFromEnd = false
        recyclerView?.layoutManager = linearLayoutManager

        val itemAnimator = DefaultItemAnimator().apply {
            addDuration = ANIM_ADD_DURATION
            removeDuration = ANIM_REMOVE_DURATION
        }
        recyclerView?.itemAnimator = itemAnimator
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so the fragment keeps no reference to a destroyed
        // view.
        recyclerView = null
        super.onDestroyView()
    }
}
