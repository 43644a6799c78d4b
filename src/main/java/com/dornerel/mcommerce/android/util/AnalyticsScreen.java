/*
 * Catalogs the app's analytics screens as enum constants, each bundling the values a tracking call
 * needs for one screen: a PagePath, two screen-name strings, an optional HandlePixel.ACTIONS value
 * and an optional fragment class name. Each constant is built once, through the single
 * constructor, when the enum class is initialized, and the getters only hand those stored values
 * back. Only getFragClassName is marked as an override of BaseAnalyticsScreen; the other getters
 * are declared here. Any of the five values can be null for some constant, and several constants
 * share a path, name or fragment, so callers must not assume a value is present or unique.
 */
package com.dornerel.mcommerce.android.util;

import com.obdaria.core.analytics.analytics.model.PagePath;
import com.obdaria.core.analytics.model.BaseAnalyticsScreen;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.mcommerce.android.nwhandler.HandlePixel;
import com.dornerel.mcommerce.android.ui.AccountEmailEditFragment;
import com.dornerel.mcommerce.android.ui.AccountFragment;
import com.dornerel.mcommerce.android.ui.AreaNotFoundFragment;
import com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment;
import com.dornerel.mcommerce.android.ui.ArrivedDugFragment;
import com.dornerel.mcommerce.android.ui.BogoAisleFragment;
import com.dornerel.mcommerce.android.ui.BogoProductListFragment;
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsAislesFragment;
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsDetailFragment;
import com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment;
import com.dornerel.mcommerce.android.ui.ContactUsFragment;
import com.dornerel.mcommerce.android.ui.DealsFragment;
import com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment;
import com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment;
import com.dornerel.mcommerce.android.ui.FeedbackFragment;
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment;
import com.dornerel.mcommerce.android.ui.HomeFragment;
import com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment;
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment;
import com.dornerel.mcommerce.android.ui.OffersFragment;
import com.dornerel.mcommerce.android.ui.OrderHistoryFragment;
import com.dornerel.mcommerce.android.ui.PasswordResetFragment;
import com.dornerel.mcommerce.android.ui.ProductRecallsFragment;
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment;
import com.dornerel.mcommerce.android.ui.PromoCodeFragmentMVVM;
import com.dornerel.mcommerce.android.ui.ScanFragment2;
import com.dornerel.mcommerce.android.ui.SelectOrderTypeFragment;
import com.dornerel.mcommerce.android.ui.ShopByAisleFragment;
import com.dornerel.mcommerce.android.ui.UpdatePasswordFragment;

/**
 * <code>
 * <pre>
 * Class Name : AnalyticsScreen
 * Description : This enum contains screens information where entry point is available in existing app
 * </pre>
 * </code>
 */
public enum AnalyticsScreen implements BaseAnalyticsScreen {

	// User Registration / Sign in
	NEW_SIGN_IN(new PagePath("delivery", "welcome", "sign_in"), "SignIn", "", null, LoginFragment.class.getName()),
	/**
	 * Passes null as the fragment class name, as most constants below do, so getFragClassName
	 * returns null for it.
	 */
	REGISTRATION2(new PagePath("delivery", "register", "phone_number"), "RegistrationPage2", "", null, null),
	REGISTRATION4(new PagePath("delivery", "register", "terms"), "RegistrationPage4", "", null, null),
	/**
	 * The screen name here is an empty string, not null; across this enum both empty and null
	 * names occur, and code reading getAdName sees them differently.
	 */
	FULFILLMENT_ZIP_CODE(new PagePath("delivery", "fulfillment", "zip"), "", "", null, null),
	/**
	 * Shares the screen name RegistrationPage1 with the next constant; only the middle path
	 * segment differs, welcome versus register.
	 */
	NEW_TO_SAFEWAY(new PagePath("delivery", "welcome", "zip_code"),"RegistrationPage1", "", null, null),
	NEW_TO_SAFEWAY_REGISTER(new PagePath("delivery", "register", "zip_code"),"RegistrationPage1", "", null, null),


