/*
 * Fetches app message experiences from the network when the cached copy is stale, keeps only those
 * whose triggers match this app's banner and name a page, and stores them in preferences along
 * with a cache timestamp. Lookups later read that stored list on a background thread. For each
 * requested page they pick the first experience whose triggers also match the aisle, the user's
 * store and the app version. They map it to a content experience and post a page-keyed map to
 * LiveData, so lookups only see what an earlier fetch stored.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.model.Experience
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.LinkedHashMap

class AEMAppMessagesRepository {

    val ts = TimeStampPreferences(Settings.GetSingltone().appContext)
    val aemAppMessagesPreferences =
        AEMAppMessagesPreference(Settings.GetSingltone().appContext)
    private val userPreference = UserPreferences(Settings.GetSingltone().appContext)
    val bannerName = Settings.GetSingltone().appBanner.hostName.orEmpty()

    companion object {
        const val TAG = "AEMAppMessagesRepository"
    }

    suspend fun callAEMAppMessagesApi() {
        withContext(Dispatchers.IO) {
            // When the cache is still fresh, no request is made at all and the stored list is left
            // as is.
            if (ts.isAEMMessagesStale()) {
                NetworkFactory.getNetworkFactory<GeneralNetworkFactory>()
                    .setCallBack(object :
                        NWHandlerBaseNetworkModule.SuspendedDelegate<AEMAppMessagesResponse> {
                        override suspend fun onSuccess(response: AEMAppMessagesResponse) {
                            // An experience is kept only when it has triggers, its banner is null,
                            // empty or contains bannerName, and its pageName is non-empty; an
                            // experience with null triggers is dropped.
                            response.experience?.let { experienceList ->
                                aemAppMessagesPreferences.setExperienceList(
                                    experienceList.filter { experience ->
                                        experience.triggers?.let { trigger ->
                                            (trigger.banner.isNullOrEmpty() || trigger.banner.contains(
                                                bannerName
                                            )) &&
                                                    (!trigger.pageName.isNullOrEmpty())
                                        } ?: false
                                    }
                                )
                                // The timestamp is written only when the response carries an
                                // experience list, so a null list leaves the cache stale and the
                                // next call fetches again.
                                ts.setAEMAppMessagesCacheTime(Date().time)
                            }
                        }

                        override suspend fun onFailure(error: NetworkError) {
                            // A failure only logs; the stored list and timestamp keep their
                            // previous values.
                            LogAdapter.error(TAG, "Error code: ${error.errorCode}")
                        }
                    }).fetchAEMAppMessages()
                    .startSuspendedNwConnection()
            }
        }
    }

    /**
     * Method to fetch list of experiences for pairs of page name and aisle name.
     *
     * @param pageNames list of page name.
     * @return a map with a pair [pageName : ContentExperience].
     */
    fun getExperienceList(liveData: MutableLiveData<Map<String, ContentExperience>> = MutableLiveData(), aisleId : String = "",vararg pageNames: String):
            LiveData<Map<String, ContentExperience>> {
        // Insertion order follows pageNames, so observers see pages in the order they were
        // requested.
        val map = LinkedHashMap<String, ContentExperience>()
        // Preference reads run off the caller's thread; the result reaches observers through
        // postValue, which hands the value to the main thread.
        Thread {
            pageNames.forEach { pageName ->
                getExperience(page = pageName, aisleId).also {
                    // Pages without a mapped match are left out of the map rather than stored with
                    // null.
                    if (it != null) {
                        map[pageName] = it
                    }
                }
            }
            // Posted once after every page is processed; a repeated page name simply overwrites
            // its own key.
            liveData.postValue(map)
        }.start()
        // Returned at once, before the thread finishes, so the map arrives later through the
        // observer.
        return liveData
    }

    private fun getExperience(page: String, aisleID: String): ContentExperience? {
        // The stored list is read again for every page name.
        val experienceList = aemAppMessagesPreferences.getExperienceList()
        val expList = arrayListOf<Experience>()
        // A trigger matches when pageName contains page, and each of aisleId, storeId and
        // appVersion is either empty or contains the aisle, the user's store id or "11.19.0"
        // respectively.
        experienceList.forEach { experience ->
            experience.triggers?.let { trigger ->
                if (trigger.pageName?.contains(page) == true && (trigger.aisleId.isNullOrEmpty() || trigger.aisleId.contains(
                        aisleID
                    )) &&
                    (
                            trigger.storeId.isNullOrEmpty() || trigger.storeId.contains(
                                userPreference.storeId
                            )
                            ) && (trigger.appVersion.isNullOrEmpty() || trigger.appVersion.contains("11.19.0"))
                ) {
                    expList.add(experience)
                }
            }
        }
        // Only the first match is used; if its content type is not "image", mapping yields null
        // and the page is omitted.
        return expList.firstOrNull().mapContentMessage()

    }

    /**
     * Method to fetch list of experiences for relevant page name.
     *
     * @param pageNames list of page name.
     * @return a map with a pair [pageName : ContentExperience].
     */
    fun getExperienceList(
        liveData: MutableLiveData<Map<String, ContentExperience>>,
        vararg pageNames: String
    ): LiveData<Map<String, ContentExperience>> =
        getExperienceList(liveData = liveData, aisleId = "", pageNames = *pageNames)

    /**
     * Uses a fresh LiveData and no aisle, so matching depends only on page, store and version.
     */
    fun getExperienceList(
        vararg pageNames: String
    ): LiveData<Map<String, ContentExperience>> =
        getExperienceList(liveData = MutableLiveData(), aisleId = "", pageNames = *pageNames)
}
