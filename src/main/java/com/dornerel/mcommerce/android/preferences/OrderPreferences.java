/*
 * Persists the order being placed or modified in a private SharedPreferences file, alongside
 * separate slot, display-time and edit-mode strings. The order is stored as one JSON string under
 * ORDER_OBJECT. Every order getter re-reads and parses that string through getOrderObject, and
 * every order change goes through setModifyOrder, which writes the JSON and the modify-mode flag
 * in one edit. Slot, display-time and edit-mode values are separate keys read and written
 * directly. clear wipes the file and can optionally carry the past order count across the wipe.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.dornerel.mcommerce.android.model.OrderObject;
import com.dornerel.mcommerce.android.util.Settings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderPreferences {

	// Constants
	private static final String TAG = "OrderPreferences";

	/**
	 * Name of the SharedPreferences file; every key below lives in it, so clear() removes all of
	 * them.
	 */
	private static final String ORDER_PREFERENCE = "orderpref";
	private static final String ORDER_NUMBER = "order_number";
	private static final String ORDER_ADDRESS = "order_address";
	private static final String ORDER_ITEMS_UPDATED = "order_items_updated";
	public static final String IS_IN_MODIFYORDER_MODE = "is_in_modifyorder_mode";
	private static final String ORDER_HISTORY = "order_history";
	private static final String NEXT_AVAILABLE_TIME_SLOT_STORE_ID = "next_available_time_slot_store_id";
	private static final String NEXT_AVAILABLE_TIME_SLOT_SERVICE_ID = "next_available_time_slot_service_id";
	private static final String NEXT_AVAILABLE_TIME_SLOT_SLOT_ID = "next_available_time_slot_slot_id";
	private static final String ORDER_DELIVERY_DATE_TIME = "order_delivery_date_time";
	private static final String ORDER_DELIVERY_DISPLAY_DATE = "order_delivery_date";
	private static final String NEXT_AVAILABLE_TIME_SLOT = "next_available_time_slot";
	private static final String NEXT_AVAILABLE_TIME_SLOT_CTA = "next_available_time_slot_cta";
	private static final String ORDER_IS_RESTRICTED = "is_order_restricted";
	private static final String ORDER_SELECTED_SLOT = "order_slot_type";
	private static final String START_TIME_PICKUP = "start_time";
	private static final String END_TIME_PICKUP = "end_time";
	private static final String SLOT_TWO_TIME_PICKUP = "slot2_start_time";
	private static final String NEXT_AVAILABLE_DELIVERY_SLOT_WINDOW = "next_available_delivery_slot_window";
	private static final String NEXT_AVAILABLE_DELIVERY_SLOT_START_TIME = "next_available_delivery_slot_start_time";
	private static final String NEXT_AVAILABLE_DELIVERY_SLOT_PLAN = "next_available_delivery_slot_plan";
	private static final String NEXT_AVAILABLE_DELIVERY_SLOT_DISPLAY_TIME = "next_available_delivery_slot_display_time";
	private static final String NEXT_AVAILABLE_DUG_SLOT_DISPLAY_TIME = "next_available_dug_slot_display_time";
	private static final String NEXT_AVAILABLE_DUG_SLOT_START_TIME = "next_available_dug_slot_start_time";
	public static final String ORDER_OBJECT = "order_object";
	public static final String PAST_ORDER_COUNT = "past_order_count";
	/**
	 * Sentinel order number for the default order; getModifyOrderNumber turns it into null.
	 */
	private static final int UNSET_ORDER_NUMBER = -1;
	private static final String EDIT_MODE_VERSION_NUMBER = "edit_mode_version_number";
	private static final String EDIT_MODE_STORE_ID = "edit_mode_store_id";
	private static final String EDIT_MODE_ORDER_ID = "edit_mode_order_id";

	/**
	 * Opened once in the constructor; every read and write in this class goes through it.
	 */
	private SharedPreferences settings;
	/**
	 * Set after each load or save and reset to null by clear; the order getters do not consult it,
	 * they always re-parse the stored JSON.
	 */
	private OrderObject currentOrder;

	/**
	 * A null context falls back to the application context from Settings, so callers without a
	 * context still reach the same file.
	 */
	public OrderPreferences(Context context) {
		if (context == null) {
			context = Settings.GetSingltone().getAppContext();
		}
		settings = context.getSharedPreferences(ORDER_PREFERENCE,
				Context.MODE_PRIVATE);
	}



	/**
	 * Rebuilds the order from its JSON on every call. A missing key, an empty string, or "{}"
	 * (even with surrounding whitespace) yields the default order. So does JSON that
	 * OrderObject.fromJson turns into null, so this method never returns null.
	 */
	private OrderObject getOrderObject() {
		String order = settings.getString(ORDER_OBJECT, "");
		if(TextUtils.isEmpty(order) || "{}".equals(order.trim())) {
			currentOrder = getDefaultOrderObject();
		} else {
			OrderObject parsedOrder = OrderObject.fromJson(order);
			if (parsedOrder != null) {
				currentOrder = parsedOrder;
			} else {
				currentOrder = getDefaultOrderObject();
			}
		}
		return currentOrder;
	}

	/**
	 * Fresh order with number -1, restricted flag 0 and an empty address; it is not saved, so it
	 * is rebuilt on every read until setModifyOrder stores something.
	 */
	private OrderObject getDefaultOrderObject() {
		OrderObject defaultOrder = new OrderObject();
		defaultOrder.setOrderNumber(UNSET_ORDER_NUMBER);
		defaultOrder.setOrderRestricted(0);
		defaultOrder.setAddress("");

		return defaultOrder;
	}

	public int getOrderSelectedSlot() {

		// -1 when no slot has been selected
		return settings.getInt(ORDER_SELECTED_SLOT, -1);
	}

	/**
	 * Read-modify-write of the stored order; the current modify-mode flag is passed back in so
	 * changing the delivery type never flips that flag.
	 */
	public void setOrderDeliveryType(String deliveryType) {
		OrderObject order = getOrderObject();
		order.setDeliveryType(deliveryType);

		setModifyOrder(order, isInModifyOrderMode());
	}

	public String getOrderServiceType() {
		OrderObject order = getOrderObject();
		return order.getServiceType();
	}

	public String getOrderDeliveryType() {
		OrderObject order = getOrderObject();
		return order.getDeliveryType();
	}

	public String getEditModeVersionNumber() {
		return settings.getString(EDIT_MODE_VERSION_NUMBER, "");
	}

	public void setEditModeVersionNumber(String editModeNumber) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(EDIT_MODE_VERSION_NUMBER, editModeNumber);
		editor.apply();
	}
	public String getEditModeStoreId() {
		return settings.getString(EDIT_MODE_STORE_ID, "");
	}

	public void setEditModeStoreId(String storeID) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(EDIT_MODE_STORE_ID, storeID);
		editor.apply();
	}
	public String getEditModeOrderId() {
		return settings.getString(EDIT_MODE_ORDER_ID, "");
	}

	public void setEditModeOrderId(String orderID) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(EDIT_MODE_ORDER_ID, orderID);
		editor.apply();
	}

	/**
	 * Restriction is stored as an int and only exactly 1 means restricted, so the default 0 or any
	 * other value gives false.
	 */
	public boolean getIsOrderRestricted() {
		OrderObject order = getOrderObject();
		return order.isOrderRestricted() == 1;
	}

	public String getModifyOrderDeliveryTime() {
		OrderObject order = getOrderObject();
		return order.getDate(true);
	}

	/**
	 * Returns null rather than "-1" when no real order is stored; a stored number 1234, for
	 * example, comes back as "1234".
	 */
	public String getModifyOrderNumber() {
		OrderObject order = getOrderObject();
		if(order.getOrderNumber() == UNSET_ORDER_NUMBER) {
			return null;
		} else {
			return Integer.toString(order.getOrderNumber());
		}
	}

	public String getModifyOrderStoreId() {
		OrderObject order = getOrderObject();

			return order.getStoreId();

	}
	/**
	 * Null, not an empty string, when nothing has been stored; the display and start time getters
	 * below default to "" instead.
	 */
	public String getNextAvailableTimeSlotStoreId() {

			return settings.getString(NEXT_AVAILABLE_TIME_SLOT_STORE_ID, null);

	}

	/**
	 * Null or empty ids are ignored, leaving any earlier value in place, and apply then has
	 * nothing to write. The same rule holds for every next-available setter below and for
	 * setModifyDisplayTime.
	 */
	public void setNextAvailableTimeSlotStoreId(String storeId) {
		SharedPreferences.Editor editor = settings.edit();

		if(!TextUtils.isEmpty(storeId)) {
			editor.putString(NEXT_AVAILABLE_TIME_SLOT_STORE_ID, storeId);
		}

		editor.apply();
	}

	public String getNextAvailableTimeSlotServiceId() {

		return settings.getString(NEXT_AVAILABLE_TIME_SLOT_SERVICE_ID, null);

	}

	public void setNextAvailableTimeSlotServiceId(String serviceId) {
		SharedPreferences.Editor editor = settings.edit();

		if(!TextUtils.isEmpty(serviceId)) {
			editor.putString(NEXT_AVAILABLE_TIME_SLOT_SERVICE_ID, serviceId);
		}

		editor.apply();
	}

	public String getNextAvailableTimeSlotSlotId() {

		return settings.getString(NEXT_AVAILABLE_TIME_SLOT_SLOT_ID, null);

	}

	public void setNextAvailableTimeSlotSlotId(String slotId) {
		SharedPreferences.Editor editor = settings.edit();

		if(!TextUtils.isEmpty(slotId)) {
			editor.putString(NEXT_AVAILABLE_TIME_SLOT_SLOT_ID, slotId);
		}

		editor.apply();
	}

	public String getNextAvailableDeliverySlotDisplayTime() {
		return settings.getString(NEXT_AVAILABLE_DELIVERY_SLOT_DISPLAY_TIME, "");
	}

	public void setNextAvailableDeliverySlotDisplayTime(String displayTime) {
		SharedPreferences.Editor editor = settings.edit();
		if(!TextUtils.isEmpty(displayTime)) {
			editor.putString(NEXT_AVAILABLE_DELIVERY_SLOT_DISPLAY_TIME, displayTime);
		}

		editor.apply();
	}

	public String getNextAvailableDugSlotDisplayTime() {
		return settings.getString(NEXT_AVAILABLE_DUG_SLOT_DISPLAY_TIME, "");
	}

	public void setNextAvailableDugSlotDisplayTime(String displayTime) {
		SharedPreferences.Editor editor = settings.edit();
		if(!TextUtils.isEmpty(displayTime)) {
			editor.putString(NEXT_AVAILABLE_DUG_SLOT_DISPLAY_TIME, displayTime);
		}

		editor.apply();
	}

	public String getNextAvailableDugSlotStartTime() {
		return settings.getString(NEXT_AVAILABLE_DUG_SLOT_START_TIME, "");
	}

	public void setNextAvailableDugSlotStartTime(String startTime) {
		SharedPreferences.Editor editor = settings.edit();
		if(!TextUtils.isEmpty(startTime)) {
			editor.putString(NEXT_AVAILABLE_DUG_SLOT_START_TIME, startTime);
		}

		editor.apply();
	}

	public String getNextAvailableDeliverySlotStartTime() {
		return settings.getString(NEXT_AVAILABLE_DELIVERY_SLOT_START_TIME, "");
	}

	public void setNextAvailableDeliverySlotStartTime(String startTime) {
		SharedPreferences.Editor editor = settings.edit();
		if(!TextUtils.isEmpty(startTime)) {
			editor.putString(NEXT_AVAILABLE_DELIVERY_SLOT_START_TIME, startTime);
		}

		editor.apply();
	}

	public String getNextAvailableDeliverySlotWindow() {
		return settings.getString(NEXT_AVAILABLE_DELIVERY_SLOT_WINDOW, "");
	}

	public void setNextAvailableDeliverySlotWindow(String startTime) {
		SharedPreferences.Editor editor = settings.edit();
		if(!TextUtils.isEmpty(startTime)) {
			editor.putString(NEXT_AVAILABLE_DELIVERY_SLOT_WINDOW, startTime);
		}

		editor.apply();
	}

	public String getNextAvailableDeliverySlotPlan() {
		return settings.getString(NEXT_AVAILABLE_DELIVERY_SLOT_PLAN, "");
	}

	public void setNextAvailableDeliverySlotPlan(String plan) {
		SharedPreferences.Editor editor = settings.edit();
		if(!TextUtils.isEmpty(plan)) {
			editor.putString(NEXT_AVAILABLE_DELIVERY_SLOT_PLAN, plan);
		}

		editor.apply();
	}

	/**
	 * Single entry point for storing the order; a null order only logs a warning and changes
	 * nothing. The JSON and the modify-mode flag go into one editor so they are committed
	 * together; apply updates the in-memory values at once and writes to disk in the background.
	 * If serialization or anything before apply throws, the error is reported through
	 * AuditEngineKt.reportError and nothing is committed, so currentOrder keeps its old value.
	 */
	public void setModifyOrder(OrderObject order, boolean isInModifyMode)
	{
		if(order == null) {
			Log.w("OrderPreferences", "Null order sent to setModifyOrder()");
			return;
		}
		try {
			SharedPreferences.Editor editor = settings.edit();

			editor.putString(ORDER_OBJECT, order.toJson());
			editor.putBoolean(IS_IN_MODIFYORDER_MODE, isInModifyMode);

			editor.apply();

			currentOrder = order;
		} catch (Exception ex) {
			AuditEngineKt.reportError(ex);
		}
	}

	/**
	 * False until setModifyOrder has stored true; clear() resets it to false.
	 */
	public boolean isInModifyOrderMode() {
		return settings.getBoolean(IS_IN_MODIFYORDER_MODE, false);
	}

	/**
	 * Kept outside the order JSON so that clear(true) can carry it across a wipe.
	 */
	public void setPastOrderCount(int pastOrderCount) {

		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(PAST_ORDER_COUNT, pastOrderCount);

		editor.apply();
	}

	public int getPastOrderCount() {
		return settings.getInt(PAST_ORDER_COUNT, 0);
	}

	/**
	 * Stores the string "1", not a boolean, under the items-updated key.
	 */
	public void setModifyOrderItemsUpdated() {
		SharedPreferences.Editor editor = settings.edit();

		editor.putString(ORDER_ITEMS_UPDATED, "1");

		editor.apply();
	}

	public String getOrderAddress() {
		OrderObject order = getOrderObject();
		return order.getAddress();
	}

	public void setModifyDisplayTime(String date) {

		SharedPreferences.Editor editor = settings.edit();

		if(!TextUtils.isEmpty(date)) {
			editor.putString(ORDER_DELIVERY_DISPLAY_DATE, date);
		}

		editor.apply();
	}

	/**
	 * Prefers the display string saved by setModifyDisplayTime; only when none exists does it
	 * format the order's date through getDate.
	 */
	public String getModifyDisplayDeliveryTime() {
		String deliveryTime = settings.getString(ORDER_DELIVERY_DISPLAY_DATE, null);
		if (deliveryTime == null) {
			OrderObject order = getOrderObject();
			return getDate(order.getDate(true));
		}

		return deliveryTime;
	}

	/**
	 * Splits on the pipe, parses the first part with pattern "MMM dd, yyyy" and rebuilds it as
	 * "EEE, MMM dd" plus " at " plus the second part, so input shaped "MMM dd, yyyy|time" becomes
	 * "EEE, MMM dd at time". Null gives "". Text that fails to parse is logged and returned
	 * unchanged. Both formats use the device's default locale.
	 */
	private String getDate(String dateTime) {
		if(dateTime == null)
			return "";

		String arr[] = dateTime.split("\\|");

		DateFormat df = new SimpleDateFormat("EEE, MMM dd");
		DateFormat df2 = new SimpleDateFormat("MMM dd, yyyy");
		Date date = null;
		try {
			date = df2.parse(arr[0]);
			dateTime = df.format(date) + " at " + arr[1];
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateTime;
	}

	/**
	 * Full wipe, including the past order count.
	 */
	public void clear() {

		this.clear(false);
	}

	/**
	 * Wipes every key in the file. With true, the past order count is read first and written back
	 * after the wipe, so it survives; with false it resets to 0 like everything else. The order is
	 * dropped as well, so the next read yields the default order.
	 */
	public void clear(boolean clearPastOrderCount) {
		if(clearPastOrderCount) {
			int pastOrderCount = getPastOrderCount();
			settings.edit().clear().apply();
			setPastOrderCount(pastOrderCount);
		} else {
			settings.edit().clear().apply();
		}

		currentOrder = null;
	}

}
