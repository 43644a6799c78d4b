package com.dornerel.mcommerce.android.util;

import com.dornerel.mcommerce.android.preferences.LoginPreferences;

/**
 * The app's side of a sign-in: the signed-in state and user id in LoginPreferences. The token
 * side is the authenticator's UserSession.
 */
public class UserSession {

    private static UserSession instance;

    private UserSession() {
    }

    /**
     * Synchronized so threads calling at the same time all get the one instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Records the user who signed in and whether they are now signed in.
     */
    public void setLoginCredentials(String userId, String password, boolean isLoggedIn) {
        // A new LoginPreferences over the app context on each call; this object holds no sign-in
        // state itself.
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        loginPreferences.setLoginCredentials(userId, password);
        loginPreferences.setIsLoggedIn(isLoggedIn);
    }

    /**
     * Forgets the signed-in user.
     */
    public void signUserOut() {
        new LoginPreferences(Settings.GetSingltone().getAppContext()).clear();
    }
}
