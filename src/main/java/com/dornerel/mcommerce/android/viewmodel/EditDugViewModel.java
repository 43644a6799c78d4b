/*
 * Edits the pickup store the user shops at. It validates a zip code, asks a repository for the
 * stores near it and shows them through bindable properties. It then saves the chosen store as a
 * delivery preference. syncDugStores writes a result into storesLive. The screen observing that
 * LiveData is expected to pass each result back to onDugStoresChanged, which clears the loading
 * flag and sets the error and status flags. The mode and the injected UserPreferences decide
 * whether the typed zip is written back as the temporary zip. Those preferences must be injected
 * before any zip or cart method runs.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.Cart;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject;
import com.dornerel.mcommerce.android.model.account.Store;
import com.dornerel.mcommerce.android.model.profile.ProfileResponse;
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.DugRepository;
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository;
import com.dornerel.mcommerce.android.repository.StoreRepository;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.List;

public class EditDugViewModel extends BaseObservableViewModel {

    private final String TAG = EditDugViewModel.class.getSimpleName();

    private Context mContext;
    private UserPreferences userPreferences;

    public static final int ACCOUNT_MODE = 1;
    public static final int ORDER_INFO_MODE = 2;

    /**
     * Zero means neither named mode. Any value other than ACCOUNT_MODE or ORDER_INFO_MODE lets the
     * zip code be read from and saved to the temporary zip in UserPreferences.
     */
    private int mode = 0;
    private String startingStoreId = "";
    private String selectedStoreId = "";
    private String zipCode;
    private String zipCodeErrorMessage;
    private boolean zipCodeError = false;
    private boolean showZipCodeStatus = false;
    private boolean loading = false;

    private DugRepository dugRepository;
    private StoreRepository storeRepository;

    private SelectServiceTypeRepository serviceTypeRepository;

    private List<DugObject> stores = new ArrayList<>();
    private String bannerSaved;

    /**
     * These are exposed only as LiveData but created as MutableLiveData. The methods below cast
     * them back when they pass them on for writing, so the concrete type must stay mutable.
     */
    private final LiveData<DataWrapper<List<DugObject>>> storesLive = new MutableLiveData<DataWrapper<List<DugObject>>>();
    private final LiveData<DataWrapper<Store>> updateStoreLive = new MutableLiveData<DataWrapper<Store>>();
    private final LiveData<DataWrapper<ProfileResponse>> updatePreferenceLive = new MutableLiveData<DataWrapper<ProfileResponse>>();

    private LoginPreferences loginPreferences;

    public EditDugViewModel() {
        dugRepository = new DugRepository();
        storeRepository = new StoreRepository();
        serviceTypeRepository = new SelectServiceTypeRepository();
        loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
    }

    public void injectContext(Context context) {
        mContext = context;
    }

    /**
     * Keeps the preferences for the later zip, cart and result-handling calls. The early return
     * only works if setMode has already been called. In the other modes the zip comes from the
     * temporary zip when it is non-empty, otherwise from the postal code. It is then stored back
     * as the temporary zip, so both fields hold the same value afterwards.
     */
    public void injectUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
        if (mode == ACCOUNT_MODE || mode == ORDER_INFO_MODE ) {
            return;
        }
        zipCode = (userPreferences.getTemporaryZip() != null && !userPreferences.getTemporaryZip().isEmpty()) ? userPreferences.getTemporaryZip() : userPreferences.getPostalCode();
        this.notifyPropertyChanged(BR.zipCode);
        userPreferences.setTemporaryZip(zipCode);
    }

    @Bindable
    public List<DugObject> getStores() {
        return stores;
    }

    public void setStores(List<DugObject> stores) {
        this.stores = stores;
        this.notifyPropertyChanged(BR.stores);
    }

    public void setStartingStoreId(String startingStoreId) {
        this.startingStoreId = startingStoreId;
        this.notifyPropertyChanged(BR.startingStoreId);
    }

    @Bindable
    public String getStartingStoreId() {
        return startingStoreId;
    }

    @Bindable
    public String getSelectedStoreId() {
        return selectedStoreId;
    }

    public void setSelectedStoreId(String selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
        this.notifyPropertyChanged(BR.selectedStoreId);
    }

    public LiveData<DataWrapper<List<DugObject>>> getObservableStores() {
        return storesLive;
    }

    public LiveData<DataWrapper<Store>> getObservableUpdateStore() {
        return updateStoreLive;
    }

    public LiveData<DataWrapper<ProfileResponse>> getUpdatePreferenceLiveData() {
        return updatePreferenceLive;
    }

    public String getBannerSaved() {
        return bannerSaved;
    }

    public boolean isSameBanner() {
        return BannerUtils.isSameBanner(bannerSaved);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Unlike injectUserPreferences, this takes an empty temporary zip as it is, because only null
     * falls back to the postal code. It also fires no property change, so a bound field is not
     * refreshed.
     */
    public void refreshZipCode() {
        zipCode = (userPreferences.getTemporaryZip() != null) ? userPreferences.getTemporaryZip() : userPreferences.getPostalCode();
    }

    @Bindable
    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
        this.notifyPropertyChanged(BR.zipCode);
    }

    @Bindable
    public boolean isZipCodeError() {
        return zipCodeError;
    }

    public void setZipCodeError(boolean zipCodeError) {
        this.zipCodeError = zipCodeError;
        this.notifyPropertyChanged(BR.zipCodeError);
    }

    @Bindable
    public boolean isShowZipCodeStatus() {
        return showZipCodeStatus;
    }

    public void setShowZipCodeStatus(boolean showZipCodeStatus) {
        this.showZipCodeStatus = showZipCodeStatus;
        this.notifyPropertyChanged(BR.showZipCodeStatus);
    }

    @Bindable
    public String getZipCodeErrorMessage() {
        return zipCodeErrorMessage;
    }

    public void setZipCodeErrorMessage(String zipCodeErrorMessage) {
        this.zipCodeErrorMessage = zipCodeErrorMessage;
        this.notifyPropertyChanged(BR.zipCodeErrorMessage);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        this.notifyPropertyChanged(BR.loading);
    }

    /**
     * Meant as the editor-action listener of the zip field. Only the search key starts a lookup
     * and consumes the event; every other action returns false so the keyboard handles it.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            syncDugStores();
            return true;
        }
        return false;
    }

    /**
     * Loading is switched on here and only switched off in onDugStoresChanged, so that method must
     * receive every result. A zip in the redirect filter list fails at once with the list's error
     * code and its message for that zip. Otherwise only a five-character zip reaches the
     * repository. For example, "1234" or null fails with the invalid-zip string, which needs
     * injectContext to have run first. The length check does not test for digits.
     */
    public void syncDugStores() {
        setLoading(true);
        if (storeRepository.isFilteredZip(zipCode)) {
            ((MutableLiveData) storesLive).setValue(new DataWrapper<List<DugObject>>(new ArrayList<>(), DataWrapper.STATUS.FAILED, null, StoreRedirectFilterObject.getERROR_CODE(), StoreRedirectFilterObject.getLIST().get(zipCode)));
        } else {
            if (zipCode != null && zipCode.length() == 5)
                dugRepository.getDugStoresByZipCode((MutableLiveData) storesLive, zipCode, false);
            else
                ((MutableLiveData) storesLive).setValue(new DataWrapper<List<DugObject>>(new ArrayList<>(), DataWrapper.STATUS.FAILED, mContext.getString(R.string.account_dug_text_zip_code_not_valid)));
        }
    }

    /**
     * The store's own banner wins; otherwise the app's current banner host name is saved. The
     * saved banner is later used by isSameBanner and fetchCart. A null store number or zip is sent
     * as an empty string, and the outcome arrives on updatePreferenceLive.
     */
    public void updateSelectedStore(DugObject store, String preferredServiceType) {
        bannerSaved = store.getBanner() != null ? store.getBanner() : Settings.GetSingltone().getAppBanner().getHostName();
        serviceTypeRepository.updateUCADeliveryPrefs((MutableLiveData<DataWrapper<ProfileResponse>>) updatePreferenceLive, store.getRoNo() != null ? store.getRoNo() : "", bannerSaved, store.getZipCode() != null ? store.getZipCode() : "", store.getFullAddress(), false);
    }

    /**
     * Requests the cart only for a logged-in user whose saved banner matches the current one and
     * who has a store id. Both delegate callbacks are empty, so nothing in this class uses the
     * response or the error.
     */
    public void fetchCart() {
        if (loginPreferences.getIsLoggedIn() && BannerUtils.isSameBanner(bannerSaved)) {
            ExternalNWCartDelegate externalNWCartDelegate = new ExternalNWCartDelegate() {
                @Override
                public void onSuccess(Cart response) {

                }

                @Override
                public void onError(NetworkError error) {

                }
            };
            if (!TextUtils.isEmpty(userPreferences.getStoreId())) {
                NetworkFactory.getErumsFactoryInstance().setCallBack(externalNWCartDelegate).getCartLegacy().startNwConnection();
            }
        }
    }

    /**
     * The response list becomes the bound store list even on failure. The failure paths in
     * syncDugStores supply an empty list there. On success the typed zip is saved as the temporary
     * zip, except in the two named modes. The NO_STORES_FOUND code is compared case-insensitively
     * and is the only error that replaces the error message. Any other failure sets the error flag
     * but keeps the previous message. Each clear() empties the list object just taken from the
     * response.
     */
    public void onDugStoresChanged(DataWrapper<List<DugObject>> response) {
        setLoading(false);
        setStores(response.getData());
        if (response.getStatus() != null && response.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
            if (mode != ACCOUNT_MODE && mode != ORDER_INFO_MODE) {
                userPreferences.setTemporaryZip(zipCode);
            }
            setZipCodeError(false);
            setShowZipCodeStatus(true);
        } else if (response.getErrorCode() != null && response.getErrorCode().equalsIgnoreCase("NO_STORES_FOUND")) {
            stores.clear();
            setZipCodeError(true);
            setShowZipCodeStatus(true);
            setZipCodeErrorMessage(response.getMessage());
        } else {
            stores.clear();
            setZipCodeError(true);
            setShowZipCodeStatus(true);
        }
    }
}
