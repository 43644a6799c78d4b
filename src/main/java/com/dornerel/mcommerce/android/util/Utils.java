/*
 * Static helpers shared across the app: unit and screen-size conversions, connectivity checks, a
 * single tracked alert dialog, accessibility announcements, cart-quantity button state,
 * delivery-type string mappings, builders for feature-module configurations, and date and time
 * formatting. Most helpers take their context from Settings.GetSingltone(). getAppContext() is
 * used for resources and system services. getUiContext() is used for dialogs and toasts and must
 * be an Activity wherever it is cast. The offline flow runs showNetworkNotAvailableError, then
 * formatNoInternetMessages, then showMessageDialog, which keeps the shown dialog in the static
 * dialog field. The public date helpers combine the private getDate or getFulfillmentDate with
 * TimeUtil pieces joined by fixed separators.
 */
package com.dornerel.mcommerce.android.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.configuration.NetworkConfig;
import com.dornerel.coreui.util.Banners;
import com.dornerel.ecom_extension.config.SignifydSettings;
import com.dornerel.fulfillment.base.model.FulfillmentAnalyticsData;
import com.dornerel.fulfillment.base.model.FulfillmentImpervaData;
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase;
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OrderObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.pharmacy.config.PharmacyConfig;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

public class Utils {


    /**
     * Log tag taken from the simple class name, so log lines show "Utils".
     */
    private final static String TAG = Utils.class.getSimpleName();

    /**
     * Parse pattern for timestamps with a literal T between date and time; getDateTimeRange reads
     * its inputs with it.
     */
    public static final String yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    /**
     * Four M letters give the full month name, not an abbreviation.
     */
    public static final String MMM_dd_yyyy = "MMMM dd, yyyy";
    /**
     * Lowercase yy is the two-digit calendar year, and hh with a is a 12-hour clock with an AM/PM
     * marker.
     */
    public static final String MM_dd_YY_hh_mm_ss_a = "MM/dd/yy hh:mm:ss a";
    public static final String MM_dd_YY = "MM/dd/yy";
    /**
     * Single M and d print month and day without zero padding, so the fifth of March prints as
     * 3/5.
     */
    public static final String M_d = "M/d";

    /**
     * Converts density-independent pixels through the given context's display metrics and
     * truncates toward zero; at density 3.0, a value of 16 gives 48.
     */
    public static int dipsToPixels(Context context, int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows a toast on the current UI context.
     */
    public static void ShowToastMessage(String message, int duration, String title, String msgType) {
        try {
            Context context = Settings.GetSingltone().getUiContext();

            // The toast length is fixed to LENGTH_LONG. Any exception while building or showing it
            // is swallowed, so callers never see a failure.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();

        } catch (Exception e) {


        }
    }

    /**
     * Same conversion as dipsToPixels but keeps the fractional result; at density 2.75, a value of
     * 5 gives 13.75 rather than 13.
     */
    public static float dpToPx(Context context, float valueInDp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns false when the telephony service is unavailable, so a device without that service is
     * not treated as a tablet.
     */
    public static boolean isTablet() {
        TelephonyManager manager = (TelephonyManager) Settings.GetSingltone().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        //Tablet is a non sim device so make call false for tablet
        return manager != null && manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;

    }

    /**
     * True only when an active network exists and reports itself connected; a missing service, no
     * active network or any exception leaves the result false.
     */
    public static boolean isNetworkAvailable() {
        boolean bIsOnline = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {
                    bIsOnline = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bIsOnline;
    }

    /**
     * Returns true when offline after queuing the error dialog, so callers can stop their own
     * request; returns false and does nothing when online.
     */
    public static boolean showNetworkNotAvailableError() {
        if (!isNetworkAvailable()) {
            // Progress indicators are ended before the dialog appears, on both the current
            // BaseFragment and the activity; otherwise a spinner would stay above the error.
            if (Settings.GetSingltone().getUiContext() instanceof MainActivity) {
                BaseFragment baseFragment = null;
                if (Settings.GetSingltone().getUiContext() != null && ((MainActivity) Settings.GetSingltone().getUiContext()).getCurrentFragment() instanceof BaseFragment) {
                    baseFragment = (BaseFragment) ((MainActivity) Settings.GetSingltone().getUiContext()).getCurrentFragment();
                }
                if (baseFragment != null) {
                    baseFragment.endProgressDialog();
                }
                ((MainActivity) Settings.GetSingltone().getUiContext()).stopProgressDialog();
            }
            ((Activity) Settings.GetSingltone().getUiContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    // The message goes through formatNoInternetMessages, so its fixed character
                    // ranges become tappable links to the settings screens.
                    Utils.showMessageDialog(Settings.GetSingltone().getAppContext().getString(R.string.network_problem_title),
                            Utils.formatNoInternetMessages(Settings.GetSingltone().getAppContext().getString(R.string.no_internet_connection), Settings.GetSingltone().getUiContext()),
                            new DialogButton(Settings.GetSingltone().getAppContext().getString(R.string.ok), listener), null, null, Gravity.CENTER);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Vibrates for 50 ms. API 26 and later need a VibrationEffect; older releases use the
     * millisecond overload.
     */
    public static void performHapticFeedback() {
        Vibrator vibrator = (Vibrator) Settings.GetSingltone().getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(50);
        }
    }

    /**
     * Produces the upper-cased manufacturer and model, then "; " and the OS release; a maker
     * "acme" with model "x1" on release 12 gives "ACME X1; 12".
     */
    public static String getCompleteDeviceInfo() {

        return getModel() + "; " + Build.VERSION.RELEASE;

    }

    /**
     * Returns the consumer friendly device name
     */
    private static String getModel() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        return (manufacturer + " " + model).toUpperCase();
    }

    /**
     * Logs the current local time at verbose level under the given tag. The month is offset by one
     * because Calendar months start at zero; a time of 9:05:03.007 prints as "09:05:03.007".
     */
    public static void instrument(String tag) {
        Calendar cal = Calendar.getInstance();
        int hour, minute, second, millis, year, month, day;

        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DATE);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
        millis = cal.get(Calendar.MILLISECOND);
        Log.v(tag, String.format("%d-%02d-%02d %02d:%02d:%02d.%03d", year, month, day, hour,
                minute, second, millis));
    }

    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);

    }

    /**
     * Zero returns "0.00" directly. Other values use two fixed decimals without grouping, so
     * 1234.5 gives "1234.50". The separator comes from the default locale's symbols, and any
     * formatting exception yields "".
     */
    public static String formatPrice(double price) {
        if (price == 0.0)
            return "0.00";
        NumberFormat formatter = null;
        String asciipricestring = "";
        try {
            formatter = new DecimalFormat("0.00");
            asciipricestring = formatter.format(price);

        } catch (Exception e) {
            asciipricestring = "";
            e.printStackTrace();
        }
        return asciipricestring;

    }

    /**
     * The one dialog this class tracks. Each showMessageDialog call dismisses the previous one
     * before storing the new one, so at most one tracked dialog is on screen.
     */
    public static AlertDialog dialog;

    /**
     * Convenience overload with no neutral button.
     */
    public static AlertDialog showMessageDialog(String title, CharSequence message,
                                                DialogButton positiveButton, DialogButton negativeButton,
                                                DialogInterface.OnKeyListener onKeyListener, int gravity) {

        return showMessageDialog(title, message, positiveButton, null, negativeButton, onKeyListener, gravity);

    }

    /**
     * Builds and shows a non-cancelable themed alert on the UI context. Returns the shown dialog,
     * or null when the context is null or finishing, or when any exception occurs while showing.
     */
    public static AlertDialog showMessageDialog(String title, CharSequence message,
                                                DialogButton positiveButton, DialogButton neutralButton,
                                                DialogButton negativeButton, DialogInterface.OnKeyListener onKeyListener, int gravity) {

        Context context = Settings.GetSingltone().getUiContext();
        String msg = null;

        if (message != null) {
            msg = message.toString();
        }
        // When the positive button label matches the contact-us string, ignoring case, the first
        // occurrence of the service-problem text in the message is swapped for its newer wording;
        // other messages pass through unchanged.
        if (positiveButton != null && positiveButton.getButtonName().equalsIgnoreCase(context.getString(R.string.contact_us_title)) && msg != null) {
            String delivery = context.getString(R.string.service_problem_text);
            if (msg.contains(delivery)) {
                msg = msg.replaceFirst(context.getString(R.string.service_problem_text),
                        context.getString(R.string.service_problem_text_new));
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogTheme));
        builder.setTitle(title);
        // positiveButton is required: its name and listener are read here without a null check.
        builder.setMessage(msg).setCancelable(false).setPositiveButton(positiveButton
                .getButtonName(), positiveButton.getListener());
        if (neutralButton != null) {
            builder.setNeutralButton(neutralButton.getButtonName(), neutralButton.getListener());
        }
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton.getButtonName(), negativeButton.getListener());
        }
        if (onKeyListener != null) {
            builder.setOnKeyListener(onKeyListener);
        }

