/*
 * Records when various downloads or API calls last ran, each as a long under its own key in a
 * private SharedPreferences file whose name carries the app's version name and code. Setters store
 * whatever value the caller passes, and getters return 0 when nothing is stored. A few checks
 * compare a stored value with the current time against the millisecond windows declared here to
 * decide whether data should be refreshed. One shared instance is available through
 * getTimeStampPreferences, though the constructor stays public.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dornerel.mcommerce.android.util.Settings;

import java.util.Date;

/**
 * Shared Preferences for Saving Last Download Time Stamps
 *
 */
public class TimeStampPreferences {

	private final SharedPreferences preferences;
	private final String ORDER_HISTORY_TS = "order_history_ts";
	private final String TOKEN_TIME_STAMP = "tokentimestamp";
	private final String PURCHASE_HISTORY_TS = "purchasehistoryts";
	private final String AISLE_DOWNLOAD_TS = "aisledownloadts";
	private final String LAST_ORDER_TS = "lastorderts";
	private final String PROMO_CODE_SPECIALS = "promocodespecials";
	private final String POPULAR_SEARCHES = "popularsearches";
	private final String DEALS_SPECIALS = "dealspecials";
	private final String POPULAR_ITEMS_SPECIALS = "popularItemSpecials";
	private final String CLUB_CARD_SPECIALS = "clubcardspecials";
	private final String BOGO_SPECIALS = "bogospecials";
	private final String BANNER_DISCLAIMER = "bannerDisclaimer";
	private final String PROMOTIONAL_BANNERS_TS = "promotional_banners";
	private final String APP_UPDATE_ALERT_TS = "app_update_alert_ts";
	private final String J4U_OFFER_TS ="j4uoffers";
	private final String MBOX_LIST = "mbox_list";
	private final String AEM_SUPPORT_API="aem_support_api";
	private final String AEM_APP_MESSAGES_API="aem_app_messages_api";
	private final String APP_BANNER_DELIVERY_WINDOW_API="aem_app_banner_delivery_window_api";
	/**
	 * Not final because the constructor appends "_" plus the version name, "_" and the version
	 * code. A new app version therefore opens a different file and starts with every timestamp at
	 * 0.
	 */
	private String FILENAME = "GALLERY_TIMESTAMP_PREF";

	/**
	 * Created lazily by getTimeStampPreferences; instances built directly with the constructor
	 * open the same file but are separate objects.
	 */
	private static TimeStampPreferences tsSingleton;

	/**
	 * Refresh windows in milliseconds. For example, 180 * 60 * 1000 is 10,800,000 ms, or three
	 * hours, and 24 * 60 * 60 * 1000 is 86,400,000 ms, or one day, which still fits in an int.
	 */
	public static final int SYNC_DURATION_AEM_APP_MESSAGES_DEBUG = 60 * 1000;
	public static final int SYNC_DURATION_AEM_APP_MESSAGES = 180 * 60 * 1000;
	public static final int SYNC_DURATION_AEM_SUPPORT = 180 * 60 * 1000;
	public static final int SYNC_DURATION_MBOX_LIST_DEBUG = 60 * 1000;
	public static final int SYNC_DURATION_MBOX_LIST = 120 * 60 * 1000;
	public static final int SYNC_DURATION_ORDER_HISTORY = 60 * 60 * 1000;
	public static final int SYNC_DURATION = 30 * 60 * 1000;
	public static final int SYNC_DURATION_AISLES = 30 * 60 * 1000;
	public static final int SYNC_DURATION_DEALS = 120 * 60 * 1000;
	public static final int SYNC_DURATION_POPULAR_ITEMS = 120 * 60 * 1000;
	public static final int SYNC_DURATION_PROMO_CODES = 4 * 60 * 60 * 1000;
	public static final int SYNC_DURATION_POPULAR_SEARCHES = 24 * 60 * 60 * 1000;
	public static final int SYNC_DURATION_CATALOG_API = 180 * 60 * 1000;
	public static final int SYNC_DURATION_J4U_OFFERS = 180 * 60 * 1000;
	public static final int SYNC_DURATION_J4U_OFFERS_DEV = 15 * 60 * 1000;
	public static final int SYNC_DURATION_DELIVERY_WINDOWS = 180 * 60 * 1000;
	public static final int SYNC_DURATION_SHOP_BY_AISLE = 180 * 60 * 1000;
	public static final int SYNC_DURATION_DISCLAIMER = 180 * 60 * 1000;
	public static final int SYNC_DURATION_XAPI = 180 * 60 * 1000;
	public static final int IDEAL_TIME_LIMIT = 15 * 60 * 1000;

