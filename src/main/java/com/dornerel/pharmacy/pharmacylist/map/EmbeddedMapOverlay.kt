/*
 * Hosts a Google Map inside a given container, pins a numbered marker for each store that has a
 * location ID, and reports taps and camera moves back through CustomMapListener. Construction adds
 * a SupportMapFragment to the container and requests the map asynchronously. onMapReady configures
 * the map and redraws whatever storesToShow already holds. Once the map exists, each assignment to
 * storesToShow redraws the pins, rebuilds the camera bounds and registers mapLoadedCallback, which
 * fits the camera and only then starts the camera listeners. Touches on a MapContainer stop the
 * surrounding scroll view and swipe-refresh from taking over pans, and a reusable spinner view can
 * be laid over the container while data loads.
 */
package com.dornerel.pharmacy.pharmacylist.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.pharmacy.R

import kotlin.properties.Delegates

/**
 * bannerColor is a color resource ID, resolved through ContextCompat.getColor for marker
 * backgrounds and the spinner tint. refreshBtn starts hidden and is shown once the camera starts
 * moving.
 */
class EmbeddedMapOverlay(container: ViewGroup?, view: View?, mapsListener: CustomMapListener?, fragmentMgr: FragmentManager, context: Context, refreshBtn: ImageButton?, bannerColor: Int) : OnMapClickListener, MapContainer.OnTouchListener, OnMapReadyCallback, OnInfoWindowClickListener, OnCameraMoveStartedListener, OnCameraIdleListener {

    companion object {
        /**
         * Used as the pixel padding argument of CameraUpdateFactory.newLatLngBounds, keeping the
         * fitted markers 14 pixels inside the map edges.
         */
        private const val ZOOM_LEVEL = 14
    }
    private var googleMap: GoogleMap? = null
    private var bannerColor: Int = 0
    private var placeHolderView: View? = null
    /**
     * Maps a marker id to its Store so info-window clicks can find the store behind a marker. It
     * is null until the first redraw and is cleared on every redraw, because map.clear() removes
     * the old markers.
     */
    private var markerIds: MutableMap<String, Store>? = null
    private var mapContainer: ViewGroup? = null
    private var parentScrollView: View? = null
    private var mapFragment: SupportMapFragment? = null
    private var mapsListener: CustomMapListener? = null
    lateinit var context: Context
    private var refreshImgBtn: ImageButton? = null
    /**
     * Camera target computed by drawPinsOverlay and applied by mapLoadedCallback. It keeps its
     * previous value when a redraw finds no stores and no fallback location.
     */
    private var bounds: LatLngBounds? = null

    /**
     * Delegates.observable runs the lambda after the new list is stored, so the redraw sees the
     * new contents. Assignments made before onMapReady are only stored and get drawn there.
     * Changing the list in place does not trigger a redraw.
     */
    var storesToShow: ArrayList<Store> by Delegates.observable(ArrayList<Store>(), { property, oldValue, newValue ->
        if(googleMap !=  null){
            drawPinsOverlay(storesToShow)
        }
    })