        try {
            builder.create();
            if (context != null && !((Activity) context).isFinishing()) {
                // An older dialog is dismissed if it is showing or still has an owner activity.
                // IllegalArgumentException is ignored because a window already detached from its
                // activity throws it on dismiss.
                if ((Utils.dialog != null && Utils.dialog.isShowing())
                        || (Utils.dialog != null && Utils.dialog.getOwnerActivity() != null)) {
                    try {
                        Utils.dialog.dismiss();
                    } catch (IllegalArgumentException ignore) {
                        // Do nothing.
                    }
                }

                Utils.dialog = builder.show();
                // LinkMovementMethod makes clickable spans in the message respond to taps, such as
                // the settings links from formatNoInternetMessages.
                TextView messageText = Utils.dialog.findViewById(android.R.id.message);
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                // Accessibility users hear "Alert" as the dialog appears.
                sendAccessibilityMessage("Alert");
                Utils.dialog.show();
                // Every time the message view populates an accessibility event, it is marked
                // non-clickable and non-long-clickable.
                ViewCompat.setAccessibilityDelegate(messageText, new AccessibilityDelegateCompat() {
                    @Override
                    public void onPopulateAccessibilityEvent(View host,
                                                             AccessibilityEvent event) {
                        host.setClickable(false);
                        host.setLongClickable(false);
                    }

                });
                return Utils.dialog;
            }
        } catch (Exception ignore) {

        }
        return null;
    }

    /**
     * Returns true when either name is null or blank, or when either name, lower-cased, contains a
     * placeholder word as a substring, so "Valued" or "Notley" also count.
     */
    public static boolean isNameNull(String firstName, String lastName) {

        boolean isNameNull = true;

        if (firstName == null || lastName == null || firstName.trim().isEmpty() || lastName.trim().isEmpty()) {
            isNameNull = true;
        } else {
            String listOfPattern[] = {"notgiven", "undefined", "valued", "customer", "noname", "null", "not", "valuedcustomer"};

            isNameNull = false;
            for (String pattern : listOfPattern) {
                if (firstName.toLowerCase().contains(pattern) || lastName.toLowerCase().contains(pattern)) {
                    isNameNull = true;
                    break;
                }
            }
            // A first name exactly "not" counts only when the last name contains "given".
            // "Not"/"Given" stays true, while "Not"/"Smith" becomes false, even though "not"
            // matched above.
            if (isNameNull) {
                if (firstName.toLowerCase().equals("not")) {
                    isNameNull = lastName.toLowerCase().contains("given");
                }
            }
        }
        return isNameNull;
    }


    /**
     * Reads the secure accessibility setting. A missing setting or any read error leaves the value
     * at 0, giving false; only the value 1 gives true.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        int a11yEnabled = 0;
        boolean di = false;
        try {
            a11yEnabled = android.provider.Settings.Secure.getInt(context.getApplicationContext().
                    getContentResolver(), android.provider.Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Exception e) {
        }
        if (a11yEnabled == 1) {
            di = true;
        }
        return di;
    }

    /**
     * Keeps a dialog's content clear of the top edge when system navigation is hidden. Posting to
     * the decor view defers the listener until the window is set up.
     */
    public static void resolveDialogTrimming(Dialog dialog, Context context, View view) {
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // The view's layout params must be FrameLayout.LayoutParams for this cast;
                        // only the top margin changes, and left, right and bottom are kept.
                        FrameLayout.LayoutParams dialogContainerLayout = (FrameLayout.LayoutParams) view.getLayoutParams();
                        // When the hide-navigation bit is clear, the top margin is zero; when it
                        // is set, the top margin becomes the 24 dimension resource.
                        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                            //not fullscreen
                            dialogContainerLayout.setMargins(dialogContainerLayout.leftMargin, 0, dialogContainerLayout.rightMargin, dialogContainerLayout.bottomMargin);
                        } else {
                            //fullscreen
                            dialogContainerLayout.setMargins(dialogContainerLayout.leftMargin, (int) context.getResources().getDimension(R.dimen.margin_24), dialogContainerLayout.rightMargin, dialogContainerLayout.bottomMargin);
                        }
                        view.setLayoutParams(dialogContainerLayout);
                    }
                });
            }
        });
    }


    /**
     * Formats with grouping, two fixed decimals and a leading dollar sign, using default-locale
     * symbols; 1234.5 gives "$1,234.50".
     */
    public static String formatAmount(Double amount) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance();
        decimalFormat.applyPattern("$###,##0.00");
        return decimalFormat.format(amount);
    }

    /**
     * Moves accessibility focus to the error view inside a TextInputLayout, so the error is read
     * out.
     */
    public static void errorFocusOn(TextInputLayout textInputLayout) {
        if (textInputLayout.findViewById(R.id.textinput_error) != null) {
            // The 100 ms delay lets the error view settle first, and it is looked up again because
            // it may be gone by then. new Handler() binds to the calling thread's looper, so call
            // this from the main thread.
            new Handler().postDelayed(() -> {
                if (textInputLayout.findViewById(R.id.textinput_error) != null) {
                    textInputLayout.findViewById(R.id.textinput_error).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 100);
        } else {
            LogAdapter.verbose(TAG, " errorFocusOn: textInput_error is null.");
        }
    }

    /**
     * Does nothing when the view's layout params do not support margins; otherwise it sets all
     * four margins and requests a new layout.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * nextDouble is below 1, so the product floors to at most 8999999998. Adding 1000000000 keeps
     * the result between 1000000000 and 9999999998, always ten digits.
     */
    public static String getRandomID() {
        SecureRandom random = new SecureRandom();
        long m = 8999999999L;
        long n = 1000000000L;
        long number = (long) (random.nextDouble() * m) + n;
        return String.valueOf(number);
    }

    /**
     * Same scheme with 13-digit bounds: results fall between 1000000000000 and 9999999999998.
     */
    public static String getRandom13Numbers() {
        SecureRandom random = new SecureRandom();
        long m = 8999999999999L;
        long n = 1000000000000L;
        long number = (long) (random.nextDouble() * m) + n;
        return String.valueOf(number);
    }

    /**
     * Physical diagonal in inches from pixel counts and per-axis dpi. A 1080 by 1920 screen at 420
     * dpi gives about 2.57 and 4.57 inches, so about 5.24.
     */
    public static double getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float wi = dm.widthPixels / dm.xdpi;
        float hi = dm.heightPixels / dm.ydpi;
        return Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));
    }

    /**
     * Scrolls vertically so the view's top edge, however deeply nested, reaches the top of the
     * ScrollView.
     */
    public static void scrollToView(ScrollView scrollViewParent, View view) {
        // Get deepChild Offset
        Point childOffset = new Point();
        // The walk starts at the view's direct parent; the view must be a descendant of
        // scrollViewParent.
        Utils.getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y);

    }

    /**
     * NestedScrollView version of scrollToView, using the same offset walk.
     */
    public static void nestedScrollToView(NestedScrollView scrollViewParent, View view) {
        // Get deepChild Offset
        Point childOffset = new Point();
        Utils.getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Recursively adds each child's left and top to the accumulator, then moves one level up until
     * the parent is mainParent. With a view at top 40 inside a group at top 300, the y offset
     * becomes 340.
     */
    private static void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        // Each parent on the way is cast to ViewGroup, so a chain that never reaches mainParent
        // fails here instead of ending.
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Sends a spoken announcement, such as "Alert" from showMessageDialog, only while
     * accessibility is enabled; otherwise it does nothing.
     */
    public static void sendAccessibilityMessage(String message) {
        AccessibilityManager am = (AccessibilityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setPackageName(Settings.GetSingltone().getAppContext().getPackageName());
            event.getText().add(message);
            am.sendAccessibilityEvent(event);
        }
    }

    /**
     * Maps the substitution codes TS, MC and NS to their display strings. null gives null, and any
     * other code is returned unchanged.
     */
    public static String getSubstitutionValueLongForm(String s) {
        if (s == null) return null;

        switch (s) {
            case "TS":
                return Settings.GetSingltone().getAppContext().getString(R.string.same_brand);
            case "MC":
                return Settings.GetSingltone().getAppContext().getString(R.string.same_size);
            case "NS":
                return Settings.GetSingltone().getAppContext().getString(R.string.no_substitution);
        }
        return s;
    }

    /**
     * Compares against the same display string that NS maps to in getSubstitutionValueLongForm,
     * ignoring case; null gives false.
     */
    public static Boolean isNoSubsOptSelected(String s) {
        if (s == null) return false;

        return Settings.GetSingltone().getAppContext().getString(R.string.no_substitution).equalsIgnoreCase(s);

    }

    /**
     * Each call builds a fresh Gson with default settings.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * The result must be cast by the caller to the type described by typeOf.
     */
    public static Object fromJson(String json, Type typeOf) {
        return new Gson().fromJson(json, typeOf);
    }

    public static boolean shouldShowChatBot() {
        return new AEMSupportPreferences(Settings.GetSingltone().getAppContext()).isSHowChat();
    }

    /**
     * Only NumberFormatException is caught, so non-numeric text counts as 0, while a null qty
     * fails at trim.
     */
    public static String getQtyText(String id, String qty) {
        int parsedQty = 0;
        try {
            parsedQty = Integer.valueOf(qty.trim());
        } catch (NumberFormatException nfe) {
        }
        return getQtyText(id, parsedQty);
    }

    /**
     * Picks the max-reached string once qty reaches the per-product limit; both strings are
     * formatted with qty. With a limit of 12, qty 12 selects qty_max and qty 11 selects
     * qty_in_cart.
     */
    public static String getQtyText(String id, int qty) {
        boolean maxReached = qty >= Settings.getMaxQtyByProductId(id);
        return Settings.GetSingltone().getAppContext().getString(maxReached ? R.string.qty_max : R.string.qty_in_cart, qty);
    }

    /**
     * Same parsing rule as getQtyText: non-numeric text becomes 0, so the button stays enabled
     * unless the limit is 0 or less.
     */
    public static void updatePlusButton(Button plusBtn, String id, String quantity) {
        int parsedQty = 0;
        try {
            parsedQty = Integer.valueOf(quantity.trim());
        } catch (NumberFormatException nfe) {
        }
        updatePlusButton(plusBtn, id, parsedQty);
    }

    /**
     * The limit is read before posting, and the update runs on the calling thread's looper. With a
     * limit of 5, quantity 5 greys and disables the button, while 4 colors and enables it.
     */
    public static void updatePlusButton(Button plusBtn, String id, int quantity) {
        Context context = Settings.GetSingltone().getAppContext();
        int maxQty = Settings.getMaxQtyByProductId(id);
        new Handler().post(() -> {
            if (plusBtn != null) {
                plusBtn.setBackgroundColor(ContextCompat.getColor(context,
                        quantity >= maxQty ? R.color.ash : R.color.standard_primary_btn_color));
                plusBtn.setEnabled(quantity < maxQty);
            }
        });

    }

    /**
     * True only when the current banner is not CARRS and the compile-time feature flag is on.
     */
    public static boolean iBottaEnabled(Context context) {
        return Banners.findByBannerName(context, "vons") != Banners.CARRS
                && Features.IS_IBOTTA_ENABLED;
    }

    /**
     * Reads the stored flag from AEMSupportPreferences each call.
     */
    public static boolean improvaEnabled(Context context) {
        return new AEMSupportPreferences(context).getImpervaEnabled();
    }

    /**
     * Width of one full row of product items: the item width times the count from getItemsInARow.
     */
    public static int getPodsFullWidth(Activity context) {
        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.product_layout_width);
        return itemWidth * getItemsInARow(context);
    }

    /**
     * Display size in pixels from the activity's default display.
     */
    private static Point getDisplay(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Counts how many items fit across after subtracting padding on both sides, using integer
     * division. A 1080 px screen with 16 px padding and 300 px items gives (1080 - 32) / 300 = 3.
     */
    public static int getItemsInARow(Activity context) {
        Point point = getDisplay(context);
        int screenWidth = point.x;
        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.product_layout_width);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.product_list_padding) * 2;
        return (screenWidth - padding) / itemWidth;
    }

    /**
     * Uses the larger of the counts across width and height, so the result does not change with
     * rotation; 1080 by 2220 with the same sizes gives max(3, 7) = 7.
     */
    public static int getWHMaxItemsInARow(MainActivity context) {
        Point point = getDisplay(context);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.product_layout_width);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.product_list_padding) * 2;
        int wHItems = (screenWidth - padding) / itemWidth;
        int hWItems = (screenHeight - padding) / itemWidth;
        return Math.max(wHItems, hWItems);
    }

    /**
     * Builds the module configuration from five named network configs plus a pharmacy settings
     * object. The pair names are the keys under which the module finds each config.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getPharmacyModuleConfig() {
        NetworkConfig vaccineContentConfig = new NetworkConfig(
                Settings.getServerEnv().getVaccineContentEnv().getUrl(),
                Settings.getServerEnv().getVaccineContentEnv().getHeaders(),
                null,
                null
        );
        NetworkConfig appointmentPlusConfig = new NetworkConfig(
                Settings.getServerEnv().getAppointmentPlusEnv().getUrl(),
                Settings.getServerEnv().getAppointmentPlusEnv().getHeaders(),
                Settings.getServerEnv().getAppointmentPlusEnv().getData(),
                null
        );

        NetworkConfig xApiEnvConfig = new NetworkConfig(
                Settings.getServerEnv().getXApiEnv().getUrl(),
                Settings.getServerEnv().getXApiEnv().getHeaders(),
                Settings.getServerEnv().getXApiEnv().getData(),
                null
        );

        // The geocoder config uses a fixed public endpoint with no headers or body; its query
        // parameters come from GeoCoderConfig.
        NetworkConfig geoCoderEnvConfig = new NetworkConfig(
                "https://maps.googleapis.com/maps/api/geocode/json",
                null, null,
                GeoCoderConfig.INSTANCE.queryParams()
        );

        NetworkConfig mlScriptConfig = new NetworkConfig(
                Settings.getServerEnv().getMScriptsEnv().getUrl(),
                Settings.getServerEnv().getMScriptsEnv().getHeaders(),
                null,
                null
        );
        // Login state, the current analytics page name (empty when absent), a fixed "delivery"
        // label and the stored postal code are captured at call time.
        PharmacyConfig pharmacyConfig = new PharmacyConfig(
                new LoginPreferences(Settings.GetSingltone().getAppContext()).getIsLoggedIn(),
                (String) AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""),
                "delivery",
                new UserPreferences(Settings.GetSingltone().getAppContext()).getPostalCode()
        );

        List<Pair<String, NetworkConfig<Parcelable>>> configList = new ArrayList<>();
        configList.add(new Pair<>("vaccine_content", vaccineContentConfig));
        configList.add(new Pair<>("appointment_plus", appointmentPlusConfig));
        configList.add(new Pair<>("geo_locator", geoCoderEnvConfig));
        configList.add(new Pair<>("x_api", xApiEnvConfig));
        configList.add(new Pair<>("pdx_config", mlScriptConfig));

        ModuleConfig<Parcelable, Parcelable, Object> config = new ModuleConfig<>(
                configList,
                pharmacyConfig,
                null,
                false
        );
        return config;
    }

    /**
     * Builds the fulfilment module configuration: one network config plus arrival settings taken
     * from the caller's slot data and dugArrivalModel, which must be non-null.
     */
    public static ModuleConfig<Parcelable, DugArrivalSetting, Object> getFulfilmentModuleConfig(boolean isFreshCartDelivery, boolean isFreshCartDUG, String outDateTime, String deliverySlotTime, String dugSlotTime, String dugStoreNumber, DugArrivalModel dugArrivalModel, LocationState locationState) {
        NetworkConfig<Parcelable> config = new NetworkConfig(
                Settings.getServerEnv().getOslmEnv().getUrl(),
                Settings.getServerEnv().getOslmEnv().getHeaders(),
                new FulfillmentImpervaData(
                        Settings.getServerEnv().getOslmEnv().enableImperva(),
                        Settings.getServerEnv().getOslmEnv().getDomainKey()
                ),
                null
        );

        // The phase is chosen by a compile-time feature flag: PHASE_2 when set, otherwise PHASE_1.
        // The container id tells the module where to place its fragments.
        DugArrivalSetting dugArrivalSetting = new DugArrivalSetting(
                Features.DUG_ARRIVAL_NOTIFICATION_PHASE2 ? DugArrivalPhase.PHASE_2 : DugArrivalPhase.PHASE_1,
                false,
                isFreshCartDelivery,
                isFreshCartDUG,
                R.id.fragment_container,
                outDateTime,
                deliverySlotTime,
                dugSlotTime,
                dugStoreNumber,
                dugArrivalModel.getEtaTimeIntervalInMinutes(),
                dugArrivalModel.getCustomerArrivedWaitTimeInMinutes(),
                dugArrivalModel.getApiCallFrequencyInSeconds(),
                Settings.GetSingltone().getAppBanner().getHostName(),
                dugArrivalModel.getLocationShareApiCallFrequency(),
                dugArrivalModel.getGeoFenceCircleRadius(),
                new FulfillmentAnalyticsData(
                        (String) AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""),
                        "delivery",
                        AdobeAnalytics.getDefaultMap()
                ),
                locationState
        );

        List<Pair<String, NetworkConfig<Parcelable>>> configList = new ArrayList<>();
        configList.add(new Pair<>("oslm_network_config", config));

        ModuleConfig<Parcelable, DugArrivalSetting, Object> config1 = new ModuleConfig<>(
                configList,
                dugArrivalSetting,
                null,
                false
        );

        return config1;
    }

    /**
     * Builds the core component configuration with only the feature-flag network config; its
     * request data carries fixed literals plus the stored postal code and store id.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getCoreComponentModuleConfig() {
        UserPreferences prefs = new UserPreferences(Settings.GetSingltone().getAppContext());
        // Features.BANNER_ESFF_URL selects between the two feature-flag URLs.
        NetworkConfig featureFlagConfig = new NetworkConfig(
                Features.BANNER_ESFF_URL ?Settings.getServerEnv().getFeatureFlagEnv().getFeatureFlagURL() : Settings.getServerEnv().getFeatureFlagEnv().getOldFeatureFlagURL(),
                Settings.getServerEnv().getFeatureFlagEnv().getHeaders(),
                Settings.getServerEnv().getFeatureFlagEnv().getRequestData("vons", "11.19.0", prefs.getPostalCode(), prefs.getStoreId()),
                null
        );

        List<Pair<String, NetworkConfig<Parcelable>>> configList = new ArrayList<>();
        configList.add(new Pair<>("feature_flag_network_config", featureFlagConfig));

        ModuleConfig<Parcelable, Parcelable, Object> config = new ModuleConfig<>(
                configList,
                null,
                null,
                false
        );
        return config;
    }

    /**
     * True when the banner found for this context is one of the three in the set.
     */
    public static boolean isNewlyAddedBanner(Context context) {
        Set<Banners> newlyAddedBanners = new HashSet<>(Arrays.asList(
                Banners.ACME,
                Banners.SHAWS,
                Banners.STAR_MARKET));
        Banners currentBanner = Banners.findByBannerName(context, "vons");
        return newlyAddedBanners.contains(currentBanner);
    }

    /**
     * Needs both the compile-time feature and the remotely retrieved flag; the retriever is built
     * even when the compile-time flag is off.
     */
    public static boolean isPpbcEnabled(){
        FeaturesFlagRetriever featureFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        return Features.PROMISE_PLATFORM_BACKWARD_COMPATIBILITY && featureFlagRetriever.isPPBCEnabled();
    }

    /**
     * Reads the flag from a new FeaturesFlagRetriever each call.
     */
    public static boolean isBackgroundGeofenceEnabled(){
        FeaturesFlagRetriever featureFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        return featureFlagRetriever.isBackgroundGeofenceEnabled();
    }

    /**
     * Assembles the settings from three string resources; a null context returns null.
     */
    public static SignifydSettings getSignifydConfiguration(Context context) {
        if (context != null) {
            String signifydOrganizationId = context.getString(R.string.signifyd_organization_id);
            String fingerPrintServer = context.getString(R.string.signifyd_fingerprint_server);
            String signifydTeamId = context.getString(R.string.signifyd_team_id);
            return new SignifydSettings(signifydOrganizationId, fingerPrintServer, signifydTeamId);
        }
        return null;
    }

    /**
     * Maps the preference code to an analytics label; codes other than 2, 0 and 6 give "None".
     */
    public static String getDeliveryPreferenceString(int selectedType) {
        String event5Prop = "None";
        if (selectedType == 2) {
            event5Prop = "Delivery";
        } else if (selectedType == 0) {
            event5Prop = "Unattended";
        } else if (selectedType == 6) {
            event5Prop = "DriveUp";
        }
        return event5Prop;
    }

    /**
     * Only code 0 is "Unattended"; every other code, including 6 and -1, reports "Attended".
     */
    public static String getDeliveryTypeStringForERUMs(int type) {
        return type == 0 ? "Unattended" : "Attended";
    }

    /**
     * Only code 6 is "DUG"; every other code reports "Delivery".
     */
    public static String getServiceTypeStringForERUMs(int type) {
        return type == 6 ? "DUG" : "Delivery";
    }

    // 2 = delivery, 6 = drive up and go, 0 = unattended, -1 = none
    public static int getDeliveryPreferenceValue(String deliveryType) {
        // Matching ignores case and accepts both spellings that
        // getDeliveryPreferenceConversionString produces, so its output maps back to the same
        // code. deliveryType must be non-null.
        if (deliveryType.equalsIgnoreCase("Delivery") || deliveryType.equalsIgnoreCase("Attended")) {
            return 2;
        } else if (deliveryType.equalsIgnoreCase("DriveUp") || deliveryType.equalsIgnoreCase("DriveUpAndGo")) {
            return 6;
        } else if (deliveryType.equalsIgnoreCase("Unattended")) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * With the flag true, code 2 gives "delivery" and 6 gives "dug"; with it false they give
     * "Attended" and "DriveUpAndGo". Code 0 is "Unattended" either way, and other codes give
     * "None".
     */
    public static String getDeliveryPreferenceConversionString(int selectedType, boolean isDeliveryOptPrefString) {
        String event5Prop = "None";
        if (selectedType == 2) {
            event5Prop = isDeliveryOptPrefString ? "Delivery".toLowerCase() : "Attended";
        } else if (selectedType == 0) {
            event5Prop = "Unattended";
        } else if (selectedType == 6) {
            event5Prop = isDeliveryOptPrefString ? "dug" : "DriveUpAndGo";
        }
        return event5Prop;
    }

    /**
     * When a pickup type is stored and the preference is 6, the mapped slots header is used,
     * lower-cased. Otherwise the flag-true conversion string is used, such as "delivery" for 2.
     */
    public static String getPickupLocationValue(DeliveryTypePreferences deliveryTypePreferences) {
        String pickupLocationType;
        if (deliveryTypePreferences.getWUGType() != null && deliveryTypePreferences.getSelectedDeliveryPreferenceType() == 6) {
            pickupLocationType = WUGUtil.doLocationMapping(deliveryTypePreferences.getWUGType()).getSlotsheader();
            pickupLocationType = pickupLocationType.toLowerCase();
        } else {
            pickupLocationType = getDeliveryPreferenceConversionString(deliveryTypePreferences.getSelectedDeliveryPreferenceType(), true);
        }
        return pickupLocationType;
    }

    /**
     * Parses with the given pattern and reformats with a display pattern chosen by matching the
     * product or order format constants; any other format is reused as is. null input or a parse
     * failure gives "", and parse failures are reported.
     */
    public static String convertToStandardDateFormat(String date, String currentDateFormat) {
        String returnString = "";

        if (date == null) {
            return returnString;
        } else {
            String newFormat = currentDateFormat;

            if (currentDateFormat.equals(ProductObject.DATE_FORMAT)) {
                newFormat = "MMM. dd, yyyy";
            } else if (currentDateFormat.equals(OrderObject.DATE_FORMAT)) {
                newFormat = "EEE., MMM. dd";
            }
            // One formatter is reused: it parses with the input pattern, then applyPattern
            // switches it to the output pattern. Both use the default locale.
            SimpleDateFormat formatter = new SimpleDateFormat(currentDateFormat);
            try {
                Date real_date = formatter.parse(date);
                formatter.applyPattern(newFormat);
                returnString = formatter.format(real_date);
                returnString = cleanupNewDateString(returnString);
                return returnString;
            } catch (ParseException e) {
                e.printStackTrace();
                AuditEngineKt.reportError(e);


            }
            return returnString;
        }
    }

    /**
     * Rewrites abbreviations in sequence: "Jun." becomes "June", "Sep." becomes "Sept." and "Thu."
     * becomes "Thurs.". Lowercase am and pm are replaced anywhere in the string.
     */
    private static String cleanupNewDateString(String date) {
        date = date.replace("May.", "May");
        date = date.replace("Jun.", "June");
        date = date.replace("Jul.", "July");
        date = date.replace("Sep.", "Sept.");
        date = date.replace("am", "a.m.");
        date = date.replace("pm", "p.m.");
        date = date.replace("AM", "a.m.");
        date = date.replace("PM", "p.m.");
        date = date.replace("Thu.", "Thurs.");
        return date;

    }

    /**
     * When both ends share a marker it is dropped from the first, and spaced dashes are closed up.
     * "10 AM - 11 AM" becomes "10 - 11 AM", then "10-11 a.m."; mixed "11 AM - 1 PM" becomes "11
     * a.m.-1 p.m.".
     */
    public static String convertToStandardTimeFormat(String time) {

        int amcount = StringUtils.countMatches(time, "AM");
        int pmcount = StringUtils.countMatches(time, "PM");

        if (amcount == 2) {
            time = time.replaceFirst(" AM", "");
        } else if (pmcount == 2) {
            time = time.replaceFirst(" PM", "");
        }

        time = time.replace("AM", "a.m.");
        time = time.replace("PM", "p.m.");
        time = time.replaceAll(" - ", "-");

        return time;
    }

    /**
     * Does nothing unless the view is attached to a window; any exception is reported, not thrown.
     */
    public static void hideKeyboard(Context context, View view) {

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && view != null && view.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
        }
    }

    /**
     * Same guards as hideKeyboard, but exceptions are dropped without reporting.
     */
    public static void showKeyboard(Context context, View view) {

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && view != null && view.getWindowToken() != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the system density, not an activity's, and truncates; at density 2.75, 10 dp gives 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Inverse of dpToPx(int) with truncation, so round trips can lose a unit: 27 px at density
     * 2.75 gives 9, not 10.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The context must be an Activity; returns {width, height} in pixels.
     */
    public static int[] getScreenSpec(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new int[]{size.x, size.y};
    }

    /**
     * Replaces every existing filter on the field with this single filter.
     */
    public static void setSpaceFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Empty source, as produced by deletions, is accepted.
                if (source.equals("")) { // for backspace
                    return source;
                }
                // Only ASCII letters, digits and underscore pass, and the whole inserted chunk is
                // judged at once, so pasting "ab c" is rejected entirely.
                if (source.toString().matches("[\\w]+")) {
                    return source;
                }
                AccessibilityManager am = (AccessibilityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (am.isEnabled()) {
                    AccessibilityEvent event = AccessibilityEvent.obtain();
                    event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                    event.setClassName(getClass().getName());
                    event.setPackageName(Settings.GetSingltone().getAppContext().getPackageName());
                    event.getText().add(Settings.GetSingltone().getAppContext().getString(R.string.reg1_invalid_char));
                    am.sendAccessibilityEvent(event);
                }
                // Rejected input is dropped by returning "", after a spoken invalid-character
                // notice when accessibility is on.
                return "";
            }
        }});
    }

    /**
     * True when at least one spoken-feedback service is enabled, which is narrower than the global
     * setting read by isAccessibilityEnabled.
     */
    public static boolean checkForAccessibility(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServices = accessibilityManager
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        boolean isEnabled = (enabledServices != null) && !enabledServices.isEmpty();
        Log.v(TAG, "Spoken feedback services : " + isEnabled);
        return isEnabled;
    }

    /**
     * Parses the input as HTML and returns its plain text, with tags removed and entities decoded;
     * API 24 and later need the mode flag.
     */
    public static String removeHTMLTag(String todayOfferOfferContent) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(todayOfferOfferContent, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(todayOfferOfferContent);
        }
        return result.toString();
    }

    /**
     * Returns 1 for "B" or "M", ignoring case; null, empty or any other text gives 0.
     */
    public static int checkForBogo(String strSubText) {
        int nRet;
        if (TextUtils.isEmpty(strSubText))
            return 0;
        if (strSubText.equalsIgnoreCase("B") || (strSubText.equalsIgnoreCase("M"))) {
            nRet = 1;
        } else {
            nRet = 0;
        }
        return nRet;

    }

    /**
     * Makes the first phone number in the message tappable and black; a later match is ignored.
     * The tap dials the contact_number resource, not the matched digits.
     */
    public static SpannableStringBuilder formatErrorMessages(String message, Context context) {
        SpannableStringBuilder spanned = null;
        try {
            spanned = new SpannableStringBuilder(message);
            ClickableSpan call = null;

            // Matches one digit, then groups of three, three and four digits, each preceded by a
            // hyphen.
            String regex = "\\d\\-\\d{3}\\-\\d{3}\\-\\d{4}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(message);
            boolean hasMatch = false;
            if (matcher.find()) {
                call = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(context.getString(R.string.contact_number)));
                        context.startActivity(intent);
                    }
                };
                hasMatch = true;
            }

            if (call != null && hasMatch) {
                spanned.setSpan(call, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_black)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanned;
    }

    /**
     * The click handlers cast context to Activity. Data settings open with request code 2 and
     * Wi-Fi settings with request code 1, so the activity can tell the results apart.
     */
    public static SpannableStringBuilder formatNoInternetMessages(String message, Context context) {
        SpannableStringBuilder spanned = null;
        try {
            spanned = new SpannableStringBuilder(message);

            ClickableSpan dataCall = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    ((Activity) context).startActivityForResult(intent, 2);
                }
            };

            ClickableSpan wifiCall = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    ((Activity) context).startActivityForResult(intent, 1);
                }
            };

            // fixed character ranges of the links within the no-internet message
            spanned.setSpan(dataCall, 62, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // These offsets fit only the exact text of the message resource. A message shorter
            // than 92 characters makes setSpan throw; the exception is caught and the builder is
            // returned with whatever spans were already set.
            spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_black)), 62, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanned.setSpan(wifiCall, 77, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_black)), 77, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanned;
    }

    /**
     * Modifies the given list in place and returns it; null or empty lists are returned untouched.
     */
    public static ArrayList<ProductObject> clearHeadersLayout(ArrayList<ProductObject> productList) {
        if (productList != null && productList.size() > 0) {
            List<ProductObject> toBeRemoved = new ArrayList<>();
            // Matching entries are collected first and removed afterwards, because removing during
            // the for-each loop would throw ConcurrentModificationException.
            for (ProductObject product : productList) {
                if (product.getItemType() == 2) {
                    toBeRemoved.add(product);
                }
            }
            productList.removeAll(toBeRemoved);
        }
        return productList;
    }

    /**
     * Adds a new login fragment, built by the activity with both flags true, over mainFragment;
     * does nothing unless the fragment is attached to MainActivity.
     */
    public static void launchSigninFromPurchase(BaseFragment mainFragment, String fragmentTag) {
        if (mainFragment != null && mainFragment.getActivity() != null && mainFragment.getActivity() instanceof MainActivity) {
            LoginFragment loginFragment = ((MainActivity) mainFragment.getActivity()).createNewLogInFragment(true, true);
            mainFragment.addFragment(loginFragment, LoginFragment.class.getName(), fragmentTag);
        }
    }

    /**
     * With a BaseFragment on MainActivity, login opens as a fragment; with a null fragment, the UI
     * context's launchLoginScreen is used; any other fragment does nothing.
     */
    public static void launchSignin(Fragment mainFragment, String fragmentTag) {
        try {
            if (mainFragment != null && mainFragment.getActivity() != null && mainFragment.getActivity() instanceof MainActivity && mainFragment instanceof BaseFragment) {
                LoginFragment loginFragment = ((MainActivity) mainFragment.getActivity()).createNewLogInFragment(true, true);
                ((BaseFragment) mainFragment).addFragment(loginFragment, LoginFragment.class.getName(), fragmentTag);
            } else if (mainFragment == null) {
                ((MainActivity) Settings.GetSingltone().getUiContext()).launchLoginScreen();
            }
        } catch (IllegalStateException e) {
            // IllegalStateException from the fragment work is logged at debug level, not thrown.
            LogAdapter.debug(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Same behaviour as launchSigninFromPurchase.
     */
    public static void launchSignin(BaseFragment mainFragment, String fragmentTag, String fragmentTag1) {
        if (mainFragment != null && mainFragment.getActivity() != null && mainFragment.getActivity() instanceof MainActivity) {
            LoginFragment loginFragment = ((MainActivity) mainFragment.getActivity()).createNewLogInFragment(true, true);
            mainFragment.addFragment(loginFragment, LoginFragment.class.getName(), fragmentTag);
        }
    }

    /**
     * Result is the start date as abbreviated month, day and year, then a comma and a pipe,
     * directly followed by "9 AM - 11 AM". Any parse failure returns "".
     */
    public static String getDateTimeRange(String startDateTime, String endDateTime) {

        String outputDateTime = "";

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(yyyy_MM_dd_T_HH_mm_ss);
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("K a");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy,|");

            // "K" counts hours 0 to 11. The regex swaps leading zeros for 12 unless they are the
            // whole string, so "0 PM" becomes "12 PM" while "10 AM" is untouched.
            outputDateTime = simpleDateFormat.format(formatter.parse(startDateTime))
                    + simpleTimeFormat.format(formatter.parse(startDateTime)).replaceAll("^0+(?!$)", "12").toUpperCase()
                    + " - "
                    + simpleTimeFormat.format(formatter.parse(endDateTime)).replaceAll("^0+(?!$)", "12").toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputDateTime;
    }

    /**
     * Same-day inputs show "Today", others a short weekday, month and day; the hour follows in the
     * same 12-hour form as getDateTimeRange. Parse failures return "".
     */
    public static String getDisplayDateTime(String dateTime, String inputFormat) {

        String outputDateTime = "";

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(inputFormat);
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("K a");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd");
            Date currentDate = new Date();

            // Both dates are reduced to yyyyMMdd strings, so only the calendar day is compared,
            // not the time.
            String currentyyyyddmm = new SimpleDateFormat("yyyyMMdd").format(currentDate);
            String selectedyyyyddmm = new SimpleDateFormat("yyyyMMdd").format(formatter.parse(dateTime));

            if (currentyyyyddmm.equals(selectedyyyyddmm)) {
                outputDateTime = "Today";
            } else {
                outputDateTime = simpleDateFormat
                        .format(formatter.parse(dateTime));
            }

            outputDateTime += " " + simpleTimeFormat.format(formatter.parse(dateTime)).replaceAll("^0+(?!$)", "12").toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputDateTime;

    }

    /**
     * Gives TimeUtil's today label for today; otherwise the weekday, a comma and the date.
     */
    private static String getDate(String dateTime, String inputFormat) {
        String outputDateTime = "";

        if (TimeUtil.INSTANCE.isToday(dateTime, inputFormat)) {
            outputDateTime = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            outputDateTime += TimeUtil.INSTANCE.getDayOfWeek(dateTime, inputFormat) + ", " + TimeUtil.INSTANCE.getDate(dateTime, inputFormat);

        }
        return outputDateTime;

    }

    /**
     * Like getDate but without the weekday.
     */
    private static String getFulfillmentDate(String dateTime, String inputFormat) {
        String outputDateTime = "";

        if (TimeUtil.INSTANCE.isToday(dateTime, inputFormat)) {
            outputDateTime = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            outputDateTime +=  TimeUtil.INSTANCE.getDate(dateTime, inputFormat);

        }
        return outputDateTime;

    }

    /**
     * Today's label or the short weekday, then a space and the time range.
     */
    public static String getDisplayNextAvailableDateTime(String dateTime, String timeRange, String inputFormat) {

        String outputDateTime = "";

        if (TimeUtil.INSTANCE.isToday(dateTime, inputFormat)) {
            outputDateTime = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            outputDateTime = "" + TimeUtil.INSTANCE.getDayOfWeek(dateTime, inputFormat);
        }

        outputDateTime += " " + TimeUtil.INSTANCE.getTimeRange(dateTime, timeRange, inputFormat);
        return outputDateTime;
    }


    /**
     * Like getDisplayNextAvailableDateTime but with the full weekday name.
     */
    public static String getDisplayNextAvailableDateTimeForCTA(String dateTime, String timeRange, String inputFormat) {

        String outputDateTime = "";

        if (TimeUtil.INSTANCE.isToday(dateTime, inputFormat)) {
            outputDateTime = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            outputDateTime = "" + TimeUtil.INSTANCE.getDayOfWeekFull(dateTime, inputFormat);
        }

        outputDateTime += " " + TimeUtil.INSTANCE.getTimeRange(dateTime, timeRange, inputFormat);
        return outputDateTime;
    }

    /**
     * Joins getDate and the time range with " from ".
     */
    public static String getDeliveryDisplayScheduledDateTime(String dateTime, String timeRange, String inputFormat) {
        String outputDateTime = "";

        outputDateTime = getDate(dateTime, inputFormat);

        outputDateTime += " from " + TimeUtil.INSTANCE.getTimeRange(dateTime, timeRange, inputFormat);

        return outputDateTime;
    }


    /**
     * Joins the weekday-free date and the time range with ", ".
     */
    public static String getFulfillmentDateTimeRange(String dateTime, String timeRange, String inputFormat) {
        String outputDateTime = "";
        outputDateTime = getFulfillmentDate(dateTime, inputFormat);
        outputDateTime += ", " + TimeUtil.INSTANCE.getTimeRange(dateTime, timeRange, inputFormat);
        return outputDateTime;
    }

    /**
     * Joins the weekday-free date and the single time with ", ".
     */
    public static String getFulfillmentDateTime(String dateTime, String inputFormat) {
        String outputDateTime = "";
        outputDateTime = getFulfillmentDate(dateTime, inputFormat);
        outputDateTime += ", " + TimeUtil.INSTANCE.getTimeOnly(dateTime, inputFormat);
        return outputDateTime;
    }

    /**
     * Joins getDate and the single time with " at ".
     */
    public static String getDUGDisplayScheduledDateTime(String dateTime, String timeRange, String inputFormat) {
        String outputDateTime = "";

        outputDateTime = getDate(dateTime, inputFormat);

        outputDateTime += " at " + TimeUtil.INSTANCE.getTimeOnly(dateTime, inputFormat);

        return outputDateTime;
    }

    /**
     * Joins getDate and the time range with ", ".
     */
    public static String getDeliveryDisplayOrderDateTime(String dateTime, String timeRange, String inputFormat) {
        String outputDateTime = "";

        outputDateTime = getDate(dateTime, inputFormat);

        outputDateTime += ", " + TimeUtil.INSTANCE.getTimeRange(dateTime, timeRange, inputFormat);
        return outputDateTime;
    }

    /**
     * Joins getDate and the single time with ", ".
     */
    public static String getDUGDisplayOrderDateTime(String dateTime, String timeRange, String inputFormat) {

        String outputDateTime = "";

        outputDateTime = getDate(dateTime, inputFormat);

        outputDateTime += ", " + TimeUtil.INSTANCE.getTimeOnly(dateTime, inputFormat);

        return outputDateTime;
    }
}
