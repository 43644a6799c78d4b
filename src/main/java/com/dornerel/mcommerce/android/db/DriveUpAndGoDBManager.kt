/*
 * Reads and writes store address rows in the drive-up-and-go address table, using the query and
 * insert helpers inherited from BaseDBManager. addStoresToDB turns a JSON array of store entries
 * into rows. The getters read those rows back, either as DugObject instances built by
 * dugObjectFromCursor or as single fields. Every read follows the same path: join condition
 * fragments, bind arguments, fetch rows ordered by the ID column, walk the cursor, and close it in
 * finally. An exception during a read is printed, and the getter returns what it holds at that
 * point: the list so far, null, an empty string or 0.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONArray
import org.json.JSONException

class DriveUpAndGoDBManager : BaseDBManager() {

    /**
     * Every drive-up store: rows whose service type is DriveUp, whose address id is -1 (the value
     * addStoresToDB writes when an entry has no AddressId), and whose row-number column is not an
     * empty string. Rows come back in ID order. An empty list means no match or a failed query.
     */
    val allDriveUpAndGoStores: ArrayList<DugObject>
        get() {
            var cursor: Cursor? = null
            val driveUpStoreList = ArrayList<DugObject>()
            try {
                // The fragments are concatenated in order, so each ? placeholder lines up with the
                // entry at the same position in selectionArgs below.
                val conditionStrings = arrayOf(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ", " AND ", EcommDBConstants.COLUMN_NAME_ADDRESS_ID + " = ?", " AND  ", EcommDBConstants.COLUMN_NAME_ROW_NO + " != ?")
                val sb = StringBuilder()
                for (s in conditionStrings) {
                    sb.append(s)
                }
                val condition = sb.toString()

                val selectionArgs = arrayOf("DriveUp", "-1", "")

                cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, null, condition, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ID, null)
                // moveToFirst is false for an empty result, so the do-while body never runs when
                // nothing matches.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val dugObject = dugObjectFromCursor(cursor)
                        driveUpStoreList.add(dugObject)

                    } while (cursor.moveToNext())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return driveUpStoreList
        }

    /**
     * The row flagged as selected (value 1). If several rows carry the flag, each pass overwrites
     * dugObject, so the last one in ID order is returned. Returns null when none match.
     */
    val selectedAddress: DugObject?
        get() {
            var cursor: Cursor? = null
            var dugObject: DugObject? = null
            try {
                val strings = arrayOf(EcommDBConstants.COLUMN_NAME_ADDRESS_SELECTED + " = ? ")
                val sb = StringBuilder()
                for (s in strings) {
                    sb.append(s)
                }
                val condition = sb.toString()

                val selectionArgs = arrayOf("1")

                cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, null, condition, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ID, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        dugObject = dugObjectFromCursor(cursor)
                    } while (cursor.moveToNext())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return dugObject
        }

    /**
     * The store marked preferred, which addStoresToDB stores as 1 when isPreferred is true. As in
     * selectedAddress, the last match in ID order is returned, or null when there is none.
     */
    val preferredDUGAddress: DugObject?
        get() {
            var cursor: Cursor? = null
            var dugObject: DugObject? = null
            try {
                val strings = arrayOf(EcommDBConstants.COLUMN_NAME_IS_PREFERED_STORE + " = ? ")
                val sb = StringBuilder()
                for (s in strings) {
                    sb.append(s)
                }
                val condition = sb.toString()

                val selectionArgs = arrayOf("1")

                cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, null, condition, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ID, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        dugObject = dugObjectFromCursor(cursor)
                    } while (cursor.moveToNext())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return dugObject
        }

    /**
     * Builds a multi-line postal address from the Delivery service row. For example, Address1 "1
     * Main St", an empty Address2, City "Springfield", State "IL" and zip "62701" give "1 Main
     * St\nSpringfield, IL 62701". A non-empty Address2 adds its own line after the first. Returns
     * an empty string when no Delivery row exists.
     */
    fun getHomeDeliveryStoreAddress(): String? {
        var cursor: Cursor? = null
        var address: String = ""
        try {
            val strings = arrayOf(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ")
            val sb = StringBuilder()
            for (s in strings) {
                sb.append(s)
            }
            val condition = sb.toString()

            val selectionArgs = arrayOf("Delivery")

            cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, null, condition, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ID, null)
            if (cursor != null && cursor.moveToFirst()) {
                // More than one Delivery row is only logged; the loop still walks through all of
                // them.
                if (cursor.getCount() > 1) {
                    Log.e("DriveUpAndGoManager", "There are multiple Delivery Stores")
                }
                do {
                    // Each row starts the address anew, so the last row wins
                    address = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_1))
                    address += "\n"
                    val address_2 = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_2));
                    // TextUtils.isEmpty treats both null and an empty string as empty, so a
                    // missing second line adds no blank line.
                    if (!TextUtils.isEmpty(address_2)) {
                        address += address_2
                        address += "\n"
                    }
                    address += cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CITY)) + ", ";
                    address += cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_STATE)) + " ";
                    address += cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ZIP_CODE));

                } while (cursor.moveToNext())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return address
    }

    /**
     * Runs the same Delivery query as getHomeDeliveryStoreAddress but returns the whole row as a
     * DugObject: the last row in ID order, or null.
     */
    fun getHomeDeliveryStoreAddressObj(): DugObject? {
        var cursor: Cursor? = null
        var dugObject: DugObject? = null
        try {
            val strings = arrayOf(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ")
            val sb = StringBuilder()
            for (s in strings) {
                sb.append(s)
            }
            val condition = sb.toString()

            val selectionArgs = arrayOf("Delivery")

            cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, null, condition, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ID, null)
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 1) {
                    Log.e("DriveUpAndGoManager", "There are multiple Delivery Stores")
                }
                do {
                    dugObject = dugObjectFromCursor(cursor)

                } while (cursor.moveToNext())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return dugObject
    }

    /**
     * Address id of the Delivery row. Returns 0 when there is none, so callers cannot tell a
     * missing row from a stored id of 0.
     */
    fun getHomeDeliveryStoreAddressId(): Int {
        var cursor: Cursor? = null
        var addressId = 0;
        try {
            val strings = arrayOf(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ")
            val sb = StringBuilder()
            for (s in strings) {
                sb.append(s)
            }
            val condition = sb.toString()

            val selectionArgs = arrayOf("Delivery")

            cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, null, condition, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ID, null)
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 1) {
                    Log.e("DriveUpAndGoManager", "There are multiple Home Stores")
                }
                do {
                    addressId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_ID))

                } while (cursor.moveToNext())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return addressId

    }


    /**
     * Copies the row the cursor currently sits on into a new DugObject, looking up each column by
     * name, so the cursor must already be positioned on a row. isPreferedStore keeps the raw
     * integer, while isSelected becomes true only when the stored value is exactly 1.
     */
    private fun dugObjectFromCursor(cursor: Cursor): DugObject {
        val dugObject = DugObject()
        dugObject.addressOrExternalId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID))
        dugObject.addressId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_ID))
        dugObject.externalId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_EXTERNAL_ID))
        dugObject.addressName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_NAME))
        dugObject.address1 = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_1))
        dugObject.address2 = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_2))
        dugObject.city = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CITY))
        dugObject.state = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_STATE))
        dugObject.zipCode = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ZIP_CODE))
        dugObject.serviceTypeName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME))
        dugObject.serviceTypeDescription = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_DESCRIPTION))
        dugObject.serviceTypeOrdinal = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_ORDINAL))
        dugObject.roNo = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ROW_NO))
        dugObject.roName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ROW_NAME))
        dugObject.distance = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DIST))
        dugObject.isPreferedStore = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_PREFERED_STORE))
        dugObject.isSelected = (cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_SELECTED)) == 1)
        return dugObject
    }

    /**
     * Looks up a DriveUp row whose two address lines both match exactly and returns its address
     * id. Gives the last match in ID order, or 0 when none match.
     */
    fun getDugStoreAddressId(
        address1: String,
        address2: String
    ): Int {
        var cursor: Cursor? = null
        var addressId = 0

        try {
            val strings = arrayOf(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME + " = ?", " AND ", EcommDBConstants.COLUMN_NAME_ADDRESS_1 + " = ?", " AND ", EcommDBConstants.COLUMN_NAME_ADDRESS_2 + " = ? ")
            val sb = StringBuilder()
            for (s in strings) {
                sb.append(s)
            }
            val condition = sb.toString()

            val selectionArgs = arrayOf("DriveUp", address1, address2)

            cursor = fetchData(
                true,
                EcommDBConstants.TABLE_NAME_DUG_ADDRESSES,
                null,
                condition,
                selectionArgs,
                null, null, EcommDBConstants.COLUMN_NAME_ID, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 1) {
                    Log.e("DriveUpAndGoManager", "There are multiple Delivery Stores")
                }
                do {
                    addressId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ADDRESS_ID))
                } while (cursor.moveToNext())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return addressId
    }

    /**
     * Inserts one row for each JSON entry that passes the banner check. Nothing happens when
     * addressArray is null. Only JSONException is caught, and it ends the loop at the failing
     * entry; entries already passed to insertData are not undone here.
     */
    fun addStoresToDB(
        addressArray: JSONArray?,
        selectedID: String?
    ) {
        try {
            // Inserts go through a separate BaseDBManager instance rather than through this one.
            val baseDBManager = BaseDBManager()
            if (addressArray != null) {
                for (i in 0 until addressArray.length()) {
                    val contentValues = ContentValues()
                    // An entry with no banner key gets an empty string and is kept. Otherwise the
                    // comparison ignores case, and hyphens are removed from the resource string
                    // first, so a resource value "ab-c" accepts the banner "ABC".
                    val banner = addressArray.getJSONObject(i).optString("banner", "")
                    // Skip stores whose banner differs from this app's banner
                    if (!TextUtils.isEmpty(banner) && (!banner.equals(Settings.GetSingltone().appContext!!.getString(R.string.safeway).replace("-", ""), true)))
                        continue
                    val externalID = addressArray.getJSONObject(i).optString("AddressOrExternalId", "")
                    // -1 marks an entry without AddressId. allDriveUpAndGoStores selects exactly
                    // on that value.
                    val addressId = addressArray.getJSONObject(i).optInt("AddressId", -1)
                    contentValues.put(EcommDBConstants.COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID, externalID)
                    contentValues.put(EcommDBConstants.COLUMN_NAME_ADDRESS_ID, addressId)
                    contentValues.put(EcommDBConstants.COLUMN_NAME_EXTERNAL_ID, addressArray.getJSONObject(i).optString("ExternalId", ""))
                    contentValues.put(EcommDBConstants.COLUMN_NAME_ADDRESS_NAME, addressArray.getJSONObject(i).optString("AddressName", ""))

                    // Only the entry whose AddressOrExternalId equals a non-empty selectedID gets
                    // the selected flag. All other rows get no value for that column from this
                    // method.
                    if (selectedID != null && !TextUtils.isEmpty(selectedID) && externalID == selectedID) {
                        contentValues.put(EcommDBConstants.COLUMN_NAME_ADDRESS_SELECTED, 1)
                    }

                    // Each address field tries the capitalised key first and falls back to the
                    // lower-case or addr_ key when the first is missing or empty. optString
                    // without a default yields an empty string for a missing key, so a field
                    // absent under both keys is stored as empty.
                    var address1 = addressArray.getJSONObject(i).optString("Address1", "")
                    if (TextUtils.isEmpty(address1))
                        address1 = addressArray.getJSONObject(i).optString("addr_1", "")

                    contentValues.put(EcommDBConstants.COLUMN_NAME_ADDRESS_1, address1)
                    var address2 = addressArray.getJSONObject(i).optString("Address2")
                    if (TextUtils.isEmpty(address2))
                        address2 = addressArray.getJSONObject(i).optString("addr_2")
                    contentValues.put(EcommDBConstants.COLUMN_NAME_ADDRESS_2, address2)
                    var city = addressArray.getJSONObject(i).optString("City")
                    if (TextUtils.isEmpty(city))
                        city = addressArray.getJSONObject(i).optString("city")

                    contentValues.put(EcommDBConstants.COLUMN_NAME_CITY, city)
                    var state = addressArray.getJSONObject(i).optString("State")
                    if (TextUtils.isEmpty(state))
                        state = addressArray.getJSONObject(i).optString("state")

                    contentValues.put(EcommDBConstants.COLUMN_NAME_STATE, state)
                    var zipcode = addressArray.getJSONObject(i).optString("ZipCode")
                    if (TextUtils.isEmpty(zipcode))
                        zipcode = addressArray.getJSONObject(i).optString("zipcode")

                    contentValues.put(EcommDBConstants.COLUMN_NAME_ZIP_CODE, zipcode)

                    // An entry without a ServiceType object is treated as DriveUp with an empty
                    // description and ordinal 0, which makes it visible to the DriveUp queries
                    // above.
                    val serviceTypeObject = addressArray.getJSONObject(i).optJSONObject("ServiceType")
                    if (serviceTypeObject != null) {
                        contentValues.put(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME, serviceTypeObject.optString("Name"))
                        contentValues.put(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_DESCRIPTION, serviceTypeObject.optString("Descripton"))
                        contentValues.put(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_ORDINAL, serviceTypeObject.optInt("Ordinal"))
                    } else {
                        contentValues.put(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME, "DriveUp")
                        contentValues.put(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_DESCRIPTION, "")
                        contentValues.put(EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_ORDINAL, 0)
                    }
                    val roNumber = addressArray.optJSONObject(i).optString("ro_no", "")
                    val roName = addressArray.optJSONObject(i).optString("ro_name", "")
                    // The boolean is stored as 1 or 0, matching the "= 1" test in
                    // preferredDUGAddress.
                    val isPreferred = addressArray.optJSONObject(i).optBoolean("isPreferred", false)
                    contentValues.put(EcommDBConstants.COLUMN_NAME_ROW_NO, roNumber)
                    contentValues.put(EcommDBConstants.COLUMN_NAME_ROW_NAME, roName)
                    contentValues.put(EcommDBConstants.COLUMN_NAME_IS_PREFERED_STORE, if (isPreferred) 1 else 0)
                    // Distance is kept as text and defaults to "0" when absent.
                    contentValues.put(EcommDBConstants.COLUMN_NAME_DIST, addressArray.optJSONObject(i).optString("dist", "0"));
                    baseDBManager.insertData(EcommDBConstants.TABLE_NAME_DUG_ADDRESSES, contentValues)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


}
