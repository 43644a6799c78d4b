/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.dornerel.pharmacy.pharmacylist.viewmodel

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
