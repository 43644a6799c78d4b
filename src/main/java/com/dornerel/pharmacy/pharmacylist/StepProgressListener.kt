/*
 * Lets a component read and change its current step position.
 */
package com.dornerel.pharmacy.pharmacylist

interface StepProgressListener {
    val currentStep: Int
    fun updateCurrentStep(position: Int)
}
