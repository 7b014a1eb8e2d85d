/*
 * Runs a map screen where the user picks one facility, or builds a set of several, and returns the
 * choice to the caller as an activity result. When the map camera stops moving, the visible bounds
 * and zoom go to FacilityMapViewModel, whose cluster results come back through clusterLiveData and
 * are redrawn as markers. Marker clicks, bottom sheet callbacks and search text all feed the view
 * model, and its finishing states set RESULT_OK and close the activity. Device location runs
 * through a permission check, a settings check and a single fix, and the result moves the camera.
 * googleMap stays null until onMapReady, so map calls made before then are dropped.
 */
package org.valnoria.fir.ux.facility

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import me.zenrario.extras.ActivityCompanion
import me.zenrario.extras.intent.IntentExtra
import me.zenrario.extras.intent.base.Boolean
import me.zenrario.extras.intent.base.String
import me.zenrario.extras.intent.base.StringArray
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.webservice.dto.DtoCluster
import org.valnoria.fir.datasource.webservice.dto.DtoClusterResults
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.activity.OAuthManagedActivity
import org.valnoria.fir.ui.adapter.DtoFacilityChipAdapter
import org.valnoria.fir.ui.util.drawableToBitmap
import org.valnoria.fir.ui.util.MapLifecycleWrapper
import org.valnoria.fir.ui.widget.ClusterPin
import org.valnoria.fir.ui.widget.WrapRecyclerView
import org.valnoria.fir.ui.widget.facility.FacilitySelectBottomSheet
import org.valnoria.fir.ui.widget.facility.FacilitySheetBehavior
import org.valnoria.fir.util.hasPermission
import org.valnoria.mobile.ui.ext.dpToPx
import org.valnoria.mobile.ui.ext.setGone
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import org.valnoria.mobile.ui.widget.input.DelayTextWatcher

/**
 * Acts as its own map-ready, marker-click and camera-idle listener. The last two are registered
 * only in onMapReady, so neither fires before the map exists.
 */
