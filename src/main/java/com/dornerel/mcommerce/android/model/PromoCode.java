package com.dornerel.mcommerce.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A deal or promo code from the promos feed, as stored in the promos table. itemType 1 is a section
 * header of the deals list, 2 a promo.
 */
public class PromoCode implements Parcelable {

    private String imageLink;
    private String buttonTitle;
    private String title;
    private String subTitle;
    /**
     * Null is allowed; it is parceled as -1 and read back as null.
     */
    private OFFER_TYPES offerType;
    private String dealID;
    private String promoCode;
    private String offerDescription;
    private String startDate;
    private String endDate;
    private String bgColor;
    private String romanceCopy;
    private int displayOrder;
    private int mobileOrder;
    private String mobileTargets;
    private String secondaryImage;
    private String secondaryTextColor;
    private String ctaText;
    /**
     * The full constructor does not set this, so it stays 0 (neither header nor promo) until
     * setItemType is called.
     */
    private int itemType;

    public PromoCode() {
    }

    /**
     * Leaves itemType at 0, so set it before the object goes into the deals list.
     */
    public PromoCode(String imageLink, String buttonTitle, String title, String subTitle, OFFER_TYPES offerType,
                     String dealID, String promoCode, String offerDescription, String startDate, String endDate,
                     String bgColor, String romanceCopy, int displayOrder, int mobileOrder, String mobileTargets,
                     String secondaryImage, String secondaryTextColor, String ctaText) {
        this.imageLink = imageLink;
        this.buttonTitle = buttonTitle;
        this.title = title;
        this.subTitle = subTitle;
        this.offerType = offerType;
        this.dealID = dealID;
        this.promoCode = promoCode;
        this.offerDescription = offerDescription;
        this.startDate = startDate;
        this.endDate = endDate;
        this.bgColor = bgColor;
        this.romanceCopy = romanceCopy;
        this.displayOrder = displayOrder;
        this.mobileOrder = mobileOrder;
        this.mobileTargets = mobileTargets;
        this.secondaryImage = secondaryImage;
        this.secondaryTextColor = secondaryTextColor;
        this.ctaText = ctaText;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public OFFER_TYPES getOfferType() {
        return offerType;
    }

    public void setOfferType(OFFER_TYPES offerType) {
        this.offerType = offerType;
    }

    public String getDealID() {
        return dealID;
    }

    public void setDealID(String dealID) {
        this.dealID = dealID;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getRomanceCopy() {
        return romanceCopy;
    }

    public void setRomanceCopy(String romanceCopy) {
        this.romanceCopy = romanceCopy;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getMobileOrder() {
        return mobileOrder;
    }

    public void setMobileOrder(int mobileOrder) {
        this.mobileOrder = mobileOrder;
    }

    public String getMobileTargets() {
        return mobileTargets;
    }

    public void setMobileTargets(String mobileTargets) {
        this.mobileTargets = mobileTargets;
    }

    public String getSecondaryImage() {
        return secondaryImage;
    }

    public void setSecondaryImage(String secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * How new a promo is; intVal is what the promos table stores.
     */
    public enum OFFER_TYPES {
        /**
         * These intVals are stored in the promos table and written to parcels. Changing one makes
         * old rows read as another type. Parcels use -1 for null, so the values must stay
         * non-negative.
         */
        NEW_THIS_WEEK(0),
        LIMITED_TIME_OFFER(1);

        private final int intVal;

        OFFER_TYPES(int intVal) {
            this.intVal = intVal;
        }

        /**
         * The stored form is this value, not the ordinal, so reordering the constants does not
         * change what is stored.
         */
        public int getIntVal() {
            return intVal;
        }

        /**
         * Maps a stored value back; an unknown value reads as a limited-time offer.
         */
        public static OFFER_TYPES fromIntValue(int value) {
            for (OFFER_TYPES type : values()) {
                if (type.intVal == value) return type;
            }
            return LIMITED_TIME_OFFER;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later value.
     */
    protected PromoCode(Parcel in) {
        imageLink = in.readString();
        buttonTitle = in.readString();
        title = in.readString();
        subTitle = in.readString();
        dealID = in.readString();
        promoCode = in.readString();
        offerDescription = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        bgColor = in.readString();
        romanceCopy = in.readString();
        displayOrder = in.readInt();
        mobileOrder = in.readInt();
        mobileTargets = in.readString();
        secondaryImage = in.readString();
        secondaryTextColor = in.readString();
        ctaText = in.readString();
        itemType = in.readInt();
        // offerType travels last as its intVal, and a negative value marks null. NEW_THIS_WEEK
        // goes out as 0 and comes back as NEW_THIS_WEEK.
        int type = in.readInt();
        offerType = type < 0 ? null : OFFER_TYPES.fromIntValue(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with PromoCode(Parcel). Strings and ints interleave, and
        // offerType is written last rather than in field order.
        dest.writeString(imageLink);
        dest.writeString(buttonTitle);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(dealID);
        dest.writeString(promoCode);
        dest.writeString(offerDescription);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(bgColor);
        dest.writeString(romanceCopy);
        dest.writeInt(displayOrder);
        dest.writeInt(mobileOrder);
        dest.writeString(mobileTargets);
        dest.writeString(secondaryImage);
        dest.writeString(secondaryTextColor);
        dest.writeString(ctaText);
        dest.writeInt(itemType);
        // -1 stands for no offer type; any negative value reads back as null.
        dest.writeInt(offerType == null ? -1 : offerType.getIntVal());
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so this is 0.
        return 0;
    }

    /**
     * Android finds the Parcelable factory by this exact field name, so renaming it breaks
     * unparceling.
     */
    public static final Creator<PromoCode> CREATOR = new Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };
}