    private val mapLoadedCallback = object : OnMapLoadedCallback {
        override fun onMapLoaded() {
            try {
                if (bounds != null && googleMap != null) {
                    // The camera listeners are registered here, after the camera is fitted to the
                    // stores, so pan reports and the refresh button start only once a bounds fit
                    // has been applied. While bounds are null they stay unregistered.
                    googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds!!, ZOOM_LEVEL))
                    googleMap!!.setOnCameraMoveStartedListener(this@EmbeddedMapOverlay)
                    googleMap!!.setOnCameraIdleListener(this@EmbeddedMapOverlay)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        try {
            mapContainer = container
            parentScrollView = view
            this.mapsListener = mapsListener
            refreshImgBtn = refreshBtn
            this.context = context
            this.bannerColor = bannerColor
            mapFragment = SupportMapFragment()
            if (refreshImgBtn != null) {
                (refreshImgBtn!!).visibility = View.GONE
            }
            //Add the map fragment to the map container layout
            try {
                // Falls back to container ID 0 when no container is given. commitAllowingStateLoss
                // lets the add go ahead even after the host has saved its state, where a plain
                // commit throws.
                fragmentMgr.beginTransaction()?.apply {
                    add(mapContainer?.id?:0,
                            mapFragment!!)
                    disallowAddToBackStack()
                    commitAllowingStateLoss()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            //Callback to receive when the GoogleMap instance is loaded
            mapFragment?.getMapAsync(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        try {
            this.googleMap = googleMap
            try {
                MapsInitializer.initialize(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            googleMap?.apply {
                mapType = GoogleMap.MAP_TYPE_NORMAL
                setOnMapClickListener(this@EmbeddedMapOverlay)
                uiSettings?.isZoomControlsEnabled =  false
                uiSettings?.isScrollGesturesEnabled = true
                uiSettings?.isZoomGesturesEnabled = true
                uiSettings?.setAllGesturesEnabled(true)
            }


            // setMyLocationEnabled throws SecurityException without a location permission, so the
            // my-location layer is turned on only when fine location is granted, with the catch as
            // a second guard.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    googleMap?.isMyLocationEnabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Setting the Overlay on top on google map
            if (mapContainer is MapContainer) {
                (mapContainer as MapContainer).setListener(this)
            }
            // Assigning the list to itself fires the observable now that googleMap is set, which
            // draws any stores supplied before the map was ready.
            storesToShow?.apply {
                storesToShow = this
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMapClick(latLng: LatLng) {
        // No action on map click
    }

    /**
     * Renders the store index as a bitmap icon. The map_marker layout's root must be a TextView
     * with a GradientDrawable background, or the casts throw. Measuring with UNSPECIFIED gives the
     * text's natural size: index 3 yields a bitmap just large enough for "3" plus the layout's
     * padding.
     */
    private fun createTextViewMarker(text: String): Bitmap {
        var bitmap: Bitmap? = null
        val cellMarker: View = LayoutInflater.from(context).inflate(R.layout.map_marker, mapContainer, false)
        (cellMarker as TextView).text = text
        (cellMarker as TextView).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        cellMarker.layout(0, 0, cellMarker.measuredWidth, cellMarker.measuredHeight)
        bitmap = Bitmap.createBitmap(cellMarker.measuredWidth, cellMarker.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val drawable = cellMarker.background as GradientDrawable
        // bannerColor holds a color resource ID, not a color value, so it is resolved before the
        // background is filled.
        drawable.setColor(ContextCompat.getColor(context, bannerColor))
        cellMarker.background?.draw(canvas)
        cellMarker.draw(canvas)
        return bitmap
    }

    /**
     * Clears every marker and the id map, then builds markers and bounds from storesToShow, the
     * same list the observable passes in.
     */
    fun drawPinsOverlay(stores: ArrayList<Store>) {
        googleMap?.apply {
            clear()

            if (markerIds != null) (markerIds!!.clear()) else markerIds = HashMap()

            val boundsBuilder = LatLngBounds.Builder()
            for (store in storesToShow) {
                // A store with a missing coordinate is placed at 0.0 on that axis. Every store
                // widens the bounds, even one that gets no marker below.
                val storeLocation = LatLng(store.latitude?:0.0, store.longitude?:0.0)
                boundsBuilder.include(storeLocation)
                if (!TextUtils.isEmpty(store.locationID)) {
                    // Check for locationID, will be shown only if stores has the location ID else will eliminate
                    this.addMarker(MarkerOptions().position(storeLocation).visible(true).title(store.storeName).snippet(store.address).icon(BitmapDescriptorFactory.fromBitmap(createTextViewMarker(store.storeIndex.toString()))))?.apply{
                        // Keyed by the Marker's id so onInfoWindowClick can map a tapped marker
                        // back to its Store.
                        markerIds?.put(this.id ,store)
                    }
                  }
                }

            // Setting the listener for Info window click on the map
             setOnInfoWindowClickListener(this@EmbeddedMapOverlay)

                // With no stores the builder is empty, and LatLngBounds.Builder.build throws on an
                // empty builder. So bounds are built only from the listener's location, and if
                // that is null the bounds keep their previous value.
                if (storesToShow?.size == 0) {
                    // Check and Set the bounds on map if no stores are available
                    mapsListener?.getLatLng()?.apply {
                        if (this != null) {
                            try {
                                boundsBuilder.include(this)
                                bounds = boundsBuilder.build()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Check and Set the bounds on map.
                    bounds = boundsBuilder.build()
                }
            // The loaded callback applies the bounds computed above and registers the camera
            // listeners.
            setOnMapLoadedCallback(mapLoadedCallback)
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        var selectedStr: Store? = null
        if (markerIds != null) {
            // A marker missing from the map yields null, and that null is still forwarded to
            // onStoreDetailsClick.
            selectedStr = markerIds!![marker.id]
        }
        if (mapsListener != null) {
            mapsListener!!.onStoreDetailsClick(selectedStr)
        }
    }

    override fun onTouch(motionEvent: MotionEvent?) {
        //Disable parent scrollView to enable pan motion on map view
        //If parent is ScrollView
        try {
            // Each touch asks whichever supported scroll parent is present to stop intercepting,
            // so drags pan the map instead of scrolling the page.
            if (parentScrollView is NestedScrollView) (parentScrollView as NestedScrollView?)?.requestDisallowInterceptTouchEvent(true) else if (parentScrollView is RecyclerView) (parentScrollView as RecyclerView?)?.requestDisallowInterceptTouchEvent(true) else if (parentScrollView is ScrollView) (parentScrollView as ScrollView?)?.requestDisallowInterceptTouchEvent(true)
            if (motionEvent!=null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Swipe-to-refresh is turned off while a finger is down and turned back on at
                // ACTION_UP, so pulling down on the map does not start a refresh.
                if (parentScrollView?.parent is SwipeRefreshLayout) {
                    (parentScrollView!!.parent as SwipeRefreshLayout).isEnabled = false
                }
            }
            else if (motionEvent!=null && motionEvent.action == MotionEvent.ACTION_UP) {
                if (parentScrollView?.parent is SwipeRefreshLayout) {
                    (parentScrollView!!.parent as SwipeRefreshLayout).isEnabled = true
                }
            }
            // Called for every touch event, not only for down and up.
            mapsListener?.onMapInteraction()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //google map camera move started
    override fun onCameraMoveStarted(i: Int) {
        if (refreshImgBtn != null) {
            try {
                // Whatever the reason code i, the refresh button appears on any camera move, but
                // only while the map container is visible.
                refreshImgBtn!!.visibility = if (mapContainer?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // google map camera move ended
    override fun onCameraIdle() {
        try {
            if (googleMap != null) {
                val cameraPosition = googleMap!!.cameraPosition
                if (mapsListener != null) {
                    // Reports the camera centre, falling back to 0.0, 0.0 if the position or its
                    // target is missing.
                    mapsListener!!.onPanned(cameraPosition?.target?.latitude?:0.0, cameraPosition?.target?.longitude?:0.0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops pan reports and refresh-button updates. They are registered again only when
     * mapLoadedCallback runs with non-null bounds.
     */
    fun disableMoveStarted_Callback() {
        try {
            if (googleMap != null) {
                googleMap!!.setOnCameraMoveStartedListener(null)
                googleMap!!.setOnCameraIdleListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addProgressSpinner_ToContainer() {
        try {
            // The placeholder is inflated once and reused. Adding it while it is still attached
            // throws, and the catch absorbs that, so call removeProgressSpinnerFromContainer
            // before adding it again.
            if (placeHolderView == null) placeHolderView = LayoutInflater.from(context).inflate(R.layout.map_loading_progress, null)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mapContainer?.addView(placeHolderView, params)
            // Tints the bar's progress drawable with the banner color so the spinner matches the
            // markers.
            val progressView = placeHolderView?.findViewById<View>(R.id.progress_spinner) as ProgressBar?
            progressView?.progressDrawable?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, bannerColor)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeProgressSpinnerFromContainer() {
        if (placeHolderView != null) {
            // The view is kept after removal, so a later add reuses it with whatever visibility
            // hideProgressbar last set.
            mapContainer?.removeView(placeHolderView)
        }
    }

    fun hideProgressbar(hide: Boolean) {
        try {
            if (placeHolderView != null) {
                // INVISIBLE rather than GONE keeps the spinner and its text in the layout, so the
                // placeholder does not shift when they are toggled.
                val progressView = placeHolderView!!.findViewById<View>(R.id.progress_spinner) as ProgressBar?
                progressView?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
                val spinnerText = placeHolderView!!.findViewById<View>(R.id.spinner_text) as TextView?
                spinnerText?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
