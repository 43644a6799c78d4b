/*
 * Response model that Gson maps from the promoCodes and ack JSON keys. It carries a list of promo
 * code items and an acknowledgement flag. The accessors and toString only read and write these two
 * fields.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeDelivery {

    public void setPromoCodes(List<PromoCodesItem> promoCodes){
        this.promoCodes = promoCodes;
    }

    public List<PromoCodesItem> getPromoCodes(){
        return promoCodes;
    }

    public void setAck(boolean ack){
        this.ack = ack;
    }

    public boolean isAck(){
        return ack;
    }

    /**
     * The setter stores the given list reference itself, and the getter returns that same list.
     */
    @SerializedName("promoCodes")
    private List<PromoCodesItem> promoCodes;

    @SerializedName("ack")
    private boolean ack;

    /**
     * The list is printed through its own toString, inside single quotes.
     */
    @Override
    public String toString() {
        return
                "FreeDelivery{" +
                        "promoCodes = '" + promoCodes + '\'' +
                        ",ack = '" + ack + '\'' +
                        "}";
    }
}
