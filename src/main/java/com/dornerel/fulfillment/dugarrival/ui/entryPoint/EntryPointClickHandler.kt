/*
 * Callbacks the entry-point layout uses for closing, button colour and both arrival actions.
 */
package com.dornerel.fulfillment.dugarrival.ui.entryPoint

interface EntryPointClickHandler {
    fun close()
    fun getAlternativeButtonColor(): Int?
    fun onTheWayClicked()
    fun iHaveArrivedClicked()
}
