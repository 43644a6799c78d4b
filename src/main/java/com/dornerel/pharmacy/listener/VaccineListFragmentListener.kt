/*
 * Action bar configuration whose navigation hook takes a ScreenType and does nothing by default.
 */
package com.dornerel.pharmacy.listener

import com.dornerel.pharmacy.ui.ActionBarConfig

abstract class VaccineListFragmentListener: ActionBarConfig() {
    open fun navigateToNextScreen(screenType: ScreenType){}
}
