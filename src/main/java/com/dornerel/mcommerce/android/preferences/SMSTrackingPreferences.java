/*
 * Stores a single invite URL string in its own private SharedPreferences file, with a clear that
 * empties the file.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.mcommerce.android.util.Settings;

public class SMSTrackingPreferences {

	private SharedPreferences preferences;
	private final String FILENAME = "SMS_TRACKING_PREF";

	private final String INVITE_URL = "invite_url";

	/**
	 * A null context falls back to the application context from Settings.
	 */
	public SMSTrackingPreferences(Context context) {
		if (context == null) {
			context = Settings.GetSingltone().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);
	}

	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.apply();
	}

	public void setInviteUrl(String url) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(INVITE_URL, url);
		editor.apply();
	}

	/**
	 * Returns "" when no URL has been stored or after clear.
	 */
	public String getInviteUrl() {
		return preferences.getString(INVITE_URL, "");
	}
}
