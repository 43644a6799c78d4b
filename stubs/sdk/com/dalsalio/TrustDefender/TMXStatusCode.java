// Stand-in for the device-profiling SDK's API (TMXStatusCode), which no Maven registry serves: how a
// profiling run ended.
package com.dalsalio.TrustDefender;

public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NotYet("Not yet"),
    TMX_Blocked("Blocked"),
    TMX_NotConfigured("Not configured"),
    TMX_Interrupted_Error("Interrupted");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
