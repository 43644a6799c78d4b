/*
 * Default logic for view models that apply a zip validation result to the store repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.repository.StoreRepository

interface ZipValidationViewModelMethods {
    fun postZipValidation(
        storeRepository: StoreRepository,
        validateOnly: Boolean,
        isDeltaRegistration: Boolean,
        zipValidationResponse: ZipValidationResponse
    ) {
        // validateOnly skips every write. A delta registration updates only the DUG-only status
        // and leaves zip and store id as they are. A null value is stored as an empty string or
        // false.
        if (!validateOnly) {
            if (!isDeltaRegistration) {
                storeRepository.setTemporaryZip(zipValidationResponse.zip ?: "")
                storeRepository.setStoreId(zipValidationResponse.storeId ?: "")
            }
            storeRepository.setDUGOnlyStatus(zipValidationResponse.dugOnly ?: false)
        }
    }
}
