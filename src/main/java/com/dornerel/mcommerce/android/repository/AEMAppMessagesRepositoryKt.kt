@file:JvmName("AEMAppMessagesRepositoryKt")

package com.dornerel.mcommerce.android.repository

import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.coreui.customviews.ImageExperience
import com.dornerel.mcommerce.android.model.Experience

/**
 * Function to map to ContentExperience based on contentType.
 *
 * @return ContentExperience?.
 */
internal fun Experience?.mapContentMessage(): ContentExperience? =
    when (this?.contentType) {
        "image" -> ImageExperience(
            this.content.orEmpty(),
            this.accessibilityText.orEmpty(),
            this.meta?.width?.toIntOrNull() ?: 0,
            this.meta?.height?.toIntOrNull() ?: 0,
            this.action
        )
        else -> null
    }
