package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the adapters whose rows are data-binding layouts held by a DataViewHolder, which binds
 * its layout once when created.
 */
abstract class BaseMVVMAdapter : RecyclerView.Adapter<DataViewHolder>()
