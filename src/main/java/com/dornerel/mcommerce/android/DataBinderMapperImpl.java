/*
 * Maps this module's Android layout resource ids and view tags to its data-binding classes,
 * through the DataBinderMapper overrides that the androidx data-binding runtime calls.
 * getDataBinder turns an R.layout id into a local id from 1 to 117 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout and
 * passes the work to one of three switch helpers, chosen by (localId - 1) / 50. getLayoutId goes
 * the other way, from tag string to R.layout id, and convertBrIdToString turns a binding variable
 * id into its name. All three lookup tables are filled once in static initializers, and
 * collectDependencies lists the mappers of other modules to consult as well.
 */
package com.dornerel.mcommerce.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.databinding.AccountEmailEditBindingImpl;
import com.dornerel.mcommerce.android.databinding.AddAllButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AisleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.AisleListViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ArrivalLandingPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.ArrivedFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoProductRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.CartCtaLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CartFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CartGlobalNoSubstitutionBindingImpl;
import com.dornerel.mcommerce.android.databinding.CartHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ChatBotRowBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutInfoFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutLandingFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutOfferExpiredHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutOfferExpiredItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutOfferExpiredLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutPromoCodeFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.CommunicationPreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.CouponLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CouponLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.CreditonaccountFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.DealsFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.DelSubSubbedLandingConfirmationBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeliverySubscriptionPlansFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.DepartmentItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DugPickupLandingFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyviewMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.EnableSharingDugFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.ErrorLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ForgotPasswordBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddDeliveryAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCatalogDepartmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDeliverySubscriptionCancelPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditContactPhoneNumberBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditPasswordBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditStorePhoneNumberBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMultipleOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOverlayTestBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPromocodeMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPurchaseHistoryMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRescheduleLinkExpiredBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSubscriptionLandingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentTestingDebugBindingImpl;
import com.dornerel.mcommerce.android.databinding.HeaderNonSnapCartBindingImpl;
import com.dornerel.mcommerce.android.databinding.HeaderOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.HomeScreenFufillmentBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.HomeStatusLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemBogoMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCancelReasonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemSubscriptionPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutAddressBookListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemsTitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ManualEtaSharingPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.MissingItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewCartGlobalNoSubstitutionBindingImpl;
import com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.NonSnapCartFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.OfferItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderConfirmationFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryPastOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryPendingOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderInfoLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PastOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.PaymentConfirmCvvLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PaymentFragmentCvvInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.PendingOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlCartCheckoutLayoutMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlCheckoutSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlSearchResultLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlShoppingCartLayoutMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductPriceLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PromoDetailsHeaderWithSortAndFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationPaymentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationProductHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationSummaryLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsFooterPaymentBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrdersLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.ShelfItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.TopHeaderCartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static, so all instances share the same lookups and each
 * call only reads them. The local ids in the LAYOUT_ constants are used only inside this class;
 * callers always pass and receive R.layout ids, and the translation between the two happens in
 * getDataBinder before any helper runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key that was
   * never put. getDataBinder treats any value not above 0 as a layout this module does not bind,
   * so a layout mapped to 0 could never be told apart from a missing one.
   */
  private static final int LAYOUT_ACCOUNTEMAILEDIT = 1;

  private static final int LAYOUT_ADDALLBUTTONLAYOUT = 2;

  private static final int LAYOUT_AISLEITEM = 3;

  private static final int LAYOUT_AISLELISTVIEW = 4;

  private static final int LAYOUT_ARRIVALLANDINGPAGE = 5;

  private static final int LAYOUT_ARRIVEDFRAGMENT = 6;

  private static final int LAYOUT_BOGOPRODUCTREDESIGN = 7;

  /**
   * Id 8 is the only layout that the View[] overload of getDataBinder also handles. Its binding
   * class takes an array of root views, so both the single-view path and the array path build
   * BtnCheckoutSaveMvvmBindingImpl from an array.
   */
  private static final int LAYOUT_BTNCHECKOUTSAVEMVVM = 8;

  private static final int LAYOUT_CARTCTALAYOUT = 9;

  private static final int LAYOUT_CARTFRAGMENT = 10;

  private static final int LAYOUT_CARTGLOBALNOSUBSTITUTION = 11;

  private static final int LAYOUT_CARTHEADER = 12;

  private static final int LAYOUT_CHATBOTROW = 13;

  private static final int LAYOUT_CHECKOUTINFOFRAGMENTLAYOUT = 14;

  private static final int LAYOUT_CHECKOUTLANDINGFRAGMENT = 15;

  private static final int LAYOUT_CHECKOUTOFFEREXPIREDHEADERLAYOUT = 16;

  private static final int LAYOUT_CHECKOUTOFFEREXPIREDITEMLAYOUT = 17;

  private static final int LAYOUT_CHECKOUTOFFEREXPIREDLAYOUT = 18;

  private static final int LAYOUT_CHECKOUTPROMOCODEFRAGMENTLAYOUT = 19;

  private static final int LAYOUT_CHECKOUTSUMMARY = 20;

  private static final int LAYOUT_COMMUNICATIONPREFERENCES = 21;

  private static final int LAYOUT_COUPONLAYOUT = 22;

  /**
   * A layout with a version suffix still gets its own id and case: coupon_layout is 22 and
   * coupon_layout_v2 is 23, each with its own binding class and its own tag string. A root tagged
   * for one of them under the other's id throws instead of being bound.
   */
  private static final int LAYOUT_COUPONLAYOUTV2 = 23;

  private static final int LAYOUT_CREDITONACCOUNTFRAGMENTLAYOUT = 24;

  private static final int LAYOUT_DEALSFRAGMENTLAYOUT = 25;

  /**
   * Ids follow the order of the puts in the static block, where
   * del_sub_subbed_landing_confirmation (26) is put before delivery_subscription_plans_fragment
   * (27). That is why these two constants appear here out of numeric order. What matters is that
   * each value is unique and that its case sits in the helper its group number picks.
   */
  private static final int LAYOUT_DELIVERYSUBSCRIPTIONPLANSFRAGMENT = 27;

  /**
   * Value 26 falls in group (26 - 1) / 50 = 0, so its case has to stay in
   * internalGetViewDataBinding0, which is where it is.
   */
  private static final int LAYOUT_DELSUBSUBBEDLANDINGCONFIRMATION = 26;

  private static final int LAYOUT_DEPARTMENTITEM = 28;

  private static final int LAYOUT_DEVELOPERSETTINGS = 29;

  private static final int LAYOUT_DEVELOPERSETTINGSLISTITEM = 30;

  private static final int LAYOUT_DUGPICKUPLANDINGFRAGMENT = 31;

  private static final int LAYOUT_DUGSTOREITEMLAYOUT = 32;

  private static final int LAYOUT_EMPTYORDERITEM = 33;

  private static final int LAYOUT_EMPTYVIEWMVVM = 34;

  private static final int LAYOUT_ENABLESHARINGDUGFRAGMENT = 35;

  private static final int LAYOUT_ERRORLAYOUT = 36;

  private static final int LAYOUT_FORGOTPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTACCOUNT = 38;

  private static final int LAYOUT_FRAGMENTADDDELIVERYADDRESS = 39;

  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 40;

  private static final int LAYOUT_FRAGMENTCATALOGDEPARTMENT = 41;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 42;

  private static final int LAYOUT_FRAGMENTDELIVERYSUBSCRIPTIONCANCELPLAN = 43;

  private static final int LAYOUT_FRAGMENTEDITCONTACTPHONENUMBER = 44;

  private static final int LAYOUT_FRAGMENTEDITDUG = 45;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 46;

  private static final int LAYOUT_FRAGMENTEDITSTOREPHONENUMBER = 47;

  private static final int LAYOUT_FRAGMENTMULTIPLEOFFERS = 48;

  private static final int LAYOUT_FRAGMENTOVERLAYTEST = 49;

  /**
   * Id 50 is the last value of group 0, since (50 - 1) / 50 = 0, so its case closes
   * internalGetViewDataBinding0. A layout whose id crosses this border has to have its case moved
   * to the other helper as well; otherwise getDataBinder sends it to a switch with no case for it
   * and gets null.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSLAYOUT = 50;

  /**
   * Id 51 opens group 1, since (51 - 1) / 50 = 1, and its case is the first in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 51;

  private static final int LAYOUT_FRAGMENTPROMOCODEMVVM = 52;

  private static final int LAYOUT_FRAGMENTPURCHASEHISTORYMVVM = 53;

  private static final int LAYOUT_FRAGMENTRESCHEDULELINKEXPIRED = 54;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONLANDING = 55;

  private static final int LAYOUT_FRAGMENTTESTINGDEBUG = 56;

  private static final int LAYOUT_HEADERNONSNAPCART = 57;

  private static final int LAYOUT_HEADERORDERITEM = 58;

  private static final int LAYOUT_HOMESCREENFUFILLMENTBAR = 59;

  private static final int LAYOUT_HOMESTATUSLAYOUT = 60;

  private static final int LAYOUT_ITEMBOGOMVVM = 61;

  private static final int LAYOUT_ITEMCANCELREASON = 62;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPLAN = 63;

  private static final int LAYOUT_J4UOFFERDETAILS = 64;

  /**
   * j4u_offer_details and j4u_offer_details_new take 64 and 65. Their tags differ only by the _new
   * part, and the equals test in each case compares the full string, so neither tag is accepted
   * under the other's id.
   */
  private static final int LAYOUT_J4UOFFERDETAILSNEW = 65;

  private static final int LAYOUT_LAYOUTADDRESSBOOKLISTITEM = 66;

  private static final int LAYOUT_LAYOUTCHATBOTCONTACTUS = 67;

  private static final int LAYOUT_LAYOUTMESSAGECONTACTUS = 68;

  private static final int LAYOUT_LAYOUTMISSINGITEMSCONTACTUS = 69;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEM = 70;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEMSTITLE = 71;

  private static final int LAYOUT_MANUALETASHARINGPAGE = 72;

  private static final int LAYOUT_MISSINGITEMLAYOUT = 73;

  private static final int LAYOUT_NEWCARTGLOBALNOSUBSTITUTION = 74;

  /**
   * As with 26 and 27, no_results_deals_layout gets 75 and non_snap_cart_fragment gets 76 from
   * their order in the static block. Both fall in group 1, because (75 - 1) / 50 and (76 - 1) / 50
   * both come to 1.
   */
  private static final int LAYOUT_NONSNAPCARTFRAGMENT = 76;

  private static final int LAYOUT_NORESULTSDEALSLAYOUT = 75;

  private static final int LAYOUT_OFFERITEM = 77;

  private static final int LAYOUT_ORDERCONFIRMATIONFRAGMENTLAYOUT = 78;

  private static final int LAYOUT_ORDERHISTORYLAYOUT = 79;

  private static final int LAYOUT_ORDERHISTORYPASTORDER = 80;

  private static final int LAYOUT_ORDERHISTORYPENDINGORDER = 81;

  private static final int LAYOUT_ORDERINFOLAYOUT = 82;

  private static final int LAYOUT_PASTORDERITEM = 83;

  private static final int LAYOUT_PAYMENTCONFIRMCVVLAYOUT = 84;

  private static final int LAYOUT_PAYMENTFRAGMENTCVVINFO = 85;

  private static final int LAYOUT_PENDINGORDERITEM = 86;

  private static final int LAYOUT_PLCARTCHECKOUTLAYOUTMVVM = 87;

  private static final int LAYOUT_PLCHECKOUTSUMMARY = 88;

  /**
   * pl_filter_layout (89) and pl_filter_layout_mvvm (90) are separate layouts with separate
   * binding classes and tags; both route to the second helper, as (89 - 1) / 50 and (90 - 1) / 50
   * are both 1.
   */
  private static final int LAYOUT_PLFILTERLAYOUT = 89;

  private static final int LAYOUT_PLFILTERLAYOUTMVVM = 90;

  private static final int LAYOUT_PLNEWTOSAFEWAY = 91;

  private static final int LAYOUT_PLSEARCHRESULTLAYOUT = 92;

  private static final int LAYOUT_PLSHOPPINGCARTLAYOUTMVVM = 93;

  private static final int LAYOUT_PRODUCTCARTITEM = 94;

  private static final int LAYOUT_PRODUCTITEM = 95;

  private static final int LAYOUT_PRODUCTITEMHEADER = 96;

  private static final int LAYOUT_PRODUCTITEMSUBHEADER = 97;

  private static final int LAYOUT_PRODUCTPRICELAYOUT = 98;

  private static final int LAYOUT_PROMODETAILSHEADERWITHSORTANDFILTER = 99;

  /**
   * Declared here in name order but numbered 112, after refund_orders_layout (111) in the static
   * block. Since (112 - 1) / 50 = 2, its case lives in internalGetViewDataBinding2, between the
   * refund order cases and the search header cases.
   */
  private static final int LAYOUT_REFUNDEDITEMLAYOUT = 112;

  /**
   * Id 100 is the top of group 1, since (100 - 1) / 50 = 1, so refund_item is the last case of
   * internalGetViewDataBinding1; 101 moves on to the third helper.
   */
  private static final int LAYOUT_REFUNDITEM = 100;

  /**
   * Id 101 starts group 2, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_REFUNDORDERCONFIRMATIONHEADERLAYOUT = 101;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONLAYOUT = 102;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONPAYMENTLAYOUT = 103;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONPRODUCTHEADERLAYOUT = 104;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONSUMMARYLAYOUT = 105;

  private static final int LAYOUT_REFUNDORDERDETAILSFOOTER = 106;

  private static final int LAYOUT_REFUNDORDERDETAILSFOOTERPAYMENT = 107;

  private static final int LAYOUT_REFUNDORDERDETAILSHEADER = 108;

  private static final int LAYOUT_REFUNDORDERDETAILSLAYOUT = 109;

  private static final int LAYOUT_REFUNDORDERHEADER = 110;

  private static final int LAYOUT_REFUNDORDERSLAYOUT = 111;

  /**
   * search_layout_header (113) and search_layout_header_mvvm (114) are both in group 2, as 112 /
   * 50 and 113 / 50 are both 2, and each accepts only its own tag.
   */
  private static final int LAYOUT_SEARCHLAYOUTHEADER = 113;

  private static final int LAYOUT_SEARCHLAYOUTHEADERMVVM = 114;

  private static final int LAYOUT_SELECTSERVICETYPEFRAGMENT = 115;

  private static final int LAYOUT_SHELFITEM = 116;

  /**
   * 117 is the highest local id and equals the number of layouts, and both the SparseIntArray
   * below and the tag HashMap take it as their initial capacity. A layout numbered 118 would still
   * give (118 - 1) / 50 = 2 and would join the third helper; 151 would give 3, for which
   * getDataBinder has no case.
   */
  private static final int LAYOUT_TOPHEADERCART = 117;

  /**
   * Keyed by R.layout id, which is an arbitrary resource integer, so a SparseIntArray is used
   * instead of an array indexed by id; each get is a binary search over the sorted keys. The
   * capacity 117 equals the number of puts below, so the backing arrays do not have to grow while
   * the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // The static block runs once, when the class is initialized and before any getDataBinder call
    // can read the table. Each put pairs the resource id with the constant that names the same
    // layout, so R.layout.account_email_edit maps to local id 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_email_edit, LAYOUT_ACCOUNTEMAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_all_button_layout, LAYOUT_ADDALLBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aisle_item, LAYOUT_AISLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aisle_list_view, LAYOUT_AISLELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrival_landing_page, LAYOUT_ARRIVALLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrived_fragment, LAYOUT_ARRIVEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bogo_product_redesign, LAYOUT_BOGOPRODUCTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_checkout_save_mvvm, LAYOUT_BTNCHECKOUTSAVEMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_cta_layout, LAYOUT_CARTCTALAYOUT);
    // R.layout.cart_fragment maps to 10, and getDataBinder with that id computes (10 - 1) / 50 =
    // 0, which reaches the cart_fragment case in the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_fragment, LAYOUT_CARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_global_no_substitution, LAYOUT_CARTGLOBALNOSUBSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_header, LAYOUT_CARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_bot_row, LAYOUT_CHATBOTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_info_fragment_layout, LAYOUT_CHECKOUTINFOFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_landing_fragment, LAYOUT_CHECKOUTLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_offer_expired_header_layout, LAYOUT_CHECKOUTOFFEREXPIREDHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_offer_expired_item_layout, LAYOUT_CHECKOUTOFFEREXPIREDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_offer_expired_layout, LAYOUT_CHECKOUTOFFEREXPIREDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_promo_code_fragment_layout, LAYOUT_CHECKOUTPROMOCODEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_summary, LAYOUT_CHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communication_preferences, LAYOUT_COMMUNICATIONPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_layout, LAYOUT_COUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_layout_v2, LAYOUT_COUPONLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creditonaccount_fragment_layout, LAYOUT_CREDITONACCOUNTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_fragment_layout, LAYOUT_DEALSFRAGMENTLAYOUT);
    // Each R.layout id must appear once, because a second put with the same key overwrites the
    // first mapping. Each local id must also appear once, so that a helper's switch has a single
    // case for it; ids 1 through 117 are each used exactly once across these puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.del_sub_subbed_landing_confirmation, LAYOUT_DELSUBSUBBEDLANDINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_subscription_plans_fragment, LAYOUT_DELIVERYSUBSCRIPTIONPLANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_item, LAYOUT_DEPARTMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings, LAYOUT_DEVELOPERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_list_item, LAYOUT_DEVELOPERSETTINGSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dug_pickup_landing_fragment, LAYOUT_DUGPICKUPLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dug_store_item_layout, LAYOUT_DUGSTOREITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_order_item, LAYOUT_EMPTYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emptyview_mvvm, LAYOUT_EMPTYVIEWMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enable_sharing_dug_fragment, LAYOUT_ENABLESHARINGDUGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_delivery_address, LAYOUT_FRAGMENTADDDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_department, LAYOUT_FRAGMENTCATALOGDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_subscription_cancel_plan, LAYOUT_FRAGMENTDELIVERYSUBSCRIPTIONCANCELPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_phone_number, LAYOUT_FRAGMENTEDITCONTACTPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_dug, LAYOUT_FRAGMENTEDITDUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_store_phone_number, LAYOUT_FRAGMENTEDITSTOREPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_offers, LAYOUT_FRAGMENTMULTIPLEOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_test, LAYOUT_FRAGMENTOVERLAYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details_layout, LAYOUT_FRAGMENTPRODUCTDETAILSLAYOUT);
    // R.layout.fragment_product_list maps to 51, the first id of group 1; this put and the one
    // above it mark where routing moves from the first helper to the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promocode_mvvm, LAYOUT_FRAGMENTPROMOCODEMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_history_mvvm, LAYOUT_FRAGMENTPURCHASEHISTORYMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reschedule_link_expired, LAYOUT_FRAGMENTRESCHEDULELINKEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_landing, LAYOUT_FRAGMENTSUBSCRIPTIONLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_testing_debug, LAYOUT_FRAGMENTTESTINGDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_non_snap_cart, LAYOUT_HEADERNONSNAPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_order_item, LAYOUT_HEADERORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_fufillment_bar, LAYOUT_HOMESCREENFUFILLMENTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_status_layout, LAYOUT_HOMESTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bogo_mvvm, LAYOUT_ITEMBOGOMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan, LAYOUT_ITEMSUBSCRIPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j4u_offer_details, LAYOUT_J4UOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j4u_offer_details_new, LAYOUT_J4UOFFERDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_book_list_item, LAYOUT_LAYOUTADDRESSBOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chatbot_contact_us, LAYOUT_LAYOUTCHATBOTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_contact_us, LAYOUT_LAYOUTMESSAGECONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_missing_items_contact_us, LAYOUT_LAYOUTMISSINGITEMSCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unavailable_item, LAYOUT_LAYOUTUNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unavailable_items_title, LAYOUT_LAYOUTUNAVAILABLEITEMSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_eta_sharing_page, LAYOUT_MANUALETASHARINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.missing_item_layout, LAYOUT_MISSINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_cart_global_no_substitution, LAYOUT_NEWCARTGLOBALNOSUBSTITUTION);
    // The order here decides the numbering: no_results_deals_layout is put before
    // non_snap_cart_fragment, so it gets 75 and the latter gets 76.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_results_deals_layout, LAYOUT_NORESULTSDEALSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_snap_cart_fragment, LAYOUT_NONSNAPCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item, LAYOUT_OFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_confirmation_fragment_layout, LAYOUT_ORDERCONFIRMATIONFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_layout, LAYOUT_ORDERHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_past_order, LAYOUT_ORDERHISTORYPASTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_pending_order, LAYOUT_ORDERHISTORYPENDINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_layout, LAYOUT_ORDERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.past_order_item, LAYOUT_PASTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_confirm_cvv_layout, LAYOUT_PAYMENTCONFIRMCVVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_fragment_cvv_info, LAYOUT_PAYMENTFRAGMENTCVVINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_order_item, LAYOUT_PENDINGORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_cart_checkout_layout_mvvm, LAYOUT_PLCARTCHECKOUTLAYOUTMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_checkout_summary, LAYOUT_PLCHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_filter_layout, LAYOUT_PLFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_filter_layout_mvvm, LAYOUT_PLFILTERLAYOUTMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_new_to_safeway, LAYOUT_PLNEWTOSAFEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_search_result_layout, LAYOUT_PLSEARCHRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_shopping_cart_layout_mvvm, LAYOUT_PLSHOPPINGCARTLAYOUTMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_cart_item, LAYOUT_PRODUCTCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, LAYOUT_PRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_header, LAYOUT_PRODUCTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_sub_header, LAYOUT_PRODUCTITEMSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_price_layout, LAYOUT_PRODUCTPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_details_header_with_sort_and_filter, LAYOUT_PROMODETAILSHEADERWITHSORTANDFILTER);
    // refund_item maps to 100 and refund_order_confirmation_header_layout on the next line to 101,
    // so these two neighbouring puts sit on either side of the border between the second and third
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_item, LAYOUT_REFUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_header_layout, LAYOUT_REFUNDORDERCONFIRMATIONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_layout, LAYOUT_REFUNDORDERCONFIRMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_payment_layout, LAYOUT_REFUNDORDERCONFIRMATIONPAYMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_product_header_layout, LAYOUT_REFUNDORDERCONFIRMATIONPRODUCTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_summary_layout, LAYOUT_REFUNDORDERCONFIRMATIONSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_details_footer, LAYOUT_REFUNDORDERDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_details_footer_payment, LAYOUT_REFUNDORDERDETAILSFOOTERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_details_header, LAYOUT_REFUNDORDERDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_details_layout, LAYOUT_REFUNDORDERDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_header, LAYOUT_REFUNDORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_orders_layout, LAYOUT_REFUNDORDERSLAYOUT);
    // refunded_item_layout comes after refund_orders_layout, which is why it holds 112 even though
    // its constant is declared before the refund item constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refunded_item_layout, LAYOUT_REFUNDEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout_header, LAYOUT_SEARCHLAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout_header_mvvm, LAYOUT_SEARCHLAYOUTHEADERMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_service_type_fragment, LAYOUT_SELECTSERVICETYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_item, LAYOUT_SHELFITEM);
    // This last put uses local id 117. Once it is in place, every id from 1 to 117 maps from
    // exactly one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_header_cart, LAYOUT_TOPHEADERCART);
  }

  /**
   * Builds the binding for local ids 1 to 50, which getDataBinder sends here when (id - 1) / 50 is
   * 0. Each case compares the root view's tag with the one tag its layout accepts, then either
   * returns a new binding or throws. No case can fall through into the next, and only an id with
   * no case here reaches the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOUNTEMAILEDIT: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, is simply unequal and leads to the IllegalArgumentException below rather than a
        // ClassCastException. The same tag strings appear in InnerLayoutIdLookup, where they map
        // back to R.layout ids.
        if ("layout/account_email_edit_0".equals(tag)) {
          // The constructor receives the caller's component unchanged and the root view whose tag
          // was just checked. A new binding object is made on every call; nothing is cached in
          // this mapper.
          return new AccountEmailEditBindingImpl(component, view);
        }
        // Reached when the tag is anything other than layout/account_email_edit_0. The message
        // holds the expected layout name and the received tag, so a root tagged for another layout
        // shows both names in the exception text.
        throw new IllegalArgumentException("The tag for account_email_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDALLBUTTONLAYOUT: {
        if ("layout/add_all_button_layout_0".equals(tag)) {
          return new AddAllButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_all_button_layout is invalid. Received: " + tag);
      }
      // aisle_item (3) and aisle_list_view (4) are separate layouts; each checks its own full tag,
      // and both route here because (3 - 1) / 50 and (4 - 1) / 50 are both 0.
      case  LAYOUT_AISLEITEM: {
        if ("layout/aisle_item_0".equals(tag)) {
          return new AisleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aisle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AISLELISTVIEW: {
        if ("layout/aisle_list_view_0".equals(tag)) {
          return new AisleListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aisle_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRIVALLANDINGPAGE: {
        if ("layout/arrival_landing_page_0".equals(tag)) {
          return new ArrivalLandingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrival_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRIVEDFRAGMENT: {
        if ("layout/arrived_fragment_0".equals(tag)) {
          return new ArrivedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrived_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOGOPRODUCTREDESIGN: {
        if ("layout/bogo_product_redesign_0".equals(tag)) {
          return new BogoProductRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_product_redesign is invalid. Received: " + tag);
      }
      // Id 8 differs from its neighbours: its binding class is built from a View array, so the
      // single root view is wrapped in a one-element array. The View[] overload of getDataBinder
      // builds the same class directly from the caller's array.
      case  LAYOUT_BTNCHECKOUTSAVEMVVM: {
        if ("layout/btn_checkout_save_mvvm_0".equals(tag)) {
          // new View[]{view} gives an array of length 1, so the constructor sees the same shape as
          // when getDataBinder(component, views, layoutId) is called with a single root.
          return new BtnCheckoutSaveMvvmBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for btn_checkout_save_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTCTALAYOUT: {
        if ("layout/cart_cta_layout_0".equals(tag)) {
          return new CartCtaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_cta_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTFRAGMENT: {
        if ("layout/cart_fragment_0".equals(tag)) {
          return new CartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_fragment is invalid. Received: " + tag);
      }
      // cart_global_no_substitution (11) is matched by its exact tag;
      // new_cart_global_no_substitution at 74 has a tag with an extra prefix and is only accepted
      // in its own case in the second helper.
      case  LAYOUT_CARTGLOBALNOSUBSTITUTION: {
        if ("layout/cart_global_no_substitution_0".equals(tag)) {
          return new CartGlobalNoSubstitutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_global_no_substitution is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTHEADER: {
        if ("layout/cart_header_0".equals(tag)) {
          return new CartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATBOTROW: {
        if ("layout/chat_bot_row_0".equals(tag)) {
          return new ChatBotRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bot_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTINFOFRAGMENTLAYOUT: {
        if ("layout/checkout_info_fragment_layout_0".equals(tag)) {
          return new CheckoutInfoFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_info_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTLANDINGFRAGMENT: {
        if ("layout/checkout_landing_fragment_0".equals(tag)) {
          return new CheckoutLandingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_landing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTOFFEREXPIREDHEADERLAYOUT: {
        if ("layout/checkout_offer_expired_header_layout_0".equals(tag)) {
          return new CheckoutOfferExpiredHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_offer_expired_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTOFFEREXPIREDITEMLAYOUT: {
        if ("layout/checkout_offer_expired_item_layout_0".equals(tag)) {
          return new CheckoutOfferExpiredItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_offer_expired_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTOFFEREXPIREDLAYOUT: {
        if ("layout/checkout_offer_expired_layout_0".equals(tag)) {
          return new CheckoutOfferExpiredLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_offer_expired_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTPROMOCODEFRAGMENTLAYOUT: {
        if ("layout/checkout_promo_code_fragment_layout_0".equals(tag)) {
          return new CheckoutPromoCodeFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_promo_code_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTSUMMARY: {
        if ("layout/checkout_summary_0".equals(tag)) {
          return new CheckoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNICATIONPREFERENCES: {
        if ("layout/communication_preferences_0".equals(tag)) {
          return new CommunicationPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for communication_preferences is invalid. Received: " + tag);
      }
      // coupon_layout at 22 is tested with its own full tag, so a root tagged
      // layout/coupon_layout_v2_0 fails here and is accepted only under id 23 in the next case.
      case  LAYOUT_COUPONLAYOUT: {
        if ("layout/coupon_layout_0".equals(tag)) {
          return new CouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLAYOUTV2: {
        if ("layout/coupon_layout_v2_0".equals(tag)) {
          return new CouponLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITONACCOUNTFRAGMENTLAYOUT: {
        if ("layout/creditonaccount_fragment_layout_0".equals(tag)) {
          return new CreditonaccountFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for creditonaccount_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEALSFRAGMENTLAYOUT: {
        if ("layout/deals_fragment_layout_0".equals(tag)) {
          return new DealsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_fragment_layout is invalid. Received: " + tag);
      }
      // Local id 26 is tested here after 25, in value order rather than declaration order. Case
      // order does not matter to the switch; what matters is that the case sits in the helper for
      // group 0.
      case  LAYOUT_DELSUBSUBBEDLANDINGCONFIRMATION: {
        if ("layout/del_sub_subbed_landing_confirmation_0".equals(tag)) {
          return new DelSubSubbedLandingConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for del_sub_subbed_landing_confirmation is invalid. Received: " + tag);
      }
      // Local id 27. With 26 just above, both cases of the swapped pair are in this helper, since
      // (27 - 1) / 50 = 0.
      case  LAYOUT_DELIVERYSUBSCRIPTIONPLANSFRAGMENT: {
        if ("layout/delivery_subscription_plans_fragment_0".equals(tag)) {
          return new DeliverySubscriptionPlansFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_subscription_plans_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPARTMENTITEM: {
        if ("layout/department_item_0".equals(tag)) {
          return new DepartmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for department_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPERSETTINGS: {
        if ("layout/developer_settings_0".equals(tag)) {
          return new DeveloperSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPERSETTINGSLISTITEM: {
        if ("layout/developer_settings_list_item_0".equals(tag)) {
          return new DeveloperSettingsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DUGPICKUPLANDINGFRAGMENT: {
        if ("layout/dug_pickup_landing_fragment_0".equals(tag)) {
          return new DugPickupLandingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dug_pickup_landing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DUGSTOREITEMLAYOUT: {
        if ("layout/dug_store_item_layout_0".equals(tag)) {
          return new DugStoreItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dug_store_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYORDERITEM: {
        if ("layout/empty_order_item_0".equals(tag)) {
          return new EmptyOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_order_item is invalid. Received: " + tag);
      }
      // emptyview_mvvm (34) is handled like the other single-view layouts: its tag is checked and
      // its binding built from the one root view.
      case  LAYOUT_EMPTYVIEWMVVM: {
        if ("layout/emptyview_mvvm_0".equals(tag)) {
          return new EmptyviewMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emptyview_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_ENABLESHARINGDUGFRAGMENT: {
        if ("layout/enable_sharing_dug_fragment_0".equals(tag)) {
          return new EnableSharingDugFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enable_sharing_dug_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORLAYOUT: {
        if ("layout/error_layout_0".equals(tag)) {
          return new ErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORD: {
        if ("layout/forgot_password_0".equals(tag)) {
          return new ForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
      }
      // fragment_account (38) opens a run of fragment_ layouts numbered in name order through 50
      // here and from 51 in the next helper, so the run is split between two switches at the group
      // border.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDELIVERYADDRESS: {
        if ("layout/fragment_add_delivery_address_0".equals(tag)) {
          return new FragmentAddDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_delivery_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSBOOK: {
        if ("layout/fragment_address_book_0".equals(tag)) {
          return new FragmentAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOGDEPARTMENT: {
        if ("layout/fragment_catalog_department_0".equals(tag)) {
          return new FragmentCatalogDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_department is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYSUBSCRIPTIONCANCELPLAN: {
        if ("layout/fragment_delivery_subscription_cancel_plan_0".equals(tag)) {
          return new FragmentDeliverySubscriptionCancelPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_subscription_cancel_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCONTACTPHONENUMBER: {
        if ("layout/fragment_edit_contact_phone_number_0".equals(tag)) {
          return new FragmentEditContactPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_contact_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDUG: {
        if ("layout/fragment_edit_dug_0".equals(tag)) {
          return new FragmentEditDugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_dug is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPASSWORD: {
        if ("layout/fragment_edit_password_0".equals(tag)) {
          return new FragmentEditPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSTOREPHONENUMBER: {
        if ("layout/fragment_edit_store_phone_number_0".equals(tag)) {
          return new FragmentEditStorePhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_store_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPLEOFFERS: {
        if ("layout/fragment_multiple_offers_0".equals(tag)) {
          return new FragmentMultipleOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERLAYTEST: {
        if ("layout/fragment_overlay_test_0".equals(tag)) {
          return new FragmentOverlayTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overlay_test is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this helper. getDataBinder never sends 51 here, so a case for 51
      // in this switch would never be reached.
      case  LAYOUT_FRAGMENTPRODUCTDETAILSLAYOUT: {
        if ("layout/fragment_product_details_layout_0".equals(tag)) {
          return new FragmentProductDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case above. getDataBinder then hands this null back to its
    // caller, just as it does for a layout it does not know.
    return null;
  }

  /**
   * Covers local ids 51 to 100, picked by getDataBinder when (id - 1) / 50 is 1. It works like the
   * first helper: one tag check per case, then either a new binding or an IllegalArgumentException
   * naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51, the first value of group 1, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOCODEMVVM: {
        if ("layout/fragment_promocode_mvvm_0".equals(tag)) {
          return new FragmentPromocodeMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promocode_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEHISTORYMVVM: {
        if ("layout/fragment_purchase_history_mvvm_0".equals(tag)) {
          return new FragmentPurchaseHistoryMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_history_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESCHEDULELINKEXPIRED: {
        if ("layout/fragment_reschedule_link_expired_0".equals(tag)) {
          return new FragmentRescheduleLinkExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reschedule_link_expired is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONLANDING: {
        if ("layout/fragment_subscription_landing_0".equals(tag)) {
          return new FragmentSubscriptionLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTINGDEBUG: {
        if ("layout/fragment_testing_debug_0".equals(tag)) {
          return new FragmentTestingDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_testing_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNONSNAPCART: {
        if ("layout/header_non_snap_cart_0".equals(tag)) {
          return new HeaderNonSnapCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_non_snap_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERORDERITEM: {
        if ("layout/header_order_item_0".equals(tag)) {
          return new HeaderOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESCREENFUFILLMENTBAR: {
        if ("layout/home_screen_fufillment_bar_0".equals(tag)) {
          return new HomeScreenFufillmentBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen_fufillment_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTATUSLAYOUT: {
        if ("layout/home_status_layout_0".equals(tag)) {
          return new HomeStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_status_layout is invalid. Received: " + tag);
      }
      // item_bogo_mvvm is id 61, so (61 - 1) / 50 = 1 brings it here; the tag must be exactly
      // layout/item_bogo_mvvm_0.
      case  LAYOUT_ITEMBOGOMVVM: {
        if ("layout/item_bogo_mvvm_0".equals(tag)) {
          return new ItemBogoMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bogo_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCANCELREASON: {
        if ("layout/item_cancel_reason_0".equals(tag)) {
          return new ItemCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONPLAN: {
        if ("layout/item_subscription_plan_0".equals(tag)) {
          return new ItemSubscriptionPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_plan is invalid. Received: " + tag);
      }
      // Id 64 and the _new layout at 65 sit next to each other here, and each case accepts only
      // its own tag string.
      case  LAYOUT_J4UOFFERDETAILS: {
        if ("layout/j4u_offer_details_0".equals(tag)) {
          return new J4uOfferDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for j4u_offer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_J4UOFFERDETAILSNEW: {
        if ("layout/j4u_offer_details_new_0".equals(tag)) {
          return new J4uOfferDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for j4u_offer_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRESSBOOKLISTITEM: {
        if ("layout/layout_address_book_list_item_0".equals(tag)) {
          return new LayoutAddressBookListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_address_book_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATBOTCONTACTUS: {
        if ("layout/layout_chatbot_contact_us_0".equals(tag)) {
          return new LayoutChatbotContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chatbot_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGECONTACTUS: {
        if ("layout/layout_message_contact_us_0".equals(tag)) {
          return new LayoutMessageContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMISSINGITEMSCONTACTUS: {
        if ("layout/layout_missing_items_contact_us_0".equals(tag)) {
          return new LayoutMissingItemsContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_missing_items_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNAVAILABLEITEM: {
        if ("layout/layout_unavailable_item_0".equals(tag)) {
          return new LayoutUnavailableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unavailable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNAVAILABLEITEMSTITLE: {
        if ("layout/layout_unavailable_items_title_0".equals(tag)) {
          return new LayoutUnavailableItemsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unavailable_items_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALETASHARINGPAGE: {
        if ("layout/manual_eta_sharing_page_0".equals(tag)) {
          return new ManualEtaSharingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_eta_sharing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSINGITEMLAYOUT: {
        if ("layout/missing_item_layout_0".equals(tag)) {
          return new MissingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for missing_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCARTGLOBALNOSUBSTITUTION: {
        if ("layout/new_cart_global_no_substitution_0".equals(tag)) {
          return new NewCartGlobalNoSubstitutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_cart_global_no_substitution is invalid. Received: " + tag);
      }
      // Id 75 is tested before 76 just below, in value order. Both belong to this group, since (75
      // - 1) / 50 = 1 and (76 - 1) / 50 = 1.
      case  LAYOUT_NORESULTSDEALSLAYOUT: {
        if ("layout/no_results_deals_layout_0".equals(tag)) {
          return new NoResultsDealsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_results_deals_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NONSNAPCARTFRAGMENT: {
        if ("layout/non_snap_cart_fragment_0".equals(tag)) {
          return new NonSnapCartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for non_snap_cart_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERITEM: {
        if ("layout/offer_item_0".equals(tag)) {
          return new OfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERCONFIRMATIONFRAGMENTLAYOUT: {
        if ("layout/order_confirmation_fragment_layout_0".equals(tag)) {
          return new OrderConfirmationFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_confirmation_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYLAYOUT: {
        if ("layout/order_history_layout_0".equals(tag)) {
          return new OrderHistoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYPASTORDER: {
        if ("layout/order_history_past_order_0".equals(tag)) {
          return new OrderHistoryPastOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_past_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYPENDINGORDER: {
        if ("layout/order_history_pending_order_0".equals(tag)) {
          return new OrderHistoryPendingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_pending_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINFOLAYOUT: {
        if ("layout/order_info_layout_0".equals(tag)) {
          return new OrderInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PASTORDERITEM: {
        if ("layout/past_order_item_0".equals(tag)) {
          return new PastOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for past_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTCONFIRMCVVLAYOUT: {
        if ("layout/payment_confirm_cvv_layout_0".equals(tag)) {
          return new PaymentConfirmCvvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_confirm_cvv_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFRAGMENTCVVINFO: {
        if ("layout/payment_fragment_cvv_info_0".equals(tag)) {
          return new PaymentFragmentCvvInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_fragment_cvv_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PENDINGORDERITEM: {
        if ("layout/pending_order_item_0".equals(tag)) {
          return new PendingOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_order_item is invalid. Received: " + tag);
      }
      // pl_cart_checkout_layout_mvvm (87) is one of several pl_ layouts numbered 87 to 93; all of
      // them give a group of 1 and have their cases in this helper.
      case  LAYOUT_PLCARTCHECKOUTLAYOUTMVVM: {
        if ("layout/pl_cart_checkout_layout_mvvm_0".equals(tag)) {
          return new PlCartCheckoutLayoutMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_cart_checkout_layout_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_PLCHECKOUTSUMMARY: {
        if ("layout/pl_checkout_summary_0".equals(tag)) {
          return new PlCheckoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_checkout_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_PLFILTERLAYOUT: {
        if ("layout/pl_filter_layout_0".equals(tag)) {
          return new PlFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_filter_layout is invalid. Received: " + tag);
      }
      // pl_filter_layout_mvvm (90) follows pl_filter_layout (89). A root tagged
      // layout/pl_filter_layout_0 fails here, because equals compares the whole string, not a
      // prefix.
      case  LAYOUT_PLFILTERLAYOUTMVVM: {
        if ("layout/pl_filter_layout_mvvm_0".equals(tag)) {
          return new PlFilterLayoutMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_filter_layout_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_PLNEWTOSAFEWAY: {
        if ("layout/pl_new_to_safeway_0".equals(tag)) {
          return new PlNewToSafewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_new_to_safeway is invalid. Received: " + tag);
      }
      case  LAYOUT_PLSEARCHRESULTLAYOUT: {
        if ("layout/pl_search_result_layout_0".equals(tag)) {
          return new PlSearchResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_search_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLSHOPPINGCARTLAYOUTMVVM: {
        if ("layout/pl_shopping_cart_layout_mvvm_0".equals(tag)) {
          return new PlShoppingCartLayoutMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_shopping_cart_layout_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCARTITEM: {
        if ("layout/product_cart_item_0".equals(tag)) {
          return new ProductCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_cart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEM: {
        // equals compares the whole string, so a root tagged layout/product_item_header_0 fails
        // here even though it starts with layout/product_item. It leads to the throw below; only
        // the header case at id 96 accepts that tag.
        if ("layout/product_item_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMHEADER: {
        if ("layout/product_item_header_0".equals(tag)) {
          return new ProductItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMSUBHEADER: {
        if ("layout/product_item_sub_header_0".equals(tag)) {
          return new ProductItemSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_sub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPRICELAYOUT: {
        if ("layout/product_price_layout_0".equals(tag)) {
          return new ProductPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_price_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODETAILSHEADERWITHSORTANDFILTER: {
        if ("layout/promo_details_header_with_sort_and_filter_0".equals(tag)) {
          return new PromoDetailsHeaderWithSortAndFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_details_header_with_sort_and_filter is invalid. Received: " + tag);
      }
      // Id 100 closes group 1. The next local id, 101, gives (101 - 1) / 50 = 2 and is handled by
      // internalGetViewDataBinding2.
      case  LAYOUT_REFUNDITEM: {
        if ("layout/refund_item_0".equals(tag)) {
          return new RefundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_item is invalid. Received: " + tag);
      }
    }
    // Only an id with no case above gets here, and getDataBinder returns the null to its caller
    // unchanged.
    return null;
  }

  /**
   * Handles local ids 101 to 117, the part of group 2 in use. The group reaches up to id 150; an
   * id of 151 would give (151 - 1) / 50 = 3, for which getDataBinder has no case and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101, the first case of group 2, since (101 - 1) / 50 = 2.
      case  LAYOUT_REFUNDORDERCONFIRMATIONHEADERLAYOUT: {
        if ("layout/refund_order_confirmation_header_layout_0".equals(tag)) {
          return new RefundOrderConfirmationHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERCONFIRMATIONLAYOUT: {
        if ("layout/refund_order_confirmation_layout_0".equals(tag)) {
          return new RefundOrderConfirmationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERCONFIRMATIONPAYMENTLAYOUT: {
        if ("layout/refund_order_confirmation_payment_layout_0".equals(tag)) {
          return new RefundOrderConfirmationPaymentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_payment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERCONFIRMATIONPRODUCTHEADERLAYOUT: {
        if ("layout/refund_order_confirmation_product_header_layout_0".equals(tag)) {
          return new RefundOrderConfirmationProductHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_product_header_layout is invalid. Received: " + tag);
      }
      // refund_order_confirmation_summary_layout (105) is one of the refund layouts from 101 to
      // 111. All of them are in this helper, and each is matched only by its own full tag.
      case  LAYOUT_REFUNDORDERCONFIRMATIONSUMMARYLAYOUT: {
        if ("layout/refund_order_confirmation_summary_layout_0".equals(tag)) {
          return new RefundOrderConfirmationSummaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_summary_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERDETAILSFOOTER: {
        if ("layout/refund_order_details_footer_0".equals(tag)) {
          return new RefundOrderDetailsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_details_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERDETAILSFOOTERPAYMENT: {
        if ("layout/refund_order_details_footer_payment_0".equals(tag)) {
          return new RefundOrderDetailsFooterPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_details_footer_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERDETAILSHEADER: {
        if ("layout/refund_order_details_header_0".equals(tag)) {
          return new RefundOrderDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERDETAILSLAYOUT: {
        if ("layout/refund_order_details_layout_0".equals(tag)) {
          return new RefundOrderDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERHEADER: {
        if ("layout/refund_order_header_0".equals(tag)) {
          return new RefundOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDORDERSLAYOUT: {
        if ("layout/refund_orders_layout_0".equals(tag)) {
          return new RefundOrdersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_orders_layout is invalid. Received: " + tag);
      }
      // Id 112 sits between 111 and 113 here, in value order. Its constant is declared elsewhere
      // among the others by name, which has no effect on which case matches.
      case  LAYOUT_REFUNDEDITEMLAYOUT: {
        if ("layout/refunded_item_layout_0".equals(tag)) {
          return new RefundedItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refunded_item_layout is invalid. Received: " + tag);
      }
      // search_layout_header (113) comes before its mvvm variant at 114. The plain tag fails in
      // the mvvm case and the mvvm tag fails here, so each view gets only its own binding class.
      case  LAYOUT_SEARCHLAYOUTHEADER: {
        if ("layout/search_layout_header_0".equals(tag)) {
          return new SearchLayoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHLAYOUTHEADERMVVM: {
        if ("layout/search_layout_header_mvvm_0".equals(tag)) {
          return new SearchLayoutHeaderMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout_header_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSERVICETYPEFRAGMENT: {
        if ("layout/select_service_type_fragment_0".equals(tag)) {
          return new SelectServiceTypeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_type_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHELFITEM: {
        if ("layout/shelf_item_0".equals(tag)) {
          return new ShelfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_item is invalid. Received: " + tag);
      }
      // Id 117, the highest local id in use and the last case of all three helpers.
      case  LAYOUT_TOPHEADERCART: {
        if ("layout/top_header_cart_0".equals(tag)) {
          return new TopHeaderCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_header_cart is invalid. Received: " + tag);
      }
    }
    // Any id from 101 to 150 without a case ends here. None of 101 to 117 does, since each has a
    // case above.
    return null;
  }

  /**
   * Entry point for a single root view. The layout id is turned into a local id, a tag is
   * required, and the group number picks a helper. A layout this module does not know returns null
   * without touching the view, so the caller can look for it elsewhere, for example among the
   * mappers listed by collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put, which is why no local id
    // uses 0. For example, R.layout.cart_header gives 12, while a layout id from another module
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table pass. Nothing is read from the view for an unknown layout, so
    // such a view may have no tag without causing an error here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, which compares it with the single string
      // expected for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is a hard error, not a mismatch: a known layout whose root has no tag
        // throws RuntimeException before any helper runs.
        throw new RuntimeException("view must have a tag");
      }
      // Ids start at 1 and are split into groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 12 gives (12 - 1) / 50 = 0, id 75 gives 74 / 50 = 1, and id 117 gives
      // 116 / 50 = 2. Integer division drops the remainder, so every id from 1 to 117 lands on
      // case 0, 1 or 2.
      switch(methodIndex) {
        case 0: {
          // Ids 1 to 50; for example, account_email_edit at 1 gives 0 / 50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100; for example, product_item at 95 gives (95 - 1) / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150, of which only 101 to 117 are used; for example, top_header_cart at 117
          // gives 116 / 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for a group number
    // without a case; a helper's own null is returned from inside its case instead.
    return null;
  }

  /**
   * Entry point for a layout whose binding spans several root views. Only btn_checkout_save_mvvm
   * is handled, so any other known layout falls out of the switch and returns null, as does an
   * unknown layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null before the lookup, so
    // indexing the first element never runs on a missing or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; tags on any other views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view path, a known layout whose first root has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch tests the local id directly, without the group step, because this overload has
      // only one case.
      switch(localizedLayoutId) {
        case  LAYOUT_BTNCHECKOUTSAVEMVVM: {
          if ("layout/btn_checkout_save_mvvm_0".equals(tag)) {
            // The whole array goes to the constructor unchanged. This is the same shape the
            // single-view path builds with new View[]{view}, so both paths reach one constructor.
            return new BtnCheckoutSaveMvvmBindingImpl(component, views);
          }
          // A first root tagged for another layout throws, with the expected name and the received
          // tag in the same message text as the single-view path.
          throw new IllegalArgumentException("The tag for btn_checkout_save_mvvm is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layout id and for a known layout other than btn_checkout_save_mvvm;
    // the null or empty array case has already returned above.
    return null;
  }

  /**
   * Reverse lookup from tag string to R.layout id. The result is 0 both for a null tag and for a
   * tag not in the map, so callers cannot tell the two apart by the return value. For example,
   * layout/aisle_item_0 gives R.layout.aisle_item, while layout/aisle_item_1 gives 0 because only
   * the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here skips any access to InnerLayoutIdLookup, so a call with a null tag does not
    // trigger that class's static block.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the map of
    // 117 tags is built on the first non-null call here and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test picks 0 first and
    // tmpVal is unboxed only when the map held a value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Unlike getLayoutId there is no
   * fallback, so an id outside 0 to 664 returns null. For example, 25 gives viewModel and 132
   * gives viewmodel, two separate ids that differ only in letter case.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. The first call also runs InnerBrLookup's
    // static block, which fills all 665 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules that are to be used alongside this one. Each call creates a
   * new list and new mapper instances; none is kept in a field here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven adds below, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx base adapters mapper is added first, and the order of the adds is the order of
    // the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of the six remaining entries is a DataBinderMapperImpl from its own package, created
    // with its no-argument constructor.
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.ecom_extension.DataBinderMapperImpl());
    result.add(new com.dornerel.fulfillment.DataBinderMapperImpl());
    result.add(new com.dornerel.pharmacy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from variable id to name. As a nested class with its own static block, it is
   * initialized only when convertBrIdToString first reads sKeys, not when the outer class is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 666 covers the 665 keys, 0 to 664.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(666);

    static {
      // Id 0 is the _all entry of the data-binding id scheme, and ids 1 to 664 follow with one
      // name each. The keys are put in ascending order, so each put lands at the end of
      // SparseArray's sorted key array.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "onClick");
      sKeys.put(3, "listener");
      sKeys.put(4, "waitMinutesText");
      sKeys.put(5, "pickupTime");
      sKeys.put(6, "onClickLeft");
      sKeys.put(7, "onClickRight");
      sKeys.put(8, "buttonLabelName");
      sKeys.put(9, "isVisible");
      sKeys.put(10, "buttonLabelNameRight");
      sKeys.put(11, "isButtonVisible");
      sKeys.put(12, "otherSpotSelected");
      sKeys.put(13, "prePickUpMessage");
      sKeys.put(14, "dugSpot");
      sKeys.put(15, "otherSpot");
      sKeys.put(16, "fragment");
      sKeys.put(17, "buttonContentDescription");
      sKeys.put(18, "pickupAddress");
      sKeys.put(19, "lastFourDigits");
      sKeys.put(20, "notifyEnabled");
      sKeys.put(21, "vm");
      sKeys.put(22, "isEnabled");
      sKeys.put(23, "dugSpotSelected");
      sKeys.put(24, "buttonLabelNameLeft");
      sKeys.put(25, "viewModel");
      sKeys.put(26, "entryPointHandler");
      sKeys.put(27, "properties");
      sKeys.put(28, "zipCode");
      sKeys.put(29, "vaccineDatesList");
      sKeys.put(30, "descriptionList");
      sKeys.put(31, "manufacturerName");
      sKeys.put(32, "phoneNumberError");
      sKeys.put(33, "providerStateError");
      sKeys.put(34, "primaryColor");
      sKeys.put(35, "planName");
      sKeys.put(36, "vaccinationLocation");
      sKeys.put(37, "emailId");
      sKeys.put(38, "vaccinationLocationId");
      sKeys.put(39, "storesList");
      sKeys.put(40, "currentStore");
      sKeys.put(41, "listOfEthnicity");
      sKeys.put(42, "ssn");
      sKeys.put(43, "vaccineModel");
      sKeys.put(44, "addressContentDescription");
      sKeys.put(45, "closeButtonVisibility");
      sKeys.put(46, "questionsList");
      sKeys.put(47, "pharmacyName");
      sKeys.put(48, "zipCodeError");
      sKeys.put(49, "displayMonth");
      sKeys.put(50, "stepsCount");
      sKeys.put(51, "state");
      sKeys.put(52, "listOfRace");
      sKeys.put(53, "showEmailConfirmation");
      sKeys.put(54, "fetchSlotUIState");
      sKeys.put(55, "timeSlotsList");
      sKeys.put(56, "smsOptIn");
      sKeys.put(57, "skipVisibility");
      sKeys.put(58, "driverLicenseState");
      sKeys.put(59, "consentByState");
      sKeys.put(60, "currentStep");
      sKeys.put(61, "vaccineTimeSlotModel");
      sKeys.put(62, "primaryCareProvider");
      sKeys.put(63, "phoneNumber");
      sKeys.put(64, "driverLicenseNumber");
      sKeys.put(65, "displayDate");
      sKeys.put(66, "selectedIndicator");
      sKeys.put(67, "vaccineSchedulerViewModel");
      sKeys.put(68, "position");
      sKeys.put(69, "secondDoseMsg");
      sKeys.put(70, "providerState");
      sKeys.put(71, "medicalQuestionnaireCompletedStatus");
      sKeys.put(72, "covidVaccineSelected");
      sKeys.put(73, "vaccineName");
      sKeys.put(74, "pharmacyError");
      sKeys.put(75, "gender");
      sKeys.put(76, "ethnicity");
      sKeys.put(77, "signature");
      sKeys.put(78, "payerId");
      sKeys.put(79, "medicalQuestionModel");
      sKeys.put(80, "enableContinueButton");
      sKeys.put(81, "error");
      sKeys.put(82, "title");
      sKeys.put(83, "idNumber");
      sKeys.put(84, "signatureConsentChecked");
      sKeys.put(85, "firstVisibleAdapterPositionDate");
      sKeys.put(86, "retrieveStoresError");
      sKeys.put(87, "displayMapView");
      sKeys.put(88, "vaccineList");
      sKeys.put(89, "pharmacyErrorMessage");
      sKeys.put(90, "contentDescription");
      sKeys.put(91, "mappedStateList");
      sKeys.put(92, "currentEligibilityState");
      sKeys.put(93, "listOfManufacturers");
      sKeys.put(94, "showThankYouView");
      sKeys.put(95, "showZipCodeError");
      sKeys.put(96, "phoneType");
      sKeys.put(97, "race");
      sKeys.put(98, "insuranceCompletedStatus");
      sKeys.put(99, "noLocationFoundError");
      sKeys.put(100, "errorMessage");
      sKeys.put(101, "preferredArm");
      sKeys.put(102, "mobileNo");
      sKeys.put(103, "mobileUpdatesCheckbox");
      sKeys.put(104, "requirement");
      sKeys.put(105, "store");
      sKeys.put(106, "completedStatus");
      sKeys.put(107, "groupNumber");
      sKeys.put(108, "insuranceInfoBodyText");
      sKeys.put(109, "manufacturerNameError");
      sKeys.put(110, "currentStepContentDesc");
      sKeys.put(111, "stateError");
      sKeys.put(112, "show2ndDoseForm");
      sKeys.put(113, "phoneNumberErrorMessage");
      sKeys.put(114, "mobileUpdatesCheckboxText");
      sKeys.put(115, "showError");
      sKeys.put(116, "label");
      sKeys.put(117, "carousel");
      sKeys.put(118, "emailErrorShown");
      sKeys.put(119, "passwordStatus");
      sKeys.put(120, "progressBarShown");
      sKeys.put(121, "resetPasswordViewModel");
      sKeys.put(122, "passwordHint");
      sKeys.put(123, "validatingEmailProgress");
      sKeys.put(124, "guestUserText");
      sKeys.put(125, "lastNameErrorShown");
      sKeys.put(126, "bannerImage");
      sKeys.put(127, "password");
      sKeys.put(128, "phoneLabel");
      sKeys.put(129, "phoneValidated");
      sKeys.put(130, "emailHint");
      sKeys.put(131, "firstNameError");
      // Distinct from viewModel at 25. The table keeps both spellings under separate ids, and a
      // lookup by id returns exactly one of them.
      sKeys.put(132, "viewmodel");
      sKeys.put(133, "emailHintEnabled");
      sKeys.put(134, "passwordHintEnabled");
      sKeys.put(135, "lastNameValidated");
      sKeys.put(136, "textColor");
      sKeys.put(137, "passwordErrorShown");
      sKeys.put(138, "firstName");
      sKeys.put(139, "fromInsideMessageShown");
      sKeys.put(140, "emailStatus");
      sKeys.put(141, "firstNameErrorShown");
      sKeys.put(142, "phone");
      sKeys.put(143, "passwordValidated");
      sKeys.put(144, "forgotPasswordAuth");
      sKeys.put(145, "firstNameValidated");
      sKeys.put(146, "lastName");
      sKeys.put(147, "acctSelected");
      sKeys.put(148, "buttonColor");
      sKeys.put(149, "allFieldsValidated");
      sKeys.put(150, "lastNameStatus");
      sKeys.put(151, "firstNameStatus");
      sKeys.put(152, "emailOffers");
      sKeys.put(153, "passwordError");
      sKeys.put(154, "phoneErrorShown");
      sKeys.put(155, "createAccountLabel");
      sKeys.put(156, "phoneValidationProgressShown");
      sKeys.put(157, "phoneStatus");
      sKeys.put(158, "email");
      sKeys.put(159, "forgotPasswordViewModel");
      sKeys.put(160, "phoneError");
      sKeys.put(161, "signInError");
      sKeys.put(162, "emailError");
      sKeys.put(163, "usernameError");
      sKeys.put(164, "contentDesc");
      sKeys.put(165, "signinActions");
      sKeys.put(166, "phoneLabelDesc");
      sKeys.put(167, "lastNameError");
      sKeys.put(168, "itemClickListener");
      sKeys.put(169, "emailValidated");
      sKeys.put(170, "account");
      sKeys.put(171, "username");
      sKeys.put(172, "unattendedDeliveryEnabled");
      sKeys.put(173, "serviceInfo");
      sKeys.put(174, "deliveryZipCode");
      sKeys.put(175, "oneHourDeliveryTextContentDescription");
      sKeys.put(176, "warningTextVisible");
      sKeys.put(177, "retrieveItemsError");
      sKeys.put(178, "showAddress2Status");
      sKeys.put(179, "snapEbtError");
      sKeys.put(180, "pickupNoteVisibility");
      sKeys.put(181, "globalNoSubstitutionFailed");
      sKeys.put(182, "subscriptionRenewalDetails");
      sKeys.put(183, "qualifyingProductsText");
      sKeys.put(184, "updatedTermsOfUse");
      sKeys.put(185, "contactNameError");
      sKeys.put(186, "apiError");
      sKeys.put(187, "dealSubHeaderTV");
      sKeys.put(188, "viewType");
      sKeys.put(189, "totalItemQuantityDescription");
      sKeys.put(190, "subscriptionTitle");
      sKeys.put(191, "selectedAddressId");
      sKeys.put(192, "cartHasRestrictedItems");
      sKeys.put(193, "selectedSlotId");
      sKeys.put(194, "showButtonNext");
      sKeys.put(195, "promoCodeListVisibility");
      sKeys.put(196, "ccExpiryDate");
      sKeys.put(197, "showApplyButton");
      sKeys.put(198, "promoDescription");
      sKeys.put(199, "lastNameErrorMessage");
      sKeys.put(200, "submitButtonCaption");
      sKeys.put(201, "checkoutInfoShown");
      sKeys.put(202, "cartUniqueItemCount");
      sKeys.put(203, "offerType");
      sKeys.put(204, "storePhoneNumberErrorText");
      sKeys.put(205, "dealImageContainerVisible");
      sKeys.put(206, "placeOrderError");
      sKeys.put(207, "addressObject");
      sKeys.put(208, "disclaimer");
      sKeys.put(209, "offerTitle");
      sKeys.put(210, "orderAddress");
      sKeys.put(211, "itemQuantity");
      sKeys.put(212, "mPlaceOrderResponse");
      sKeys.put(213, "globalNoSubstitutionChecked");
      sKeys.put(214, "storePhoneNumber");
      sKeys.put(215, "currentSubscriptionPlanClickable");
      sKeys.put(216, "offBannerCustomer");
      sKeys.put(217, "disclaimerMessage");
      sKeys.put(218, "totalPodsCount");
      sKeys.put(219, "j4UVisible");
      sKeys.put(220, "paymentText");
      sKeys.put(221, "expandedDrawable");
      sKeys.put(222, "creditCardText");
      sKeys.put(223, "premiumOnly");
      sKeys.put(224, "offersList");
      sKeys.put(225, "showGlobalSubs");
      sKeys.put(226, "editOrder");
      sKeys.put(227, "chatHoursText");
      sKeys.put(228, "oversizedCart");
      sKeys.put(229, "addressSecondLine");
      sKeys.put(230, "orderNumber");
      sKeys.put(231, "serviceTypeVisibility");
      sKeys.put(232, "offerPrice");
      sKeys.put(233, "timeListVisibility");
      sKeys.put(234, "wYSIWYGEnabled");
      sKeys.put(235, "empty");
      sKeys.put(236, "startIndex");
      sKeys.put(237, "cvvTextVisibility");
      sKeys.put(238, "showQualifyingItemsTitle");
      sKeys.put(239, "confirmCancelEnable");
      sKeys.put(240, "currentZipCode");
      sKeys.put(241, "wugVisibility");
      sKeys.put(242, "image");
      sKeys.put(243, "productDetailsList");
      sKeys.put(244, "visibility");
      sKeys.put(245, "addressType");
      sKeys.put(246, "contactName");
      sKeys.put(247, "promoType");
      sKeys.put(248, "estimatedWYSIWYGSubtotalTextContentDesc");
      sKeys.put(249, "customerAttendance");
      sKeys.put(250, "showProp65Warning");
      sKeys.put(251, "list");
      sKeys.put(252, "deliveryInstructions");
      sKeys.put(253, "dUGAddress");
      sKeys.put(254, "ccSubscriptionRenewalDetails");
      sKeys.put(255, "progressView");
      sKeys.put(256, "settingsList");
      sKeys.put(257, "paymentMethod");
      sKeys.put(258, "twoHourEnabled");
      sKeys.put(259, "orderDate");
      sKeys.put(260, "pickUpStoreSelected");
      sKeys.put(261, "promoCodes");
      sKeys.put(262, "selectedStoreId");
      sKeys.put(263, "itemCountText");
      sKeys.put(264, "deliveryAddressError");
      sKeys.put(265, "estimatedWYSIWYGSubtotalText");
      sKeys.put(266, "expandDealsDetailsText");
      sKeys.put(267, "storePhoneNumberError");
      sKeys.put(268, "expiryDate");
      sKeys.put(269, "cartSubText");
      sKeys.put(270, "deliverySubscriptionActionName");
      sKeys.put(271, "cartBelowMinimumValue");
      sKeys.put(272, "addressSelectedCrossBanner");
      sKeys.put(273, "ccZipCode");
      sKeys.put(274, "showUserRegisteredMessage");
      sKeys.put(275, "clickListener");
      sKeys.put(276, "selectedZipcode");
      sKeys.put(277, "coaError");
      sKeys.put(278, "shouldEnableSaveBtn");
      sKeys.put(279, "userFullAddress");
      sKeys.put(280, "enableButton");
      sKeys.put(281, "userName");
      sKeys.put(282, "orderEditCutoffDisplay");
      sKeys.put(283, "enableLoading");
      sKeys.put(284, "genericContentEndPointURL");
      sKeys.put(285, "selectedDeliveryType");
      sKeys.put(286, "promoCodeList");
      sKeys.put(287, "serviceTypeString");
      sKeys.put(288, "fuelSurcharge");
      sKeys.put(289, "lastOrderAvailable");
      sKeys.put(290, "standardOnly");
      sKeys.put(291, "startingStoreId");
      // Names are stored exactly as written, including this one with a capital first letter; no
      // name is altered in any way.
      sKeys.put(292, "ForgotPasswordPresenter");
      sKeys.put(293, "chatText");
      sKeys.put(294, "confirmNewPasswordError");
      sKeys.put(295, "invalidPromoError");
      sKeys.put(296, "noDealsBody");
      sKeys.put(297, "model");
      sKeys.put(298, "offerApplied");
      sKeys.put(299, "order");
      sKeys.put(300, "timeList");
      sKeys.put(301, "customerMessage");
      sKeys.put(302, "ccChecked");
      sKeys.put(303, "thankYouMessage");
      sKeys.put(304, "loading");
      sKeys.put(305, "oneHourDeliveryText");
      sKeys.put(306, "ccType");
      sKeys.put(307, "fourHourDeliveryTextContentDescription");
      sKeys.put(308, "clippedText");
      sKeys.put(309, "pageHeaderSubText");
      sKeys.put(310, "selectedAddress");
      sKeys.put(311, "showButton");
      sKeys.put(312, "orders");
      sKeys.put(313, "subHeaderMessage");
      sKeys.put(314, "productList");
      sKeys.put(315, "status");
      sKeys.put(316, "warningIconVisible");
      sKeys.put(317, "city");
      sKeys.put(318, "dUGAddressError");
      sKeys.put(319, "emptyListText");
      sKeys.put(320, "checkoutInfoText");
      sKeys.put(321, "deliverySelected");
      sKeys.put(322, "wheelChairRequired");
      sKeys.put(323, "tenderId");
      sKeys.put(324, "discountAvailable");
      sKeys.put(325, "cartEmpty");
      sKeys.put(326, "twoHourDeliveryText");
      sKeys.put(327, "products");
      sKeys.put(328, "cancelSubscriptionData");
      sKeys.put(329, "checkoutInfoLayoutText");
      sKeys.put(330, "isPastPurchasesShown");
      sKeys.put(331, "productPricePerUnit");
      sKeys.put(332, "deliveryAddressExists");
      sKeys.put(333, "buttonEnabled");
      sKeys.put(334, "estimatedTotal");
      sKeys.put(335, "pageHeaderText");
      sKeys.put(336, "enableCheckoutButton");
      sKeys.put(337, "sendButtonEnabled");
      sKeys.put(338, "unattendedLegalCompliance");
      sKeys.put(339, "confirmPhoneError");
      sKeys.put(340, "newProductList");
      sKeys.put(341, "product");
      sKeys.put(342, "editOrderMode");
      sKeys.put(343, "disabledOrderType");
      sKeys.put(344, "addressTypeValue");
      sKeys.put(345, "disclaimerChecked");
      sKeys.put(346, "stores");
      sKeys.put(347, "dealsVisible");
      sKeys.put(348, "createSubscriptionErrorMessage");
      sKeys.put(349, "dUGAddressErrorText");
      sKeys.put(350, "estimatedTotalDesc");
      sKeys.put(351, "cardSavingsList");
      sKeys.put(352, "deliverySubscriptionErrorMsg");
      sKeys.put(353, "snapEligible");
      sKeys.put(354, "showWheelChairAdaQuestion");
      sKeys.put(355, "layoutVisibility");
      sKeys.put(356, "dugObject");
      sKeys.put(357, "orderTypeVisibility");
      sKeys.put(358, "j4USwitch");
      sKeys.put(359, "paymentUpdated");
      sKeys.put(360, "addressVisible");
      sKeys.put(361, "pickUpZipCode");
      sKeys.put(362, "coaVisibility");
      sKeys.put(363, "deliveryTypesEnabled");
      sKeys.put(364, "promoEndDate");
      sKeys.put(365, "businessName");
      sKeys.put(366, "cartError");
      sKeys.put(367, "body");
      sKeys.put(368, "mode");
      sKeys.put(369, "getApiError");
      sKeys.put(370, "revenue");
      sKeys.put(371, "cityErrorString");
      sKeys.put(372, "pushSwitch");
      sKeys.put(373, "unattendedDisclaimerMessage");
      sKeys.put(374, "cartMessageColor");
      sKeys.put(375, "emailErrorMessage");
      sKeys.put(376, "accountBanner");
      sKeys.put(377, "productImageUrl");
      sKeys.put(378, "serviceFee");
      sKeys.put(379, "paymentTypeSnap");
      sKeys.put(380, "dugOnly");
      sKeys.put(381, "radioGroupShown");
      sKeys.put(382, "subscriptionPlanType");
      sKeys.put(383, "fulfillmentBarVisible");
      sKeys.put(384, "bannerName");
      sKeys.put(385, "orderInfoErrorMessage");
      sKeys.put(386, "subscriptionDiscount");
      sKeys.put(387, "userTypeValue");
      sKeys.put(388, "totalAmount");
      sKeys.put(389, "userFullAddressType");
      sKeys.put(390, "hybridStore");
      sKeys.put(391, "header");
      sKeys.put(392, "confirmPhoneNumberErrorMessage");
      sKeys.put(393, "userType");
      sKeys.put(394, "editOrderEnabled");
      sKeys.put(395, "fieldClickable");
      sKeys.put(396, "productOutOfStock");
      sKeys.put(397, "cutOffDay");
      sKeys.put(398, "footerText");
      sKeys.put(399, "placeOrder");
      sKeys.put(400, "strBanner");
      sKeys.put(401, "itemCodeMap");
      sKeys.put(402, "dealsChecked");
      sKeys.put(403, "ccSubscriptionHeader");
      sKeys.put(404, "subscriptionStatusTrial");
      sKeys.put(405, "deliveryAddressErrorText");
      sKeys.put(406, "deliveryAndPickupStoreListWithUnavailableItems");
      sKeys.put(407, "expiredOfferTextVisible");
      sKeys.put(408, "creditApplyButton");
      sKeys.put(409, "totalBasePrice");
      sKeys.put(410, "locationEnabled");
      sKeys.put(411, "cardType");
      sKeys.put(412, "deliveryType");
      sKeys.put(413, "enableSubmitButton");
      // appliedCoa here at 414 and appliedCOA at 415 differ only in letter case. Each has its own
      // id, so convertBrIdToString returns them as two different strings.
      sKeys.put(414, "appliedCoa");
      sKeys.put(415, "appliedCOA");
      sKeys.put(416, "totalCardSavings");
      sKeys.put(417, "selectAddress");
      sKeys.put(418, "minimumWidthDealImageContainer");
      sKeys.put(419, "currentPassword");
      sKeys.put(420, "pickupTypeNote");
      sKeys.put(421, "showTotalCardSavings");
      sKeys.put(422, "userOnFreeTrial");
      sKeys.put(423, "btnCheckoutVisibility");
      sKeys.put(424, "hourList");
      sKeys.put(425, "showCheckoutInfo");
      sKeys.put(426, "estimatedTotalSubtextMessage");
      sKeys.put(427, "slotAvailability");
      sKeys.put(428, "address1Error");
      sKeys.put(429, "expandSavingsContainer");
      sKeys.put(430, "j4URecallsVisible");
      sKeys.put(431, "dateListVisibility");
      sKeys.put(432, "updatingPaymentDetails");
      sKeys.put(433, "confirmEmailErrorMessage");
      sKeys.put(434, "lastOrderText");
      sKeys.put(435, "addressFirstLine");
      sKeys.put(436, "j4URecallsSwitch");
      sKeys.put(437, "snapEnabled");
      sKeys.put(438, "pickUpSelected");
      sKeys.put(439, "enableWYSIWYG1B");
      sKeys.put(440, "totalItemsPagination");
      sKeys.put(441, "paymentBackground");
      sKeys.put(442, "subscriptionCancelMessage");
      sKeys.put(443, "confirmPhoneNumber");
      sKeys.put(444, "estimatedTotalSubtextTitle");
      sKeys.put(445, "cartItemCount");
      sKeys.put(446, "storeBannerName");
      sKeys.put(447, "subbedUserLandingMode");
      sKeys.put(448, "minuteList");
      sKeys.put(449, "cartId");
      sKeys.put(450, "fullAuthMessageVisibility");
      sKeys.put(451, "zipCodeErrorMessage");
      sKeys.put(452, "firstNameErrorMessage");
      sKeys.put(453, "paymentTitle");
      sKeys.put(454, "actions");
      sKeys.put(455, "productPrice");
      sKeys.put(456, "saveEnabled");
      sKeys.put(457, "last4");
      sKeys.put(458, "reservedSlotDateTime");
      sKeys.put(459, "snapChecked");
      sKeys.put(460, "estText");
      sKeys.put(461, "dealImageUrl");
      sKeys.put(462, "modelData");
      sKeys.put(463, "weeklySpecialsSwitch");
      sKeys.put(464, "showConfirmEmailStatus");
      sKeys.put(465, "contactPhoneNumberError");
      sKeys.put(466, "orderTypeVisible");
      sKeys.put(467, "itemsVisible");
      sKeys.put(468, "usageType");
      sKeys.put(469, "cvv");
      sKeys.put(470, "deliveryAddressType");
      sKeys.put(471, "confirmEmailError");
      sKeys.put(472, "confirmShowStatus");
      sKeys.put(473, "deliverySubscriptionVisible");
      sKeys.put(474, "storeId");
      sKeys.put(475, "showMissingItems");
      sKeys.put(476, "deliveryWindow");
      sKeys.put(477, "weeklySpecialsVisible");
      sKeys.put(478, "subscriptionAmount");
      sKeys.put(479, "editOrderHasSnap");
      sKeys.put(480, "serviceType");
      sKeys.put(481, "confirmNewPassword");
      sKeys.put(482, "itemAvailabilityEnabled");
      sKeys.put(483, "subscriptionPlanId");
      sKeys.put(484, "amPmList");
      sKeys.put(485, "contactPhoneNumberErrorText");
      sKeys.put(486, "showEmptyCart");
      sKeys.put(487, "currentYear");
      sKeys.put(488, "dealsDetailText");
      sKeys.put(489, "newPasswordErrorText");
      sKeys.put(490, "cartItemFirstPosition");
      sKeys.put(491, "dealsToggleTooltipEnabled");
      sKeys.put(492, "itemDescription");
      sKeys.put(493, "dealDescription");
      sKeys.put(494, "deliverySubscriptionTitle");
      sKeys.put(495, "newPasswordError");
      sKeys.put(496, "showChatBot");
      sKeys.put(497, "showSummaryFlag");
      sKeys.put(498, "loadingZipCodes");
      sKeys.put(499, "lastOrderList");
      sKeys.put(500, "addressText");
      sKeys.put(501, "isChecked");
      sKeys.put(502, "checkoutCVVString");
      sKeys.put(503, "displayUnitQuantityText");
      sKeys.put(504, "creditCardDrawable");
      sKeys.put(505, "paymentMessage");
      sKeys.put(506, "clubCardSavings");
      sKeys.put(507, "storeAddress");
      sKeys.put(508, "name");
      sKeys.put(509, "contactPhoneNumber");
      sKeys.put(510, "twoHourDeliveryTextContentDescription");
      sKeys.put(511, "desc");
      sKeys.put(512, "coaBalance");
      sKeys.put(513, "slotsNotAvailableTextVisibility");
      sKeys.put(514, "totalCoa");
      sKeys.put(515, "switchPlanConfirmation");
      sKeys.put(516, "ccCurrentSubscriptionPlanTitle");
      sKeys.put(517, "showAddress1Status");
      sKeys.put(518, "paymentContentDesc");
      sKeys.put(519, "lastOrderListEmpty");
      sKeys.put(520, "disableSaveButton");
      sKeys.put(521, "showCustomerMessageSent");
      sKeys.put(522, "addressInfoErrorStatus");
      sKeys.put(523, "genericErrorMessage");
      sKeys.put(524, "listEmpty");
      sKeys.put(525, "imageUrl");
      sKeys.put(526, "deliveryTitle");
      sKeys.put(527, "savingVisible");
      sKeys.put(528, "expiredPromoCodes");
      sKeys.put(529, "coaErrorMessage");
      sKeys.put(530, "promoCodeSavings");
      sKeys.put(531, "checkout");
      sKeys.put(532, "showEmailStatus");
      sKeys.put(533, "promoCodeVisible");
      sKeys.put(534, "productBasePrice");
      sKeys.put(535, "productDeal");
      sKeys.put(536, "address1ErrorMessage");
      sKeys.put(537, "creditError");
      sKeys.put(538, "subHeaderText");
      sKeys.put(539, "totalLastOrderCountNotInsideCart");
      sKeys.put(540, "cvvError");
      sKeys.put(541, "storeBannerImage");
      sKeys.put(542, "customerFullName");
      sKeys.put(543, "orderType");
      sKeys.put(544, "showCheckoutButton");
      sKeys.put(545, "reasonsList");
      sKeys.put(546, "addressTypeText");
      sKeys.put(547, "type");
      sKeys.put(548, "currentYearSavings");
      sKeys.put(549, "productName");
      sKeys.put(550, "orderInfoError");
      sKeys.put(551, "deliveryInstructionsError");
      sKeys.put(552, "storeMFC");
      sKeys.put(553, "arrowDrawable");
      sKeys.put(554, "subscriptionHeader");
      sKeys.put(555, "deliveryAddress");
      sKeys.put(556, "totalLastOrderCounts");
      sKeys.put(557, "cvvErrorMessage");
      sKeys.put(558, "promoCodeEntered");
      sKeys.put(559, "checkoutMode");
      sKeys.put(560, "item");
      sKeys.put(561, "productPricePerUnitDesc");
      sKeys.put(562, "fourHourEnabled");
      sKeys.put(563, "newPassword");
      sKeys.put(564, "lastOrderBackground");
      sKeys.put(565, "checkoutButtonEnabled");
      sKeys.put(566, "confirmEmail");
      sKeys.put(567, "cardError");
      sKeys.put(568, "offerStatus");
      sKeys.put(569, "fullAuthorizationMessage");
      sKeys.put(570, "deliveryFeeWaived");
      sKeys.put(571, "noDealsTitle");
      sKeys.put(572, "deliverySubscriptionError");
      sKeys.put(573, "pendingOrderSize");
      sKeys.put(574, "subscriptionTermsId");
      sKeys.put(575, "slotsNotAvailableText");
      sKeys.put(576, "paymentError");
      sKeys.put(577, "termsOfUseText");
      sKeys.put(578, "estimatedTotalList");
      sKeys.put(579, "productOfferImageUrl");
      sKeys.put(580, "creditErrorMessage");
      sKeys.put(581, "expandDealsContainer");
      sKeys.put(582, "addressList");
      sKeys.put(583, "offerSubheader");
      sKeys.put(584, "enableNotification");
      sKeys.put(585, "lastOrderEnabled");
      sKeys.put(586, "emailErrorText");
      sKeys.put(587, "orderTimeAnnouncement");
      sKeys.put(588, "itemCount");
      sKeys.put(589, "confirmNewPasswordErrorText");
      sKeys.put(590, "customerAttendanceVisibility");
      sKeys.put(591, "groceryDeliveryVisible");
      sKeys.put(592, "contactError");
      sKeys.put(593, "fourHourDeliveryText");
      sKeys.put(594, "invalidPromoMessage");
      sKeys.put(595, "preferenceSelected");
      sKeys.put(596, "tokenValue");
      sKeys.put(597, "globalSubsVisible");
      sKeys.put(598, "missingItems");
      sKeys.put(599, "subTotal");
      sKeys.put(600, "orderTime");
      sKeys.put(601, "contentDescriptionForItem");
      sKeys.put(602, "storeBanner");
      sKeys.put(603, "isCheckoutMode");
      sKeys.put(604, "showChange");
      sKeys.put(605, "cmsBogo");
      sKeys.put(606, "offerL2Text");
      sKeys.put(607, "noWindowSlotsAvailableVisibility");
      sKeys.put(608, "timeLoading");
      sKeys.put(609, "wheelChairText");
      sKeys.put(610, "allItemsUnavailable");
      sKeys.put(611, "totalAmountBeforeTax");
      sKeys.put(612, "globalSubsListener");
      sKeys.put(613, "currentPasswordErrorText");
      sKeys.put(614, "coaText");
      sKeys.put(615, "shippingFee");
      sKeys.put(616, "ccToken");
      sKeys.put(617, "applyAmountEt");
      sKeys.put(618, "dateList");
      sKeys.put(619, "taxAmount");
      sKeys.put(620, "cartList");
      sKeys.put(621, "totalItemQuantity");
      sKeys.put(622, "btnCheckoutText");
      sKeys.put(623, "currentPasswordError");
      sKeys.put(624, "noDealsAvailable");
      sKeys.put(625, "loadingFinishedState");
      sKeys.put(626, "estimatedTotalText");
      sKeys.put(627, "editAddressContentDescription");
      sKeys.put(628, "editOrderHasNonSnap");
      sKeys.put(629, "refundOrderList");
      sKeys.put(630, "deliverySubscriptionStatusMsg");
      sKeys.put(631, "cardDetails");
      sKeys.put(632, "subscriptionStatus");
      sKeys.put(633, "lifetimeSavings");
      sKeys.put(634, "orderEditCutoffDisplayTime");
      sKeys.put(635, "pennzoilNoDeliveryAddress");
      sKeys.put(636, "currentSubscriptionPlanTitle");
      sKeys.put(637, "currentTimeList");
      sKeys.put(638, "cancelConfirmationPage");
      sKeys.put(639, "selectAddressObject");
      sKeys.put(640, "quantity");
      sKeys.put(641, "banner");
      sKeys.put(642, "showZipCodeStatus");
      sKeys.put(643, "dealHeaderTV");
      sKeys.put(644, "unattendedNoteVisibility");
      sKeys.put(645, "showStatus");
      sKeys.put(646, "versionNumber");
      sKeys.put(647, "mLatestPendingOrder");
      sKeys.put(648, "totalSavingAmount");
      sKeys.put(649, "offerClipped");
      sKeys.put(650, "groceryDeliverySwitch");
      sKeys.put(651, "oneHourEnabled");
      sKeys.put(652, "cartItems");
      sKeys.put(653, "cityError");
      sKeys.put(654, "saveButtonEnabled");
      sKeys.put(655, "errorZipCode");
      sKeys.put(656, "errorZipCodeLive");
      sKeys.put(657, "filterList");
      sKeys.put(658, "isDeliverySelected");
      sKeys.put(659, "isDugOnly");
      sKeys.put(660, "isPickUpSelected");
      sKeys.put(661, "persistDrawerLinkRetailerFromCart");
      sKeys.put(662, "startIndexInc");
      sKeys.put(663, "storesBindingList");
      // 664 is the highest key, and ids 0 to 664 are all present. convertBrIdToString therefore
      // returns a name for each of them and null for anything else, such as 665 or -1.
      sKeys.put(664, "totalItemsPaginationAvailable");
    }
  }

  /**
   * Holds the tag-to-layout-id map used by getLayoutId and, like InnerBrLookup, is initialized
   * only on first use. Its keys are the same layout/<name>_0 strings the helpers compare against,
   * so the two directions agree only while each tag appears in both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Given an initial capacity equal to the 117 tags below. A HashMap is used here because the
     * keys are strings, unlike the integer keys of the two sparse tables.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Values are full R.layout ids, not local ids, so getLayoutId returns the same kind of id
      // that getDataBinder takes as its layoutId argument.
      sKeys.put("layout/account_email_edit_0", com.dornerel.mcommerce.android.R.layout.account_email_edit);
      sKeys.put("layout/add_all_button_layout_0", com.dornerel.mcommerce.android.R.layout.add_all_button_layout);
      sKeys.put("layout/aisle_item_0", com.dornerel.mcommerce.android.R.layout.aisle_item);
      sKeys.put("layout/aisle_list_view_0", com.dornerel.mcommerce.android.R.layout.aisle_list_view);
      sKeys.put("layout/arrival_landing_page_0", com.dornerel.mcommerce.android.R.layout.arrival_landing_page);
      sKeys.put("layout/arrived_fragment_0", com.dornerel.mcommerce.android.R.layout.arrived_fragment);
      sKeys.put("layout/bogo_product_redesign_0", com.dornerel.mcommerce.android.R.layout.bogo_product_redesign);
      sKeys.put("layout/btn_checkout_save_mvvm_0", com.dornerel.mcommerce.android.R.layout.btn_checkout_save_mvvm);
      sKeys.put("layout/cart_cta_layout_0", com.dornerel.mcommerce.android.R.layout.cart_cta_layout);
      sKeys.put("layout/cart_fragment_0", com.dornerel.mcommerce.android.R.layout.cart_fragment);
      sKeys.put("layout/cart_global_no_substitution_0", com.dornerel.mcommerce.android.R.layout.cart_global_no_substitution);
      sKeys.put("layout/cart_header_0", com.dornerel.mcommerce.android.R.layout.cart_header);
      sKeys.put("layout/chat_bot_row_0", com.dornerel.mcommerce.android.R.layout.chat_bot_row);
      sKeys.put("layout/checkout_info_fragment_layout_0", com.dornerel.mcommerce.android.R.layout.checkout_info_fragment_layout);
      sKeys.put("layout/checkout_landing_fragment_0", com.dornerel.mcommerce.android.R.layout.checkout_landing_fragment);
      sKeys.put("layout/checkout_offer_expired_header_layout_0", com.dornerel.mcommerce.android.R.layout.checkout_offer_expired_header_layout);
      sKeys.put("layout/checkout_offer_expired_item_layout_0", com.dornerel.mcommerce.android.R.layout.checkout_offer_expired_item_layout);
      sKeys.put("layout/checkout_offer_expired_layout_0", com.dornerel.mcommerce.android.R.layout.checkout_offer_expired_layout);
      sKeys.put("layout/checkout_promo_code_fragment_layout_0", com.dornerel.mcommerce.android.R.layout.checkout_promo_code_fragment_layout);
      sKeys.put("layout/checkout_summary_0", com.dornerel.mcommerce.android.R.layout.checkout_summary);
      sKeys.put("layout/communication_preferences_0", com.dornerel.mcommerce.android.R.layout.communication_preferences);
      sKeys.put("layout/coupon_layout_0", com.dornerel.mcommerce.android.R.layout.coupon_layout);
      sKeys.put("layout/coupon_layout_v2_0", com.dornerel.mcommerce.android.R.layout.coupon_layout_v2);
      sKeys.put("layout/creditonaccount_fragment_layout_0", com.dornerel.mcommerce.android.R.layout.creditonaccount_fragment_layout);
      sKeys.put("layout/deals_fragment_layout_0", com.dornerel.mcommerce.android.R.layout.deals_fragment_layout);
      sKeys.put("layout/del_sub_subbed_landing_confirmation_0", com.dornerel.mcommerce.android.R.layout.del_sub_subbed_landing_confirmation);
      sKeys.put("layout/delivery_subscription_plans_fragment_0", com.dornerel.mcommerce.android.R.layout.delivery_subscription_plans_fragment);
      sKeys.put("layout/department_item_0", com.dornerel.mcommerce.android.R.layout.department_item);
      sKeys.put("layout/developer_settings_0", com.dornerel.mcommerce.android.R.layout.developer_settings);
      sKeys.put("layout/developer_settings_list_item_0", com.dornerel.mcommerce.android.R.layout.developer_settings_list_item);
      sKeys.put("layout/dug_pickup_landing_fragment_0", com.dornerel.mcommerce.android.R.layout.dug_pickup_landing_fragment);
      sKeys.put("layout/dug_store_item_layout_0", com.dornerel.mcommerce.android.R.layout.dug_store_item_layout);
      sKeys.put("layout/empty_order_item_0", com.dornerel.mcommerce.android.R.layout.empty_order_item);
      sKeys.put("layout/emptyview_mvvm_0", com.dornerel.mcommerce.android.R.layout.emptyview_mvvm);
      sKeys.put("layout/enable_sharing_dug_fragment_0", com.dornerel.mcommerce.android.R.layout.enable_sharing_dug_fragment);
      sKeys.put("layout/error_layout_0", com.dornerel.mcommerce.android.R.layout.error_layout);
      sKeys.put("layout/forgot_password_0", com.dornerel.mcommerce.android.R.layout.forgot_password);
      sKeys.put("layout/fragment_account_0", com.dornerel.mcommerce.android.R.layout.fragment_account);
      sKeys.put("layout/fragment_add_delivery_address_0", com.dornerel.mcommerce.android.R.layout.fragment_add_delivery_address);
      sKeys.put("layout/fragment_address_book_0", com.dornerel.mcommerce.android.R.layout.fragment_address_book);
      sKeys.put("layout/fragment_catalog_department_0", com.dornerel.mcommerce.android.R.layout.fragment_catalog_department);
      sKeys.put("layout/fragment_contact_us_0", com.dornerel.mcommerce.android.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_delivery_subscription_cancel_plan_0", com.dornerel.mcommerce.android.R.layout.fragment_delivery_subscription_cancel_plan);
      sKeys.put("layout/fragment_edit_contact_phone_number_0", com.dornerel.mcommerce.android.R.layout.fragment_edit_contact_phone_number);
      sKeys.put("layout/fragment_edit_dug_0", com.dornerel.mcommerce.android.R.layout.fragment_edit_dug);
      sKeys.put("layout/fragment_edit_password_0", com.dornerel.mcommerce.android.R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_edit_store_phone_number_0", com.dornerel.mcommerce.android.R.layout.fragment_edit_store_phone_number);
      sKeys.put("layout/fragment_multiple_offers_0", com.dornerel.mcommerce.android.R.layout.fragment_multiple_offers);
      sKeys.put("layout/fragment_overlay_test_0", com.dornerel.mcommerce.android.R.layout.fragment_overlay_test);
      sKeys.put("layout/fragment_product_details_layout_0", com.dornerel.mcommerce.android.R.layout.fragment_product_details_layout);
      sKeys.put("layout/fragment_product_list_0", com.dornerel.mcommerce.android.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_promocode_mvvm_0", com.dornerel.mcommerce.android.R.layout.fragment_promocode_mvvm);
      sKeys.put("layout/fragment_purchase_history_mvvm_0", com.dornerel.mcommerce.android.R.layout.fragment_purchase_history_mvvm);
      sKeys.put("layout/fragment_reschedule_link_expired_0", com.dornerel.mcommerce.android.R.layout.fragment_reschedule_link_expired);
      sKeys.put("layout/fragment_subscription_landing_0", com.dornerel.mcommerce.android.R.layout.fragment_subscription_landing);
      sKeys.put("layout/fragment_testing_debug_0", com.dornerel.mcommerce.android.R.layout.fragment_testing_debug);
      sKeys.put("layout/header_non_snap_cart_0", com.dornerel.mcommerce.android.R.layout.header_non_snap_cart);
      sKeys.put("layout/header_order_item_0", com.dornerel.mcommerce.android.R.layout.header_order_item);
      sKeys.put("layout/home_screen_fufillment_bar_0", com.dornerel.mcommerce.android.R.layout.home_screen_fufillment_bar);
      sKeys.put("layout/home_status_layout_0", com.dornerel.mcommerce.android.R.layout.home_status_layout);
      sKeys.put("layout/item_bogo_mvvm_0", com.dornerel.mcommerce.android.R.layout.item_bogo_mvvm);
      sKeys.put("layout/item_cancel_reason_0", com.dornerel.mcommerce.android.R.layout.item_cancel_reason);
      sKeys.put("layout/item_subscription_plan_0", com.dornerel.mcommerce.android.R.layout.item_subscription_plan);
      sKeys.put("layout/j4u_offer_details_0", com.dornerel.mcommerce.android.R.layout.j4u_offer_details);
      sKeys.put("layout/j4u_offer_details_new_0", com.dornerel.mcommerce.android.R.layout.j4u_offer_details_new);
      sKeys.put("layout/layout_address_book_list_item_0", com.dornerel.mcommerce.android.R.layout.layout_address_book_list_item);
      sKeys.put("layout/layout_chatbot_contact_us_0", com.dornerel.mcommerce.android.R.layout.layout_chatbot_contact_us);
      sKeys.put("layout/layout_message_contact_us_0", com.dornerel.mcommerce.android.R.layout.layout_message_contact_us);
      sKeys.put("layout/layout_missing_items_contact_us_0", com.dornerel.mcommerce.android.R.layout.layout_missing_items_contact_us);
      sKeys.put("layout/layout_unavailable_item_0", com.dornerel.mcommerce.android.R.layout.layout_unavailable_item);
      sKeys.put("layout/layout_unavailable_items_title_0", com.dornerel.mcommerce.android.R.layout.layout_unavailable_items_title);
      sKeys.put("layout/manual_eta_sharing_page_0", com.dornerel.mcommerce.android.R.layout.manual_eta_sharing_page);
      sKeys.put("layout/missing_item_layout_0", com.dornerel.mcommerce.android.R.layout.missing_item_layout);
      sKeys.put("layout/new_cart_global_no_substitution_0", com.dornerel.mcommerce.android.R.layout.new_cart_global_no_substitution);
      sKeys.put("layout/no_results_deals_layout_0", com.dornerel.mcommerce.android.R.layout.no_results_deals_layout);
      sKeys.put("layout/non_snap_cart_fragment_0", com.dornerel.mcommerce.android.R.layout.non_snap_cart_fragment);
      sKeys.put("layout/offer_item_0", com.dornerel.mcommerce.android.R.layout.offer_item);
      sKeys.put("layout/order_confirmation_fragment_layout_0", com.dornerel.mcommerce.android.R.layout.order_confirmation_fragment_layout);
      sKeys.put("layout/order_history_layout_0", com.dornerel.mcommerce.android.R.layout.order_history_layout);
      sKeys.put("layout/order_history_past_order_0", com.dornerel.mcommerce.android.R.layout.order_history_past_order);
      sKeys.put("layout/order_history_pending_order_0", com.dornerel.mcommerce.android.R.layout.order_history_pending_order);
      sKeys.put("layout/order_info_layout_0", com.dornerel.mcommerce.android.R.layout.order_info_layout);
      sKeys.put("layout/past_order_item_0", com.dornerel.mcommerce.android.R.layout.past_order_item);
      sKeys.put("layout/payment_confirm_cvv_layout_0", com.dornerel.mcommerce.android.R.layout.payment_confirm_cvv_layout);
      sKeys.put("layout/payment_fragment_cvv_info_0", com.dornerel.mcommerce.android.R.layout.payment_fragment_cvv_info);
      sKeys.put("layout/pending_order_item_0", com.dornerel.mcommerce.android.R.layout.pending_order_item);
      sKeys.put("layout/pl_cart_checkout_layout_mvvm_0", com.dornerel.mcommerce.android.R.layout.pl_cart_checkout_layout_mvvm);
      sKeys.put("layout/pl_checkout_summary_0", com.dornerel.mcommerce.android.R.layout.pl_checkout_summary);
      sKeys.put("layout/pl_filter_layout_0", com.dornerel.mcommerce.android.R.layout.pl_filter_layout);
      sKeys.put("layout/pl_filter_layout_mvvm_0", com.dornerel.mcommerce.android.R.layout.pl_filter_layout_mvvm);
      sKeys.put("layout/pl_new_to_safeway_0", com.dornerel.mcommerce.android.R.layout.pl_new_to_safeway);
      sKeys.put("layout/pl_search_result_layout_0", com.dornerel.mcommerce.android.R.layout.pl_search_result_layout);
      sKeys.put("layout/pl_shopping_cart_layout_mvvm_0", com.dornerel.mcommerce.android.R.layout.pl_shopping_cart_layout_mvvm);
      sKeys.put("layout/product_cart_item_0", com.dornerel.mcommerce.android.R.layout.product_cart_item);
      sKeys.put("layout/product_item_0", com.dornerel.mcommerce.android.R.layout.product_item);
      sKeys.put("layout/product_item_header_0", com.dornerel.mcommerce.android.R.layout.product_item_header);
      sKeys.put("layout/product_item_sub_header_0", com.dornerel.mcommerce.android.R.layout.product_item_sub_header);
      sKeys.put("layout/product_price_layout_0", com.dornerel.mcommerce.android.R.layout.product_price_layout);
      sKeys.put("layout/promo_details_header_with_sort_and_filter_0", com.dornerel.mcommerce.android.R.layout.promo_details_header_with_sort_and_filter);
      sKeys.put("layout/refund_item_0", com.dornerel.mcommerce.android.R.layout.refund_item);
      sKeys.put("layout/refund_order_confirmation_header_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_header_layout);
      sKeys.put("layout/refund_order_confirmation_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_layout);
      sKeys.put("layout/refund_order_confirmation_payment_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_payment_layout);
      sKeys.put("layout/refund_order_confirmation_product_header_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_product_header_layout);
      sKeys.put("layout/refund_order_confirmation_summary_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_summary_layout);
      sKeys.put("layout/refund_order_details_footer_0", com.dornerel.mcommerce.android.R.layout.refund_order_details_footer);
      sKeys.put("layout/refund_order_details_footer_payment_0", com.dornerel.mcommerce.android.R.layout.refund_order_details_footer_payment);
      sKeys.put("layout/refund_order_details_header_0", com.dornerel.mcommerce.android.R.layout.refund_order_details_header);
      sKeys.put("layout/refund_order_details_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_details_layout);
      sKeys.put("layout/refund_order_header_0", com.dornerel.mcommerce.android.R.layout.refund_order_header);
      sKeys.put("layout/refund_orders_layout_0", com.dornerel.mcommerce.android.R.layout.refund_orders_layout);
      sKeys.put("layout/refunded_item_layout_0", com.dornerel.mcommerce.android.R.layout.refunded_item_layout);
      sKeys.put("layout/search_layout_header_0", com.dornerel.mcommerce.android.R.layout.search_layout_header);
      sKeys.put("layout/search_layout_header_mvvm_0", com.dornerel.mcommerce.android.R.layout.search_layout_header_mvvm);
      sKeys.put("layout/select_service_type_fragment_0", com.dornerel.mcommerce.android.R.layout.select_service_type_fragment);
      sKeys.put("layout/shelf_item_0", com.dornerel.mcommerce.android.R.layout.shelf_item);
      // The last of the 117 tags. Each tag maps to a different layout, so calling getLayoutId on a
      // root's tag and passing the result to getDataBinder with that root reaches the matching
      // case and passes its tag check.
      sKeys.put("layout/top_header_cart_0", com.dornerel.mcommerce.android.R.layout.top_header_cart);
    }
  }
}
