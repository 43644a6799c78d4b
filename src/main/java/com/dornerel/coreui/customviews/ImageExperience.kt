/*
 * Image content item with URL, accessibility text, ratio parts and optional action.
 */
package com.dornerel.coreui.customviews

class ImageExperience @JvmOverloads constructor(val url: String, val accessibility : String, val widthRatio: Int = 0, val heightRatio: Int = 0, val action: String? = null) : ContentExperience()
