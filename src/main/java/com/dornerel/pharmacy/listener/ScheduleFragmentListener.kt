/*
 * Action bar configuration for scheduling screens, with a navigation hook that is empty by
 * default.
 */
package com.dornerel.pharmacy.listener

import com.dornerel.pharmacy.ui.ActionBarConfig

abstract class ScheduleFragmentListener : ActionBarConfig() {
    open fun navigateToNextScreen(){}
}