	/**
	 * One day, 86,400,000 ms, used by isAppUpdateAlertStale.
	 */
	private static final long APP_UPDATE_ALERT_BUFFER = 1 * 24 * 60 * 60 * 1000;

	/**
	 * A null context falls back to the application context from Settings. If the package lookup
	 * fails, the stack trace is printed and the unsuffixed file name is used.
	 */
	public TimeStampPreferences(Context context) {
		if (context == null) {
			context = Settings.GetSingltone().getAppContext();
		}
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			if (packageInfo != null) {
				String versionName = packageInfo.versionName;
				int versionCode = packageInfo.versionCode;
				FILENAME = FILENAME+"_"+versionName+"_"+versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		preferences = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * The first call binds the instance to the application context; later calls return that same
	 * object.
	 */
	public static TimeStampPreferences getTimeStampPreferences() {
		if (tsSingleton == null) {
			tsSingleton = new TimeStampPreferences(
					Settings.GetSingltone().getAppContext());
		}
		return tsSingleton;
	}

	/**
	 * A result of 0 means never recorded. The staleness checks compare stored values against new
	 * Date().getTime(), so values are expected in epoch milliseconds.
	 */
	public Long getOrderHistoryTS() {
		return preferences.getLong(ORDER_HISTORY_TS, 0L);
	}

	public void setOrderHistoryTs(Long ts) {

		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(ORDER_HISTORY_TS, ts);
		editor.apply();

	}

	public Long getLastTokenTs() {
		return preferences.getLong(TOKEN_TIME_STAMP, 0L);
	}

	public void setLastTokenTs(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(TOKEN_TIME_STAMP, ts);
		editor.apply();
	}

	public void setLastOrderts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(LAST_ORDER_TS, ts);
		editor.apply();
	}

	public Long getPromotionalBanners() {
		return preferences.getLong(PROMOTIONAL_BANNERS_TS, 0L);
	}

	public void setPromotionalBanners(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(PROMOTIONAL_BANNERS_TS, ts);
		editor.apply();
	}

	public Long getLastPurchaseHistoryts() {

		return preferences.getLong(PURCHASE_HISTORY_TS, 0L);
	}

	public void setLastPurchaseHistoryts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(PURCHASE_HISTORY_TS, ts);

		editor.apply();
	}

