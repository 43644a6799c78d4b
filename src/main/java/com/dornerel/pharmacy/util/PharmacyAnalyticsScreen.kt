/*
 * Plain string constants: eight numbered step labels, two labels, four action strings and one
 * scheduler name; callers get the literal text.
 */
package com.dornerel.pharmacy.util

const val STEP_1 = "step-1"
const val STEP_2 = "step-2"
const val STEP_3 = "step-3"
const val STEP_4 = "step-4"
const val STEP_5 = "step-5"
const val STEP_6 = "step-6"
const val STEP_7 = "step-7"
const val STEP_8 = "step-8"

const val DELIVERY = "delivery"
const val HOME = "home"

/**
 * The store actions keep a pipe inside a single value rather than being split into two strings.
 */
const val ACTION_STORE_SELECTED = "store|select"
const val ACTION_STORE_VIEW = "store|view"
const val ACTION_SKIP_STEP_5 = "skip-step-5"
const val ACTION_SKIP_STEP_6 = "skip-step-6"

const val PHARMACY_SCHEDULER = "pharmacy-scheduler"
