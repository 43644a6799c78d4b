// Stand-in for the Button merchant SDK (com.usebutton.merchant), which no Maven registry serves. It
// keeps the attribution token found in incoming links ("btn_ref") in the app's preferences, as the
// SDK does. The post-install check is made once per install; with no Button server here it finds
// no deferred link.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class ButtonMerchant {
    private static final String PREFS = "com.usebutton.merchant.btnprefs";
    private static final String KEY_TOKEN = "btn_attribution_token";
    private static final String KEY_POST_INSTALL_CHECKED = "btn_post_install_checked";
    private static final String QUERY_TOKEN = "btn_ref";

    private ButtonMerchant() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void trackIncomingIntent(Context context, Intent intent) {
        if (intent == null) return;
        Uri data = intent.getData();
        if (data == null || data.isOpaque()) return;
        String token = data.getQueryParameter(QUERY_TOKEN);
        if (token != null && !token.isEmpty()) {
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    public static String getAttributionToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_POST_INSTALL_CHECKED, false)) return;
        prefs.edit().putBoolean(KEY_POST_INSTALL_CHECKED, true).apply();
        if (listener != null) listener.onResult(null, null);
    }
}
