package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the user left the purchase history screen: the tab shown (0 or 1) and the list position,
 * so the screen opens there again.
 */
public class MYPurchasesPreferences {

	private static final String MY_PURCHASES_PREFERENCE = "mypurchasespref";
	private static final String LAST_SELECTED_TAB = "last_selected_tab";
	private static final String LAST_ITEM_POSITION = "last_item_position";

	private final SharedPreferences settings;

	public MYPurchasesPreferences(Context context) {
		settings = context.getSharedPreferences(MY_PURCHASES_PREFERENCE, Context.MODE_PRIVATE);
	}

	public int getLastSelectedTab() {
		// 0 when nothing was stored, so a first visit opens the first tab.
		return settings.getInt(LAST_SELECTED_TAB, 0);
	}

	public void setLastSelectedTab(int tab) {
		// The tab is stored as given, with no range check.
		settings.edit().putInt(LAST_SELECTED_TAB, tab).apply();
	}

	public int getLastItemPosition() {
		// 0 when nothing was stored: the top of the list.
		return settings.getInt(LAST_ITEM_POSITION, 0);
	}

	public void setLastItemPosition(int position) {
		settings.edit().putInt(LAST_ITEM_POSITION, position).apply();
	}
}
