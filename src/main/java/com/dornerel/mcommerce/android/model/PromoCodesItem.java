package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A promo code that gives free delivery.
 */
public class PromoCodesItem {

    /**
     * Parsing reads the keys given in SerializedName, so the Java field names can change without
     * affecting it.
     */
    @SerializedName("promoCode")
    private String promoCode;
    @SerializedName("description")
    private String description;

    public PromoCodesItem() {
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
