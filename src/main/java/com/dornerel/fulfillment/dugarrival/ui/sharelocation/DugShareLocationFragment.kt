/*
 * Shows a dialog that asks the user to share their location, then routes them based on the
 * outcome. Allow checks the location permission. If it is granted, the container named in
 * DugArrivalRepository.settings is replaced with a NavHolderFragment carrying the arrival response
 * and its eta; if not, the missing permissions are requested and onRequestPermissionsResult
 * decides again. Not now, or a refusal where the fine-location rationale no longer applies, opens
 * ChooseArrivalTimeBottomFragment instead. A permanent denial shows a snackbar that links to the
 * app's system settings, and onResume checks again so that a grant made there still moves the user
 * forward.
 */
package com.dornerel.fulfillment.dugarrival.ui.sharelocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.customviews.horizontalProgressStepBar.getPx
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentDugShareLocationBinding
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils

class DugShareLocationFragment : BaseDialogFragment(), ShareLocationClickHandler {
    private lateinit var binding: FragmentDugShareLocationBinding

    /**
     * Read lazily from the arguments that newInstance sets. It is null if those arguments are
     * missing, and NavHolderFragment then receives null for both the response and the eta.
     */
    private val dugResponse: DugArrivalResponse? by lazy {
        arguments?.getParcelable(ARG_DUG_ARRIVAL_OBJECT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackAction("modalView", null, "dug-notification-share-your-location|view")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Exposes this fragment to the layout as the handler and fragment variables, so the layout
        // bindings can reach the click callbacks and the public helpers. changeColorDynamically
        // must run after this assignment because it reads binding.
        binding = FragmentDugShareLocationBinding.inflate(inflater, container, false).apply {
            handler = this@DugShareLocationFragment
            lifecycleOwner = this@DugShareLocationFragment
            fragment = this@DugShareLocationFragment
        }
        changeColorDynamically()
        return binding.root
    }

    override fun onAllowClicked() {
        trackAction(
            "modalClick",
            null,
            "dug-notification-share-your-location|allow-access"
        )
        checkForPermissions()
    }

    override fun onNotNowClicked() {
        trackAction(
            "modalClick",
            null,
            "dug-notification-share-your-location|not-now"
        )
        navigateToScreenWithoutPermission()
    }

    override fun close() {
        closeBottomSheet()
    }

    /**
     * Null while the fragment has no context; in that case changeColorDynamically skips the
     * border.
     */
    override val alternativeButtonColor: Int?
        get() = context?.let {
            ContextCompat.getColor(it, Banners.getCurrentBanner().primaryButtonColor)
        }

    private fun changeColorDynamically() {
        val button = binding.ButtonLayoutLeft
        // The cast assumes the left button's background is a GradientDrawable. The fill is set to
        // white, and when a banner colour is available a border of getPx(2) is drawn in it.
        val background = button.background as GradientDrawable
        background.setColor(Color.WHITE)
        alternativeButtonColor?.let { color ->
            background.setStroke(getPx(2), color)
        }
    }

    private fun navigateToScreenWithPermission() {
        // If settings is null, no transaction runs, but the dialog still closes below.
        DugArrivalRepository.settings?.let { settings ->
            activity?.supportFragmentManager?.run {
                // Inside run, tag resolves to this dialog's own fragment tag, and the back stack
                // entry "DugArrival" lets the back button undo the replacement.
                beginTransaction().replace(
                    settings.fragmentContainer,
                    NavHolderFragment.newInstance(dugResponse, dugResponse?.eta), tag
                )
                    .addToBackStack("DugArrival")
                    .commit()
            }
        }
        closeBottomSheet()
    }

    private fun navigateToScreenWithoutPermission() {
        activity?.supportFragmentManager?.run {
            // The argument is read again here and forced non-null, so a missing argument throws at
            // this point instead of opening the picker.
            ChooseArrivalTimeBottomFragment.newInstance(arguments?.getParcelable<DugArrivalResponse>(ARG_DUG_ARRIVAL_OBJECT)!!)
                .show(
                    this,
                    DugArrivalRepository.settings?.currentFragmentTag
                )
        }
        closeBottomSheet()
    }

    /**
     * Only the permissions that getMissingPermissions reports are requested. If that list is null
     * or empty while permission is still not granted, nothing happens and the dialog stays open.
     */
    private fun checkForPermissions() {
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            navigateToScreenWithPermission()
        } else {
            val missingPermissions = PermissionUtils.getMissingPermissions(
                activity as Activity,
                PermissionUtils.getLocationPermissions()
            )
            if (!missingPermissions.isNullOrEmpty()) {
                PermissionUtils.requestPermissions(
                    this,
                    missingPermissions,
                    REQUEST_CODE_PERMISSION_LOCATION
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are passed to super and otherwise ignored.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            if (PermissionUtils.hasLocationPermission(requireContext())) {
                navigateToScreenWithPermission()
            } else {
                // Permanently denied: only the system settings can grant it now
                if (!PermissionUtils.shouldShowRationaleMessage(
                        activity as Activity,
                        permissions.toList()
                    )
                ) {
                    showSnackBarWithPermissionSettingsOption()
                } else {
                    // Rationale can still be shown for the requested set. Ask again for fine
                    // location alone if its own rationale applies; otherwise fall back to the
                    // arrival-time picker.
                    if (PermissionUtils.shouldShowRationaleMessage(
                            activity as Activity,
                            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        )
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            REQUEST_CODE_PERMISSION_LOCATION
                        )
                    } else {
                        navigateToScreenWithoutPermission()
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a LocationManager can be obtained and its GPS provider is enabled. A
     * missing context or service gives false.
     */
    fun isLocationProviderEnabled(): Boolean {
        with(
            context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        ) {
            if (this != null) {
                if (this.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    return true
                }
            }
        }
        return false
    }

    private fun showSnackBarWithPermissionSettingsOption() {
        val snackbar = Snackbar.make(
            binding.constraintLayout,
            getSnackBarText(),
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(getString(R.string.common_settings)) {
            openAppDeviceSettingsScreen()
        }

        // 50dp is converted to pixels for the elevation. The message view may be missing, and when
        // present it is allowed SNACKBAR_MAXLINE (5) lines.
        snackbar.view.elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics
        )
        val tv = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        tv?.maxLines = SNACKBAR_MAXLINE
        snackbar.show()
    }

    private fun getSnackBarText(): String {
        // The banner name and the permission message are joined with one space between them.
        var text = resources.getString(Banners.getCurrentBanner().bannerName) + " "
        text += getString(R.string.location_access_allow_permission_snack_bar_message)
        return text
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from system settings. The background disclosure
        // check comes first, and a grant made in settings then navigates forward.
        if (PermissionUtils.shouldShowBackgroundPermissionDisclosure(activity)) {
            showSnackBarWithPermissionSettingsOption()
        } else if (PermissionUtils.isLocationPermissionGivenInSettings(activity)) {
            navigateToScreenWithPermission()
        }
    }

    private fun openAppDeviceSettingsScreen() {
        try {
            // Opens this app's details page through a "package" URI. Any failure, such as no
            // activity handling the intent, is only printed.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts(URI_SCHEME_PACKAGE, activity?.packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getBannerName(): String {
        return resources.getString(Banners.getCurrentBanner().bannerName)
    }

    companion object {
        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"
        private const val URI_SCHEME_PACKAGE = "package"
        private const val SNACKBAR_MAXLINE = 5
        private const val REQUEST_CODE_PERMISSION_LOCATION = 101

        /**
         * Stores the response under the same key that dugResponse and
         * navigateToScreenWithoutPermission read.
         */
        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse) = DugShareLocationFragment().apply {
            arguments = bundleOf(ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse)
        }
    }
}
