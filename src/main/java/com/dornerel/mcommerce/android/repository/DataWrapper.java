/*
 * Carries one result of type T with a SUCCESS or FAILED status, plus optional error text, error
 * code, id and two untyped extra objects. The repositories in this package build it through
 * whichever constructor matches the detail they have and post it to LiveData, where observers read
 * it back through the getters.
 */
package com.dornerel.mcommerce.android.repository;

@Deprecated
public class DataWrapper<T> {
    T data;
    STATUS status;
    String message;
    String errorCode;
    /**
     * No constructor sets customObject; it is only filled through setCustomObject.
     */
    Object customObject;
    Object customErrorObject;
    String id;

    /**
     * Leaves every field null, including status, so status stays null until setStatus is called.
     */
    public DataWrapper() {

    }

    public DataWrapper(T data, STATUS status) {
        this.data = data;
        this.status = status;
    }

    public DataWrapper(T data, STATUS status, String message) {
        this.data = data;
        this.status = status;
        this.message = message;
    }

    public DataWrapper(T data, STATUS status, String message, String errorCode) {
        this.data = data;
        this.status = status;
        this.message = message;
        this.errorCode = errorCode;
    }

    public DataWrapper(T data, STATUS status, String message, String errorCode, Object customErrorObject) {
        this.data = data;
        this.status = status;
        this.message = message;
        this.errorCode = errorCode;
        this.customErrorObject = customErrorObject;
    }

    /**
     * Reuses the five-argument constructor, then adds the id on top.
     */
    public DataWrapper(T data, STATUS status, String message, String errorCode, Object customErrorObject, String id) {
        this(data, status, message, errorCode, customErrorObject);
        this.id = id;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Object getCustomErrorObject() {
        return customErrorObject;
    }

    public void setCustomErrorObject(Object customErrorObject) {
        this.customErrorObject = customErrorObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCustomObject() {
        return customObject;
    }

    public void setCustomObject(Object customObject) {
        this.customObject = customObject;
    }

    /**
     * Only two outcomes exist. PromoRepository reports some network errors as SUCCESS with null
     * data, so SUCCESS alone does not mean the data is non-null.
     */
    public enum STATUS {
        SUCCESS,
        FAILED,
    }
}