	HOME_PAGE(new PagePath("delivery", "home"), "Home", "", null, HomeFragment.class.getName()),
	/**
	 * The fragment is given as a literal string rather than through a class reference, so the
	 * compiler does not check it, and renaming or moving that class would leave this value stale
	 * with no build error.
	 */
	HOME_POPULAR_ITEMS(new PagePath("home", "popular_items"), "", "", null, "com.dornerel.mcommerce.android.ui.stub.HomePopularItemsFragment"),
	HOME_PURCHASE_HISTORY(new PagePath("home", "last_order_carousel"), "", "", null, "com.dornerel.mcommerce.android.ui.stub.HomePurchaseHistoryFragment"),
	/**
	 * One of only five constants with a HandlePixel.ACTIONS value; every other constant passes
	 * null, so getPixelName must be null-checked.
	 */
	SHOP_BY_AISLE(new PagePath("delivery", "shop_by_aisle_home"), "Aisles", "", HandlePixel.ACTIONS.AISLE_PAGEVIEW, ShopByAisleFragment.class.getName()),
	SHOP_BY_AISLE_SUB(new PagePath("shop_by_aisle"), "", "", null, null),
	SHOP_BY_HISTORY_COMPLETE_LIST(new PagePath("shopbyhistory", "mypurchases", "allpastpurchases"), "PurchaseHistory", "", null, null),
	SHOP_BY_HISTORY_LAST_ORDER(new PagePath("shopbyhistorylastorder", "mypurchases", "mylastorder"), "LastOrder", "", null, null),
	/**
	 * Shares the screen name Cart with CHECKOUT_CART and CHECKOUT_CART_CANCELLATION; only the path
	 * tells the three apart.
	 */
	CART(new PagePath("delivery", "full cart"), "Cart", "", null, null),
	ADD_TO_CART(new PagePath("add_to_cart"), "", "", null, null),

	// Deals
	SPECIALS_HOME(new PagePath("delivery", "deals"),"Deals", "", null, DealsFragment.class.getName()),
	CLUB_CARD_SPECIALS(new PagePath("delivery", "deals", "clubcardspecials"),"RewardCardSpecials", "", null, ClubCardSpecialsAislesFragment.class.getName()),
	/**
	 * Built with a null PagePath, so getAdobeName returns null here, as it does for
	 * BOGO_PRODUCT_LIST, PRODUCT_RECALLS, FEEDBACK, CONTACT_US, PASS_RESET, CHECKOUT__PAYMENT and
	 * AISLES_PRODUCT_LIST.
	 */
	CARD_SPECIALS_DETAILS(null,"DealsClubCardSpecialsProducts", "", null, ClubCardSpecialsDetailFragment.class.getName()),

	BOGO_PRODUCT_LIST(null, "DealsBogoProducts", "", null, BogoProductListFragment.class.getName()),

	PROMOS_HOME(new PagePath("delivery", "deals", "promocodelist"), "Promos", "", null, PromoCodeFragmentMVVM.class.getName()),
	/**
	 * Uses the same path segments as PROMOS_HOME; only the screen name and fragment class separate
	 * the details screen from the list.
	 */
	PROMO_DETAILS(new PagePath("delivery", "deals", "promocodelist"), "DealsPromoCodeProducts", "", null, PromoCodeDetailsFragment.class.getName()),

	BOGO_DEPARTMENT(new PagePath("delivery", "deals", "bogospecials"), "BogoSpecials", "", null, BogoAisleFragment.class.getName()),
	PRODUCT_LISTING_PAGE(new PagePath("product_listing_page"), "", "", null, null),


	/**
	 * Same path and fragment class as AREA_NOT_FOUND; the two differ only in their name strings,
	 * so the fragment class name alone does not pick out a single constant.
	 */
	PAGE_AREA_NOT_FOUND(new PagePath("area_not_found"), "", "", null, AreaNotFoundFragment.class.getName()),
	SUCCESSFULL_REGISTRATION(new PagePath("successful registration"), "", "", null, null),
	REGISTRATION_FAILURE(new PagePath("registration_failure"), "", "", null, null),

	/**
	 * One of four constants with a non-empty third value, search_item here; the others are the two
	 * order confirmations and OFFER_DETAIL.
	 */
	SEARCH_RESULTS(new PagePath("search", "results"), "", "search_item", HandlePixel.ACTIONS.SEARCH_PAGEVIEW, null),

	/**
	 * Passes null rather than an empty string for the third value, unlike its neighbours, so
	 * getApptName returns null for it.
	 */
	EDIT_ORDER_SEARCH_RESULTS(new PagePath("", "orders", "editorder", "editcart", "searchresults"), "", null, null, null),

