/*
 * Builds DugObject pickup-store entries from server JSON, one object at a time or a whole array,
 * or from a Store account model. For JSON, it tries a capitalized key first and then a lowercase
 * or snake_case spelling. Missing values fall back to defaults. An entry is marked selected when
 * its AddressOrExternalId equals the id passed in.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser;

import android.text.TextUtils;

import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.account.Address;
import com.dornerel.mcommerce.android.model.account.Service;
import com.dornerel.mcommerce.android.model.account.Store;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreParser {

    public  static DugObject parseDugStore(JSONObject jStore, String selectedAddressId) {
        DugObject dugObject = new DugObject();
        // The empty default keeps the equals call further down from hitting null.
        String addressExtId = jStore.optString("AddressOrExternalId", "");
		dugObject.setAddressOrExternalId(addressExtId);
        // AddressId is -1 when it is absent or not numeric.
        dugObject.setAddressId(jStore.optInt("AddressId", -1));
        dugObject.setExternalId(jStore.optString("ExternalId", ""));
        dugObject.setAddressName(jStore.optString("AddressName", ""));

        String address = jStore.optString("Address1", "");
        // An empty "Address1" falls back to "addr_1". The fields after it use the same pattern
        // with their own alternate key.
        if(TextUtils.isEmpty(address)) {
            address = jStore.optString("addr_1", "");
        }
        dugObject.setAddress1(address);

        address = jStore.optString("Address2");
        if(TextUtils.isEmpty(address)) {
            address = jStore.optString("addr_2");
        }
        dugObject.setAddress2(address);

        address = jStore.optString("City");
        if(TextUtils.isEmpty(address)) {
            address = jStore.optString("city");
        }
        dugObject.setCity(address);

        address = jStore.optString("State");
        if(TextUtils.isEmpty(address)) {
            address = jStore.optString("state");
        }
        dugObject.setState(address);
		
		address = jStore.optString("ZipCode");
        if(TextUtils.isEmpty(address)) {
            // The fallback key is all lowercase "zipcode", not "zipCode".
            address = jStore.optString("zipcode");
        }
        dugObject.setZipCode(address);


        JSONObject serviceObject = jStore.optJSONObject("ServiceType");
        // Without a "ServiceType" object, the store is treated as a DriveUp service with an empty
        // description and ordinal 0.
        if (serviceObject != null) {
			dugObject.setServiceTypeName(serviceObject.optString("Name"));
			dugObject.setServiceTypeDescription(serviceObject.optString("Descripton"));
            dugObject.setServiceTypeOrdinal(serviceObject.optInt("Ordinal"));
		} else {
			dugObject.setServiceTypeName("DriveUp");
			dugObject.setServiceTypeDescription("");
            dugObject.setServiceTypeOrdinal(0);
		}
		dugObject.setRoNo(jStore.optString("ro_no", ""));
		dugObject.setRoName(jStore.optString("ro_name", ""));
		// The distance is kept as text, with "0" when it is missing.
		dugObject.setDistance(jStore.optString("dist", "0"));
		// The boolean flag is stored as an int: 1 for preferred, 0 otherwise.
		dugObject.setIsPreferedStore(jStore.optBoolean("isPreferred", false) ? 1 : 0);

        // Selection needs a non-empty id that exactly matches AddressOrExternalId. A store with no
        // such id is never selected.
        if (selectedAddressId != null && !TextUtils.isEmpty(selectedAddressId) && addressExtId.equals(selectedAddressId)) {
            dugObject.setSelected(true);
        } else {
            dugObject.setSelected(false);
        }
		return dugObject;
	}

	/**
	 * A null array gives an empty list. getJSONObject throws JSONException for a non-object entry,
	 * which aborts the whole list.
	 */
	public static List<DugObject> parseDugStores(JSONArray jStoreArr, String selectedAddressId) throws JSONException {

        List<DugObject> dugStoreList = new ArrayList<>();
        int storeCount = 0;
        if (jStoreArr != null) {
            storeCount = jStoreArr.length();
            for (int i = 0; i < storeCount; i ++) {
                DugObject dugObject = parseDugStore(jStoreArr.getJSONObject(i), selectedAddressId);
                dugStoreList.add(dugObject);
            }
        }
        return dugStoreList;
    }

    /**
     * Copies only the store id, the address fields and the first service's name and description.
     * Every other field stays as a new DugObject has it. getAddress must not return null, because
     * it is dereferenced right away.
     */
    public static DugObject parseDugStore(Store inStore) {
		DugObject dugObject = new DugObject();
		dugObject.setRoNo(inStore.getStoreId());
		Address address = inStore.getAddress();
		dugObject.setAddressName(address.getAddressName());
		dugObject.setAddress1(address.getAddress1());
		dugObject.setAddress2(address.getAddress2());
		dugObject.setCity(address.getCity());
		dugObject.setState(address.getState());
		dugObject.setZipCode(address.getZipCode());
		
		// When there are no services, the service-type fields are not set at all, unlike the JSON
		// path, which defaults them to DriveUp.
		if (inStore.getServices() != null && inStore.getServices().size() > 0) {
			Service service = inStore.getServices().get(0);
			dugObject.setServiceTypeName(service.getName());
			dugObject.setServiceTypeDescription(service.getDescription());
		}
		return dugObject;
	}
}
