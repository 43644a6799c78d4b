package com.dornerel.mcommerce.android.model;

import android.text.TextUtils;
import com.dornerel.mcommerce.android.model.erumsstore.Address;
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus;
import com.dornerel.mcommerce.android.util.WUGUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A pickup (drive-up) store as the store lists show it and the drive-up table stores it: its
 * address, service type, store number (roNo), distance, banner and pickup location type, with the
 * list's selection and expansion state.
 */
public class DugObject implements Serializable {

    /**
     * Stores from a locator search get the location id here, the same value as roNo.
     */
    private String addressOrExternalId;
    private int addressId;
    private String externalId;
    private String addressName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zipCode;
    private String serviceTypeName;
    private String serviceTypeDescription;
    private int serviceTypeOrdinal;
    private String roNo;
    private String roName;
    private String distance;
    private String banner;
    private String locationType;
    private int isPreferedStore;
    /**
     * selected and expanded are list state only; the converter leaves them false and they travel
     * with the object when it is serialized.
     */
    private boolean selected;
    private boolean expanded;
    // Where the service-type screen is in fetching this store's unavailable items.
    private UnavailableItemsLoadStatus unavailableItemsLoadStatus = UnavailableItemsLoadStatus.NOT_LOADED;

    /**
     * Rows are filled field by field through the setters, as the converter below does.
     */
    public DugObject() {
    }

    public String getAddressOrExternalId() {
        return addressOrExternalId;
    }

    public void setAddressOrExternalId(String addressOrExternalId) {
        this.addressOrExternalId = addressOrExternalId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getServiceTypeDescription() {
        return serviceTypeDescription;
    }

    public void setServiceTypeDescription(String serviceTypeDescription) {
        this.serviceTypeDescription = serviceTypeDescription;
    }

    public int getServiceTypeOrdinal() {
        return serviceTypeOrdinal;
    }

    public void setServiceTypeOrdinal(int serviceTypeOrdinal) {
        this.serviceTypeOrdinal = serviceTypeOrdinal;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public UnavailableItemsLoadStatus getUnavailableItemsLoadStatus() {
        return unavailableItemsLoadStatus;
    }

    public void setUnavailableItemsLoadStatus(UnavailableItemsLoadStatus unavailableItemsLoadStatus) {
        this.unavailableItemsLoadStatus = unavailableItemsLoadStatus;
    }

    public String getRoName() {
        return roName;
    }

    public void setRoName(String roName) {
        this.roName = roName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getIsPreferedStore() {
        return isPreferedStore;
    }

    /**
     * 1 when the store is the customer's preferred pickup store, else 0.
     */
    public void setIsPreferedStore(int isPreferedStore) {
        this.isPreferedStore = isPreferedStore;
    }

    /**
     * The address on one line, for lists and accessibility texts: "address1 address2, city,
     * state zip", leaving out the parts that are empty.
     */
    public String getFullAddress() {
        // For "1 Main St", no address2, "Dallas", "TX", "75201" this gives "1 Main St, Dallas, TX
        // 75201".
        StringBuilder sb = new StringBuilder();
        // Emptiness is checked before trimming, so a part made only of spaces still brings its
        // separator.
        if (!TextUtils.isEmpty(address1)) sb.append(address1.trim());
        if (!TextUtils.isEmpty(address2)) {
            // A separator goes in only after an earlier part, so the text never starts with one.
            if (sb.length() > 0) sb.append(" ");
            sb.append(address2.trim());
        }
        if (!TextUtils.isEmpty(city)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(city.trim());
        }
        if (!TextUtils.isEmpty(state)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(state.trim());
        }
        if (!TextUtils.isEmpty(zipCode)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(zipCode.trim());
        }
        return sb.toString();
    }

    /**
     * Turns the pickup stores of a store-locator search into list rows, in the order given. A
     * null list gives an empty one; the distance is shown with one decimal.
     */
    public static List<DugObject> convertStoresContentToDugObjects(List<Content> contents) {
        List<DugObject> stores = new ArrayList<>();
        if (contents == null) return stores;
        for (Content content : contents) {
            // Null entries are skipped, so the list can be shorter than the input.
            if (content == null) continue;
            DugObject dugObject = new DugObject();
            // The location id serves as both the store number and the address-or-external id.
            dugObject.setRoNo(content.getLocationId());
            dugObject.setAddressOrExternalId(content.getLocationId());
            Address address = content.getAddress();
            // Without an address these fields stay null and add nothing to getFullAddress.
            if (address != null) {
                dugObject.setAddress1(address.getAddressLine1());
                dugObject.setAddress2(address.getAddressLine2());
                dugObject.setCity(address.getCity());
                dugObject.setState(address.getState());
                dugObject.setZipCode(address.getZip());
            }
            Double distance = content.getDistance();
            // Locale.US keeps the decimal point on every device: 12.36 gives "12.4"; a missing
            // distance gives "0" with no decimal.
            dugObject.setDistance(distance == null ? "0" : String.format(Locale.US, "%.1f", distance));
            dugObject.setBanner(content.getPolarisBannerName());
            // Every store from a locator search is given the DriveUp service type with an empty
            // description.
            dugObject.setServiceTypeName("DriveUp");
            dugObject.setServiceTypeDescription("");
            EcomStore ecomStore = content.getEcomStore();
            // The location type stays null when the store has no ecom store or no pickup feature.
            if (ecomStore != null && ecomStore.getPickupFeature() != null) {
                dugObject.setLocationType(WUGUtil.getLocationType(ecomStore.getPickupFeature().getPickupConfig()));
            }
            stores.add(dugObject);
        }
        return stores;
    }

}
