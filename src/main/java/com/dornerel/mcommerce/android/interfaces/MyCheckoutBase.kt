/*
 * Marker interface with no members; implementers are identified by type alone.
 */
package com.dornerel.mcommerce.android.interfaces

interface MyCheckoutBase
