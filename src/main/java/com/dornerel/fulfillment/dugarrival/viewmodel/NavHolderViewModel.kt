/*
 * Keeps one arrival response that screens sharing this view model can read, starting as null. The
 * factory builds it with the given repository, whatever class is asked for.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class NavHolderViewModel(private val repository: DugArrivalRepository) :
    BaseObservableViewModel() {
    /**
     * Stays null until some caller assigns it, so readers must handle null.
     */
    var dugArrivalResponse: DugArrivalResponse? = null

    class Factory(private val repository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NavHolderViewModel(repository) as T
        }
    }
}
