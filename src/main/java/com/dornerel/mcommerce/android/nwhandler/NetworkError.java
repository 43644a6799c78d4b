/*
 * Holds an error code, message, source, HTTP status and cause, and builds the message shown to the
 * user. The code and source getters return trimmed values and never null. getErrorString fills an
 * empty message from the code and appends a source label, except for codes excluded by
 * shouldShowErrorCode.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;

public class NetworkError {

    // Error code
    private String errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorCode();

    // Error string
    private String errorString;

    private String errorSource;

    // Http status
    private int httpStatus;

    // Underlying cause
    private Exception cause;

    /**
     * Replaces the given exception's details with the service-problem code and message, keeping
     * the exception only as the cause; httpStatus stays 0.
     */
    public NetworkError(Exception exception, String service) {
        this.cause = exception;
        this.setErrorCode(NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorCode());
        this.setErrorString(NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage());
        setErrorSource(service);
    }

    public NetworkError(String errorCode, String errorString, int httpStatus, String errorSource) {
        this.setErrorCode(errorCode);
        this.setErrorString(errorString);
        this.setHttpStatus(httpStatus);
        setErrorSource(errorSource);
    }

    public NetworkError(String errorCode, String errorString, Exception cause, String errorSource) {
        this.setErrorCode(errorCode);
        this.setErrorString(errorString);
        this.setErrorSource(errorSource);
        this.cause = cause;
    }

    /**
     * Leaves httpStatus at 0 and cause null.
     */
    public NetworkError(String errorCode, String errorString, String errorSource) {
        this.setErrorCode(errorCode);
        this.setErrorString(errorString);
        this.setErrorSource(errorSource);
    }

    public String getErrorCode() {
        return errorCode == null ? "" : errorCode.trim();
    }

    private void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns "" for a null or blank message; otherwise returns it untrimmed and without a label.
     */
    public String getErrorStringWithoutErrorLabel() {
        if (errorString == null || TextUtils.isEmpty(errorString.trim())) {
            return "";
        }


        return errorString;
    }

    public String getErrorString() {
        // For excluded codes, the raw message is returned, possibly null, without a label.
        if(!shouldShowErrorCode(getErrorCode())){
            return errorString;
        }
        if (errorString == null || TextUtils.isEmpty(errorString.trim())) {
            // The looked-up message is stored in the field, so later calls reuse it.
            errorString = NetworkErrorMessages.getErrorMessageFromErrorCode(errorCode == null ? "" : errorCode);
        }

        return errorString + getErrorSourceLabel();
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    private void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public Exception getCause() {
        return cause;
    }

    public void setCause(Exception cause) {
        this.cause = cause;
    }


    /**
     * To string implementation
     */
    @Override
    public String toString() {
        // Uses the raw fields rather than the trimmed getters and leaves out the error source.
        StringBuffer asLog = new StringBuffer();
        asLog.append("Code: " + asLogStr(this.errorCode));
        asLog.append(", ErrorStr: " + asLogStr(this.errorString));
        asLog.append(", Http Status: " + this.httpStatus);
        if (cause != null) {
            asLog.append(", Cause: " + this.cause.getMessage());
        } else {
            asLog.append(", Cause: " + "<null>");
        }
        return asLog.toString();
    }

    private String asLogStr(String testStr) {
        if (testStr == null) {
            return "<null>";
        }
        return testStr;
    }

    public String getErrorSourceLabel() {
        // For example, source "cart" and code "E1" give "(cart - Error Code: E1)". With an empty
        // source this becomes "(  Error Code: E1)", because every dash is removed before trimming.
        String errorSourceLabel =
                String.format(" (%s - Error Code: %s)", getErrorSource(), getErrorCode());
        if (TextUtils.isEmpty(getErrorSource()) || TextUtils.isEmpty(getErrorCode())) {
            errorSourceLabel = errorSourceLabel.replace("-", "");
        }
        return errorSourceLabel.trim();
    }

    public String getErrorSource() {
        return errorSource == null ? "" : errorSource.trim();
    }

    public void setErrorSource(String errorSource) {
        this.errorSource = errorSource;
    }

    /**
     * Excludes two exact codes and every code starting with "RSS" or "IACUA0007"; a null code
     * would throw.
     */
    public static boolean shouldShowErrorCode(String errorCode){
        return !(errorCode.equals("IACUA0005") || errorCode.equals("IAUC0051")||
                errorCode.startsWith("RSS")|| errorCode.startsWith("IACUA0007"));
    }
}
