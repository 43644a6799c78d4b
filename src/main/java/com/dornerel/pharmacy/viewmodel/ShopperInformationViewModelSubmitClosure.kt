/*
 * Suspend function object that sends the view model's customer request map to the repository. For
 * every result it hides progress. It then stores the returned id and navigates, or it posts the
 * failed wrapper to serviceErrorLiveData.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class ShopperInformationViewModelSubmitClosure(private val viewModel: ShopperInformationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val customerRequestMap = viewModel.getCustomerRequestMap()
        // A null id is passed when PharmacyDataHelper holds no customer data.
        viewModel.repository.createOrUpdateCustomer(PharmacyDataHelper.customerData?.customerId?.toString(), customerRequestMap).collect { dataWrapper ->
            viewModel.toggleProgress(false)
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null) {
                // A success without an inner customer id stores 0.
                viewModel.updateSharedObject(dataWrapper.data?.data?.customerId ?: 0)
                viewModel.navigateToNextScreen()
            } else
                viewModel.serviceErrorLiveData.postValue(dataWrapper)
        }
    }
}
