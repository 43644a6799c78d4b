/*
 * Backs a communication-preferences screen with data-bound toggles for push notifications and for
 * four subscription codes: J4U, EmailSave, GroceryDel and ProdRecall. getSubscriptions loads the
 * customer's subscriptions from the repository, and rebuilds a code-to-enabled map from each
 * result that passes through; the switch and visibility getters read that map. The getters are not
 * refreshed on their own, so notifyVariables has to be called after a new result arrives. User
 * toggles send updates back through the repository, while the push toggle reads the system
 * notification state and opens system settings, which needs injectContext to have been called
 * first.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.model.SubscriptionDetails;
import com.dornerel.mcommerce.android.model.account.Subscriptions;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.SubscriptionsRepository;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.HashMap;

public class CommunicationPreferencesViewModel extends BaseObservableViewModel {

    private static final String TAG = CommunicationPreferencesViewModel.class.getSimpleName();

    private UserPreferences userPreferences;

    private SubscriptionsRepository subscriptionsRepository;

    private LiveData<DataWrapper<Subscriptions>> subscriptions;

    private Context mContext;

    /**
     * Maps each subscription code to its enabled flag. It is null until the first result passes
     * through getSubscriptions, and it is rebuilt from scratch on each result.
     */
    private HashMap<String, Boolean> subscriptionDetails;

    private boolean getApiError = false;

    public CommunicationPreferencesViewModel() {
        subscriptionsRepository = new SubscriptionsRepository();
    }

    /**
     * Creates UserPreferences lazily from the application context on first use, then returns the
     * stored customer id from it.
     */
    private String getCustomerId() {
        if (userPreferences == null )
            userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        return userPreferences !=null ? userPreferences.getSafeCustGuID():"";
    }

    public void injectContext(Context context) {
        mContext = context;
    }

    /*
     * For Push Notification toggle button seek changed notification.
     */
    @Bindable
    public boolean isPushSwitch() {
        // Check if notifications are enabled
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        // Reflects the system notification setting rather than a stored preference;
        // updatePushNotification makes bound views read this getter again.
        return notificationManager.areNotificationsEnabled();
    }

    public void updatePushNotification() {
        notifyPropertyChanged(BR.pushSwitch);
    }

    public void onPushSwitchChanged(View view) {

        // Acts only while the view is pressed, which separates a user toggle from a change that
        // data binding makes when it sets the checked state.
        if (view.isPressed()) {

            Intent intent = new Intent();

            // Above N_MR1, the settings screen takes the package through the framework extra, and
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
            // Older releases use the app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", mContext.getPackageName());
                intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            }

            mContext.startActivity(intent);

        }

    }

    /*
     *  For J4U toggle button seek changed notification.
     */
    @Bindable
    public boolean isJ4USwitch() {

        // Until a successful result with data has loaded, the switch reports on. After that it is
        // on only when the code is present with status S. Example: J4U with status U gives false,
        // and a missing J4U also gives false.
        if (subscriptions != null && subscriptions.getValue() != null &&
                subscriptions.getValue().getData() != null && subscriptions.getValue().getStatus().equals(DataWrapper.STATUS.SUCCESS)) {

            if (subscriptionDetails != null && subscriptionDetails.containsKey("J4U")
                    && subscriptionDetails.get("J4U")) {
                return true;
            } else {
                return false;
            }
        } else {

            return true;
        }
    }


    @Bindable
    public boolean isJ4UVisible() {

        // Visibility depends only on whether the code is present in the map, not on its status, so
        // a code missing from the result hides its row.
        if (subscriptionDetails != null
                && subscriptionDetails.containsKey("J4U")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The pressed check keeps binding-driven changes from posting updates. The repository call
     * carries the code, the new state and the customer id.
     */
    public void onJ4UCheckedChanged(View view, boolean isChecked) {

        if (view.isPressed()) {
            subscriptionsRepository.updateSubscriptions("J4U", isChecked, getCustomerId());
        }
    }

    /*
     *  For Weekly Specials toggle button(EmailSave) seek changed notification.
     */
    @Bindable
    public boolean isWeeklySpecialsSwitch() {

        // Same rule as isJ4USwitch, applied to the EmailSave code.
        if (subscriptions != null && subscriptions.getValue() != null &&
                subscriptions.getValue().getData() != null && subscriptions.getValue().getStatus().equals(DataWrapper.STATUS.SUCCESS)) {

            if (subscriptionDetails != null && subscriptionDetails.containsKey("EmailSave")
                    && subscriptionDetails.get("EmailSave")) {
                return true;
            } else {
                return false;
            }
        } else {

            return true;
        }
    }

    @Bindable
    public boolean isWeeklySpecialsVisible() {

        if (subscriptionDetails != null
                && subscriptionDetails.containsKey("EmailSave")) {
            return true;
        } else {
            return false;
        }
    }

    public void onWeeklySpecialsCheckedChanged(View view, boolean isChecked) {

        if (view.isPressed()) {

            subscriptionsRepository.updateSubscriptions("EmailSave", isChecked, getCustomerId());
        }
    }

    /*
     *  For Grocery Delivery toggle button(GroceryDel) seek changed notification.
     */
    @Bindable
    public boolean isGroceryDeliverySwitch() {
        // GroceryDel follows the same rule: on until data has loaded, then on only for status S.
        if (subscriptions != null && subscriptions.getValue() != null &&
                subscriptions.getValue().getData() != null && subscriptions.getValue().getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
            if (subscriptionDetails != null && subscriptionDetails.containsKey("GroceryDel")
                    && subscriptionDetails.get("GroceryDel")) {
                return true;
            } else {
                return false;
            }
        } else {

            return true;
        }
    }

    @Bindable
    public boolean isGroceryDeliveryVisible() {

        if (subscriptionDetails != null
                && subscriptionDetails.containsKey("GroceryDel")) {
            return true;
        } else {
            return false;
        }
    }

    public void onGroceryDeliveryCheckedChanged(View view, boolean isChecked) {
        if (view.isPressed()) {
            subscriptionsRepository.updateSubscriptions("GroceryDel", isChecked, getCustomerId());
        }
    }

    /*
     *  For J4U Recalls toggle button(ProdRecall) seek changed notification.
     */
    @Bindable
    public boolean isJ4URecallsSwitch() {
        // ProdRecall follows the same rule as the other switches.
        if (subscriptions != null && subscriptions.getValue() != null &&
                subscriptions.getValue().getData() != null && subscriptions.getValue().getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
            if (subscriptionDetails != null && subscriptionDetails.containsKey("ProdRecall")
                    && subscriptionDetails.get("ProdRecall")) {
                return true;
            } else {
                return false;
            }
        } else {

            return true;
        }


    }

    @Bindable
    public boolean isJ4URecallsVisible() {
        if (subscriptionDetails != null
                && subscriptionDetails.containsKey("ProdRecall")) {
            return true;
        } else {
            return false;
        }
    }

    public void onJ4URecallsCheckedChanged(View view, boolean isChecked) {

        if (view.isPressed()) {
            subscriptionsRepository.updateSubscriptions("ProdRecall", isChecked, getCustomerId());
        }

    }

    /**
     * Installs a touch listener that consumes move events, so the switch cannot be dragged and
     * only taps get through. It must run before the user interacts, and each call replaces any
     * previous listener.
     */
    public void onPushSwitchClick(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            return action == MotionEvent.ACTION_MOVE;
        });

    }


    public LiveData<DataWrapper<Subscriptions>> getSubscriptions() {
        // The current field value, null on the first call, is passed along with the customer id,
        // and the field is then replaced by the LiveData the repository returns.
        subscriptions = subscriptionsRepository.getSubscriptions((MutableLiveData) this.subscriptions, getCustomerId());
        // The mapping runs for each result while the LiveData is observed and puts a fresh map in
        // subscriptionDetails, so codes that are no longer present disappear. Only a SUCCESS
        // result with a detail list fills the map; otherwise it stays empty. Status S maps to
        // true, and any other status maps to false.
        subscriptions = Transformations.map(subscriptions, subscriptions -> {
          subscriptionDetails = new HashMap<>();
            if (subscriptions != null && subscriptions.getData() != null &&
                    subscriptions.getData().getSubscriptionDetails() != null && subscriptions.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
                for (SubscriptionDetails subscription :
                        subscriptions.getData().getSubscriptionDetails()) {
                    subscriptionDetails.put(subscription.getSubscriptionCode(), subscription.getSubscriptionStatusCode().equalsIgnoreCase("S") ? true : false);
                }
            }
            return subscriptions;
        });
        return subscriptions;


    }

    @Override
    public void notifyVariables() {
        // Covers every bound getter of the subscription toggles plus the error flag; a new
        // bindable getter needs its BR id added here before it will refresh.
        notifyPropertyChanged(BR.j4USwitch);
        notifyPropertyChanged(BR.j4UVisible);
        notifyPropertyChanged(BR.weeklySpecialsSwitch);
        notifyPropertyChanged(BR.weeklySpecialsVisible);
        notifyPropertyChanged(BR.groceryDeliverySwitch);
        notifyPropertyChanged(BR.groceryDeliveryVisible);
        notifyPropertyChanged(BR.j4URecallsSwitch);
        notifyPropertyChanged(BR.j4URecallsVisible);
        notifyPropertyChanged(BR.getApiError);

    }

    @Bindable
    public boolean isGetApiError() {
        return this.getApiError;
    }

    /**
     * Only stores the flag and sends no notification, so notifyVariables must follow for bound
     * views to show the change.
     */
    public void setGetApiError(boolean getApiError) {

        this.getApiError = getApiError;
    }


}
