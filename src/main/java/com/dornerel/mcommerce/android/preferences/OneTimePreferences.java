package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags that change once in the life of the install: whether the app is on its first launch and
 * whether the feature flags were ever fetched.
 */
public class OneTimePreferences {

	/**
	 * This file is separate from loginpref, so LoginPreferences.clear() leaves these flags alone.
	 */
	private static final String ONE_TIME_PREFERENCE = "onetimepref";
	private static final String IS_FIRST_LAUNCH = "is_first_launch";
	private static final String IS_FEATURES_FETCHED = "is_features_fetched";

	private final SharedPreferences settings;

	public OneTimePreferences(Context context) {
		settings = context.getSharedPreferences(ONE_TIME_PREFERENCE, Context.MODE_PRIVATE);
	}

	/**
	 * True until something clears it; a fresh install starts on its first launch.
	 */
	public boolean getIsFirstLaunch() {
		return settings.getBoolean(IS_FIRST_LAUNCH, true);
	}

	public void setIsFirstLaunch(boolean isFirstLaunch) {
		// Storing false ends the first launch until true is stored again or the app's data is
		// cleared.
		settings.edit().putBoolean(IS_FIRST_LAUNCH, isFirstLaunch).apply();
	}

	public boolean getIsFeaturesFetched() {
		// False until set, so an install that never fetched the flags reads as not fetched.
		return settings.getBoolean(IS_FEATURES_FETCHED, false);
	}

	public void setIsFeaturesFetched(boolean isFeaturesFetched) {
		settings.edit().putBoolean(IS_FEATURES_FETCHED, isFeaturesFetched).apply();
	}
}
