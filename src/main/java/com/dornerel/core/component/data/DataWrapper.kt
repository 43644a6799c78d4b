/*
 * Carries a payload of type T together with a SUCCESS or FAILED status and optional message, error
 * code, custom error object and id. Each constructor fills a longer run of these fields in the
 * same order. All fields stay mutable and nullable, so callers can set any of them after
 * construction.
 */
package com.dornerel.core.component.data

class DataWrapper<T> {
    enum class STATUS {
        SUCCESS,
        FAILED
    }

    /**
     * Stays null when the no-argument constructor is used.
     */
    var status: STATUS? = null
    var message: String? = null
    var errorCode: String? = null
    var customErrorObject: Any? = null
    var id: String? = null

    var data: T? = null

    constructor() {}
    constructor(data: T?, status: STATUS) {
        this.data = data
        this.status = status
    }

    constructor(data: T?, status: STATUS, message: String) {
        this.data = data
        this.status = status
        this.message = message
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
    }

    constructor(
        data: T?,
        status: STATUS,
        message: String,
        errorCode: String,
        customErrorObject: Any
    ) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
        this.customErrorObject = customErrorObject
    }

    /**
     * Delegates the first five fields to the constructor above, then sets id.
     */
    constructor(
        data: T?,
        status: STATUS,
        message: String,
        errorCode: String,
        customErrorObject: Any,
        id: String
    ) : this(data, status, message, errorCode, customErrorObject) {
        this.id = id
    }
}
