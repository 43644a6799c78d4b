package com.dornerel.mcommerce.android.util.analytics;

/**
 * <code>
 * <pre>
 * Class Name : DataKeys
 * Description : Keys of the data that screens and actions report with. Each key knows the Adobe
 * context data name it is sent under; a key without one (pixel data) only feeds the pixel calls.
 * </pre>
 * </code>
 */
public enum DataKeys {

	// Page path parts past the screen's own path
	SUB_PAGE1("sf.subsection1"),
	/**
	 * Subsections count outward from the screen's own path; SUB_PAGE1 is the nearest.
	 */
	SUB_PAGE2("sf.subsection2"),
	SUB_PAGE3("sf.subsection3"),
	SUB_PAGE4("sf.subsection4"),

	ACTION("sf.action"),
	MODAL_VIEW("sf.modalview"),
	DELIVERY_BANNER("sf.deliverybanner"),
	STORE_NUMBER("sf.storeid"),
	SUBSCRIBED("sf.subscribed"),
	SMS_TOGGLE_OPT_IN_VALUE("sf.smsoptin"),

	// Products and departments
	PRODUCT("&&products"),
	PRODUCT_POSITION("sf.productposition"),
	DEPT_ID("sf.departmentid"),
	OFFER("sf.offerid"),
	/**
	 * No Adobe name, so getAdobeKey gives null for this key. Code that maps keys to Adobe names
	 * has to expect that.
	 */
	PIXEL_DATA(null),

	// Search
	SRCH_TERM("sf.searchterm"),
	SRCH_TYPED("sf.searchtyped"),
	SRCH_TYPE("sf.searchtype"),
	SRCH_ACTION("sf.searchaction"),
	SRCH_COUNT("sf.searchresults"),
	SRCH_FILTER("sf.searchfilter"),
	SRCH_FILTER_TYPE("sf.searchfiltertype"),
	SRCH_SORT("sf.searchsort"),

	// Cart
	CART_ITEM_COUNT("sf.cartitemcount"),
	CART_PRODUCT_IDS("sf.cartproductids"),
	CART_TOTAL("sf.carttotal"),
	POTENTIAL_REVENUE("sf.potentialrevenue"),

	// Promotions and coupons
	PROMO("sf.promocode"),
	PROMO_CODE("sf.promocodeapplied"),
	APPLIED_COUPONS("sf.appliedcoupons"),
	TOTAL_COUPONS("sf.totalcoupons"),

	// Checkout and order
	CHECKOUT_ACCORDION("sf.checkoutaccordion"),
	CHECKOUT_ACCORDION_LENGTH("sf.checkoutaccordionlength"),
	CHECKOUT_CLUB_CARD_SAVINGS("sf.clubcardsavings"),
	CHECKOUT_DELIVERY_TIME("sf.deliverytime"),
	CHECKOUT_FUEL_SURCHARGE_FEE("sf.fuelsurcharge"),
	CHECKOUT_GLOBAL_SUBSTITUTION_CHECKED_STATUS("sf.substitutionchecked"),
	CHECKOUT_PROMO_CODE_SAVINGS("sf.promocodesavings"),
	CHECKOUT_REVENUE("sf.revenue"),
	CHECKOUT_SERVICE_FEE("sf.servicefee"),
	CHECKOUT_SHIPPING_FEE("sf.shippingfee"),
	CHECKOUT_SUBTOTAL("sf.subtotal"),
	CHECKOUT_TOTAL_COUPONS("sf.checkouttotalcoupons"),
	ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS("sf.confirmationsubstitutionchecked"),
	ORDER_ID("sf.orderid"),
	ORDER_ITEMS("sf.orderitems"),
	PAYMENT("sf.paymenttype"),
	PREMIUM_SLOT("sf.premiumslot"),
	TAXES("sf.taxes"),

	// Savings shown with the estimated total
	WYSIWYG_CLUBCARD_SAVINGS("sf.wysiwygclubcardsavings"),
	WYSIWYG_EMPLOYEE_SAVINGS("sf.wysiwygemployeesavings"),
	WYSIWYG_J4U_SAVINGS("sf.wysiwygj4usavings"),
	WYSIWYG_REWARD_SAVINGS("sf.wysiwygrewardsavings"),
	WYSIWYG_TOTAL_SAVINGS("sf.wysiwygtotalsavings");

	/**
	 * The Adobe context data name, or null for data that is not sent to Adobe.
	 */
	private final String adobeKey;

	/**
	 * The Adobe name is fixed per constant. Changing an "sf." value changes the name reports
	 * receive for that key.
	 */
	DataKeys(String adobeKey) {
		this.adobeKey = adobeKey;
	}

	public String getAdobeKey() {
		return adobeKey;
	}
}
