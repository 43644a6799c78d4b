/*
 * Reports the offer drawer action to AnalyticsReporter when run as a suspending block with a
 * coroutine scope.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

import kotlinx.coroutines.CoroutineScope

internal class MainActivityViewModelOfferDrawerAnalyticsClosure : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; only the analytics call runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsReporter.reportAction(AnalyticsAction.OFFER_DRAWER)
    }
}
