package com.dornerel.mcommerce.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A personal offer or coupon: read from the offers tables, built for BOGO items, passed between
 * screens as a Parcelable. status "C" is clipped, "U" unclipped; itemType 1 is the list footer.
 */
public class OfferObject implements Parcelable {

    /**
     * Only id has a JSON name of its own; Gson reads the other fields under their field names.
     */
    @SerializedName("offerId")
    private String id;
    private String ts;
    private String desc;
    private String title;
    private String endDate;
    private String usageType;
    private String type;
    private String couponType;
    private String status;
    private String purchaseInd;
    private String categoryRank;
    private String price;
    private String priceType;
    private int bogoMin;
    private int bogoMax;
    private int bogoAdded;
    private String vndrBannerCd;
    private String offerPgm;
    private String offerSubPgm;
    private String image;
    private String disclaimer;
    private String offerProvider;
    private String extlOfferId;
    private String subPgm;
    private String hireCategories;
    private String hireEvents;
    private boolean isCMSBogo;
    private String productId;
    private String productUpc;
    private String productImageUrl;
    private String cmsBogoEndDate;
    private int itemType;

    /**
     * Gson and the table readers start from this empty offer and fill it through setters.
     */
    public OfferObject() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPurchaseInd() {
        return purchaseInd;
    }

    public void setPurchaseInd(String purchaseInd) {
        this.purchaseInd = purchaseInd;
    }

    public String getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(String categoryRank) {
        this.categoryRank = categoryRank;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public int getBogoMin() {
        return bogoMin;
    }

    public void setBogoMin(int bogoMin) {
        this.bogoMin = bogoMin;
    }

    public int getBogoMax() {
        return bogoMax;
    }

    public void setBogoMax(int bogoMax) {
        this.bogoMax = bogoMax;
    }

    public int getBogoAdded() {
        return bogoAdded;
    }

    public void setBogoAdded(int bogoAdded) {
        this.bogoAdded = bogoAdded;
    }

    public String getVndrBannerCd() {
        return vndrBannerCd;
    }

    public void setVndrBannerCd(String vndrBannerCd) {
        this.vndrBannerCd = vndrBannerCd;
    }

    public String getOfferPgm() {
        return offerPgm;
    }

    public void setOfferPgm(String offerPgm) {
        this.offerPgm = offerPgm;
    }

    public String getOfferSubPgm() {
        return offerSubPgm;
    }

    public void setOfferSubPgm(String offerSubPgm) {
        this.offerSubPgm = offerSubPgm;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getOfferProvider() {
        return offerProvider;
    }

    public void setOfferProvider(String offerProvider) {
        this.offerProvider = offerProvider;
    }

    public String getExtlOfferId() {
        return extlOfferId;
    }

    public void setExtlOfferId(String extlOfferId) {
        this.extlOfferId = extlOfferId;
    }

    public String getSubPgm() {
        return subPgm;
    }

    public void setSubPgm(String subPgm) {
        this.subPgm = subPgm;
    }

    public String getHireCategories() {
        return hireCategories;
    }

    public void setHireCategories(String hireCategories) {
        this.hireCategories = hireCategories;
    }

    public String getHireEvents() {
        return hireEvents;
    }

    public void setHireEvents(String hireEvents) {
        this.hireEvents = hireEvents;
    }

    public boolean isCMSBogo() {
        return isCMSBogo;
    }

    public void setCMSBogo(boolean isCMSBogo) {
        this.isCMSBogo = isCMSBogo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductUpc() {
        return productUpc;
    }

    public void setProductUpc(String productUpc) {
        this.productUpc = productUpc;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getCmsBogoEndDate() {
        return cmsBogoEndDate;
    }

    public void setCmsBogoEndDate(String cmsBogoEndDate) {
        this.cmsBogoEndDate = cmsBogoEndDate;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Whether the offer is applied to the cart. Public because the database managers set it as a
     * plain field.
     */
    public boolean applied;

    /**
     * Same value as the public field; either way of setting it gives the same result.
     */
    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    /**
     * The price as a number; display texts such as a BOGO label, and a missing price, give 0.
     */
    public double getPriceNew() {
        // A missing price gives 0, as an unreadable one does, so callers cannot tell either from a
        // real price of 0.
        if (price == null) return 0;
        try {
            // Only the dollar sign is removed: "$2.50" gives 2.5, while "2 for $5" or "1,299.00"
            // fall through to 0.
            return Double.parseDouble(price.replace("$", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one must go at the same
     * place in the other, or every later field is read wrong.
     */
    protected OfferObject(Parcel in) {
        // Strings go through writeString and readString, so a null field comes back null.
        id = in.readString();
        ts = in.readString();
        desc = in.readString();
        title = in.readString();
        endDate = in.readString();
        usageType = in.readString();
        type = in.readString();
        couponType = in.readString();
        status = in.readString();
        purchaseInd = in.readString();
        categoryRank = in.readString();
        price = in.readString();
        priceType = in.readString();
        // The three BOGO counts are ints and always come back as numbers, 0 when never set.
        bogoMin = in.readInt();
        bogoMax = in.readInt();
        bogoAdded = in.readInt();
        vndrBannerCd = in.readString();
        offerPgm = in.readString();
        offerSubPgm = in.readString();
        image = in.readString();
        disclaimer = in.readString();
        offerProvider = in.readString();
        extlOfferId = in.readString();
        subPgm = in.readString();
        hireCategories = in.readString();
        hireEvents = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false.
        isCMSBogo = in.readByte() != 0;
        productId = in.readString();
        productUpc = in.readString();
        productImageUrl = in.readString();
        cmsBogoEndDate = in.readString();
        itemType = in.readInt();
        // applied is read last, after itemType, matching where writeToParcel puts it.
        applied = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the constructor above reads; moving a line breaks every
        // field after it.
        dest.writeString(id);
        dest.writeString(ts);
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeString(endDate);
        dest.writeString(usageType);
        dest.writeString(type);
        dest.writeString(couponType);
        dest.writeString(status);
        dest.writeString(purchaseInd);
        dest.writeString(categoryRank);
        dest.writeString(price);
        dest.writeString(priceType);
        dest.writeInt(bogoMin);
        dest.writeInt(bogoMax);
        dest.writeInt(bogoAdded);
        dest.writeString(vndrBannerCd);
        dest.writeString(offerPgm);
        dest.writeString(offerSubPgm);
        dest.writeString(image);
        dest.writeString(disclaimer);
        dest.writeString(offerProvider);
        dest.writeString(extlOfferId);
        dest.writeString(subPgm);
        dest.writeString(hireCategories);
        dest.writeString(hireEvents);
        // Written as a byte because the constructor reads it back with readByte.
        dest.writeByte((byte) (isCMSBogo ? 1 : 0));
        dest.writeString(productId);
        dest.writeString(productUpc);
        dest.writeString(productImageUrl);
        dest.writeString(cmsBogoEndDate);
        dest.writeInt(itemType);
        dest.writeByte((byte) (applied ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild offers from a parcel, so it has
     * to stay public and static.
     */
    public static final Creator<OfferObject> CREATOR = new Creator<OfferObject>() {
        @Override
        public OfferObject createFromParcel(Parcel in) {
            return new OfferObject(in);
        }

        @Override
        public OfferObject[] newArray(int size) {
            // Used when a parcel holds an array of offers; every slot starts null until it is
            // read.
            return new OfferObject[size];
        }
    };
}
