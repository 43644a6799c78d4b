/*
 * Gson TypeToken capturing ArrayList<State>, so JSON arrays deserialize into typed State lists.
 */
package com.dornerel.pharmacy.viewmodel

import com.google.gson.reflect.TypeToken
import com.dornerel.pharmacy.model.State

import java.util.ArrayList

class ShopperInformationViewModelLoadStatesListTypeClosure internal constructor() : TypeToken<ArrayList<State>>()
