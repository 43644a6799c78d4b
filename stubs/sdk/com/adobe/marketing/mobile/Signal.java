// Stand-in for the Signal extension of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile), which no Maven registry serves: it registers with MobileCore.
package com.adobe.marketing.mobile;

public class Signal {
    static final String EXTENSION_NAME = "com.adobe.module.signal";

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(EXTENSION_NAME);
    }
}
