package com.dornerel.mcommerce.android.listener;

/**
 * Posted on the event bus when the session can no longer be renewed, with the error to show
 * before the user is signed out.
 */
public class MessageUpdateEvent {

    /**
     * Both fields are final, so subscribers read the error as posted and cannot change it.
     */
    public final String errorCode;
    public final String errorString;

    public MessageUpdateEvent(String errorCode, String errorString) {
        this.errorCode = errorCode;
        this.errorString = errorString;
    }
}
