// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): the SDK's log
// levels, from the quietest to the most talkative.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
