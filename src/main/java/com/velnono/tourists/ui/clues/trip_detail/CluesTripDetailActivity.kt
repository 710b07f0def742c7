/*
 * Shows a trip's detail map, gets a one-shot device location to set the route origin or to check
 * in, and turns taps on the Compose page into view-model actions. onCreate builds the MapView,
 * hands its AMap to MapDetailViewModel, sets the Compose content and then asks for a location
 * through ensureLocationEnabled. That call either prompts for GPS and resumes from
 * onActivityResult, or requests permissions and goes on to requestLocation. The view model's
 * submitting flag drives a loading dialog, and its started state opens CluesHousesActivity and
 * closes this screen. Each MapView lifecycle call is forwarded from the matching activity
 * callback.
 */
package com.velnono.tourists.ui.clues.trip_detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import app.common.MapNavigator
import app.mapdetail.MapDetailViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseActivity
import com.velnono.tourists.ui.clues.houses.CluesHousesActivity
import titlebar.LoadingDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class CluesTripDetailActivity : BaseActivity() {

    private val tripViewModel: MapDetailViewModel by viewModels()
    private val locationRequestCode = 1
    /**
     * Holds the location callback while the system location settings screen is open, so
     * onActivityResult can resume the flow with it; set to null if that screen cannot be launched.
     */
    private var pendingLocationCallback: ((AMapLocation) -> Unit)? = null

    lateinit var mapView: MapView
    lateinit var amap: AMap

    /**
     * Builds a new client on every call and asks for a single high-accuracy fix that includes an
     * address and has mock locations disabled. The submitting flag stays true until the listener
     * runs, which keeps LoadingDialog on screen in the meantime.
     */
    private fun requestLocation(onSuccess: (AMapLocation) -> Unit) {
        val locationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isNeedAddress = true
        locationOption.isOnceLocation = true
        locationOption.isMockEnable = false
        locationClient.setLocationOption(locationOption)
        locationClient.setLocationListener {
            // Only an errorCode of 0 reaches onSuccess; any other code shows the SDK's errorInfo
            // as a toast and drops the callback.
            if (it.errorCode == 0) {
                onSuccess(it)
            } else {
                ToastUtil.show(it.errorInfo)
            }
            // This runs on both branches, so the loading flag is cleared and the client is stopped
            // and destroyed after its first callback.
            tripViewModel.setSubmitting(false)
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        locationClient.startLocation()
        tripViewModel.setSubmitting(true)
    }

    @SuppressLint("CheckResult")
    private fun ensureLocationEnabled(onSuccess: (AMapLocation) -> Unit) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BltMessageDialog().apply {
                setTitleText("提示")
                setMessageText("请开启定位")
                setButtonCount(2)
                setOnButtonClickListener { dialog, which ->
                    // The first button opens the system location settings
                    if (which == 0) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        try {
                            // The callback is stored only after the launch call returns; if the
                            // launch throws, nothing waits for a result, so the stored callback is
                            // cleared.
                            this@CluesTripDetailActivity.startActivityForResult(intent, locationRequestCode)
                            pendingLocationCallback = onSuccess
                        } catch (ignore: Throwable) {
                            pendingLocationCallback = null
                        }
                    }
                    dialog.dismissDialog()
                }
                showDialog(supportFragmentManager)
            }
            return
        }
        RxPermissions(this).request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe {
            if (it) {
                requestLocation(onSuccess)
            } else {
                ToastUtil.show("请授予定位权限")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView is created in code before setContent because the Compose page gets this same
        // instance to display.
        mapView = MapView(this)
        amap = mapView.map
        tripViewModel.setAMap(amap)
        setContent { OnCreateContent() }

        // On the first fix, the view model receives the city code and coordinates as the origin,
        // and the camera moves to that point at zoom level 14.
        ensureLocationEnabled { aMapLocation ->
            tripViewModel.updateOrigin(
                aMapLocation.cityCode,
                aMapLocation.latitude,
                aMapLocation.longitude
            )
            amap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        aMapLocation.latitude,
                        aMapLocation.longitude
                    ), 14f
                )
            )
        }
        mapView.onCreate(savedInstanceState)

        // When the started state becomes true, the houses screen opens with the push id (an empty
        // string if there is none) and two flags set to "1". finish() then removes this screen
        // from the back stack.
        tripViewModel.getStartedState().observe(this) {
            if (it) {
                startActivity(
                    Intent(
                        this,
                        CluesHousesActivity::class.java
                    ).apply {
                        putExtra("id", tripViewModel.getPushId() ?: "")
                        putExtra("showBottomBar", "1")
                        putExtra("showCommentButton", "1")
                    }
                )
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still valid.
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * Returning from the settings screen re-checks GPS. If GPS is now on, the stored callback goes
     * through ensureLocationEnabled again, which moves on to the permission request. If GPS is
     * still off, or no callback is stored, nothing more happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == locationRequestCode) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                ensureLocationEnabled(pendingLocationCallback ?: return)
            }
        }
    }

    /**
     * Two remembered flags control the appeal dialogs. The page's callback sends each
     * TripDetailState to one action, and most branches do nothing while the detail has not loaded.
     */
    @Composable
    private fun OnCreateContent() {
        var showDescSelectDialog by remember { mutableStateOf(false) }
        var showDispatchLocationSheet by remember { mutableStateOf(false) }

        MapDetailCluesTripDetailPage(
            mapDetailResp = tripViewModel.getDetail(),
            mapView = mapView,
            uiState = tripViewModel.getUiState(),
            rideDuration = tripViewModel.getRideDuration(),
            busDuration = tripViewModel.getBusDuration()
        ) {
            when (it) {
                TripDetailState.IdleState -> onBackPressedDispatcher.onBackPressed()
                TripDetailState.LoadingState -> {
                    // The secondary line connection needs the loaded detail and is skipped until
                    // it is present.
                    if (tripViewModel.getDetail() == null) return@MapDetailCluesTripDetailPage
                    tripViewModel.connectVirtualLineSecondary(this)
                }

                TripDetailState.SuccessState -> {
                    val rideBean = tripViewModel.getDetail() ?: return@MapDetailCluesTripDetailPage
                    // The primary connection is allowed only when check_in_status is "1"; for any
                    // other value, a toast is shown instead.
                    if (rideBean.check_in_status == "1") {
                        tripViewModel.connectVirtualLine(this)
                    } else {
                        ToastUtil.show("请打卡后再联系租客")
                    }
                }

                TripDetailState.FailureState -> {
                    if (tripViewModel.getDetail() == null) return@MapDetailCluesTripDetailPage
                    // A check-in always uses a fresh location fix, so it goes through the same GPS
                    // and permission steps as the origin lookup.
                    ensureLocationEnabled { aMapLocation ->
                        tripViewModel.checkIn(
                            aMapLocation.latitude,
                            aMapLocation.longitude
                        )
                    }
                }

                // This opens the same screen with the same extras as the started-state observer,
                // but it does not call finish(), so this activity stays underneath.
                TripDetailState.RefreshingState -> {
                    startActivity(
                        Intent(
                            this,
                            CluesHousesActivity::class.java
                        ).apply {
                            putExtra("id", tripViewModel.getPushId() ?: "")
                            putExtra("showBottomBar", "1")
                            putExtra("showCommentButton", "1")
                        }
                    )
                }

                TripDetailState.CancelledState -> {
                    val rideBean = tripViewModel.getDetail() ?: return@MapDetailCluesTripDetailPage
                    // Hands the detail's location string to MapNavigator, together with a fixed
                    // label.
                    MapNavigator.navigateTo(this, rideBean.location, "目的地")
                }

                TripDetailState.EmptyState -> showDescSelectDialog = true
                // No action for this state.
                TripDetailState.DismissedState -> Unit
            }
        }

        if (showDescSelectDialog) {
            Dialog(onDismissRequest = { showDescSelectDialog = false }) {
                // The panel closes before it acts on the choice. Any option other than 10 submits
                // an appeal right away, with null label and location.
                TripDetailPanel(action = {
                    showDescSelectDialog = false
                    // Option 10 asks for more details in a second dialog
                    if (it == 10) {
                        showDispatchLocationSheet = true
                    } else {
                        tripViewModel.submitAppeal(it, null, null)
                    }
                }, dismiss = { showDescSelectDialog = false })
            }
        }

        if (showDispatchLocationSheet) {
            Dialog(onDismissRequest = { showDispatchLocationSheet = false }) {
                // Submits option 10 with the label and coordinate value chosen in the sheet. Only
                // the dismiss callback clears this sheet's flag.
                TripDetailSheet(action = { label, lngOrLat ->
                    tripViewModel.submitAppeal(
                        10,
                        label,
                        lngOrLat
                    )
                }, dismiss = { showDispatchLocationSheet = false })
            }
        }

        // The flag is set by requestLocation and cleared by its listener, so a loading dialog
        // covers the screen while a location fix is pending.
        if (tripViewModel.isSubmitting()) {
            LoadingDialog()
        }
    }
}
