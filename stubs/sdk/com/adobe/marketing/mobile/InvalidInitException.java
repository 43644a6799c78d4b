// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): thrown when an
// extension registers before MobileCore has an application.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("MobileCore has no application: call MobileCore.setApplication first");
    }
}
