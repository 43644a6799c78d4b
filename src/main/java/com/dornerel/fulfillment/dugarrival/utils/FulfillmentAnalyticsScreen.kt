/*
 * Lists the analytics screens for the arrival stages and builds their PagePath. Each screen is a
 * fixed three-segment path under the notifications and dug subsections.
 */
package com.dornerel.fulfillment.dugarrival.utils

import com.obdaria.core.analytics.analytics.model.PagePath
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

private const val DUG_ARRIVAL_SUBSECTION_1 = "notifications"
private const val DUG_ARRIVAL_SUBSECTION_2 = "dug"
private const val DUG_ARRIVAL_STAGE_2 = "stage-2"
private const val DUG_ARRIVAL_STAGE_3 = "stage-3"
private const val DUG_ARRIVAL_STAGE_3_5 = "stage-3.5"
private const val DUG_ARRIVAL_STAGE_4 = "stage-4"

enum class FulfillmentAnalyticsScreen(vararg val path: String) {
    DUG_ARRIVAL_STAGE2(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2,
        DUG_ARRIVAL_STAGE_2
    ),

    DUG_ARRIVAL_STAGE3(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2,
        DUG_ARRIVAL_STAGE_3
    ),

    DUG_ARRIVAL_STAGE3_5(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2,
        DUG_ARRIVAL_STAGE_3_5
    ),

    DUG_ARRIVAL_STAGE4(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2,
        DUG_ARRIVAL_STAGE_4
    );

    /**
     * Recomputed on each access, so it reflects the current settings. The channel comes first,
     * falling back to an empty string when the settings, analytics settings or channel is null,
     * followed by the three path segments.
     */
    val pagePath: PagePath
        get() {return PagePath(DugArrivalRepository.settings?.analyticsSettings?.channel
            ?: "", *path)}
}