	SEARCH(new PagePath("search"), "Search", "", null, null),
	SCAN(new PagePath("delivery", "barcodescan", "open"), "", "", null, ScanFragment2.class.getName()),
	SCAN_FAILED(new PagePath("delivery", "barcodescan", "failed"), "", "", null, null),

	/**
	 * Carries the product page pixel action, so a pixel is available for this screen as well as
	 * its path and name.
	 */
	PRODUCT_DETAIL(new PagePath("delivery", "product-details"), "ProductDetail", "", HandlePixel.ACTIONS.PRODUCT_PAGEVIEW, null),

	// Checkout
	CHECKOUT_LANDING(new PagePath("delivery", "checkout"), "Checkout", "", null, null),
	CHECKOUT_PROMO_CODES(new PagePath("delivery", "checkout", "promocodes"), "PromoCodes", "", null, null),
	CHECKOUT_ORDER_INFO(new PagePath("delivery", "checkout", "orderinfo"), "CheckoutOrderInfo", "", null, null),

	CHECKOUT_CONTACT_SCREEN(new PagePath("delivery", "checkout", "contact"), "CheckoutContact", "", null, null),
	CHECKOUT_CREDIT_ON_ACCOUNT(new PagePath("delivery", "checkout", "creditonaccount"), "CheckoutCreditOnAccount", "", null, null),
	/**
	 * The screen name is null here, not empty, as it is for EDIT_ORDER_SEARCH and
	 * EDIT_ORDER_CONFIRMATION.
	 */
	CHECKOUT_ADDRESS_ENTRY(new PagePath("delivery", "checkout", "deliveryaddress"), null, "", null, null),
	/**
	 * Features.SAME_DAY_EDIT_ORDER is read once, while the enum class initializes; the chosen
	 * PagePath is then fixed. Example: with the flag true the path is delivery, edit-order,
	 * edit-credit; with it false it is the four-segment orders, editorder, editcreditonaccount
	 * path.
	 */
	EDIT_ORDER_CREDIT_ON_ACCOUNT(Features.SAME_DAY_EDIT_ORDER ? new PagePath("delivery","edit-order","edit-credit") : new PagePath("", "orders", "editorder", "editcreditonaccount"), "EditOrderCreditOnAccount", "", null, null),
	EDIT_ORDER_CONTACT_SCREEEN(Features.SAME_DAY_EDIT_ORDER ? new PagePath ("delivery" , "edit-order" , "edit-contact") : new PagePath("", "orders", "editorder", "editcontact"), "EditOrderContact", "", null, null),


	EDIT_ORDER_SHOP_PAST_PURCHASE(new PagePath("delivery", "orders","editorder", "editcart", "shoppastpurchases"), "EditOrderShopPastPurchase", "", null, null),
	EDIT_ORDER_SEARCH(new PagePath("delivery", "orders", "editorder", "editcart", "searchforproducts"), null, "", null, null),

	ORDER_HISTORY(new PagePath("delivery","Orders"), "Orders", "", null, OrderHistoryFragment.class.getName()),
	PRE_BOOK(new PagePath("delivery","fulfillment","reserve-time"), "PrebookOrderInfo", "", null, null),

	/**
	 * Same flag choice as the other edit-order constants: true gives delivery, edit-order,
	 * edit-orderinfo; false gives delivery, orders, editorder, editorderinfo.
	 */
	ORDER_HISTORY_EDIT_DATE_TIME(Features.SAME_DAY_EDIT_ORDER ? new PagePath("delivery","edit-order","edit-orderinfo") : new PagePath("delivery","orders","editorder","editorderinfo"), "EditOrderInfo", "", null, null),
	/**
	 * Shares path, screen name and pixel action with ORDER_CONFIRMATION_DUG; only the third value,
	 * checkout_delivery versus checkout_dug, tells the two orders apart.
	 */
	ORDER_CONFIRMATION_DELIVERY(new PagePath("delivery", "checkout", "order confirmation"), "OrderConfirmation", "checkout_delivery", HandlePixel.ACTIONS.CONVERSION_PAGEVIEW, null),
	ORDER_CONFIRMATION_DUG(new PagePath("delivery", "checkout", "order confirmation"), "OrderConfirmation", "checkout_dug", HandlePixel.ACTIONS.CONVERSION_PAGEVIEW, null),

