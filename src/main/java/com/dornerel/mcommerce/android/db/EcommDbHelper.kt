/*
 * Opens the app's SQLite database, creates its tables from EcommDBConstants scripts and rebuilds
 * them from scratch on any version change.
 */
package com.dornerel.mcommerce.android.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings

class EcommDbHelper(
    context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    private val sync =  Any()
    private val TAG = javaClass.name

    companion object {
        private var DATABASE_VERSION = 46
        private var DATABASE_NAME = "ecomm.db"
    }

    override fun onCreate(db: SQLiteDatabase) {
        Log.w(TAG, "DB is being created")

        //Create Tables
        for (script in EcommDBConstants.CREATE_TABLE_SCRIPTS) {
            Log.v(TAG, script)
            db.execSQL(script)
        }
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        Log.w(TAG, "DB is upgrading")

        // Stored sync timestamps are cleared because the tables they describe are about to be
        // dropped and recreated empty.
        TimeStampPreferences(Settings.GetSingltone().appContext).clear()

        for (table in EcommDBConstants.DROP_TABLE_SCRIPTS) {
            db.execSQL(table)
        }
        onCreate(db)
    }

    override fun onDowngrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // A downgrade takes the same drop-and-recreate route as an upgrade.
        onUpgrade(db, oldVersion, newVersion)
    }

    /**
     * Returns the writable database, or null after reporting and printing the error if opening
     * fails. The lock belongs to each helper instance, so only calls on the same instance are
     * serialised.
     */
    fun openDatabase(): SQLiteDatabase? {
        var database: SQLiteDatabase? = null

        try {
            synchronized(sync){
                database = this.writableDatabase
            }
        } catch (e: Exception) {
            reportError(e)
            e.printStackTrace()
        }
        return database
    }
}
