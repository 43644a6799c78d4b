package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Department

/**
 * The shop-by-aisle hierarchy: its departments with their aisles and shelves.
 */
class DepartmentResponse(val department: List<Department>?)
