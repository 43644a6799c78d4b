package com.welrorel.protection.token;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.model.Attachment;
import com.welrorel.protection.model.SignedData;

/**
 * Exchanges a solved challenge, named by its id, for a token.
 */
public final class TokenRequest {
    public final String challengeId;
    public final SignedData signedData;
    /**
     * When empty, the serialized request has no "attachment" member at all, not a null one.
     */
    public final Option<Attachment> attachment;

    public TokenRequest(String challengeId, SignedData signedData, Option<Attachment> attachment) {
        this.challengeId = challengeId;
        this.signedData = signedData;
        this.attachment = attachment;
    }
}