	BRAND_MISMATCH(new PagePath("brand mismatch"), "BrandMismatch", "", null, null),
	PUNTING_SCREEN(new PagePath("delivery", "cross-banner-app"), "PuntingMessage", "", null, null),

	// Account
	PRODUCT_RECALLS(null, "ProductRecalls", null, null, ProductRecallsFragment.class.getName()),
	/**
	 * In this group the third value is null instead of the empty string used by most other groups;
	 * OFFER_DETAIL is the one exception, with dealinfo.
	 */
	FEEDBACK(null, "Feedback", null, null, FeedbackFragment.class.getName()),
	/**
	 * MY_ACCOUNT and ACCOUNT_OVERVIEW both name AccountFragment but hold different paths and
	 * screen names, so a fragment match is ambiguous between them.
	 */
	MY_ACCOUNT(new PagePath("myaccount", "", ""), "MyAccount", null, null, AccountFragment.class.getName()),

	/**
	 * The single-segment path delivery is also used by CHECKOUT_CART, so the path alone does not
	 * separate these two screens.
	 */
	DELIVERY_PREFS(new PagePath("delivery"), "DriveUpAndGo", null, null, SelectOrderTypeFragment.class.getName()),
	CONTACT_US(null, "ContactUs", null, null, ContactUsFragment.class.getName()),
	OFFERS_LIST(new PagePath("offersList"), "OffersList", null, null, OffersFragment.class.getName()),
	/**
	 * Reuses the OffersList screen name of OFFERS_LIST; the path, the dealinfo value and the
	 * fragment class differ.
	 */
	OFFER_DETAIL(new PagePath("delivery","offer details"), "OffersList", "dealinfo", null, OfferDetailsFragment.class.getName()),
	FORGOT_PASSWORD1(new PagePath("forgot password step 1"), "ForgotPassword", null, null, ForgotPasswordFragment.class.getName()),
	AREA_NOT_FOUND(new PagePath("area_not_found"), "AreaNotFound", null, null, AreaNotFoundFragment.class.getName()),
	PASS_RESET(null, "PasswordReset", null, null, PasswordResetFragment.class.getName()),
	ACCOUNT_OVERVIEW(new PagePath("delivery", "account", "overview"), "AccountOverview", null, null, AccountFragment.class.getName()),
	DUG_ADDRESS(new PagePath("delivery", "account", "dug-address"), "DugAddress", null, null, null),
	DELIVERY_PHONE_NUMBER(new PagePath("delivery", "account", "delivery-phone"), "DeliveryPhoneNumber", null, null, null),
	IN_STORE_PHONE(new PagePath("delivery", "account", "store-phone"), "InStorePhone", null, null, EditStorePhoneNumberFragment.class.getName()),
	EMAIL_ADDRESS(new PagePath("delivery", "account", "email-address"), "EmailAddress", null, null, AccountEmailEditFragment.class.getName()),
	COMMUNICATION_PREFERENCES(new PagePath("delivery", "account", "preferences"), "CommunicationPreferences", null, null, CommunicationPreferencesFragment.class.getName()),
	UPDATE_PASSWORD(new PagePath("delivery", "account", "password"), "UpdatePassword", null, null, UpdatePasswordFragment.class.getName()),

	// Full Cart
	CHECKOUT_CART(new PagePath("delivery"), "Cart", "", null, null),
	/**
	 * The path depends on Features.SAME_DAY_EDIT_ORDER, fixed at class initialization like the
	 * other edit-order entries.
	 */
	EDIT_ORDER_CART(Features.SAME_DAY_EDIT_ORDER ? new PagePath ("", "edit-order","edit-cart")  : new PagePath("", "orders", "editorder", "editcart"), "EditCart", "", null, null),
	CHECKOUT_CART_CANCELLATION(new PagePath("checkout_cart_save"), "Cart", "", null, null),


	//EDIT ORDER
	EDIT_ORDER_LANDING(Features.SAME_DAY_EDIT_ORDER ? new PagePath("", "edit-order", "edit-checkout"): new PagePath("", "orders","editorder"), "editorder", "", null, null),
	/**
	 * Flag-dependent path and a null screen name, so both getAdName and the path choice need care
	 * here.
	 */
	EDIT_ORDER_CONFIRMATION(Features.SAME_DAY_EDIT_ORDER ? new PagePath("", "editorder", "edit_order_confirmation"): new PagePath("", "orders","editorder", "editorderconfirmation"), null, "", null, null),
	EDIT_ORDER_PDP(new PagePath("", "orders", "editorder", "editcart", "pdp"), "", "", null, null),
	EDIT_ORDER_PROMO_CODES(Features.SAME_DAY_EDIT_ORDER ? new PagePath("delivery","edit-order","edit-promocode") : new PagePath("delivery", "orders", "editorder", "editpromocode"), "EditOrderPromoCode", "", null, null),

