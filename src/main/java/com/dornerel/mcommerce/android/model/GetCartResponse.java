package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The cart as the cart service returns it from get, create, merge and update calls: its ids and
 * dates, the summary and the item lines.
 */
public class GetCartResponse {

    /**
     * Integer, so a response without a cart id leaves it null rather than 0.
     */
    @SerializedName("cartId")
    private Integer cartId;
    /**
     * A primitive: a response without storeId reads as 0.
     */
    @SerializedName("storeId")
    private int storeId;
    @SerializedName("status")
    private String status;
    @SerializedName("cartSource")
    private String cartSource;
    @SerializedName("serviceType")
    private String serviceType;
    @SerializedName("deliveryType")
    private String deliveryType;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("updateDate")
    private String updateDate;
    /**
     * The SerializedName values must match the service keys exactly, including their "is" prefix
     * and spelling; a missing flag reads as false.
     */
    @SerializedName("isMergedCart")
    private boolean mergedCart;
    @SerializedName("isWYSIWYGEnabled")
    private boolean WYSIWYGEnabled;
    @SerializedName("isItemAvailablityEnabled")
    private boolean itemAvailablityEnabled;
    @SerializedName("summary")
    private NewCartSummary summary;
    /**
     * Null when the response has no item list; callers get null, not an empty list.
     */
    @SerializedName("cartItemsList")
    private ArrayList<CartItem> cartItemsList;

    /**
     * Gson builds the response through this no-argument constructor before filling the fields.
     */
    public GetCartResponse() {
    }

    public Integer getCartId() {
        return cartId;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCartSource() {
        return cartSource;
    }

    public void setCartSource(String cartSource) {
        this.cartSource = cartSource;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isMergedCart() {
        return mergedCart;
    }

    public void setMergedCart(boolean mergedCart) {
        this.mergedCart = mergedCart;
    }

    public boolean isWYSIWYGEnabled() {
        return WYSIWYGEnabled;
    }

    public void setWYSIWYGEnabled(boolean WYSIWYGEnabled) {
        this.WYSIWYGEnabled = WYSIWYGEnabled;
    }

    public boolean isItemAvailablityEnabled() {
        return itemAvailablityEnabled;
    }

    public void setItemAvailablityEnabled(boolean itemAvailablityEnabled) {
        this.itemAvailablityEnabled = itemAvailablityEnabled;
    }

    public NewCartSummary getSummary() {
        return summary;
    }

    public void setSummary(NewCartSummary summary) {
        this.summary = summary;
    }

    public ArrayList<CartItem> getCartItemsList() {
        return cartItemsList;
    }

    public void setCartItemsList(ArrayList<CartItem> cartItemsList) {
        this.cartItemsList = cartItemsList;
    }

}
