/*
 * Holds one clipped coupon as a plain data record whose fields Gson fills from, and writes to,
 * JSON keys of the same names through @SerializedName. An instance comes either from JSON or from
 * an OfferObject via the constructor, which copies the offer's fields and marks the coupon clipped
 * and not deleted. The getters and setters read and write the fields with no checks. toString
 * renders every field as a quoted name = value pair.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

public class ClippedCoupon {

    public void setPurchaseInd(String purchaseInd){
        this.purchaseInd = purchaseInd;
    }

    public String getPurchaseInd(){
        return purchaseInd;
    }

    public void setOfferPrice(String offerPrice){
        this.offerPrice = offerPrice;
    }

    public String getOfferPrice(){
        return offerPrice;
    }

    public void setEndDate(String endDate){
        this.endDate = endDate;
    }

    public String getEndDate(){
        return endDate;
    }

    public void setPriceType(String priceType){
        this.priceType = priceType;
    }

    public String getPriceType(){
        return priceType;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setMinPurchaseQty(int minPurchaseQty){
        this.minPurchaseQty = minPurchaseQty;
    }

    public int getMinPurchaseQty(){
        return minPurchaseQty;
    }

    public void setOfferPgm(String offerPgm){
        this.offerPgm = offerPgm;
    }

    public String getOfferPgm(){
        return offerPgm;
    }

    public void setClipped(boolean clipped){
        this.clipped = clipped;
    }

    public boolean isClipped(){
        return clipped;
    }

    public void setDeleted(boolean deleted){
        this.deleted = deleted;
    }

    public boolean isDeleted(){
        return deleted;
    }

    public void setMaxPurchaseQty(int maxPurchaseQty){
        this.maxPurchaseQty = maxPurchaseQty;
    }

    public int getMaxPurchaseQty(){
        return maxPurchaseQty;
    }

    public void setOfferTs(String offerTs){
        this.offerTs = offerTs;
    }

    public String getOfferTs(){
        return offerTs;
    }

    public void setPrice(double price){
        this.price = price;
    }

    public double getPrice(){
        return price;
    }

    public void setOfferId(String offerId){
        this.offerId = offerId;
    }

    public String getOfferId(){
        return offerId;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public String getCategory(){
        return category;
    }

    public void setOfferSubPgm(String offerSubPgm){
        this.offerSubPgm = offerSubPgm;
    }

    public String getOfferSubPgm(){
        return offerSubPgm;
    }

    public void setBrand(String brand){
        this.brand = brand;
    }

    public String getBrand(){
        return brand;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    public String getStartDate(){
        return startDate;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return status;
    }

    public void setUsageType(String usageType){
        this.usageType = usageType;
    }

    public String getUsageType(){
        return usageType;
    }

    /**
     * Like most fields here, this is kept as the raw string from the offer or the JSON, and
     * nothing in this class parses it.
     */
    @SerializedName("purchaseInd")
    private String purchaseInd;

    /**
     * offerPrice is the offer's price as a string. It is separate from the numeric price field,
     * which the constructor fills from a different OfferObject getter.
     */
    @SerializedName("offerPrice")
    private String offerPrice;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("priceType")
    private String priceType;

    @SerializedName("description")
    private String description;

    /**
     * The minimum and maximum purchase quantities are plain ints. The constructor copies them from
     * the offer's BOGO minimum and maximum.
     */
    @SerializedName("minPurchaseQty")
    private int minPurchaseQty;

    @SerializedName("offerPgm")
    private String offerPgm;

    /**
     * clipped and deleted are independent flags. Setting one does not change the other.
     */
    @SerializedName("clipped")
    private boolean clipped;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("maxPurchaseQty")
    private int maxPurchaseQty;

    @SerializedName("offerTs")
    private String offerTs;

    /**
     * This numeric price is distinct from the string offerPrice. A coupon built from an offer
     * takes it from getPriceNew, not from getPrice.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("offerId")
    private String offerId;

    /**
     * category, brand and startDate are never set by the OfferObject constructor. On a coupon
     * built that way they stay null until their setters run.
     */
    @SerializedName("category")
    private String category;

    @SerializedName("offerSubPgm")
    private String offerSubPgm;

    @SerializedName("brand")
    private String brand;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("status")
    private String status;

    @SerializedName("usageType")
    private String usageType;

    /**
     * Copies sixteen fields from the offer, one by one, and leaves category, brand and startDate
     * unset. The offer must be non-null because its getters are called directly. Changing the
     * mapping here does not affect coupons that Gson builds from JSON.
     */
    public ClippedCoupon(OfferObject offer) {
        purchaseInd = offer.getPurchaseInd();
        // The numeric price comes from getPriceNew. The string offerPrice (set below) comes from
        // getPrice, so the two fields can hold different values.
        price = offer.getPriceNew();
        // A coupon made from an offer always starts clipped and not deleted, whatever the offer's
        // own state.
        clipped = true;
        deleted = false;
        description = offer.getDesc();
        endDate = offer.getEndDate();
        // The offer's BOGO maximum and minimum become the coupon's maximum and minimum purchase
        // quantities, in that crossed order of assignment.
        maxPurchaseQty = offer.getBogoMax();
        minPurchaseQty = offer.getBogoMin();
        offerId = offer.getId();
        offerPgm = offer.getOfferPgm();
        offerPrice = offer.getPrice();
        offerSubPgm = offer.getOfferSubPgm();
        offerTs = offer.getTs();
        status = offer.getStatus();
        priceType = offer.getPriceType();
        usageType = offer.getUsageType();
    }

    @Override
    public String toString() {
        // The output is labelled "ClippedCouponsItem". Every value is wrapped in single quotes,
        // including the ints, booleans and double. A null field prints as 'null', for example
        // minPurchaseQty = '0', brand = 'null'.
        return
                "ClippedCouponsItem{" +
                        "purchaseInd = '" + purchaseInd + '\'' +
                        ",offerPrice = '" + offerPrice + '\'' +
                        ",endDate = '" + endDate + '\'' +
                        ",priceType = '" + priceType + '\'' +
                        ",description = '" + description + '\'' +
                        ",minPurchaseQty = '" + minPurchaseQty + '\'' +
                        ",offerPgm = '" + offerPgm + '\'' +
                        ",clipped = '" + clipped + '\'' +
                        ",deleted = '" + deleted + '\'' +
                        ",maxPurchaseQty = '" + maxPurchaseQty + '\'' +
                        ",offerTs = '" + offerTs + '\'' +
                        ",price = '" + price + '\'' +
                        ",offerId = '" + offerId + '\'' +
                        ",category = '" + category + '\'' +
                        ",offerSubPgm = '" + offerSubPgm + '\'' +
                        ",brand = '" + brand + '\'' +
                        ",startDate = '" + startDate + '\'' +
                        ",status = '" + status + '\'' +
                        ",usageType = '" + usageType + '\'' +
                        "}";
    }
}