	CHECKOUT_CONFIRM_CVV_PAYMENT(new PagePath("delivery", "checkout", "payment"), "CheckoutConfirmCvvPayment", "", null, null),
	CHECKOUT__PAYMENT(null,"Payment", "", null, null),

	AISLES_PRODUCT_LIST(null, "AisleProductList", "", null, null),

	// Fulfillment
	SELECT_SERVICE_TYPE(new PagePath("delivery", "fulfillment", "preference"), "SelectServiceType", "", null, null),
	/**
	 * Same path as SELECT_SERVICE_TYPE; only the screen name distinguishes them.
	 */
	SELECT_FULFILLMENT_TYPE(new PagePath("delivery", "fulfillment", "preference"), "SelectFulfillmentType", "", null, null),

	// Drive Up & Go Screens
	ON_THE_WAY_DUG(new PagePath("delivery","Arrival Notification","On The Way"),"OnTheWayDugScreen","",null, ArrivedDugFragment.class.getName()),
	/**
	 * Constants in this group share the first two path segments and differ in the third; three of
	 * the six name a fragment class.
	 */
	MANUAL_ETA_SHARING_DUG(new PagePath("delivery","Arrival Notification","ETA Manual Entry"),"ManualEtaSharingDug","",null, ManualEtaSharingFragment.class.getName()),
	LOCATION_ACCESS_INFO_SCREEN_DUG(new PagePath("delivery","Arrival Notification","Location Access Info"),"LocationAccessInfoScreenDug","",null, DugEnableLocationSharingFragment.class.getName()),
	DUG_PICK_UP_LANDING_SCREEN(new PagePath("delivery","Arrival Notification","Landing"),"DugPickUpLandingScreen","",null, null),
	ENABLE_LOCATION_SHARING_DUG(new PagePath("delivery","Arrival Notification","Enable Location Sharing"),"EnableLocationSharingDug","",null, null),
	ARRIVED_SCREEN_ANALYTICS_DUG(new PagePath("delivery","Arrival Notification","Arrived"),"ArrivedScreenAnalyticsDug","",null, ArrivalLandingPageFragment.class.getName()),

	// Address book
	ADDRESS_BOOK_SCREEN(new PagePath("delivery", "address-book"), "AddressBookScreen", "", null, null),
	MULTI_ADDRESS_ADD(new PagePath("delivery", "address-book", "multiaddress-add"), "MultiAddressAdd", "", null, null),
	MULTI_ADDRESS_UPDATE(new PagePath("delivery", "address-book", "multiaddress-update"), "MultiAddressUpdate", "", null, null),
	//Single Sign On.
	SSO_SCREEN(new PagePath("delivery", "app-to-app-landing"), "AppToAppLanding", "", null, SSOAccountListFragment.class.getName()),

	/**
	 * Subscription constants share four-segment paths under delivery, account, subscription; the
	 * last segment alone identifies each screen.
	 */
	UDC_SIGNUP_ANNUAL(new PagePath("delivery", "account", "subscription", "UDC-subscribe-annual"), "DeliverySubscriptionSignUpAnnual", "", null, null),
	UDC_SIGNUP_MONTHLY(new PagePath("delivery", "account", "subscription", "UDC-subscribe-monthly"), "DeliverySubscriptionSignUpMonthly", "", null, null),
	UDC_CANCELLATION(new PagePath("delivery", "account", "subscription", "UDC-cancel"), "DeliverySubscriptionCancellation", "", null, null),
	UDC_PLAMS_LANDING(new PagePath("delivery", "account", "subscription", "UDC-landing"), "DeliverySubscriptionPlans", "", null, null),
	UDC_SUBED_LANDING(new PagePath("delivery", "account", "subscription", "UDC-home"), "DeliverySubscriptionSubbedLanding", "", null, null),
	UDC_SWITCH_SUB_MONTHLY(new PagePath("delivery", "account", "subscription", "UDC-switch-to-monthly"), "DeliverySubscriptionSwitchMonthly", "", null, null),
	UDC_SWITCH_SUB_ANNUAL(new PagePath("delivery", "account", "subscription", "UDC-switch-to-annual"), "DeliverySubscriptionSwitcAnnual", "", null, null),