	/**
	 * Removes every timestamp, so each getter returns 0 afterwards and the checks that read stored
	 * values report their data as due.
	 */
	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.apply();
	}

	/**
	 * @return the aisleDownloadts
	 */
	public Long getAisleDownloadts() {
		return preferences.getLong(AISLE_DOWNLOAD_TS, 0L);
	}

	/**
	 * @param ts
	 *            the aisleDownloadts to set
	 */
	public void setAisleDownloadts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(AISLE_DOWNLOAD_TS, ts);
		editor.apply();
	}

	public Long getPopularSearchests() {
		return preferences.getLong(POPULAR_SEARCHES, 0L);
	}

	public void setPopularSearchests(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(POPULAR_SEARCHES, ts);
		editor.apply();
	}

	public Long getPromoSpecialts() {
		return preferences.getLong(PROMO_CODE_SPECIALS, 0L);
	}

	public void setPromoSpecialts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(PROMO_CODE_SPECIALS, ts);
		editor.apply();
	}

	public Long getDealsSpecialts() {
		return preferences.getLong(DEALS_SPECIALS, 0L);
	}

	public void setDealsSpecialts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(DEALS_SPECIALS, ts);
		editor.apply();
	}

	public Long getPopularItemsTs() {
		return preferences.getLong(POPULAR_ITEMS_SPECIALS, 0L);
	}

	public void setPopularItemTs(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(POPULAR_ITEMS_SPECIALS, ts);
		editor.apply();
	}

	public Long getMboxListTs() {
		return preferences.getLong(MBOX_LIST, 0L);
	}

	public void setMboxListTs(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(MBOX_LIST, ts);
		editor.apply();
	}
	public Long getClubCardSpecialts() {
		return preferences.getLong(CLUB_CARD_SPECIALS, 0L);
	}

	public void setClubCardSpecialts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(CLUB_CARD_SPECIALS, ts);
		editor.apply();
	}

	public Long getBogoSpecialts() {

		return preferences.getLong(BOGO_SPECIALS, 0L);
	}

	public void setBogoSpecialts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(BOGO_SPECIALS, ts);
		editor.apply();
	}

	public Long getBannerDisclaimer() {
		return preferences.getLong(BANNER_DISCLAIMER, 0L);
	}

	public void setBannerDisclaimer(Long ts) {

		SharedPreferences.Editor editor = preferences.edit();

		editor.putLong(BANNER_DISCLAIMER, ts);

		editor.apply();

	}

	/**
	 * True when more than SYNC_DURATION (30 minutes, 1,800,000 ms) has passed since ts. For
	 * example, a ts from 31 minutes ago gives 1,860,000 and true, and a ts of 0 counts as stale.
	 * Exactly 30 minutes is still fresh.
	 */
	public boolean isStale(Long ts) {
		Date currTS = new Date();
		long prevTime = (currTS.getTime() - ts);
		if (prevTime > SYNC_DURATION) {
			return true;
		}

		return false;
	}

	/**
	 * Opposite sense to the others: false while less than a day has passed since
	 * setAppUpdateAlertTimestamp, and true at a day or more. With no stored time the default 0
	 * makes the elapsed time huge, so it returns true; clearAppUpdateAlertTimestamp restores that
	 * state.
	 */
	public boolean isAppUpdateAlertStale() {
		Date currTS = new Date();
		long prevTime = (currTS.getTime() - preferences.getLong(APP_UPDATE_ALERT_TS, 0));
		if (prevTime < APP_UPDATE_ALERT_BUFFER) {
			return false;
		}

		return true;
	}

	/**
	 * Stamps the current time, starting a new one-day quiet period for isAppUpdateAlertStale.
	 */
	public void setAppUpdateAlertTimestamp() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(APP_UPDATE_ALERT_TS, (new Date()).getTime());
		editor.apply();
	}

	public void clearAppUpdateAlertTimestamp() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(APP_UPDATE_ALERT_TS);
		editor.apply();
	}

	public Long getJ4UOfferts() {
		return preferences.getLong(J4U_OFFER_TS, 0L);
	}

	public void setJ4UOfferts(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(J4U_OFFER_TS, ts);
		editor.apply();

	}

	/**
	 * True once the stored support-API time is more than three hours old, or when none is stored.
	 */
	public boolean isAEMSupportCallNeeded(){
		Date currTS = new Date();
		long prevTime = (currTS.getTime() - getAEMSupportApiCacheTime());
		if (prevTime > SYNC_DURATION_AEM_SUPPORT) {
			return true;
		}
		return false;
	}
	public Long getAEMSupportApiCacheTime() {

		return preferences.getLong(AEM_SUPPORT_API, 0L);
	}

	public void setAEMSupportApiCacheTime(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(AEM_SUPPORT_API, ts);
		editor.apply();
	}

	/**
	 * Same rule as isAEMSupportCallNeeded, using the app-messages time and its own three-hour
	 * window.
	 */
	public boolean isAEMMessagesStale() {
		Date currTS = new Date();
		long prevTime = (currTS.getTime() - getAEMAppMessagesCacheTime());
		if (prevTime > SYNC_DURATION_AEM_APP_MESSAGES) {
			return true;
		}
		return false;
	}

	public Long getAEMAppMessagesCacheTime() {

		return preferences.getLong(AEM_APP_MESSAGES_API, 0L);
	}

	public void setAEMAppMessagesCacheTime(Long ts) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(AEM_APP_MESSAGES_API, ts);
		editor.apply();
	}

	public Long getBannerDeliveryStoresApiCacheTime()
	{
		//returns 0 if not previously saved before
		return  preferences.getLong(APP_BANNER_DELIVERY_WINDOW_API, 0L);
	}

	public void setBannerDeliveryStoresApiCacheTime(Long ts)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(APP_BANNER_DELIVERY_WINDOW_API, ts);
		editor.apply();
	}

	/**
	 * A stored value of 0 or less counts as a first run and is ready at once. Otherwise it is
	 * ready only when more than three hours (SYNC_DURATION_DELIVERY_WINDOWS) have passed since
	 * that value; a value stored two hours ago, for example, gives false.
	 */
	public boolean isBannerDeliveryStoresWindowReadyForExecution() {

		boolean isReady = false;
		Long previousRunTime = getBannerDeliveryStoresApiCacheTime();

		if(previousRunTime>0)
		{
			Date currTS = new Date();
			long prevTime = (currTS.getTime() - previousRunTime);
			if (prevTime > SYNC_DURATION_DELIVERY_WINDOWS)
			{
				isReady = true;
			}
		}
		else
		{//if its the first time
			isReady = true;
		}
		return isReady;
	}


}
