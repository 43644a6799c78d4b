/*
 * Empty type with no fields, so an instance holds no data.
 */
package com.dornerel.mcommerce.android.model.searchentities

class CategoryMap
