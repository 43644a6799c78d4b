/*
 * Groups a plan id, plan type, launch mode and two defaulted flags into one Serializable value.
 */
package com.dornerel.mcommerce.android.model

import java.io.Serializable

/**
 * When omitted, isFreshUser defaults to false.
 */
internal data class DelSignUpData(val planId: String?, val planType: String?,
                                  val launchMode:Int,
                                  val isFreshUser:Boolean=false,
                                  val callingFragTag:String="") : Serializable
