/*
 * Converts slot timestamps in the form yyyy-MM-dd'T'HH:mm:ss into short display strings. Each
 * method parses with a new SimpleDateFormat in the default locale and time zone. On any failure,
 * including null input, it prints the stack trace and returns an empty string. Two methods hand
 * the work to Utils instead.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser;

import com.dornerel.mcommerce.android.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SlotsParser {

    public static String getTheDay(String str) {
		String finalStr = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			// parse reads from the start and ignores trailing text, so a suffix such as fractional
			// seconds or a zone marker is dropped. The time is then read as local.
			Date date = sdf.parse(str);
			// "EE" gives the abbreviated weekday name in the default locale.
			SimpleDateFormat sdf1 = new SimpleDateFormat("EE");
			finalStr = sdf1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return finalStr;
	}

	public static String getMonthNday(String str) {
		String finalStr = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date date = sdf.parse(str);
			SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd");
			finalStr = sdf1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return finalStr;
	}

	public static String getTimeRange(String startTime, String endTime) {
		String finalStr = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			// "K" is the hour from 0 to 11 and "a" is the AM/PM marker. The regex turns a leading
			// 0 into 12: 00:30 gives "0 AM", which becomes "12 AM". 12:00 gives "0 PM", which
			// becomes "12 PM", while 13:00 stays "1 PM".
			SimpleDateFormat sdf1 = new SimpleDateFormat("K a");
			finalStr = sdf1.format(sdf.parse(startTime)).replaceAll("^0+(?!$)", "12") + " - "
					+ sdf1.format(sdf.parse(endTime)).replaceAll("^0+(?!$)", "12");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return finalStr;
	}

	public static String getDateTimeRange(String startTime, String endTime) {
		return Utils.getDateTimeRange(startTime, endTime);
	}
	
	public static String get24TimeRange(String startTime, String endTime) {
		String finalStr = "";
		
		try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // "HH" is the two-digit 24-hour hour, so 09:00 and 17:30 give "09 - 17".
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH");
            finalStr = sdf1.format(sdf.parse(startTime)) + " - " + sdf1.format(sdf.parse(endTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return finalStr;
	}

	public static String getDateTime(String startDate, String endDate, String deliveryPreference) {
		// 6 marks drive-up-and-go
		if(Utils.getDeliveryPreferenceValue(deliveryPreference) == 6) {
			// Both branches pass the same input pattern and differ only in which Utils formatter
			// is used.
			return Utils.getDUGDisplayOrderDateTime(startDate, endDate, "yyyy-MM-dd'T'HH:mm:ss");
		}else {
			return Utils.getDeliveryDisplayOrderDateTime(startDate, endDate, "yyyy-MM-dd'T'HH:mm:ss");
		}
	}
}
