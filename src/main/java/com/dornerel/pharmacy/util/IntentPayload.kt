/*
 * Pairs an intent kind with the URI string it acts on.
 */
package com.dornerel.pharmacy.util

class IntentPayload(
    val type: IntentType,
    val uriString: String
)
