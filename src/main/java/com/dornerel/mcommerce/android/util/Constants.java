package com.dornerel.mcommerce.android.util;

/**
 * App wide constants.
 */
public class Constants {

    /**
     * 0 is the production build; any other value is a test build, which shows the server
     * environment in the drawer footer and uses the test campaigns.
     */
    public static final int BUILD_TYPE = 0;

    // Pages of the banner's web site, on the host of the current server environment.
    public static final String FULL_URL_PRODUCT_RECALL = Settings.getServerEnv().getWebHost() + "/product-recalls.html";
    /**
     * These are built once, when Constants is first loaded, so a server environment chosen later
     * does not change them.
     */
    public static final String URL_CONTACT_US_FORM = Settings.getServerEnv().getWebHost() + "/customer-service/contact-us.html";
    public static final String URL_FAQ_DELIVERY_SUBSCRIPTION = Settings.getServerEnv().getWebHost() + "/delivery-subscription/faq.html";
    public static final String URL_TERMS_CONDITIONS_DELIVERY_SUBSCRIPTION = Settings.getServerEnv().getWebHost() + "/delivery-subscription/terms-and-conditions.html";

    /**
     * Offer state of a cart item; NONE is first, so its ordinal is 0.
     */
    public enum OFFERS_STATUS {
        /**
         * New states go after NONE so that its ordinal stays 0.
         */
        NONE
    }
}
