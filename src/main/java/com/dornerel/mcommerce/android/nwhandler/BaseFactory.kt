package com.dornerel.mcommerce.android.nwhandler

open class BaseFactory <T> {
    protected var delegate: ExternalNWDelegate? = null

    /**
     * Returns this cast to T so calls chain into the subclass's fetch methods, e.g.
     * factory.setCallBack(d).fetchAislesList().
     */
    /**
     * The delegate as the type the handler being built takes, e.g. a Delegate of its response.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <D> getDelegate(): D = delegate as D

    fun setCallBack(delegate: ExternalNWDelegate): T {
        this.delegate = delegate
        return this as T
    }
}
