package com.dornerel.mcommerce.android.util;

import com.dornerel.mcommerce.android.nwhandler.HandlePixel;

/**
 * <code>
 * <pre>
 * Class Name : AnalyticsAction
 * Description : This enum contains the user actions reported from the app, with the name each
 * reporter knows them by
 * </pre>
 * </code>
 */
public enum AnalyticsAction {

	// Cart
	ADD_TO_CART_NEW("add_to_cart", "AddToCart", "add_item", "Added To Cart", HandlePixel.ACTIONS.ADD_TO_CART_EVENT, null),
	/**
	 * An empty name skips that reporter, e.g. this action goes to Adobe and audit only.
	 */
	CART_ADD_QUANTITY("cart_add_quantity", "CartAddQuantity", "", "", null, null),
	CART_REMOVE_QUANTITY("cart_remove_quantity", "CartRemoveQuantity", "", "", null, null),
	/**
	 * Sent to Adobe, audit and Localytics, but it has no review event.
	 */
	CART_REMOVE_ITEM_NEW("cart_remove_item", "CartRemoveItem", "", "Removed From Cart", null, null),
	MERGE_CART("merge_cart", "MergeCart", "", "", null, null),

	// Offers
	OFFER_CLIPPED("offer_clipped", "OfferClipped", "clip", "Offer Clipped", null, null),
	/**
	 * Fires the review event "dealinfo" but no Localytics event.
	 */
	OFFER_DRAWER("offer_drawer", "OfferDrawer", "dealinfo", "", null, null),

	// Search and scan
	SEARCH_RECENT("search_recent", "SearchRecent", "", "", HandlePixel.ACTIONS.SEARCH_RECENT, null),
	SEARCH_REMOVE_RECENT("search_remove_recent", "SearchRemoveRecent", "", "", null, null),
	SEARCH_SORT("search_sort", "SearchSort", "", "", null, null),
	SEARCH_FILTER("search_filter", "SearchFilter", "", "", null, null),
	BARCODE_FLASHLIGHT_ON("barcode_flashlight_on", "BarcodeFlashlightOn", "", "", null, null),

	// Home and fulfillment
	HOME_VISIT(null, "", "home_visit", "", null, null),
	FULFILLMENT_TYPE_SELECTED("fulfillment_type_selected", "FulfillmentTypeSelected", "", "", null, null),
	DELIVERYPREF_DELIVERY("deliverypref_delivery", "DeliveryPrefDelivery", "", "", null, null),
	DELIVERYPREF_RUSH_DELIVERY("deliverypref_rush_delivery", "DeliveryPrefRushDelivery", "", "", null, null),
	DELIVERYPREF_DUG("deliverypref_dug", "DeliveryPrefDug", "", "", null, null),
	PRE_BOOK_RESERVE_DELIVERY_SLOT("prebook_reserve_delivery_slot", "PreBookReserveDeliverySlot", "", "", null, null),
	PRE_BOOK_RESERVE_DUG_SLOT("prebook_reserve_dug_slot", "PreBookReserveDugSlot", "", "", null, null),

	// Checkout
	CHECKOUT_TAPPED("checkout_tapped", "CheckoutTapped", "", "Checkout Started", null, null),
	CHECKOUT_CONTACT_SAVED("checkout_contact_saved", "CheckoutContactSaved", "", "", null, null),
	CHECKOUT_RESERVE_DELIVERY_SLOT("checkout_reserve_delivery_slot", "CheckoutReserveDeliverySlot", "", "", null, null),
	CHECKOUT_RESERVE_DUG_SLOT("checkout_reserve_dug_slot", "CheckoutReserveDugSlot", "", "", null, null),
	CHECKOUT_PROMO_APPLIED("checkout_promo_applied", "CheckoutPromoApplied", "", "", null, null),
	PAYMENT_TAPPED("payment_tapped", "PaymentTapped", "", "", null, null),
	ESTIMATED_SAVINGS_SUMMARY("estimated_savings_summary", "EstimatedSavingsSummary", "", "", null, null),
	ORDERS_SAVINGS_SUMMARY("orders_savings_summary", "OrdersSavingsSummary", "", "", null, null),

