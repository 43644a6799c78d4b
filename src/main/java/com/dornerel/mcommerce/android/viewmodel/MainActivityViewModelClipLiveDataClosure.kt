/*
 * Wraps each DataWrapper holding a clip offer response in an Event, in the function shape that
 * androidx LiveData mapping helpers accept.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.arch.core.util.Function

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse

internal object MainActivityViewModelClipLiveDataClosure : Function<DataWrapper<ClipOfferResponse>, Event<DataWrapper<ClipOfferResponse>>> {
    override fun apply(input: DataWrapper<ClipOfferResponse>): Event<DataWrapper<ClipOfferResponse>> {
        // A new Event is made per input, so each response gets its own wrapper.
        return Event(input)
    }
}
