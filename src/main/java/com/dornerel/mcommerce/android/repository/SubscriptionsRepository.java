/*
 * Wraps the subscription fetch and update network calls in LiveData that a caller observes for the
 * result. Each method registers a one-off delegate on the object returned by
 * NetworkFactory.getUcaFactoryInstance(), builds the request on it and starts it, then returns the
 * LiveData before any reply arrives. The delegate later posts a DataWrapper: SUCCESS with the
 * body, or FAILED with the error text and code.
 */
package com.dornerel.mcommerce.android.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.model.account.Subscriptions;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;

public class SubscriptionsRepository {

    public LiveData<DataWrapper<Subscriptions>> getSubscriptions(MutableLiveData<DataWrapper<Subscriptions>> liveData, String userId) {

        // Reuses the caller's MutableLiveData when one is passed, so repeated fetches post into
        // the stream already being observed; null gets a fresh one.
        final MutableLiveData<DataWrapper<Subscriptions>> data = liveData == null ? new MutableLiveData<>() : liveData;

        // The delegate must be set before the request is built and started, since the fetch and
        // start calls are chained on what setCallBack returns.
        NetworkFactory.getUcaFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<Subscriptions>() {
            @Override
            public void onError(NetworkError networkError) {
                // postValue may be called from any thread and delivers the value to observers on
                // the main thread.
                data.postValue(new DataWrapper<>(null, DataWrapper.STATUS.FAILED,
                        networkError.getErrorString(), networkError.getErrorCode()));
            }

            @Override
            public void onSuccess(Subscriptions subscriptions) {
                if (subscriptions != null) {
                    data.postValue(new DataWrapper<>(subscriptions, DataWrapper.STATUS.SUCCESS));
                } else {
                    // A successful reply with no body is reported as FAILED with empty message and
                    // code strings, so a FAILED wrapper may carry no error text.
                    data.postValue(new DataWrapper<>(null, DataWrapper.STATUS.FAILED, "", ""));
                }
            }
        }).fetchSubscriptionsData(userId).startNwConnection();

        return data;
    }

    public LiveData<DataWrapper<Subscriptions>> updateSubscriptions(String id, boolean subscribed,String userId){
        // Unlike getSubscriptions, every update gets a new LiveData, so callers must observe the
        // returned object.
        final MutableLiveData<DataWrapper<Subscriptions>> data = new MutableLiveData<>();

        // The request is built with userId first, then id and subscribed, which differs from this
        // method's own parameter order.
        NetworkFactory.getUcaFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<Subscriptions>() {
            @Override
            public void onError(NetworkError networkError) {
                data.postValue(new DataWrapper<>(null, DataWrapper.STATUS.FAILED,
                        networkError.getErrorString(), networkError.getErrorCode()));
            }

            @Override
            public void onSuccess(Subscriptions subscriptions) {
                if (subscriptions != null) {
                    data.postValue(new DataWrapper<>(subscriptions, DataWrapper.STATUS.SUCCESS));
                } else {
                    data.postValue(new DataWrapper<>(null, DataWrapper.STATUS.FAILED, "", ""));
                }
            }
        }).updateSubscriptionsData(userId, id, subscribed).startNwConnection();

        return data;
    }
}
