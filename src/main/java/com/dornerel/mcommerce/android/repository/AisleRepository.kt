/*
 * Keeps three local tables of store departments in step with network calls and hands the results
 * back as flows. The shop-by-aisle path fetches a department hierarchy for the user's store. It
 * flattens departments, aisles and shelves into rows linked by parent id, then replaces the
 * department table before emitting. The BOGO and club card paths parse their responses into rows,
 * replace their own tables and record a time in preferences. When those two calls fail, they fall
 * back to the stored rows. Database work runs on the IO dispatcher, and a table is replaced only
 * when the new batch has rows.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues

import com.dornerel.mcommerce.android.db.AisleDBManager
import com.dornerel.mcommerce.android.db.BogoDeptDBManager
import com.dornerel.mcommerce.android.db.ClubCardDeptDBManager
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.BogoDepartmentResponse
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AisleRepository {
    internal val aisleDb: AisleDBManager = AisleDBManager()
    internal val bogoDb: BogoDeptDBManager = BogoDeptDBManager()
    internal val clubCardDb: ClubCardDeptDBManager = ClubCardDeptDBManager()
    /**
     * The store id read from these preferences picks which store every network request in this
     * class asks about.
     */
    internal val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
    internal val ts: TimeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())

    suspend fun fetchShopByAisle(): Flow<DataWrapper<ArrayList<Any>>> = flow {
        val fetchAisleHierarchy = AisleHierarchy(userPreferences.getStoreId())
        val response = fetchAisleHierarchy.execute()
        // Any status outside 200..299 emits Failure at once; unlike the BOGO and club card flows,
        // this one has no local fallback.
        when (response.statusCode.code) {
            in 200..299 -> {
                val departments = response.GetResponse<DepartmentResponse>()?.department
                // The write finishes before the emit, but it catches its own exceptions, so
                // Success is still emitted when the write failed.
                insertAilesDataToDB(departments)
                // A success body without a department list throws here; by then the write step has
                // seen null and written nothing.
                emit(Success(ResponseData(ArrayList<Any>(departments!!))))
            }
            else -> {
                emit(Failure(response.errorMessage!!))
            }
        }
    }

    // Flattens departments, their aisles and shelves into rows and replaces the department table with them
    suspend fun insertAilesDataToDB(departments: List<Department>?): Any =
        withContext(Dispatchers.IO) {
            // Any exception is logged and becomes the block's value, so callers get either the row
            // list or the log call's result; fetchShopByAisle ignores it.
            try {
                val lToInsert = arrayListOf<ContentValues>()
                if (departments != null) {
                    for (department in departments) {
                        // A missing id becomes "0", which is also the parent id of top-level rows.
                        // For example, a department with a null id has its aisles stored under
                        // parent "0", next to the departments themselves.
                        val lDeptId = department.departmentId ?: "0"
                        val lDeptName = formattedDepartmentName(department.departmentName)
                        // Department rows get parent "0", which marks the top level that
                        // fetchAisleChildObjects("0") returns.
                        lToInsert.add(
                            aisleDb.getAislesContentValues(
                                lDeptId, lDeptName
                                , "0"
                            )
                        )
                        if (department.aisles != null) {
                            for (aisle in department.aisles) {
                                val lAisleId = aisle.aisleId ?: "0"
                                val lAisleDesc = aisle.aisleName?.trim() ?: ""
                                lToInsert.add(
                                    aisleDb.getAislesContentValues(
                                        lAisleId, lAisleDesc
                                        , lDeptId
                                    )
                                )
                                if (aisle.shelves != null) {
                                    for (shelve in aisle.shelves) {
                                        val lShelfId = shelve.shelfId ?: "0"
                                        val shelfDesc = shelve.shelfName?.trim() ?: ""
                                        // Only shelf rows pass the extra "true" argument;
                                        // department and aisle rows use the three-argument form.
                                        lToInsert.add(
                                            aisleDb.getAislesContentValues(
                                                lShelfId, shelfDesc, lAisleId,
                                                "true"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // A null or empty input leaves the old table untouched, so earlier data stays
                    // rather than being wiped.
                    if (lToInsert.size > 0) {
                        aisleDb.deleteData(EcommDBConstants.TABLE_NAME_DEPT, null, null)
                        aisleDb.insertData(EcommDBConstants.TABLE_NAME_DEPT, lToInsert)
                        LogAdapter.debug("AisleRepository", "New aisle data insertion is done")
                    }
                }
                // A null department list still returns an empty list here.
                lToInsert
            } catch (de: Exception) {
                LogAdapter.error(
                    "AisleRepository",
                    "Exception when writing departments list from Aisle DB: " + de.message
                )
            }
        }

    fun fetchAisleChildObjects(parentId: String): ArrayList<AisleObject> {
        LogAdapter.debug("AisleRepository", "Fetch child aisles from DB")
        // The parent id is bound through the "?" placeholder, and the rows come back ordered by
        // name descending; for example, "0" yields the top-level departments.
        return aisleDb.getAllDepartmentsForChildAisles(
            EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID + " = ? "
            , arrayOf(parentId)
            , EcommDBConstants.COLUMN_NAME_NAME + " DESC"
        )
    }

    suspend fun fetchBogoAisleList(): Flow<DataWrapper<ArrayList<Any>>> = flow {
        val fetchBogoAisles = BogoAisle(userPreferences.getStoreId())
        val response = fetchBogoAisles.execute()
        when (response.statusCode.code) {
            in 200..299 -> {
                val bogoAislesList = response.GetResponse<BogoDepartmentResponse>()?.departments
                // The request object turns the response departments into ready-made rows for the
                // BOGO table.
                val contentValues = fetchBogoAisles.parseBogoAisleResponse(bogoAislesList)
                saveBogoAisleListIntoDB(contentValues)
                emit(Success(ResponseData(ArrayList<Any>(contentValues))))
            }
            else -> {
                // On failure, earlier stored rows are served as Success however old they are;
                // Failure is emitted only when the table has none.
                val localList = fetchBogoAisleListFromDB()
                if (localList.isNotEmpty()) {
                    emit(Success(ResponseData(localList)))
                } else {
                    emit(Failure(response.errorMessage!!))
                }
            }
        }
    }

    internal suspend fun saveBogoAisleListIntoDB(contentValues: ArrayList<ContentValues>) =
        withContext(Dispatchers.IO) {
            if (contentValues.size > 0) {
                bogoDb.deleteData(EcommDBConstants.TABLE_NAME_BOGO_DEPT, null, null)
                bogoDb.insertData(EcommDBConstants.TABLE_NAME_BOGO_DEPT, contentValues)
                // The timestamp, in epoch milliseconds, changes only when rows were actually
                // replaced.
                ts.bogoSpecialts = Date().time
            }
        }

    internal suspend fun fetchBogoAisleListFromDB(): ArrayList<Any> = withContext(Dispatchers.IO) {
        // Only rows whose BOGO flag column equals "1" are returned.
        bogoDb.getAllCatalogDepartments(
            EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT + " = ? "
            , arrayOf("1")
        )
    }

    suspend fun fetchClubCardAisleList(): Flow<DataWrapper<ArrayList<Any>>> = flow {
        val fetchClubCardAisles = ClubCardAisles(userPreferences.getStoreId())
        val response = fetchClubCardAisles.execute()
        when (response.statusCode.code) {
            in 200..299 -> {
                // Club card responses are read with the same response type as the BOGO ones but
                // are parsed into rows by the club card request.
                val bogoAislesList = response.GetResponse<BogoDepartmentResponse>()?.departments
                val contentValues = fetchClubCardAisles.parseClubCardAisleResponse(bogoAislesList)
                saveClubCardAisleListIntoDB(contentValues)
                emit(Success(ResponseData(ArrayList<Any>(contentValues))))
            }
            else -> {
                val localList = fetchClubCardAisleListFromDB()
                if (localList.isNotEmpty()) {
                    emit(Success(ResponseData(localList)))
                } else {
                    emit(Failure(response.errorMessage!!))
                }
            }
        }
    }

    internal suspend fun saveClubCardAisleListIntoDB(contentValues: ArrayList<ContentValues>) =
        withContext(Dispatchers.IO) {
            if (contentValues.size > 0) {
                clubCardDb.deleteData(EcommDBConstants.TABLE_NAME_CLUB_CARD_DEPT, null, null)
                clubCardDb.insertData(EcommDBConstants.TABLE_NAME_CLUB_CARD_DEPT, contentValues)
                // As with BOGO, the club card timestamp moves only when a non-empty batch was
                // written.
                ts.clubCardSpecialts = Date().time
            }
        }

    internal suspend fun fetchClubCardAisleListFromDB(): ArrayList<Any> = withContext(Dispatchers.IO) {
        // Only rows whose club card flag column equals "1" are returned.
        clubCardDb.getAllCatalogDepartments(
            EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD + " = ? "
            , arrayOf("1")
        )
    }

    // Drops a trailing colon when it is the only colon in the name
    private fun formattedDepartmentName(departmentName: String?): String {
        var string: String? = departmentName
        // For example, "Produce:" has its only colon at index 7, which equals length 8 minus 1, so
        // it becomes "Produce". "Meat: Fresh:" finds its first colon at 4 and stays unchanged. A
        // null name ends as "".
        if (departmentName != null && departmentName.isNotEmpty()
            && departmentName.indexOf(':') == departmentName.length - 1) {
            string = departmentName.substring(0, departmentName.length - 1)
        }
        if (string != null) {
            return string
        }
        return ""
    }
}
