/*
 * Backs a medical questionnaire screen. It loads questions from the vaccines repository as
 * LiveData and can put a header entry first. It also holds a bindable question list for data
 * binding and fires a one-shot navigation event. The nested factory builds it with a context,
 * banners and the repository.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.model.MedicalQuestionModel
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers

@Suppress("UNCHECKED_CAST")
class MedicalQuestionnaireViewModel(val context: Context, val banner: Banners, private val vaccinesRepository: VaccinesRepository) : BaseObservableViewModel() {
    val navigateToNextScreen: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent()
    }
    /**
     * Must be set before the repository emits, or it is not prepended.
     */
    var headerView: MedicalQuestionModel? = null

    @get:Bindable
    var questionsList = ArrayList<MedicalQuestionModel>()
        set(value) {
            field = value
            // Only reassigning the list notifies bound views; adding to the existing list does
            // not.
            notifyPropertyChanged(BR.questionsList)
        }

    fun fetchQuestionsListData(): LiveData<DataWrapper<ArrayList<MedicalQuestionModel>>> {

        // The block runs when the LiveData is first observed, and emitSource forwards the
        // repository flow collected on Dispatchers.IO.
        return liveData {

            val wrapper = vaccinesRepository.fetchQuestionsList()
            // Prepend the header entry unless the list already has an item without a section
            emitSource(wrapper.asLiveData(Dispatchers.IO).map {
                // This runs for each emitted wrapper. When the data is null, the safe calls skip
                // the insert and the wrapper passes through unchanged. The list is changed in
                // place.
                if (headerView != null && it.data?.find { data -> data.section == null } == null) {
                    it.data?.add(0, headerView!!)
                }
                it
            })
        }
    }

    fun navigateToNextScreen() {
        // Fires the event without a payload for observers of navigateToNextScreen.
        navigateToNextScreen.call()
    }

    class Factory(var context: Context, private val banner: Banners, private val vaccinesRepository: VaccinesRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new view model on each call, whatever modelClass is requested.
            return MedicalQuestionnaireViewModel(context, banner, vaccinesRepository) as T
        }
    }
}
