package com.dornerel.pharmacy.model

import com.dornerel.core.component.data.DataWrapper

/** This data model carries the vaccine list state */
data class VaccinesListData(
  val covidVaccineSelected: Boolean = false,
  val errorModel: ErrorModel? = null,
  val status: DataWrapper.STATUS = DataWrapper.STATUS.SUCCESS
)
