package com.welrorel.protection.android.storage.preferences;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.Token;
import com.welrorel.protection.pipe.Pipe;

public final class PreferenceStore
        implements Receiver<String>, Supplier<Token<String>> {
    private final SharedPreferences preferences;
    private final String key;

    private PreferenceStore(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public static <T> Pipe<T, String, String> create(SharedPreferences preferences,
                                                        Function<T, String> put,
                                                        Function<String, Token<T>> get,
                                                        String key) {
        // One instance is passed as both the receiver and the supplier, so reads and writes always
        // use the same preferences and key.
        PreferenceStore store = new PreferenceStore(preferences, key);
        return new Pipe<>(store, store, put, get);
    }

    /**
     * Retrieves the token from preferences.
     *
     * @return the retrieved token
     */
    @Override
    public Token<String> get() {
        // When the key has never been written, a null default is passed to Token.of.
        String string = preferences.getString(key, null);
        return Token.of(string);
    }

    @Override
    public void accept(String s) {
        // apply() updates the in-memory preferences at once but writes to disk asynchronously, so
        // a get() right after sees the new value even before it is persisted.
        preferences.edit().putString(key, s).apply();
    }
}
