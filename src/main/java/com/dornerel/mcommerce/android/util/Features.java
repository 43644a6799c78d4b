package com.dornerel.mcommerce.android.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * App feature switches. Each flag is a static field read where the feature branches; the
 * developer settings and the stored local flags change them at run time through setFlagValue.
 */
public class Features {

    // Ordering and cart
    public static boolean WYSIWYG1A = true;
    public static boolean WYSIWYG1B = true;
    public static boolean TARGET_WYSIWYG = true;
    public static boolean CART_REDESIGN = true;
    public static boolean SUBSTITUTION_API = true;
    public static boolean TAXATION = true;
    public static boolean SHOW_ADD_X_OFFERS = true;
    public static boolean ADD_TWO_BOGO_ENABLED = true;
    public static boolean REMOVE_SWIPE_PAST_PURCHASES = false;
    public static boolean CHANNEL_AND_ITEM_AVAILABILITY = true;
    public static boolean LOYALTY_REDESIGN_SHOP = true;
    public static boolean ADOBE_RECS_SHOW_VIEWALL = true;

    // Orders, slots and delivery
    public static boolean WUG_PHASE_1 = true;
    public static boolean SAME_DAY_EDIT_ORDER = true;
    public static boolean SNAP_EDIT_ORDER_PHASE_2 = true;
    public static boolean OPTIMIZED_SLOTS = true;
    public static boolean DELIVERY_TYPES = true;
    public static boolean PROMISE_PLATFORM = false;
    public static boolean PROMISE_PLATFORM_BACKWARD_COMPATIBILITY = false;
    public static boolean REFUND_ITEMS = true;
    public static boolean DUG_ARRIVAL_NOTIFICATION = true;
    public static boolean DUG_ARRIVAL_NOTIFICATION_PHASE2 = true;
    public static boolean BACKGROUND_GF = false;

    // Account and sign in
    public static boolean NATIVE_PASSWORD_RESET = true;
    public static boolean PENNZOIL_FORGOT = false;
    public static boolean BANNER_ESFF_URL = true;

    // Outside services
    public static boolean IS_IBOTTA_ENABLED = false;
    public static boolean IS_AFSDK_ENABLED = true;
    public static boolean IMPERVA_SDK = false;
    public static boolean SIGNIFY_SDK_SHOP = false;
    public static boolean PHARMACY_SCHEDULER = true;
    public static boolean POST_MAR_30 = true;
    public static boolean WEBVIEW_DEBUG = false;

    /**
     * Sets the flag whose field has the given name; an unknown name is logged and left alone.
     */
    public static void setFlagValue(String name, boolean value) {
        try {
            // getField finds only public fields, so a flag must stay public to be set by name, and
            // the name must match the field exactly, case included.
            Field field = Features.class.getField(name);
            // A name that matches a non-static field or one of another type is skipped without a
            // warning.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == boolean.class) {
                field.setBoolean(null, value);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A flag declared final also lands here, since a static final field cannot be set
            // through reflection.
            LogAdapter.warning("Features", "No feature flag named " + name);
        }
    }
}
