// Stand-in for the Lifecycle extension of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile), which no Maven registry serves: it registers with MobileCore.
package com.adobe.marketing.mobile;

public class Lifecycle {
    static final String EXTENSION_NAME = "com.adobe.module.lifecycle";

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(EXTENSION_NAME);
    }
}
