/*
 * Declares a file-private copy of the experience-fragment vaccination base path.
 */
package com.dornerel.pharmacy.repository.api

private const val EXP_FRAGMENT_BASE_URL =
    "content/experience-fragments/xf/pharmacy/vaccinations"
