/*
 * Shares one stored account (email, banner, refresh token) with other apps through a
 * ContentProvider backed by SSOPreferences. Before reading or writing, query and update call
 * validateRequest. It requires the calling package to be in the stored package list and each of
 * its signing certificates' SHA-256 fingerprints to be in validSignatures. query returns a one-row
 * cursor, which clients turn into an SSOAccount with getSSOAccount. update replaces the stored
 * email only when the caller names the current one.
 */
package com.dornerel.authenticator.sso.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log

import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.util.KeyStoreUtility
import com.dornerel.core.component.measurement.MeasurementConstants

import java.util.Locale

/**
 * Content provider for centralized storage of {@link SSOAccount} information in user device.
 * This provider stores
 * 1. Email/User Name
 * 2. Banner
 * 3. Refresh Token
 */

class SSOContentProvider : ContentProvider() {
    private val TAG: String = SSOContentProvider::class.java.simpleName
    /**
     * Stays null until onCreate runs with a context; every later call reads the stored values
     * through it.
     */
    private var ssoPreferences: SSOPreferences? = null

    override fun onCreate(): Boolean {
        if (context != null) {
            ssoPreferences = SSOPreferences(context!!)
            Log.i(TAG, "Provider created")
        } else Log.i(TAG, "Failed to create provider")
        // Returning false reports to the platform that the provider did not load.
        return ssoPreferences != null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        TODO("not implemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        context?.let {
            if (validateRequest(it, ssoPreferences, callingPackage)) {
                // The first selection argument must equal the stored email exactly, case included.
                // Only then is the COL_EMAIL value saved and 1 returned as the changed row count;
                // otherwise 0 is returned.
                if (values != null && values.containsKey(COL_EMAIL) && selectionArgs?.get(0).equals(ssoPreferences?.getLocalEmail(), false)) {
                    ssoPreferences?.setLocalEmail(values.getAsString(COL_EMAIL))
                    return 1
                }
            }
        }
        return 0
    }

    /**
     * Sets the column order of the cursor built by query. getSSOAccount looks the columns up by
     * name, not by position.
     */
    private var columns = arrayOf(COL_EMAIL, COL_BANNER, COL_REFRESH_TOKEN)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        MeasurementConstants.appLaunchTimer = 0
        Log.i(TAG, "querying package name: $callingPackage")
        // With no refresh token stored (null or blank), null is returned before the caller is
        // checked at all.
        if (ssoPreferences?.getLocalRefreshToken().isNullOrBlank()) {
            return null
        }

        context?.let {
            if (validateRequest(it, ssoPreferences, callingPackage)) {
                // The cursor holds exactly one row of the current stored values.
                val cursor = MatrixCursor(columns)

                cursor.newRow()
                        .add(COL_EMAIL, ssoPreferences?.getLocalEmail())
                        .add(COL_BANNER, ssoPreferences?.getLocalBanner())
                        .add(COL_REFRESH_TOKEN, ssoPreferences?.getLocalRefreshToken())

                return cursor
            }
        }

        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("not implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("not implemented")
    }

    companion object {
        @JvmStatic
        val COL_EMAIL = "email"
        @JvmStatic
        val COL_BANNER = "banner"
        @JvmStatic
        val COL_REFRESH_TOKEN = "refresh_token"

        @JvmStatic
        fun getSSOAccount(cursor: Cursor): SSOAccount {
            // Reads only the first row, and the cursor must contain all three named columns.
            cursor.moveToFirst()

            return SSOAccount(
                    cursor.getString(cursor.getColumnIndex(COL_BANNER)),
                    cursor.getString(cursor.getColumnIndex(COL_EMAIL)),
                    cursor.getString(cursor.getColumnIndex(COL_REFRESH_TOKEN))
            )
        }

        /**
         * Holds the approved fingerprints as strings. Each is compared exactly against the
         * uppercased fingerprint computed in validateRequest.
         */
        val validSignatures = listOf(
                "DE:DD:16:0D:80:3B:01:C6:03:E9:FF:51:4F:CB:AB:70:6A:6C:2E:F7:5C:1F:36:AC:79:83:59:D8:9D:A9:98:8D",
                "8F:0E:D4:29:E8:40:4E:42:80:2F:1C:45:49:3A:88:99:52:81:16:63:B8:F5:B3:CE:A0:32:D8:1C:1B:49:E2:15",
                "C1:75:DF:7B:35:69:EA:53:23:9E:78:69:4D:16:88:2A:C0:F2:42:C6:53:B7:01:6A:3D:F1:46:B8:11:5A:6F:D9",
                "84:47:E3:7B:15:DB:88:A3:FC:4A:0B:AD:A5:CE:62:EF:7A:BD:72:A7:8F:CD:2E:40:B2:03:22:A1:8A:76:75:1D",
                "39:09:0C:E0:1B:90:E9:5D:36:B7:68:F2:F9:A0:8F:12:E4:87:BD:D7:76:17:D5:04:02:75:BB:4F:77:0E:9C:63",
                "BF:A1:2A:A0:AB:4C:10:E8:63:E1:F8:FC:B9:B0:8C:7C:35:E4:E0:71:E6:3F:34:BB:CE:84:C1:FA:2E:D9:46:52",
                "27:DF:8A:F5:A2:23:6C:F4:A5:27:15:16:CE:B6:F6:1F:44:9B:95:04:57:50:CB:42:D5:45:85:6B:53:07:13:EA"
        )

        @JvmStatic
        fun validateRequest(context: Context, ssoPreferences: SSOPreferences?, packageToCheck: String?): Boolean {
            val signatures = context.packageManager.getPackageInfo(packageToCheck, PackageManager.GET_SIGNATURES).signatures
            // The caller must appear in the stored package list. Missing preferences or no match
            // rejects the request.
            if (ssoPreferences?.getAppPackage()?.contains(packageToCheck ?: "") != true) {
                Log.e(SSOContentProvider::class.java.simpleName, "Invalid calling package!")
                return false
            }

            // Ensure the calling package has a valid and approved signature
            for (signature in signatures) {
                val fingerprint = KeyStoreUtility.getFingerprint(signature.toByteArray(), "SHA256")?.uppercase(Locale.ROOT)
                // A single unapproved signature rejects the caller, so every certificate it is
                // signed with must be listed. If it has no signatures, the loop is skipped and the
                // package check alone decides.
                if (validSignatures.contains(fingerprint).not()) {
                    Log.i(SSOContentProvider::class.java.simpleName, "Invalid signature!")
                    return false
                }
            }
            return true
        }
    }
}
