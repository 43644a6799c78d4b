package com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet

/**
 * Click callbacks bound from the ETA picker sheet layout.
 */
interface EtaPickerClickHandler {

    /**
     * Method to call when eta is selected and shared
     */
    fun etaSelected()

    /**
     * Method to call when user click close option
     */
    fun close()
}