	UDC_CONFIRMATION_ANNUAL(new PagePath("delivery", "account", "subscription", "UDC-confirmation-annual"), "DeliverySubscriptionConfirmationAnnual", "", null, null),
	UDC_CONFIRMATION_MONTHLY(new PagePath("delivery", "account", "subscription", "UDC-confirmation-monthly"), "DeliverySubscriptionConfirmationMonthly", "", null, null),

	UDC_CONFIRMATION_ANNUAL_SWITCH(new PagePath("delivery", "account", "subscription", "UDC-confirmation-annual-switch"), "DeliverySubscriptionConfirmationAnnualSwitch", "", null, null),
	UDC_CONFIRMATION_MONTHLY_SWITCH(new PagePath("delivery", "account", "subscription", "UDC-confirmation-monthly-switch"), "DeliverySubscriptionConfirmationMonthlySwitch", "", null, null),

	UDC_CANCEL_CONFIRMATION(new PagePath("delivery", "account", "subscription", "UDC-cancel-confirmation"), "DeliverySubscriptionCancelConfirmation", "", null, null),

	REFUND_LIST_OF_ORDERS(new PagePath("delivery", "refunds", "order-list"), "RefundListOfOrders", "", null, null),
	REFUND_NO_ORDERS(new PagePath("delivery", "refunds", "order-list-no-orders"), "RefundNoOrders", "", null, null),
	REFUND_ORDER_DETAILS(new PagePath("delivery", "refunds", "order-details"), "RefundOrderDetails", "", null, null),
	REFUND_ORDER_CONFIRMATION(new PagePath("delivery", "refunds", "confirmation"), "RefundOrderConfirmation", "", null, null),
	/**
	 * The semicolon ends the constant list; the language requires constants before the fields and
	 * constructor, so new screens go above it, separated by commas.
	 */
	REFUND_ORDER_CONFIRMATION_IN_REVIEW(new PagePath("delivery", "refunds", "confirmation-review"), "RefundOrderConfirmationInReview", "", null, null);

	/**
	 * Final like fragClassName; the three fields between them are not final, though nothing in
	 * this enum reassigns them. Each constant is a single shared instance, so any change to these
	 * fields would be seen by every user of that constant.
	 */
	private final PagePath adobeName;
	private String adName;
	private String apptName;
	private HandlePixel.ACTIONS pixelName;
	private final String fragClassName;

	/**
	 * Enum constructors are implicitly private and run exactly once per constant during class
	 * initialization. Arguments are stored as given, with no null or empty checks, which is why
	 * every getter can return null.
	 */
	AnalyticsScreen(PagePath adobeName, String adName, String apptName, HandlePixel.ACTIONS pixelName, String
			fragClassName) {
		this.adobeName = adobeName;
		this.adName = adName;
		this.apptName = apptName;
		this.pixelName = pixelName;
		this.fragClassName = fragClassName;
	}

	/**
	 * Returns the PagePath reference stored at construction, the same one on every call, or null
	 * for the eight constants built without one.
	 */
	public PagePath getAdobeName() {
		return adobeName;
	}

	/**
	 * May be null, for example CHECKOUT_ADDRESS_ENTRY, or empty, for example FULFILLMENT_ZIP_CODE;
	 * callers needing a name should handle both.
	 */
	public String getAdName() {
		return adName;
	}

	/**
	 * Empty for most constants, null for the account group and EDIT_ORDER_SEARCH_RESULTS, and
	 * non-empty only for SEARCH_RESULTS, both order confirmations and OFFER_DETAIL.
	 */
	public String getApptName() {
		return apptName;
	}

	/**
	 * Non-null only for SHOP_BY_AISLE, SEARCH_RESULTS, PRODUCT_DETAIL and the two order
	 * confirmations, which share the conversion action.
	 */
	public HandlePixel.ACTIONS getPixelName() {
		return pixelName;
	}

	@Override
	public String getFragClassName() {
		// Holds a class name string taken from Class.getName or written as a literal, or null;
		// more than one constant can return the same name.
		return fragClassName;
	}

}
