package com.dornerel.mcommerce.android.nwhandler;

/**
 * A mutual parent for all Nimbus API calls. Nimbus calls do not expect an ack.
 *
 * @param <T> The data type actually returned by the api call
 */

public abstract class NimbusAPIHandlerBase<T> extends NWHandlerBaseNetworkModule<T> {
   NimbusAPIHandlerBase(ExternalNWDelegate del) {
        super(del);
        // These calls expect no acknowledgement, so the ack flag is turned off for every subclass.
        setExpectingAck(false);
    }
}
