/*
 * Handles account changes for the signed-in user: it reads cached profile fields from
 * UserPreferences and sends email, password and phone updates through the UCA network factory.
 * Each update method sets a callback, builds the request from stored values (safe customer GUID,
 * current email), starts the connection and returns a LiveData. The callback later fills that
 * LiveData with a DataWrapper marked SUCCESS or FAILED. On success, some methods write the new
 * value back into local stores so later reads and logins see it.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.mcommerce.android.model.account.Profile
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.util.Settings

/**
 * This Class accepts all the account related requests and proecess them.
 */

public class AccountRepository {

    /* Account Information*/
    private val userPreferences: UserPreferences
    private val loginPreferences: LoginPreferences

    private val ssoAccountRepository: SSOAccountRepository

    /**
     * All three stores are built from the same application context, taken from the Settings
     * singleton.
     */
    public constructor() {
        userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
        ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().getAppContext())
    }

    fun getFirstName(): String? {
        return userPreferences.getFirstName()
    }

    fun getEmail(): String? {
        return userPreferences.getEmail()
    }

    fun getPhoneNumber(): String? {
        return userPreferences.getPhoneNumber()
    }

    fun getSafeCustGuid(): String? {
        return userPreferences.getSafeCustGuID()
    }

    /**
     * Returns the LiveData it was given at once; the result arrives later through the callback. It
     * uses data.value rather than postValue, so the callback has to run on the main thread, as
     * LiveData.setValue requires.
     */
    fun ucaEmailUpdateSync(
        data: MutableLiveData<DataWrapper<String>>,
        newEmail: String
    ): MutableLiveData<DataWrapper<String>> {

        // The old email is read from userPreferences when the request is built, before onSuccess
        // overwrites it. An absent GUID is sent as an empty string.
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Profile?> {

                override fun onSuccess(response: Profile?) {

                    // The email returned by the server, not newEmail, is copied into user, SSO and
                    // login stores so all three agree. A null response or null emailId skips the
                    // writes but still reports SUCCESS with null data.
                    response?.let {
                        it.emailId?.let {
                            userPreferences.setEmail(it)
                            ssoAccountRepository.setLocalSSOAccountEmail(it)
                            loginPreferences.setUserId(it)
                        }
                    }
                    data.value = DataWrapper(response?.emailId, SUCCESS)
                }

                override fun onError(error: NetworkError) {
                    // Failures carry the server's error string and code so observers can show or
                    // branch on them.
                    data.value = DataWrapper(null, FAILED, error.errorString, error.errorCode)
                }
            })
            .updateEmail(
                userPreferences.getSafeCustGuID() ?: "", newEmail, userPreferences.getEmail()
            ).startNwConnection()

        return data
    }

    fun updatePassword(
        dw: MutableLiveData<DataWrapper<Any>>?,
        inCurrentPwd: String,
        inNewPwd: String
    ): LiveData<DataWrapper<Any>> {
        // A caller-supplied LiveData is reused so observers already attached get the result;
        // otherwise a fresh one is made and must be observed by the caller.
        val liveData: MutableLiveData<DataWrapper<Any>> =
            if (dw == null) MutableLiveData() else dw
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ResetPasswordResponse?> {

                override fun onSuccess(response: ResetPasswordResponse?) {
                    // Saved credentials change only after the server accepts the new password, so
                    // a failed change leaves the stored login intact.
                    loginPreferences.setLoginCredentials(userPreferences.getEmail(), inNewPwd)
                    // postValue can be called from any thread; observers receive the value on the
                    // main thread.
                    liveData.postValue(DataWrapper<Any>(null, SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    liveData.postValue(DataWrapper<Any>(null, FAILED, error.errorString, error.errorCode))
                }

            })
            .updatePassword(userPreferences.getEmail(), inNewPwd, inCurrentPwd)
            .startNwConnection()

        return liveData

    }


    /**
     * Sends the number with the "Delivery" type and caches nothing locally, so getPhoneNumber
     * still returns the primary number.
     */
    fun updateContactPhoneNumber(
        dataWrapper: MutableLiveData<DataWrapper<Any>>?, phoneNumber: String
    ): LiveData<DataWrapper<Any>> {
        val liveData: MutableLiveData<DataWrapper<Any>> =
            if (dataWrapper == null) MutableLiveData<DataWrapper<Any>>() else dataWrapper

        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Profile?> {

                override fun onSuccess(response: Profile?) {
                    liveData.postValue(DataWrapper<Any>(null, SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    liveData.postValue(DataWrapper<Any>(null, FAILED, error.errorString, error.errorCode))
                }

            })
            .updatePhoneNumber(
                userPreferences.getSafeCustGuID() ?: "", userPreferences.getEmail(),
                phoneNumber, "Delivery"
            ).startNwConnection()
        return liveData
    }

    /**
     * Same request as the contact update but with the "Primary" type. It caches the phoneNumber
     * argument, not the response, so getPhoneNumber reflects the number the caller sent.
     */
    fun updatePrimaryPhoneNumber(
        dataWrapper: MutableLiveData<DataWrapper<Any>>?, phoneNumber: String
    ): LiveData<DataWrapper<Any>> {
        val liveData: MutableLiveData<DataWrapper<Any>> =
            if (dataWrapper == null) MutableLiveData<DataWrapper<Any>>() else dataWrapper

        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Profile?> {

                override fun onSuccess(response: Profile?) {
                    userPreferences.setPhoneNumber(phoneNumber)
                    liveData.postValue(DataWrapper<Any>(null, SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    liveData.postValue(DataWrapper<Any>(null, FAILED, error.errorString, error.errorCode))
                }

            })
            .updatePhoneNumber(
                userPreferences.getSafeCustGuID() ?: "", userPreferences.getEmail(),
                phoneNumber, "Primary"
            ).startNwConnection()
        return liveData
    }


}
