/*
 * Backs a data-bound insurance form whose fields start from the cached customer data and notify
 * bound views on each change. The state picker stays empty until notifyMappedStateList loads the
 * states from a bundled JSON asset. isInsuranceInfoFilled reports whether any field has text, and
 * navigateToNextScreen fires a one-shot event. The body text switches when the selected vaccine's
 * name contains covid.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.State
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent

class InsuranceInformationViewModel(
    val context: Context,
    val banner: Banners?
) : BaseObservableViewModel() {

    val navigateToNextScreen: SingleLiveEvent<Any?> by lazy { SingleLiveEvent<Any?>() }

    /**
     * Each field's initial value is read once at construction, so later changes to the cached
     * customer data are not picked up.
     */
    @get:Bindable
    var planName: String = PharmacyDataHelper.customerData?.insuranceData?.insurancePlanNumber ?: ""
        set(value) {
            field = value
            // Notifying after every assignment keeps bound views in step, including for edits made
            // from code.
            notifyPropertyChanged(BR.planName)
        }

    @get:Bindable
    var idNumber: String = PharmacyDataHelper.customerData?.insuranceData?.insuranceId ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.idNumber)
        }

    @get:Bindable
    var groupNumber: String = PharmacyDataHelper.customerData?.insuranceData?.insuranceGroup ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupNumber)
        }

    @get:Bindable
    var payerId: String = PharmacyDataHelper.customerData?.insuranceData?.insurancePayer ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.payerId)
        }

    /**
     * Read once and not bindable, so later flag changes do not reach the view.
     */
    var insuranceInfoSsnAndDlEnabled: Boolean = FeaturesPharmacy.INSURANCE_INFO_SSN_AND_DL.enabled

    @get:Bindable
    var ssn: String = PharmacyDataHelper.customerData?.customerProfile?.governmentId ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.ssn)
        }

    @get:Bindable
    var driverLicenseNumber: String = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseNumber ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.driverLicenseNumber)
        }

    @get:Bindable
    var driverLicenseState: String = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseState ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.driverLicenseState)
        }

    var stateList: List<State> = listOf()

    @get:Bindable
    var mappedStateList: Array<String> = stateList.map { it.name }.toTypedArray()
        get() = stateList.map { it.name }.toTypedArray()

    fun notifyMappedStateList() {
        // Rereads the asset and replaces the list on each call. The notification makes the picker
        // read the getter again.
        stateList = loadStates()
        notifyPropertyChanged(BR.mappedStateList)
    }

    fun loadStates(): List<State> {
        val json = context.assets.open("states_list.json").bufferedReader().use { it.readText() }
        // TypeToken keeps the generic element type, so Gson builds State objects.
        val listType = object : TypeToken<ArrayList<State>>() {}.type

        val statesList = Gson().fromJson<ArrayList<State>>(json, listType).toMutableList()
        // The placeholder sits at index 0, so real states start at index 1. With 50 entries in the
        // file, the picker shows 51 items.
        statesList.add(0, State("Select State", "Select State"))

        return statesList
    }

    /**
     * True if any of the six text fields has text. driverLicenseState is not checked.
     */
    fun isInsuranceInfoFilled() =
        planName.isNotEmpty() || idNumber.isNotEmpty() ||
            groupNumber.isNotEmpty() || payerId.isNotEmpty() ||
            ssn.isNotEmpty() || driverLicenseNumber.isNotEmpty()

    fun navigateToNextScreen() {
        navigateToNextScreen.call()
    }

    @Bindable
    fun getCovidVaccineSelected() =
        PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", true) ?: false

    @Bindable
    fun getInsuranceInfoBodyText() =
        if (getCovidVaccineSelected()) context.getString(R.string.insurance_information_body_covid_text)
        else context.getString(R.string.insurance_information_body_text)

    class Factory(
        var context: Context,
        private val banner: Banners?
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this type whatever modelClass asks for.
            return InsuranceInformationViewModel(context, banner) as T
        }
    }
}
