package com.dornerel.mcommerce.android.nwhandler

open class BaseFactory <T> {
    protected var delegate: ExternalNWDelegate? = null

    /**
     * Returns this cast to T so calls chain into the subclass's fetch methods, e.g.
     * factory.setCallBack(d).fetchAislesList().
     */
    fun setCallBack(delegate: ExternalNWDelegate): T {
        this.delegate = delegate
        return this as T
    }
}
