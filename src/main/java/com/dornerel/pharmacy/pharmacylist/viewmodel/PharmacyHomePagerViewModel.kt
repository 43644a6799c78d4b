/*
 * Backs a step-progress pager screen through data binding. Bindable properties expose the step
 * count, the current step, an accessibility description, a tinted selected-step indicator and a
 * skip flag. Setters notify only when the value actually changes. The banner colour resource
 * passed in drives both primaryColor and the indicator tint. A nested factory builds the model
 * from its context, colour resource and locations repository. The model also exposes WorkManager's
 * LiveData for the unique SessionWorker, the same name the session-expired listener re-enqueues.
 */
package com.dornerel.pharmacy.pharmacylist.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.repository.LocationsRepository

class PharmacyHomePagerViewModel(
    val context: Context, private val bannersPrimaryColor: Int,
    private val locationsRepo: LocationsRepository
) : BaseObservableViewModel() {
    var stepsCount = 6
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.stepsCount)
            }
        }
    var currentStep = 0
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.currentStep)
                // The content description is derived from currentStep, so it is refreshed too.
                notifyPropertyChanged(BR.currentStepContentDesc)
            }
        }
    var primaryColor: Int = 0
        /**
         * The getter ignores the stored field and always resolves bannersPrimaryColor, so a value
         * assigned through the setter is never read back.
         */
        @Bindable get() = ContextCompat.getColor(context, bannersPrimaryColor)
        set(value) {
            field = value
        }
    var skipVisibility = false
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.skipVisibility)
            }
        }

    class Factory(
        private val context: Context,
        private val bannersPrimaryColor: Int,
        private val locationsRepo: LocationsRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a PharmacyHomePagerViewModel whatever modelClass is requested, which is why the
         * cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PharmacyHomePagerViewModel(
                context,
                bannersPrimaryColor,
                locationsRepo
            ) as T
        }
    }

    @Bindable
    fun getCurrentStepContentDesc() = "Current step ${currentStep + 1} of $stepsCount"

    @Bindable
    fun getSelectedIndicator(): Drawable? {
        val drawable =
            AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_selected_bg)
        val wrapDrawable = drawable?.let { DrawableCompat.wrap(it) }
        if (wrapDrawable != null) {
            DrawableCompat.setTint(
                wrapDrawable,
                ContextCompat.getColor(context, bannersPrimaryColor)
            )
        }
        return drawable
    }

    /**
     * This is evaluated once at construction. The context-free WorkManager.getInstance() requires
     * WorkManager to be initialised already.
     */
    val sessionTime: LiveData<List<WorkInfo>> =
        WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("SessionWorker")

    private val _fetchDefaultLocationLiveData = MutableLiveData<Boolean>()

    val fetchDefaultLocationLiveData: LiveData<Boolean>
        get() = _fetchDefaultLocationLiveData
}
