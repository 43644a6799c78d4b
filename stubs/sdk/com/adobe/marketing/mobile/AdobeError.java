// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): the error handed
// to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

public class AdobeError {
    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("general.extension.not.initialized");

    private final String errorName;

    private AdobeError(String errorName) {
        this.errorName = errorName;
    }

    @Override
    public String toString() {
        return errorName;
    }
}
