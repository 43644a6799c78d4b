/*
 * Screen targets passed to navigation; the store locator is the only one.
 */
package com.dornerel.pharmacy.listener

enum class ScreenType {
    STORELOCATOR
}
