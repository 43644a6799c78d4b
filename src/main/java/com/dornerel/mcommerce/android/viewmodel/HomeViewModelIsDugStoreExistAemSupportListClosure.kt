/*
 * A Gson TypeToken subclass that keeps the generic type ArrayList<DugArrivalStoreDetails>, so JSON
 * can be read into that list.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.DugArrivalStoreDetails
import java.util.ArrayList

class HomeViewModelIsDugStoreExistAemSupportListClosure internal constructor() : TypeToken<ArrayList<DugArrivalStoreDetails>>()
