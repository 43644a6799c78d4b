package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sign-in state of the app in the "loginpref" preferences file: whether a user is signed in and
 * the id (email) they signed in with. The password given with the credentials is not kept.
 */
public class LoginPreferences {

	/**
	 * The file name and keys must stay as they are; renaming one makes existing installs read as
	 * signed out with no user id.
	 */
	private static final String LOGIN_PREFERENCE = "loginpref";
	private static final String IS_LOGGED_IN = "is_logged_in";
	private static final String USER_ID = "user_id";

	/**
	 * True once a user has signed in during this run of the app; signing out leaves it set.
	 */
	public static boolean is_logged_in_once = false;

	private final SharedPreferences settings;

	public LoginPreferences(Context mContext) {
		settings = mContext.getSharedPreferences(LOGIN_PREFERENCE, Context.MODE_PRIVATE);
	}

	public boolean getIsLoggedIn() {
		// False when nothing was stored, so a fresh install or a cleared file reads as signed out.
		return settings.getBoolean(IS_LOGGED_IN, false);
	}

	public void setIsLoggedIn(boolean isLoggedIn) {
		// apply() writes to disk in the background; reads through this file see the new value at
		// once.
		settings.edit().putBoolean(IS_LOGGED_IN, isLoggedIn).apply();
		if (isLoggedIn) {
			is_logged_in_once = true;
		}
	}

	public String getUserId() {
		// Null when no id was ever stored or after clear().
		return settings.getString(USER_ID, null);
	}

	public void setUserId(String userId) {
		settings.edit().putString(USER_ID, userId).apply();
	}

	/**
	 * Keeps the user id of the credentials; the password is not stored.
	 */
	public void setLoginCredentials(String userId, String password) {
		setUserId(userId);
	}

	/**
	 * Forgets the signed-in user.
	 */
	public void clear() {
		// Removes every key of this file, so getIsLoggedIn then reads false.
		settings.edit().clear().apply();
	}
}
