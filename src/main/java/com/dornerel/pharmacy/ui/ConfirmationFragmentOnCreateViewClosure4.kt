/*
 * Observer for a PdxResponse wrapper: each emission opens the fragment's network error dialog with
 * its error code, and that dialog's callback retries by calling confirm on the view model.
 */
package com.dornerel.pharmacy.ui

import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.PdxResponse

/**
 * This is an Observer class for error callback handling
 */
internal class ConfirmationFragmentOnCreateViewClosure4<T>(private val fragment: ConfirmationFragment) : Observer<DataWrapper<PdxResponse>> {

    override fun onChanged(dataWrapper: DataWrapper<PdxResponse>) {
        fragment.displayNetworkErrorDialog(errorCode = dataWrapper.errorCode) { _, _ -> fragment.viewModel.confirm() }
    }

}
