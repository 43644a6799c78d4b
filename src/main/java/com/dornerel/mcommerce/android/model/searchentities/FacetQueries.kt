/*
 * Empty type with no fields, so facet query content is dropped.
 */
package com.dornerel.mcommerce.android.model.searchentities

class FacetQueries
