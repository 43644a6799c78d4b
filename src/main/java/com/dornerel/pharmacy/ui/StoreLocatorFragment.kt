/*
 * Shows a list of pharmacy stores with an embedded map and loads stores through
 * StoreLocatorViewModel, either by zip code or address or by device or map coordinates.
 * onCreateView builds the view model and the list adapter, and passes this fragment to the adapter
 * as the map listener. onViewCreated subscribes to the view model's LiveData events, then starts
 * the first load. Lat/long searches read the shared location field, which onPanned and the
 * location callbacks write. Choosing a store saves it in PharmacyDataHelper.customerData and pops
 * the back stack.
 */
package com.dornerel.pharmacy.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.StoreListAdapter
import com.dornerel.pharmacy.databinding.StoreLocatorFragmentBinding
import com.dornerel.pharmacy.listener.MapComponents
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.map.CustomMapListener
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreLocatorFragment : PharmacyBaseFragment(), CustomMapListener,
    LocationListener {
    internal lateinit var binding: StoreLocatorFragmentBinding
    internal lateinit var viewModel: StoreLocatorViewModel
    private var locationManager: LocationManager? = null
    /**
     * Read from the arguments in onCreate and passed to the view model factory in onCreateView, so
     * it must be set before the view is created.
     */
    private var noLocationsFound: Boolean = false
    /**
     * Holds a device fix or a panned map centre; refreshStores and getLatLng both read it.
     */
    internal var location: Location? = null
    /**
     * Decides how onStoreDetailsClick leaves this screen.
     */
    internal var isComingFromVaccineScheduler = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the fragment is built without arguments, both flags stay false.
        arguments?.let {
            noLocationsFound = it.getBoolean(ARG_NO_LOCATIONS_FOUND)
            isComingFromVaccineScheduler = it.getBoolean(ARG_COMING_FROM_VACCINE_SCHEDULER)
        }
    }


    companion object {
        private const val ARG_COMING_FROM_VACCINE_SCHEDULER = "is_coming_from_vaccine_scheduler"
        private const val ARG_NO_LOCATIONS_FOUND = "no_locations_found"
        /**
         * onRequestPermissionsResult only acts on results that carry this code.
         */
        private const val READ_LOCATION_PERMISSION_CODE = 120

        @JvmStatic
        fun newInstance(
            noResultsError: Boolean = false,
            callback: VaccineListFragmentListener,
            isComingFromVaccineScheduler: Boolean = false
        ): StoreLocatorFragment {
            val fragment = StoreLocatorFragment()
            // The callback is set on the instance, while the flags go through the argument bundle.
            fragment.callBackListener = callback

            val args = Bundle()
            args.putBoolean(ARG_NO_LOCATIONS_FOUND, noResultsError)
            args.putBoolean(ARG_COMING_FROM_VACCINE_SCHEDULER, isComingFromVaccineScheduler)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.store_locator_fragment, container, false)
        context?.let {
            // viewModel is assigned only when context is non-null, and binding.viewModel below
            // reads it, so this needs an attached fragment.
            viewModel =
                ViewModelProvider(
                    this,
                    StoreLocatorViewModel.Factory(
                        it,
                        Banners.getCurrentBanner(), noLocationsFound, LocationsRepository()
                    )
                ).get(
                    StoreLocatorViewModel::class.java
                )
        }
        binding.viewModel = viewModel
        // Removes item change animations from the store list.
        binding.storeRecyclerView.itemAnimator = null
        // The adapter receives the child fragment manager, this fragment as map listener and the
        // recycler view as its scroll container.
        binding.storeRecyclerView.adapter = StoreListAdapter(viewModel,
            object : MapComponents {
                override fun fragmentManager(): FragmentManager {
                    return childFragmentManager
                }

                override fun mapListener(): CustomMapListener {
                    return this@StoreLocatorFragment
                }

                override fun rootScrollView(): RecyclerView {
                    return binding.storeRecyclerView
                }
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against the case where onCreateView skipped the view model because context was
        // null.
        if (::viewModel.isInitialized) {
            viewModel.currentStore = PharmacyDataHelper.customerData?.selectedLocation
            // A location request clears any typed zip code before the device location is looked up
            // again.
            viewModel.requestLocation.observe(viewLifecycleOwner, Observer {
                viewModel.zipCode = ""
                requestLocationUpdates()
            })

            viewModel.refreshStores.observe(viewLifecycleOwner, Observer {
                startProgressDialog(getString(R.string.loading), context)
                // Searches around the current location, which may be a panned map centre; if no
                // location is known yet, both coordinates are passed as null.
                viewModel.fetchLocations(
                    StoresRequestType.STORES_FETCH_LAT_LONG,
                    location?.latitude?.toString(),
                    location?.longitude?.toString()
                )
            })

            viewModel.requestStores.observe(viewLifecycleOwner, Observer {
                startProgressDialog(getString(R.string.loading), context)
                // The event value is the zip code or address to search for.
                viewModel.fetchLocations(StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, null, null, it)
            })

            viewModel.storesErrorEvent.observe(viewLifecycleOwner,
                StoreLocatorFragmentOnViewCreatedClosure5(this)
            )

            // Spinner codes show or hide the progress dialog. STORE_SELECTED pops this screen and
            // then hands viewModel.selectedNewStore to the target fragment as RESULT_OK under
            // "selected_new_store". Other values are ignored.
            viewModel.updateUILiveData.observe(viewLifecycleOwner, Observer {
                when (it) {
                    StoreLocatorViewModel.SHOW_PROGRESS_SPINNER -> startProgressDialog(getString(R.string.loading), context)
                    StoreLocatorViewModel.HIDE_PROGRESS_SPINNER -> endProgressDialog()
                    StoreLocatorViewModel.STORE_SELECTED -> {
                        activity?.supportFragmentManager?.popBackStackImmediate()
                        targetFragment?.onActivityResult(
                            targetRequestCode,
                            Activity.RESULT_OK,
                            Intent().putExtra("selected_new_store", viewModel.selectedNewStore)
                        )
                    }
                }
            })
        }

        // First load: with a store already selected, search by its zip code, falling back to
        // moduleData.locationSearchData when the zip is null; with no store selected, use the
        // device location. This block runs outside the isInitialized guard.
        PharmacyDataHelper.customerData?.selectedLocation?.let {
            viewModel.updateUILiveData.postValue(StoreLocatorViewModel.SHOW_PROGRESS_SPINNER)

            viewModel.fetchLocations(
                StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
                null,
                null,
                PharmacyDataHelper.customerData?.selectedLocation?.zipCode
                    ?: PharmacyDataHelper.moduleData?.locationSearchData
            )
        } ?: requestLocationUpdates()
    }

    override fun onMapInteraction() {

    }

    override fun onPanned(lat: Double, lng: Double) {
        // Replaces the location with a new one that has an empty provider name, so a later refresh
        // searches around the map centre.
        location = Location("")
        location?.latitude = lat
        location?.longitude = lng
    }

    /**
     * Returns null until a device fix or a pan has set location.
     */
    override fun getLatLng(): LatLng? {
        return location?.let {
            LatLng(it.latitude, it.longitude)
        }
    }

    /*
    On map store details clicked: marks the store as selected and leaves this screen after a short delay
     */
    override fun onStoreDetailsClick(store: Store?) {
        store?.isCurrentStore = true
        // Stays true unless the clicked store equals, by ==, the store that was already selected.
        var isNewStoreSelected = true
        PharmacyDataHelper.customerData?.let {
            if (it.selectedLocation != null && it.selectedLocation == store) isNewStoreSelected = false
        }
        PharmacyDataHelper.customerData?.selectedLocation = store

        // Waits 300 ms on the main thread before navigating; activity?.… calls do nothing if the
        // fragment has detached by then.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            if (isComingFromVaccineScheduler) {
                // For a newly chosen store with a "Covid-19" vaccine, matched case-insensitively,
                // this pops back to and including the entry named Covid19EligibleFragment.
                // Otherwise only the top entry is popped.
                if (PharmacyDataHelper.customerData?.selectedVaccine?.drugName.equals("Covid-19", true) && isNewStoreSelected) {
                    activity?.supportFragmentManager?.popBackStack(
                            Covid19EligibleFragment::class.java.simpleName,
                        POP_BACK_STACK_INCLUSIVE)
                } else {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Checks, in order, that location services are on, then that fine location permission is
     * granted, then whether a last known network location exists. Each failing step shows a retry
     * dialog, asks for permission, or waits for an update.
     */
    private fun requestLocationUpdates() {
        try {
            if (isLocationEnabled(context)
            ) {
                if (context?.let {
                        ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    } == PackageManager.PERMISSION_GRANTED) {
                    startProgressDialog(getString(R.string.loading), context)
                    locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    // Uses only the network provider's cached fix, which may be null.
                    location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null) {
                        viewModel.fetchLocations(
                            StoresRequestType.STORES_FETCH_LAT_LONG, location?.latitude.toString(),
                            location?.longitude.toString()
                        )
                    } else {
                        // With 0 ms and 0 m thresholds the first fix arrives quickly, and
                        // onLocationChanged unregisters after that one callback.
                        locationManager?.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0L,
                            0f,
                            this
                        )
                    }
                } else {
                    // The answer arrives in onRequestPermissionsResult under
                    // READ_LOCATION_PERMISSION_CODE.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        READ_LOCATION_PERMISSION_CODE
                    )
                }
            } else {
                // The dialog's action calls this method again, so the user can turn location on
                // and retry.
                displayNetworkErrorDialog(
                    getString(R.string.no_location_title_label),
                    getString(R.string.no_location_description_label)
                ) { _, _ ->
                    requestLocationUpdates()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            displayNetworkErrorDialog(
                getString(R.string.no_location_title_label),
                getString(R.string.no_location_description_label)
            ) { _, _ ->
                requestLocationUpdates()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_LOCATION_PERMISSION_CODE) {
            // Only the first result is checked, and that is ACCESS_FINE_LOCATION because of the
            // request order above.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates()
            } else {
                displayNetworkErrorDialog(
                    getString(R.string.no_location_title_label),
                    getString(R.string.no_location_description_label)
                ) { _, _ ->
                    viewModel.fetchLocations(StoresRequestType.STORES_FETCH_LAT_LONG)
                }
            }
        }
    }

    override fun onLocationChanged(location: Location?) {
        // An existing location, such as a panned centre, is kept, but the fetch below still uses
        // the new fix. If the fix is null, location?.latitude.toString() yields the string "null".
        if (this.location == null)
            this.location = location
        viewModel.fetchLocations(
            StoresRequestType.STORES_FETCH_LAT_LONG, location?.latitude.toString(),
            location?.longitude.toString()
        )
        // Unregisters after the first callback, which makes the updates requested earlier a
        // one-shot request.
        locationManager?.removeUpdates(this)
    }

    /**
     * Returns false when context is null or the location service is missing.
     */
    private fun isLocationEnabled(context: Context?): Boolean {
        return (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
            LocationManagerCompat.isLocationEnabled(it)
        } ?: false
    }

    /**
     * No-op provider callbacks; only onLocationChanged drives this screen.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String?) {

    }

    override fun onProviderDisabled(provider: String?) {

    }
}
