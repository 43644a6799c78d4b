package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData

import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Aisle tab and Aisle main tab` Parent View Model
 */
abstract class BaseAisleViewModel<T>: BaseObservableViewModel() {

    var dataList :ArrayList<T> = arrayListOf()
        set(data) {
            field = data
            // Notifies all bindings, not one property, since any view may read the whole list.
            notifyChange()
        }

    abstract fun getData():LiveData<DataWrapper<ArrayList<T>>>
}
