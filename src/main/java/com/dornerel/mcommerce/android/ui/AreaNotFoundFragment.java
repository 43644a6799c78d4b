/*
 * Shows the area-not-serviced screen, whose underlined try-another-zip button pops the top back
 * stack entry at once. When the menu is prepared it builds action bar properties with the home
 * title, passes them to showCustomActionBar and then hides the action bar. Each time the fragment
 * is shown again while the user is not logged in, stored user preferences are cleared.
 */
package com.dornerel.mcommerce.android.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;

public class AreaNotFoundFragment extends BaseFragment implements OnClickListener {

	private Button changeZip;
	/**
	 * Set in initViews and passed to showCustomActionBar; it always refers to this same fragment.
	 */
	private AreaNotFoundFragment thisFragment;
	public String tryAgainFragmentTag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.pl_area_not_serviced, container,false);

		initViews(v);

		return v;
	}

	@Override
	protected void initViews(View v) {

		super.initViews(v);

		thisFragment = this;	
		
		View rootview = v.findViewById(R.id.root);
		// Sends a click accessibility event from the root view as soon as the views are built.
		rootview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
		
		changeZip = (Button) v.findViewById(R.id.try_another_zip);		 	
		changeZip.setPaintFlags(changeZip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);		
		InstrumentationCallbacks.setOnClickListenerCalled(changeZip, this);
	}

	 @Override
	    public void onClick(View v) {
		 // Clicks are ignored while the fragment is hidden.
		 if(isHidden()) return;
		 if (v.getId() == R.id.try_another_zip) {
			hideKeyboard();
			// popBackStackImmediate pops only the top entry and does so synchronously, before
			// returning.
			activity.fm.popBackStackImmediate();
		}
	 }

	@Override
		public void onPrepareOptionsMenu(Menu menu) {
			super.onPrepareOptionsMenu(menu);
			// Back navigation is shown only while LoginPreferences.is_logged_in_once is false.
			ActionBarProperties actionBarProperty=new ActionBarProperties(View.VISIBLE,View.GONE,View.GONE,getString(R.string.title_home),true,!LoginPreferences.is_logged_in_once);			
			showCustomActionBar(true, thisFragment, null, actionBarProperty);
			// Runs after showCustomActionBar, so the action bar ends up hidden whatever that call
			// set up.
			hideActionActionBar();
		}

	private void hideActionActionBar() {
		hideKeyboard();
		if (actionBar.isShowing()) {
			actionBar.hide();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			// This check runs on every un-hide, not just the first, so preferences are cleared
			// again each time while logged out.
			if(!new LoginPreferences(Settings.GetSingltone().getAppContext()).getIsLoggedIn()) {
				new UserPreferences(Settings.GetSingltone().getAppContext()).clear();
			}
		}
	}
}
