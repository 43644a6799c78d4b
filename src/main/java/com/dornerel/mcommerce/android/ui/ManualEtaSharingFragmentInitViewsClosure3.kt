package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.adapters.ETAPickerListener

/**
 * Empty listener; it relies only on defaults from ETAPickerListener.
 */
class ManualEtaSharingFragmentInitViewsClosure3 internal constructor() : ETAPickerListener
