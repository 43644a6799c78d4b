/*
 * Declares an implementation of ETAPickerListener that has an internal constructor and no body of
 * its own.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.fulfillment.dugarrival.adapter.ETAPickerListener

class ManualEtaSharingFragmentInitViewsClosure3 internal constructor() : ETAPickerListener