	// Orders
	TEXT_ORDER_UPDATE("text_order_update", "TextOrderUpdate", "", "", null, null),
	EDIT_ORDER("edit_order", "EditOrder", "", "", null, null),
	EDIT_ORDER_PROMO_APPLIED("edit_order_promo_applied", "EditOrderPromoApplied", "", "", null, null),
	CANCEL_ORDER_SUCCESS("cancel_order_success", "CancelOrderSuccess", "", "Order Cancelled", null, null),

	// Account
	ADDRESS_BOOK_MODAL_ACTION("address_book_modal", "AddressBookModal", "", "", null, null),
	ADDRESS_BOOK_FLOATING_BTN("address_book_add", "AddressBookAdd", "", "", null, null),
	ADDRESS_BOOK_EDIT_BTN("address_book_edit", "AddressBookEdit", "", "", null, null),
	NUANCE_CHAT_BOT_ENGAGED("chat_engaged", "ChatEngaged", "", "", null, null),
	SIGN_OUT_ACTION("sign_out", "SignOut", "", "Sign Out", null, null),

	// AppsFlyer events
	APPSFLYER_ADD_TO_CART(null, "", "", "", null, "af_add_to_cart"),
	/**
	 * AppsFlyer-only entries have a null Adobe action and empty names for every other reporter.
	 */
	APPSFLYER_INITIATE_CHECKOUT(null, "", "", "", null, "af_initiated_checkout"),
	APPSFLYER_ADD_PAYMENT_INFO(null, "", "", "", null, "af_add_payment_info"),
	APPSFLYER_PURCHASE(null, "", "", "", null, "af_purchase"),
	/**
	 * This name comes from AppsFlyerEvent, so it follows any change made there.
	 */
	APPSFLYER_ZIPCODE(null, "", "", "", null, AppsFlyerEvent.TRACK_ZIPCODE),
	APPSFLYER_NOTIFICATION_ENABLED(null, "", "", "", null, "af_notification_enabled"),
	/**
	 * New entries go above this semicolon, each with all six arguments.
	 */
	APPSFLYER_NOTIFICATION_DISABLED(null, "", "", "", null, "af_notification_disabled");

	/**
	 * Arguments in order: Adobe action, audit (ad) name, review (appt) event, Localytics event,
	 * pixel action, AppsFlyer event. An empty or null name means the action is not sent there.
	 */
	private final String adobeAction;
	private final String adName;
	private final String apptName;
	private final String loclName;
	private final HandlePixel.ACTIONS pixelName;
	private final String appsFlyerEvent;

	/**
	 * The arguments follow the order listed above. Swapping two String arguments still compiles
	 * but sends a name to the wrong reporter.
	 */
	AnalyticsAction(String adobeAction, String adName, String apptName, String loclName,
					HandlePixel.ACTIONS pixelName, String appsFlyerEvent) {
		this.adobeAction = adobeAction;
		this.adName = adName;
		this.apptName = apptName;
		this.loclName = loclName;
		this.pixelName = pixelName;
		this.appsFlyerEvent = appsFlyerEvent;
	}

	/**
	 * Null for HOME_VISIT and the AppsFlyer entries.
	 */
	public String getAdobeAction() {
		return adobeAction;
	}

	public String getAdName() {
		return adName;
	}

	public String getApptName() {
		return apptName;
	}

	public String getLoclName() {
		return loclName;
	}

	/**
	 * Null for all but ADD_TO_CART_NEW and SEARCH_RECENT.
	 */
	public HandlePixel.ACTIONS getPixelName() {
		return pixelName;
	}

	/**
	 * Null for all but the AppsFlyer entries.
	 */
	public String getAppsFlyerEvent() {
		return appsFlyerEvent;
	}
}
