package com.dornerel.fulfillment.dugarrival.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Class for checking & requesting runtime permissions
 */
object PermissionUtils {

    /**
     * Get required location permissions for the app
     */
    fun getLocationPermissions(): List<String> {
        // Only fine location is requested; no background location permission is added here.
        return mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Check if the given runtime permission is already granted
     *
     * @param context - the context to check the permission
     * @param permission - the permission to check
     *
     * @return true if the permission is granted; false otherwise
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A null activity counts as not granted rather than throwing.
     */
    fun isPermissionGrantedUsingActivity(
        activity: Activity?,
        permission: String
    ): Boolean {
        activity?.let{
            return ContextCompat.checkSelfPermission(
                it,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }?:run{
            return false
        }
    }

    /**
     * Get list of permission strings if they are not already granted
     *
     * @param activity - Activity to check the permission
     * @param permissions - list of permissions strings to check
     *
     * @return list of permissions that are not granted
     */
    fun getMissingPermissions(activity: Activity, permissions: List<String>): List<String> {
        // Keeps the input order and any duplicates of the permissions that are still denied.
        val missingPermissions = mutableListOf<String>()
        permissions.forEach { perm ->
            if (!isPermissionGranted(activity, perm)) {
                missingPermissions.add(perm)
            }
        }
        return missingPermissions
    }

    /**
     * Request permissions given a list of permission strings
     *
     * @param fragment - Fragment requesting permissions
     * @param permissions - permissions to request
     */
    fun requestPermissions(fragment: Fragment, permissions: List<String>, requestCode: Int) {
        fragment.requestPermissions(permissions.toTypedArray(), requestCode)
    }

    /**
     * Request permissions given a list of permission strings
     *
     * @param activity - Activity requesting the permissions
     * @param permissions - permissions to request
     */
    fun requestPermissions(activity: Activity, permissions: List<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    /**
     * Check if should show the permission rationale message dialog
     *
     * @param activity - Activity checking for rationale message
     * @param permissions - permissions to check if should show rationale message
     *
     * @return true if should show rationale message; false otherwise
     */
    fun shouldShowRationaleMessage(activity: Activity, permissions: List<String>): Boolean {
        var showRationaleMessage = false
        // True if any one permission needs a rationale; an empty list gives false.
        permissions.forEach { perm ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                showRationaleMessage = true
            }
        }
        return showRationaleMessage
    }

    /**
     * Check if the fine location permission is granted and no rationale needs to be shown for it
     *
     * @param activity - Activity checking for rationale message
     *
     * @return true if should show background permission disclosure; false otherwise
     */
    fun shouldShowBackgroundPermissionDisclosure(
        activity: Activity?
    ): Boolean {
        // Returns true only when fine location is granted and the system reports no rationale is
        // needed for it; a null activity fails the first check, so the !! below cannot be reached
        // with null.
        if (isPermissionGrantedUsingActivity(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
                return true
        }

        return false
    }

    /**
     * To see if Location permission is granted
     */
    fun isLocationPermissionGivenInSettings(activity: Activity?): Boolean {
        val result = activity?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        // A null activity yields a null result and so false.
        return result != null && result == PackageManager.PERMISSION_GRANTED
    }

    fun hasLocationPermission(context: Context): Boolean {
        return hasForegroundLocationPermission(context)
    }

    private fun hasForegroundLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }
}
