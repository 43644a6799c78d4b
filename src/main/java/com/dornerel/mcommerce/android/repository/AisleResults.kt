package com.dornerel.mcommerce.android.repository

/**
 * The rows an aisle list flow emits.
 */
class ResponseData(val data: ArrayList<Any>)

/**
 * A loaded aisle list.
 */
class Success(responseData: ResponseData) :
    DataWrapper<ArrayList<Any>>(responseData.data, DataWrapper.STATUS.SUCCESS)

/**
 * A failed aisle list load, with the message to show.
 */
class Failure(message: String) :
    DataWrapper<ArrayList<Any>>(null, DataWrapper.STATUS.FAILED, message)
