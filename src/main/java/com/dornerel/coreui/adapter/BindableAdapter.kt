package com.dornerel.coreui.adapter

/**
 * Lets a binding hand a list or other value of type T to an adapter without knowing its concrete
 * class.
 */
interface BindableAdapter<T> {
    /**
     * Called by the binding with the value of the bound expression.
     */
    fun setData(data: T)
}
