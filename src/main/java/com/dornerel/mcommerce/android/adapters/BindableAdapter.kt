package com.dornerel.mcommerce.android.adapters

/**
 * Lets a binding hand a list or other value of type T to an adapter without knowing its concrete
 * class (see BaseObservableViewModel.setRecyclerViewProperties).
 */
interface BindableAdapter<T> {
    /**
     * Receives the whole new value. The adapters here replace their contents with it and redraw.
     */
    fun setData(data: T)
}
