// Stand-in for the Target extension of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile), which no Maven registry serves. There is no Target edge server
// here, so every location request gets its own default content, as the SDK does when no offer can
// be retrieved.
package com.adobe.marketing.mobile;

import java.util.List;

public class Target {
    static final String EXTENSION_NAME = "com.adobe.module.target";

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(EXTENSION_NAME);
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) return;
        for (TargetRequest request : requests) {
            MobileCore.log(LoggingMode.DEBUG, "Target request \"" + request.getMboxName()
                    + "\" answered with its default content");
            if (request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }
}
