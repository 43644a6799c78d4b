/*
 * Int codes for a store type: NONE is -1, and the others run from 0 to 2.
 */
package com.dornerel.mcommerce.android.model;

public class ErumsStoreType {
    static public final int NONE = -1;
    static public final int HYBRID = 0;
    static public final int STANDARD_ONLY = 1;
    static public final int PREMIUM_ONLY = 2;

}