class FacilityMapActivity : OAuthManagedActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    /**
     * EXTRA_FACILITY_ID carries the single chosen facility back to the caller, and
     * EXTRA_MULTISELECT_IDS carries the array produced in multiselect mode.
     */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, FacilityMapActivity::class) {
        const val EXTRA_FACILITY_ID = "EXTRA_FACILITY_ID"
        const val EXTRA_MULTISELECT_IDS = "EXTRA_MULTISELECT_IDS"

        /**
         * The MapView's own saved state is nested under this key. onSaveInstanceState writes it
         * and onCreate reads it back.
         */
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        /**
         * Zoom level used both when centring on the device location and when centring on a
         * highlighted facility.
         */
        private const val DEFAULT_ZOOM = 15f
    }

    /**
     * Extension properties on Intent backed by IntentExtra delegates. multiSelectMode falls back
     * to false when the extra is absent, so a caller that sets nothing gets single-select.
     */
    object IntentOptions {
        var Intent.structureNumber by IntentExtra.String()
        var Intent.structureNumbers by IntentExtra.StringArray()
        var Intent.multiSelectMode by IntentExtra.Boolean(defaultValue = false)
    }

    /**
     * Injection runs in the initializer, before onCreate, so analytics and viewModelFactory are
     * set before any lifecycle method or lazy property reads them.
     */
    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val locationProviderClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Built on first access through the injected factory. That first access happens in
     * setupObservers during onCreate.
     */
    internal val mapViewModel: FacilityMapViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(FacilityMapViewModel::class.java) }
    internal val mapPadding by lazy { resources.getDimensionPixelSize(R.dimen.map_padding) }

    /**
     * Null until onMapReady. Every use goes through a safe call, so a camera move, marker redraw
     * or map-type change requested earlier is skipped.
     */
    internal var googleMap: GoogleMap? = null

    /**
     * Both pins come from the same drawable. The large one is scaled by 1.5 and marks the facility
     * the bottom sheet reports as active. If the drawable cannot be loaded, the first use throws.
     */
    private val singlePin: Bitmap by lazy {
        ContextCompat.getDrawable(this, R.drawable.ic_pin)?.drawableToBitmap() ?: throw IllegalStateException("unable to create bitmap")
    }
    private val singlePinLarge: Bitmap by lazy {
        ContextCompat.getDrawable(this, R.drawable.ic_pin)?.drawableToBitmap(1.5f) ?: throw IllegalStateException("unable to create bitmap")
    }

    private val searchTextWatcher by lazy { DelayTextWatcher() }

    /**
     * Read once from the launching intent. It decides the toolbar icon, the title, the sheet
     * behaviour and the back handling.
     */
    private val multiselectMode by lazy { with(intentOptions) { intent.multiSelectMode } }

    /**
     * Gap kept between the nav FAB and the top of the bottom sheet in the narrow layout.
     */
    private val fabPadding by lazy { dpToPx(24f) }
    /**
     * Shows the multiselect set as chips. Clearing a chip removes that facility through the view
     * model, which then republishes multiselectLive.
     */
    private val facilityAdapter by lazy { DtoFacilityChipAdapter().apply { this.setOnClearClickListener { mapViewModel.removeFacilityFromSelected(it) } } }
    private val displayMetrics: DisplayMetrics by lazy {
        DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }
    }
    /**
     * Only the first non-null cardFacilities emission can set the active facility from its
     * highlight. The flag is cleared after that emission whether or not a highlight was present,
     * so later results never override the user's choice.
     */
    private var allowHighlight = true

    /**
     * Receives the single fix requested in getDeviceLocation. A null result is treated like a
     * denied permission. Otherwise the map is shown, the location goes to the view model, which
     * moves the camera through lastLocationLive, and the my-location layer is refreshed.
     */
    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            if (result == null) {
                noPermission()
                return
            }

            findViewById<MapView>(R.id.mapView).setVisible(true)
            mapViewModel.setLocation(result.lastLocation)
            updateLocationUI()
        }
    }

    /**
     * Observers and views are wired before the MapView is created. getMapAsync later leads to
     * onMapReady, which starts the location request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facility_selector)
        setSupportActionBar(findViewById(R.id.mainToolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // In multiselect mode the home icon is a done mark, because home routes to onBackPressed,
        // and in that mode back saves the selection rather than discarding it.
        supportActionBar?.setHomeAsUpIndicator(LdsDrawableUtil.tintDrawable(this, if (multiselectMode) R.drawable.ic_lds_action_done_24dp else R.drawable.ic_lds_arrow_back_24dp, R.color.accent))
        setTitle(if (multiselectMode) R.string.select_facilities else R.string.select_facility)

        setupObservers()
        setupViews()

        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        // The lifecycle observer is added before the MapView's own onCreate, which receives the
        // nested bundle restored from savedInstanceState (null on first launch).
        lifecycle.addObserver(MapLifecycleWrapper(findViewById(R.id.mapView)))
        findViewById<MapView>(R.id.mapView).onCreate(mapViewBundle)

        findViewById<MapView>(R.id.mapView).getMapAsync(this)

        // Both extras are honoured if present. A blank single id is ignored, an empty array is
        // ignored, and null entries inside the array are dropped.
        with(intentOptions) {
            intent.structureNumber?.takeIf { it.isNotBlank() }?.let {
                mapViewModel.setInitialSelection(it)
            }

            intent.structureNumbers?.takeIf { it.isNotEmpty() }?.let {
                mapViewModel.setInitialSelection(it.filterNotNull())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("Select Facility")
    }

    /**
     * Every observer except the search one ignores null values.
     */
    private fun setupObservers() {
        // A non-null location reveals the nav and search buttons and centres the camera at
        // DEFAULT_ZOOM. A null location, sent by noPermission, leaves them as they are.
        mapViewModel.lastLocationLive.observe(this, Observer {
            if (it != null) {
                findViewById<FloatingActionButton>(R.id.navFab).setVisible(true)
                findViewById<FloatingActionButton>(R.id.searchFab).setVisible(true)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), DEFAULT_ZOOM))
            }
        })

        mapViewModel.cardFacilities.observe(this, Observer {
            if (it != null) {
                it.highlight?.takeIf { allowHighlight }?.let { highlight ->
                    findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).setActiveFacility(highlight)
                }
                // Example: the first emission has highlight F and sets F active. The second
                // emission also carries highlight G, but the flag is now false, so only the result
                // list is updated.
                allowHighlight = false
                findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).setFacilityResults(it.results)
            }
        })

        mapViewModel.multiselectLive.observe(this, Observer {
            if (it != null) {
                facilityAdapter.setItems(it.toList())
                findViewById<Group>(R.id.multiselectGroup).setVisible(it.isNotEmpty())
            }
        })

        mapViewModel.initialFacilityLive.observe(this, Observer {
            if (it != null) {
                findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).setActiveFacility(it)
            }
        })

        // Both finishing paths, this one and facilityFinishingState below, close the activity with
        // RESULT_OK as soon as the view model publishes a value.
        mapViewModel.multiselectFinishingState.observe(this, Observer {
            if (it != null) {
                val data = Intent().apply { putExtra(EXTRA_MULTISELECT_IDS, it) }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })

        // Receives emissions from the watcher attached to searchEditText in setupViews and
        // forwards each one as the search query text.
        searchTextWatcher.liveData.observe(this, Observer {
            mapViewModel.setQuery("$it")
        })

        // Each new cluster result clears and redraws every marker.
        mapViewModel.clusterLiveData.observe(this, Observer {
            if (it != null) {
                setMarkers(it)
            }
        })

        mapViewModel.facilityFinishingState.observe(this, Observer {
            if (it != null) {
                val data = Intent().apply { putExtra(EXTRA_FACILITY_ID, it) }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })

        // The progress bar is shown while searching is true and gone when it is false. The safe
        // call tolerates layouts without the bar.
        mapViewModel.searching.observe(this, Observer {
            if (it != null) {
                findViewById<ProgressBar>(R.id.searchProgressBar)?.setGone(!it)
            }
        })
    }

    /**
     * Multiselect with unsaved changes asks the view model to save, and the activity finishes
     * later through multiselectFinishingState. Multiselect with nothing to save returns RESULT_OK
     * with an empty array. Single-select uses the default back handling without setting a result
     * here.
     */
    override fun onBackPressed() {
        when {
            multiselectMode && mapViewModel.needsMultiselectSave() -> mapViewModel.saveMultiselect()
            multiselectMode -> {
                val data = Intent().apply { putExtra(EXTRA_MULTISELECT_IDS, emptyArray<String>()) }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> super.onBackPressed()
        }
    }

    private fun setupViews() {
        findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).apply {
            bringToFront()
            // Highlighting a facility that has coordinates hides the keyboard and centres the map
            // on it. A facility without coordinates does nothing.
            setFacilityHighlighted {
                it.coordinates?.let { coords ->
                    hideKeyboard()
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(coords.latitude, coords.longitude), DEFAULT_ZOOM))
                }
            }
            // The sheet asks the view model whether each facility is in the current selection.
            setCheckFacilitySelected(mapViewModel::isFacilitySelected)
            setFacilityUnselected {
                // Redrawn from the last cluster result so pin sizes match the sheet's active
                // facility.
                mapViewModel.clusterLiveData.value?.let { setMarkers(it) }
            }
            setMultiselectEnabled(multiselectMode)
            // In multiselect mode a tap toggles membership in the set. In single-select mode
            // selectAndFinish leads to facilityFinishingState and the activity closes.
            setFacilitySelected {
                if (multiselectMode) {
                    if (mapViewModel.isFacilitySelected(it)) {
                        mapViewModel.removeFacilityFromSelected(it)
                    } else {
                        mapViewModel.addFacilityToSelected(it)
                    }
                } else {
                    mapViewModel.selectAndFinish(it)
                }
            }
            // An address result collapses the sheet and fits the camera to the address area's
            // south-west and north-east corners, inset by mapPadding.
            setAddressHighlighted {
                collapse()
                hideKeyboard()
                val bounds = LatLngBounds(LatLng(it.area.swLatitude, it.area.swLongitude), LatLng(it.area.neLatitude, it.area.neLongitude))
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding))
            }
        }

        // Only a layout tagged narrow-layout moves the nav FAB with the sheet. Other layouts leave
        // it where the layout puts it.
        if (findViewById<LinearLayout>(R.id.mainView).tag == "narrow-layout") {
            findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).setBottomSheetCallback(object : FacilitySheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: FacilitySheetBehavior.State) {
                }

                // Keeps the FAB just above the sheet but never above mid-screen. Example: screen
                // height 2000, FAB height 150, fabPadding 60. With the sheet top at 1500, newYPos
                // is 1290 and the target is 925, so the FAB follows to 1290. With the sheet top at
                // 1000, newYPos is 790, which is below 925, so the FAB stops at 925. A zero
                // duration makes each move instant.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val newYPos = bottomSheet.y - fabPadding - findViewById<FloatingActionButton>(R.id.navFab).height
                    val targetPosition = displayMetrics.heightPixels / 2 - findViewById<FloatingActionButton>(R.id.navFab).height / 2
                    if (newYPos >= targetPosition) {
                        ObjectAnimator.ofFloat(findViewById(R.id.navFab), View.Y, findViewById<FloatingActionButton>(R.id.navFab).y, newYPos).also {
                            it.duration = 0
                            it.start()
                        }
                    } else {
                        ObjectAnimator.ofFloat(findViewById(R.id.navFab), View.Y, findViewById<FloatingActionButton>(R.id.navFab).y, displayMetrics.heightPixels / 2f - findViewById<FloatingActionButton>(R.id.navFab).height / 2f).also {
                            it.duration = 0
                            it.start()
                        }
                    }
                }
            })
        }

        // Every edit of the search field goes through searchTextWatcher, whose live data is
        // observed in setupObservers.
        findViewById<EditText>(R.id.searchEditText).addTextChangedListener(searchTextWatcher)

        // The search FAB opens search mode, and the nav FAB re-runs the whole location flow.
        findViewById<FloatingActionButton>(R.id.searchFab).setOnClickListener {
            setSearchActive(true)
        }
        findViewById<FloatingActionButton>(R.id.navFab).setOnClickListener {
            getDeviceLocation()
        }

        // The flexbox manager wraps the multiselect chips onto as many rows as needed.
        findViewById<WrapRecyclerView>(R.id.facilitiesRecyclerView).apply {
            layoutManager = FlexboxLayoutManager(this@FacilityMapActivity)
            adapter = facilityAdapter
        }
    }

    /**
     * All menu icons are tinted with the accent colour after inflation.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.facility_select_menu, menu)
        LdsDrawableUtil.tintAllMenuIcons(menu, ContextCompat.getColor(this, R.color.accent))
        return true
    }

    /**
     * Home goes through onBackPressed, so the toolbar icon and the back key behave the same. A
     * map-type item is checked even if the map is not ready yet. Unhandled items are passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_item_clear -> setSearchActive(false)
            R.id.menu_type_road -> {
                item.isChecked = true
                googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
            R.id.menu_type_hybrid -> {
                item.isChecked = true
                googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
            }
            R.id.menu_type_satellite -> {
                item.isChecked = true
                googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Shows either the search field or the search FAB. Enabling also focuses the field, expands
     * the sheet and opens the keyboard. Both directions clear the text and swap the search and map
     * menu groups.
     */
    private fun setSearchActive(enabled: Boolean) {
        findViewById<EditText>(R.id.searchEditText).setVisible(enabled)
        findViewById<FloatingActionButton>(R.id.searchFab).setVisible(!enabled)
        if (enabled) {
            findViewById<EditText>(R.id.searchEditText).requestFocus()
            findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).expand()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(findViewById<EditText>(R.id.searchEditText), 0)
        } else hideKeyboard()

        findViewById<EditText>(R.id.searchEditText).text = null
        findViewById<Toolbar>(R.id.mainToolbar).menu.setGroupVisible(R.id.search_group, enabled)
        findViewById<Toolbar>(R.id.mainToolbar).menu.setGroupVisible(R.id.map_group, !enabled)
    }

    /**
     * Also brings the sheet back to the front. Several callbacks rely on this to keep it above the
     * map.
     */
    internal fun hideKeyboard() {
        findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).bringToFront()
        // Hide the keyboard only if some view has focus
        val view = this.currentFocus
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Clears the map, then adds one marker per cluster, with a pin showing its count, and one per
     * facility that has coordinates. Each marker's tag holds its DTO, which onMarkerClick uses to
     * tell the two kinds apart. The large pin marks the active facility, so this must run again
     * whenever the active facility changes.
     */
    private fun setMarkers(results: DtoClusterResults) {
        googleMap?.apply {
            clear()
            results.clusters.forEach {
                addMarker(MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(ClusterPin(this@FacilityMapActivity).getBitmap(it.count)))
                        .position(LatLng(it.coordinates.latitude, it.coordinates.longitude)))
                        .tag = it
            }
            results.structures.forEach {
                it.coordinates?.let { coordinates ->
                    addMarker(MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(if (findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).isActiveFacility(it)) singlePinLarge else singlePin))
                            .position(LatLng(coordinates.latitude, coordinates.longitude)))
                            .tag = it
                }
            }
        }
    }

    /**
     * The map gets bottom padding from the same dimension as mapPadding. The listeners are
     * registered here, and the location flow starts only once a map exists.
     */
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        googleMap?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.map_padding))
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnCameraIdleListener(this)
        getDeviceLocation()
    }

    /**
     * Requests clusters for the visible bounds. The zoom is truncated to an Int, so 14.7 is sent
     * as 14.
     */
    override fun onCameraIdle() {
        googleMap?.apply {
            projection.visibleRegion.latLngBounds.apply {
                mapViewModel.requestCluster(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, cameraPosition.zoom.toInt())
            }
        }
    }

    /**
     * Clears the cluster pin cache and stops any pending location update before the activity goes
     * away.
     */
    override fun onDestroy() {
        ClusterPin.clearCache()
        locationProviderClient.removeLocationUpdates(callback)
        super.onDestroy()
    }

    /**
     * Without ACCESS_FINE_LOCATION the map is hidden through noPermission. With it, the location
     * settings are checked first. On success, one high-accuracy update is requested and delivered
     * on the calling thread's looper to callback. A resolvable failure opens the system dialog
     * under request code 1204. Any other failure or a cancel falls back to noPermission.
     */
    private fun getDeviceLocation() {
        checkPermission({
            val locationRequest = LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 5
                numUpdates = 1
            }
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            LocationServices.getSettingsClient(applicationContext)
                    .checkLocationSettings(builder.build())
                    .addOnSuccessListener({ locationProviderClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper()) })
                    .addOnCanceledListener({ noPermission() })
                    .addOnFailureListener {
                        if (it is ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            it.startResolutionForResult(this, 1204)
                        } else {
                            noPermission()
                        }
                    }
        }, { noPermission() })
    }

    /**
     * Hides the map and publishes a null location, which lastLocationLive observers ignore. It
     * then refreshes the my-location layer.
     */
    internal fun noPermission() {
        findViewById<MapView>(R.id.mapView).setVisible(false)
        mapViewModel.setLocation(null)
        updateLocationUI()
    }

    /**
     * The my-location dot follows the permission. The built-in location button stays off in both
     * cases, because the nav FAB starts getDeviceLocation instead.
     */
    internal fun updateLocationUI() {
        googleMap?.apply {
            checkPermission({
                isMyLocationEnabled = true
                uiSettings.isMyLocationButtonEnabled = false
            }, {
                isMyLocationEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
            })
        }
    }

    /**
     * A facility marker becomes the active facility and the markers are redrawn to enlarge its
     * pin. A cluster marker fits the camera to the cluster's area. Returning true consumes the
     * click, so the map's default marker handling does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        when (val tag = marker.tag) {
            is DtoFacility -> {
                findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).bringToFront()
                findViewById<FacilitySelectBottomSheet>(R.id.searchSheet).setActiveFacility(tag)
                mapViewModel.clusterLiveData.value?.let { setMarkers(it) }
            }
            is DtoCluster -> {
                val bounds = LatLngBounds(LatLng(tag.area.swLatitude, tag.area.swLongitude),
                        LatLng(tag.area.neLatitude, tag.area.neLongitude))
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding))
            }
            else -> {
            }
        }

        return true
    }

    /**
     * Request code 1204 matches the settings dialog started in getDeviceLocation. Only an accepted
     * dialog retries the location flow, and a declined one leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1204 -> if (resultCode == Activity.RESULT_OK) {
                getDeviceLocation()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Checks ACCESS_FINE_LOCATION only and runs exactly one of the two blocks. Being inline, the
     * blocks can use the map receiver from updateLocationUI directly.
     */
    private inline fun checkPermission(grantedBlock: () -> Unit, notGrantedBlock: () -> Unit) {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            grantedBlock()
        } else {
            notGrantedBlock()
        }
    }

    /**
     * Reuses the nested bundle if the superclass already stored one, or creates and stores a new
     * one, then lets the MapView write its state into it for onCreate to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        var mapViewBundle: Bundle? = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        findViewById<MapView>(R.id.mapView).onSaveInstanceState(mapViewBundle)
    }

}
