package com.dornerel.mcommerce.android.listener;

/**
 * The shared item click listener under the app's name.
 */
public interface ItemClickListener<T> extends com.dornerel.coreui.listener.ItemClickListener<T> {
}
