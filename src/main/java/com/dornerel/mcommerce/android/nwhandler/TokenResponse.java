/*
 * Holds the outcome of a token request: an access token or a NetworkError, set by the constructor
 * used. The no-argument constructor leaves both null.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.dornerel.authenticator.token.model.OktaAccessToken;

public class TokenResponse {
    private OktaAccessToken authToken;
    private NetworkError error;

    public TokenResponse() {

    }

    public TokenResponse(OktaAccessToken accessToken) {
        this.authToken = accessToken;
    }

    public TokenResponse(NetworkError error) {
        this.error = error;
    }

    public OktaAccessToken getAuthToken() {
        return authToken;
    }

    public NetworkError getError() {
        return error;
    }

}
