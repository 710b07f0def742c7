/*
 * Shows a Compose screen driven by ClueHousesViewModel and handles check-in by taking a single
 * location fix. The CluesHouses content reports HouseState events. Cleared navigates back,
 * Dismissed starts a location check-in, Refreshing opens an appeal panel, and every other state
 * goes to viewModel.dispatch. A check-in runs through checkLocationPermission, which either asks
 * the user to turn on GPS and retries from onActivityResult, or requests permissions and then
 * calls startLocation, whose result reaches viewModel.checkIn. onLocationCallback carries the
 * pending callback between the settings dialog and onActivityResult.
 */
package com.velnono.tourists.ui.clues.houses

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.isVisible
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseActivity
import com.velnono.tourists.ui.clues.trip_detail.TripDetailPanel
import com.velnono.tourists.ui.clues.trip_detail.TripDetailSheet
import app.binding3.ActivityCluesHousesBinding
import evaluation.LoadingViewComponent
import titlebar.LoadingDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class CluesHousesActivity : BaseActivity() {
    /**
     * Request code for the location settings screen; onActivityResult compares against it to
     * recognise that return.
     */
    private val requestCode = 1
    private lateinit var binding: ActivityCluesHousesBinding
    private val viewModel: ClueHousesViewModel by viewModels()
    // Held while the location settings screen is open
    private var onLocationCallback: ((AMapLocation) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCluesHousesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dragFloatButton.isVisible = viewModel.isCommentButtonVisible()
        // Clicking the floating button sets the result signal to true, which opens the evaluation
        // dialog further down in the composition.
        binding.dragFloatButton.setOnClickListener { viewModel.getResultSignal().value = true }
        binding.dragFloatButton.setEdgePadding(0f)
        binding.dragFloatButton.setEnableAttachLeft(false)
        binding.composeView.setContent {
            // Held with remember, so these flags survive recomposition but are lost when the
            // activity is recreated.
            val showDialog = remember { mutableStateOf(false) }
            val showSheet = remember { mutableStateOf(false) }
            CluesHouses(viewModel.getPageState(), viewModel.getHouses(), viewModel.getDetailResp(), viewModel.isBottomBarVisible(), { data: HouseState ->
                when (data) {
                    HouseState.Cleared -> {
                        onBackPressedDispatcher.onBackPressed()
                    }
                    HouseState.Dismissed -> {
                        locateAndCheckIn()
                    }
                    HouseState.Refreshing -> {
                        showDialog.value = true
                    }
                    else -> {
                        viewModel.dispatch(this@CluesHousesActivity, data)
                    }
                }
            }, viewModel.getPushId())
            when {
                showDialog.value -> {
                    Dialog(onDismissRequest = { showDialog.value = false }) {
                        TripDetailPanel(action = { value ->
                            showDialog.value = false
                            if (value == 10) {
                                showSheet.value = true
                            } else {
                                viewModel.submitAppeal(value, null, null)
                            }
                        }, dismiss = {
                            showDialog.value = false
                        })
                    }
                }
            }
            when {
                showSheet.value -> {
                    Dialog(onDismissRequest = { showSheet.value = false }) {
                        TripDetailSheet(action = { value, body ->
                            showSheet.value = false
                            viewModel.submitAppeal(10, value, body)
                        }, dismiss = {
                            showSheet.value = false
                        })
                    }
                }
            }
            if (viewModel.isLoading()) {
                LoadingDialog()
            }
            val value = viewModel.getResultSignal().observeAsState().value
            // The signal is a nullable Boolean, so both null and false keep the dialog hidden;
            // dismissing it writes false back.
            if (null != value && value) {
                Dialog(onDismissRequest = { viewModel.getResultSignal().value = false }, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
                    LoadingViewComponent { level, content -> viewModel.submitEvaluation(level, content) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, because the user may switch GPS on and still come back with a
        // cancel result; GPS is checked again instead.
        if (requestCode == this.requestCode) {
            // The callback is cleared before the retry so a later result cannot run it twice; if
            // GPS is still off, the retry stores it again.
            val callback = onLocationCallback
            onLocationCallback = null
            if (callback != null) {
                checkLocationPermission(callback)
            }
        }
    }

    private fun locateAndCheckIn() {
        checkLocationPermission { data ->
            viewModel.checkIn(data.latitude, data.longitude)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkLocationPermission(data: (AMapLocation) -> Unit) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is tested; when it is off, no permission request or location
        // attempt is made.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BltMessageDialog().apply {
                setTitleText("提示")
                setMessageText("请开启定位")
                setButtonMode(2)
                setOnButtonClickListener { dialog, which ->
                    if (0 == which) {
                        try {
                            this@CluesHousesActivity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
                            // Stored only after the settings screen launched without throwing, so
                            // a failed launch leaves no pending callback.
                            onLocationCallback = data
                        } catch (e: Throwable) {
                            onLocationCallback = null
                        }
                    }
                    dialog.dismissDialog()
                }
            }.show(supportFragmentManager)
        } else {
            // RxPermissions emits one Boolean that is true only when both the fine and the coarse
            // permission are granted.
            RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ).subscribe {
                if (it) {
                    startLocation(data)
                } else {
                    ToastUtil.show("请授予定位权限")
                }
            }
        }
    }

    /**
     * Creates a new location client for each call and frees it inside its own listener, so no
     * client is kept between check-ins.
     */
    private fun startLocation(data: (AMapLocation) -> Unit) {
        val locationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption()
        locationOption.apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isNeedAddress = true
            // One-shot mode means the listener is expected to fire once, which is why it stops and
            // destroys the client right away.
            isOnceLocation = true
            isMockEnable = false
        }
        locationClient.setLocationOption(locationOption)
        locationClient.setLocationListener {
            // The loading flag is cleared before checking the result, so the loading dialog goes
            // away on both success and failure.
            viewModel.setLoading(false)
            locationClient.stopLocation()
            locationClient.onDestroy()
            // An error code of 0 is treated as success and the fix goes to the callback; any other
            // code shows the SDK's errorInfo as a toast.
            if (it.errorCode == 0) {
                data.invoke(it)
            } else {
                ToastUtil.show(it.errorInfo)
            }
        }
        locationClient.startLocation()
        // Set after startLocation so the loading dialog stays up until the listener clears it.
        viewModel.setLoading(true)
    }
}
