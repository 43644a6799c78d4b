/*
 * Wraps a JWT as a Bearer Authorization header. Expiry is judged with a leeway equal to the gap
 * between the token's issue time and the device clock when the token was wrapped.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.util.Log;

import com.auth0.android.jwt.JWT;

import java.util.Date;

public class OktaToken implements SfwyAuthToken {

    private static String AUTH_TOKEN_HEADER = "Authorization";
    private static String AUTH_TOKEN_HDR_PFX = "Bearer ";
    private static String TAG = "OktaToken";

    private long offsetSeconds;
    private String tokenValue;


    public OktaToken() {}

    public OktaToken(String value) {
        tokenValue = value;
        offsetSeconds = calculateOffsetSeconds(value);
        if (offsetSeconds < 0) {
            offsetSeconds = 1;
        }
    }

    public String getRawValue() {
        return tokenValue;
    }

    public String getHeaderName() {
        return AUTH_TOKEN_HEADER;
    }

    public String getHeaderValue() {
        return AUTH_TOKEN_HDR_PFX + tokenValue;
    }

    public boolean isExpired() {
        JWT jwt = new JWT(tokenValue);
        // The leeway in seconds lets a token count as valid despite a device clock skew of up to
        // offsetSeconds.
        boolean expired = jwt.isExpired(offsetSeconds);
        Log.v(TAG, "Token expires at " + jwt.getExpiresAt()
                + ";  now: " + new Date() + "; offset " + offsetSeconds + "s; isExpired? " + expired);
        return expired;
    }

    private long calculateOffsetSeconds(String token) {
        JWT jwt = new JWT(token);
        long nowMilliSeconds = new Date().getTime();
        // Drops the sub-second part of the time. For example, issued at 1000 s and now 1003.7 s
        // gives an offset of -3 and a leeway of 3.
        nowMilliSeconds = 1000 * (long) Math.floor(nowMilliSeconds/1000);
        long offset = (jwt.getIssuedAt().getTime() - nowMilliSeconds)/1000;
        offset = (long) Math.ceil(offset);
        Log.v(TAG, "OKTA token issued " + jwt.getIssuedAt() + ", Offset: " + offset);
        return Math.abs(offset);
    }
}
