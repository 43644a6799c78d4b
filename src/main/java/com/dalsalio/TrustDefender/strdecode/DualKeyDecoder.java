package com.dalsalio.TrustDefender.strdecode;

public abstract class DualKeyDecoder {
    /**
     * Decodes encodedText using two key characters.
     */
    public abstract String decodeWithKeys(String encodedText, char key, char key2);
}
