package com.dornerel.coreui.customviews

/**
 * Base of every content block a MessageExperience can show; the subclass type picks how it is drawn.
 */
abstract class ContentExperience
