/*
 * Shows a fixed list of distance options for a nearby filter and lets the user pick at most one,
 * but only after location is switched on and location permission is held. A tap goes through
 * onItemClick, which records checkedItem at once. It then either checks permission or first offers
 * the system location settings. Only after both checks pass does applyDistance highlight the row
 * in NearbyFilterAdapter and request a location fix. applyChildFilters restores a selection from
 * incoming FilterItem entries and runs the same checks. The view must be built from a context that
 * unwraps to a FragmentActivity, because the permission helper and every dialog are attached to
 * it.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import binding.NearbyFilterBinding
import com.elvalio.baseui.album.AlbumListenerFragment
import com.elvalio.baseui.dialog.BltMessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.map.util.LocationProvider
import com.bradevik.elvalio.coremodule.filter.FilterItem
import app.common.LocationSettings
import app.helper.DialogHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class NearbyFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Request code given to the helper fragment that opens the system location settings
         * screen.
         */
        const val LOCATION_REQUEST_CODE = 8
    }

    /**
     * One row: a display label and a distance string, marked as kilometres; applyChildFilters
     * matches this string against a FilterItem value by exact equality.
     */
    class NearbyFilterOption(
        val name: String,
        val distance: String,//KM
    )

    /**
     * Resolved once during construction; findActivity throws if the context chain never reaches an
     * Activity, and the cast fails if that Activity is not a FragmentActivity.
     */
    private val activity: FragmentActivity = findActivity() as FragmentActivity
    private val permissionHelper = RxPermissions(activity)
    /**
     * Nullable, and isLocationEnabled treats a missing service as location being off.
     */
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    /**
     * Inflated and attached to this layout before the init block runs, which relies on
     * binding.recyclerView already existing.
     */
    private val binding = NearbyFilterBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = NearbyFilterAdapter()
    /**
     * Set as soon as a row is tapped, before any location or permission check passes, so it can
     * hold an option whose row is not highlighted.
     */
    var checkedItem: NearbyFilterOption? = null
        private set

    init {
        binding.recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onItemClick(baseQuickAdapter, view, i)
        }
        // These distance strings are the values that applyChildFilters compares with incoming
        // filter values, so changing one changes which saved filter restores it.
        val data = listOf(
            NearbyFilterOption("附近（智能范围）", "0"),
            NearbyFilterOption("500米", "0.5"),
            NearbyFilterOption("1000米", "1"),
            NearbyFilterOption("2000米", "2"),
            NearbyFilterOption("5000米", "5"),
            NearbyFilterOption("不限", "960")
        )
        adapter.setNewData(data)
    }

    /**
     * Tapping the highlighted row again clears both states and returns. Any other row is stored
     * first and highlighted only after the checks pass. Example: with row 2 highlighted, tapping
     * row 3 stores the 2000米 option while row 2 stays highlighted until applyDistance(3) runs.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.selectedPosition == position) {
            this.adapter.selectedPosition = -1
            checkedItem = null
            return
        }
        checkedItem = this.adapter.getItem(position)
        if (isLocationEnabled()) {
            checkLocationPermission(position)
        } else {
            showLocationSettingsDialog(position)
        }
    }

    /**
     * Both fine and coarse must already be granted to apply directly. Otherwise an explanation
     * dialog comes first, and its callback launches the runtime request. granted is true only when
     * every requested permission was granted; a denial leads to showLocationPermissionDialog.
     */
    private fun checkLocationPermission(position: Int) {
        if (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            applyDistance(position)
        } else {
            DialogHelper.showLocationPermissionDialog(activity.supportFragmentManager) {
                permissionHelper.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).subscribe { granted ->
                    if (granted) {
                        applyDistance(position)
                    } else {
                        showLocationPermissionDialog(position)
                    }
                }
            }
        }
    }

    /**
     * The only place a tapped row becomes highlighted, followed by a request to
     * LocationProvider.locate with this view's context.
     */
    private fun applyDistance(position: Int) {
        adapter.selectedPosition = position
        refreshLocation()
    }

    private fun refreshLocation() {
        LocationProvider.locate(context)
    }

    /**
     * Resets both states without showing any dialog; the adapter setter repaints the row that was
     * highlighted.
     */
    fun clearCheckedItem() {
        checkedItem = null
        adapter.selectedPosition = -1
    }

    /**
     * Follows baseContext links from the view's context until it reaches an Activity. A context
     * that is neither an Activity nor an android.view ContextThemeWrapper ends the loop with
     * IllegalArgumentException.
     */
    fun findActivity(): Activity {
        var context = context
        while (true) {
            when (context) {
                is Activity -> return context
                is ContextThemeWrapper -> context = context.baseContext
                else -> throw IllegalArgumentException("")
            }
        }
    }

    /**
     * On API 28 and later, the device-wide location switch is checked first. If it is off, or on
     * older APIs, the method falls back to the providers, where either GPS or network being
     * enabled is enough.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = locationManager ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (locationManager.isLocationEnabled) {
                return true
            }
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * The code treats which == 0 as the confirm button. Confirm opens the system location settings
     * through a helper fragment, so that on return location is re-checked and, if it is now on,
     * the permission check continues for the same position. Both buttons close the dialog; cancel
     * leaves checkedItem set but no row highlighted.
     */
    private fun showLocationSettingsDialog(position: Int) {
        val dialog = BltMessageDialog()
        dialog.setTitle("提示")
        dialog.setMessage("\"巴乐兔租房\"需要使用您的位置信息为您提供房源查找服务，请打开\"定位服务\"来允许\"巴乐兔租房\"确定您的位置")
        dialog.setButtonCount(2)
        dialog.setConfirmText("设置")
        dialog.setCancelText("取消")
        dialog.setOnButtonClickListener { dialog1, which ->
            if (which == 0) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                val fragment = AlbumListenerFragment.newInstance(activity)
                fragment.setRequestCode(LOCATION_REQUEST_CODE)
                // The result code and data are not used; only the location state on return decides
                // whether to continue.
                fragment.setActivityResultCallback { resultCode, data ->
                    if (isLocationEnabled()) {
                        checkLocationPermission(position)
                    }
                }
                // Any error from starting the settings screen is caught, so the dialog still
                // closes below.
                try {
                    fragment.startActivityForResult(intent, LOCATION_REQUEST_CODE)
                } catch (e: Throwable) {
                }
            }
            dialog.close()
        }
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Shown after the runtime request is denied. Confirm hands off to
     * LocationSettings.runWhenLocationPermitted, and when that block runs, the distance is applied
     * if either fine or coarse permission is now held.
     */
    private fun showLocationPermissionDialog(position: Int) {
        val dialog = BltMessageDialog()
        dialog.setTitle("提示")
        dialog.setMessage("\"巴乐兔租房\"需要使用您的位置信息为您提供房源查找服务，请打开\"定位\"权限来允许\"巴乐兔租房\"确定您的位置")
        dialog.setButtonCount(2)
        dialog.setConfirmText("设置")
        dialog.setCancelText("取消")
        dialog.setOnButtonClickListener { dialog1, which ->
            if (which == 0) {
                LocationSettings.runWhenLocationPermitted(activity) {
                    if (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {
                        applyDistance(position)
                    }
                }
            }
            dialog.close()
        }
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Single-choice list adapter in which selectedPosition -1 means no row is highlighted.
     */
    class NearbyFilterAdapter : BaseQuickAdapter<NearbyFilterOption, BaseViewHolder>(
        R.layout.item_nearby_filter
    ) {

        /**
         * Ignores a repeated value, then notifies only the old and new rows with a payload.
         * Example: 1 → 4 notifies rows 1 and 4, and 4 → -1 notifies only row 4.
         */
        var selectedPosition: Int = -1
            set(value) {
                if (field == value) return
                val oldValue = field
                field = value
                if (oldValue > -1) {
                    notifyItemChanged(oldValue, true)
                }
                if (value > -1) {
                    notifyItemChanged(value, true)
                }
            }

        override fun convert(helper: BaseViewHolder, item: NearbyFilterOption) {
            helper.setText(R.id.text1, item.name)
            helper.itemView.contentDescription = item.name
            val context = helper.itemView.context
            val text1 = helper.getView<TextView>(R.id.text1)
            // Highlight is decided at bind time by position, which is why the setter must rebind
            // both the old and the new row.
            if (helper.bindingAdapterPosition == selectedPosition) {
                helper.setImageResource(R.id.icon, R.mipmap.choice_checked_red)
                text1.setTextColor(ContextCompat.getColor(context, R.color.color_ff3e33))
            } else {
                helper.setImageResource(R.id.icon, R.mipmap.choice_unchecked)
                text1.setTextColor(ContextCompat.getColor(context, R.color.black_333333))
            }
        }
    }

    /**
     * For each FilterItem keyed "distance", selects the first option whose distance string equals
     * its value, without the location checks; a later match overrides an earlier one. Example:
     * value "2" selects index 3, 2000米. Afterwards any highlighted row, including one set before
     * this call, goes through the checks again.
     */
    fun applyChildFilters(childList: MutableList<FilterItem>) {
        for (childItemData in childList) {
            if ("distance" == childItemData.key) {
                for ((index, item) in adapter.data.withIndex()) {
                    if (item.distance == childItemData.value) {
                        checkedItem = adapter.getItem(index)
                        adapter.selectedPosition = index
                        break
                    }
                }
            }
        }
        if (adapter.selectedPosition > -1) {
            if (isLocationEnabled()) {
                checkLocationPermission(adapter.selectedPosition)
            } else {
                showLocationSettingsDialog(adapter.selectedPosition)
            }
        }
    }
}
