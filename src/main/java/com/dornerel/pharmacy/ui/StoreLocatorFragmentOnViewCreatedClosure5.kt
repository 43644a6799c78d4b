/*
 * Observes error models from the store locator. An empty zip code error shows a plain alert. Any
 * other error shows a network error dialog whose retry button restarts the progress dialog and
 * fetches stores again, reusing the request type that failed.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.repository.StoresRequestType

internal class StoreLocatorFragmentOnViewCreatedClosure5(val fragment: StoreLocatorFragment) : Observer<ErrorModel> {
    override fun onChanged(errorModel: ErrorModel) {
        // Only this exact code gets the plain alert, with missing title or message shown as empty
        // text; a detached fragment shows nothing.
        if (errorModel.errorCode == "empty_zip_code") {
            val context = fragment.context
            if (context != null) {
                fragment.showAlertDialog(
                    context, errorModel.title ?: "", errorModel.message ?: ""
                )
            }
        } else {
            fragment.displayNetworkErrorDialog(
                title = errorModel.title,
                errorMsg = errorModel.message,
                errorCode = errorModel.errorCode,
                tryAgainListener = DialogInterface.OnClickListener { _, _ ->
                    fragment.startProgressDialog(
                        fragment.getString(R.string.loading), fragment.context
                    )
                    // Reference equality on the enum decides which search to repeat.
                    if (fragment.viewModel.storesRequestType === StoresRequestType.STORES_FETCH_LAT_LONG) {
                        // With a known location, the retry sends its coordinates as strings;
                        // otherwise the view model is called without them.
                        if (fragment.location != null) {
                            fragment.viewModel.fetchLocations(
                                StoresRequestType.STORES_FETCH_LAT_LONG,
                                fragment.location!!.latitude.toString(),
                                fragment.location!!.longitude.toString()
                            )
                        } else {
                            fragment.viewModel.fetchLocations(
                                StoresRequestType.STORES_FETCH_LAT_LONG
                            )
                        }
                    } else {
                        // Every other request type retries as a zip or address search, using the
                        // query carried in the error model.
                        fragment.viewModel.fetchLocations(
                            StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
                            zipOrAddress = errorModel.searchZipOrAddress
                        )
                    }
                },
            )
        }
    }

}
