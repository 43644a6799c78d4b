package com.dornerel.mcommerce.android.nwhandler;

import java.util.Date;

public class IaawToken implements SfwyAuthToken {

    private long expiry;
    private String tokenValue;

    private static String SHOP_TOKEN_HDR = "SWY_SHOP_TOKEN";

    private static String TAG = "IaawToken";

    /**
     * Tokens built from a value alone are treated as valid for 30 minutes.
     */
    private static final long TOKEN_EXPIRY_MINUTES = 30;
    private static final long TOKEN_EXPIRY_MS = TOKEN_EXPIRY_MINUTES * 60 * 1000;

    public IaawToken() {}

    public IaawToken(String value) {
        tokenValue = value;
        expiry = new Date().getTime() + TOKEN_EXPIRY_MS;
    }

    public IaawToken(String value, long expiry) {
        tokenValue = value;
        this.expiry = expiry;
    }

    public String getRawValue() {
        return tokenValue;
    }

    public String getHeaderName() {
        return SHOP_TOKEN_HDR;
    }

    public String getHeaderValue() {
        return tokenValue;
    }

    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // expiry already includes the 30 minutes, so isExpired becomes true once expiry is
        // reached, for example created at t=0, expiry=30
        // min, expired from t=30 min. With the no-argument constructor expiry is 0, so the token
        // counts as expired.
        return (now >= expiry);
    }
}
