package com.dornerel.android.network.model;

/**
 * A failed request: the error body (or the failure's message when no response came back), the
 * HTTP status (0 when no response came back) and the underlying cause, if any.
 */
public class BaseNetworkError {

    public static final String UNKNOWN_ERROR = "Unknown error";
    public static final int UNKNOWN_ERROR_CODE = -1;

    // Error body or message
    private String errorString;

    // Http status
    private int httpStatus;

    // Underlying cause
    private Throwable cause;

    // Label of the handler that produced the error
    private String tag;

    /**
     * Leaves the status at 0 and every other field null.
     */
    public BaseNetworkError() {
    }

    public BaseNetworkError(String errorString, int httpStatus) {
        this.errorString = errorString;
        this.httpStatus = httpStatus;
    }

    /**
     * The cause is null for an HTTP error status and set for a connection or parse failure.
     */
    public BaseNetworkError(String errorString, int httpStatus, Throwable cause) {
        this(errorString, httpStatus);
        this.cause = cause;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public Throwable getCause() {
        return cause;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Null fields print as <null>. The cause shows only its message, which may itself be null.
        return "ErrorStr: " + (errorString == null ? "<null>" : errorString)
                + ", Http Status: " + httpStatus
                + ", Cause: " + (cause == null ? "<null>" : cause.getMessage());
    }
}
