/*
 * Lets the user pick a company address and a commute filter inside a filter panel. Tapping the
 * address row opens a location picker through an AlbumListenerFragment callback. A successful
 * result stores lat and lon, shows the place name and reveals the nearby and transit tabs plus the
 * commute spinner. selectTab records the chosen tab in selectedIndex, which the spinner listener
 * reads to decide whether a picked value goes into commuteDistance or commuteMin. resetToHint,
 * reached from the clear button or clearAddress, undoes all of this and hides the extra views
 * again, and callers read the results through getters that only this class can set.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.album.AlbumListenerFragment
import com.velnono.base.R
import com.velnono.base.utils.RichTextHelper
import app.common.StringUtils2 as StringUtils
import databinding.CompanyFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DensityUtils
import kotlin.jvm.JvmOverloads

class CompanyFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), View.OnClickListener {

    private val scope: CoroutineScope = MainScope()
    var commuteMin: String? = null
        private set
    var commuteDistance: String? = null
        private set
    /**
     * 0 means the nearby tab and any other value means the transit tab; only selectTab changes it.
     */
    private var selectedIndex = 0
    /**
     * Set only from a picker result with a non-blank place name, and cleared together with lon by
     * resetToHint.
     */
    var lat: String? = null
        private set
    var lon: String? = null
        private set

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; it is declared before init so the listeners registered there find their views.
     */
    private val binding: CompanyFilterBinding = CompanyFilterBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.tvAddress.setOnClickListener(this)
        binding.tvCompanyNearby.setOnClickListener(this)
        binding.tvTransportation.setOnClickListener(this)
        binding.tvClearCompany.setOnClickListener(this)

        // The current tab decides where a pick goes: with selectedIndex 0 a value 3 gives
        // commuteDistance "3" and commuteMin null, and with 1 it gives commuteMin "3" and
        // commuteDistance null. Switching tabs alone leaves the earlier value in place until the
        // next pick.
        binding.spinnerCommute.setOnItemSelectedListener { _, value ->
            if (selectedIndex == 0) {
                commuteMin = null
                commuteDistance = value.toString()
            } else {
                commuteMin = value.toString()
                commuteDistance = null
            }
        }

        // Initialize UI
        RichTextHelper.from(
            context,
            "＋添加公司地址\n设置公司地址，查找附近/通勤房源"
        )
            .appendText("设置公司地址，查找附近/通勤房源")
            .setTextSize(11)
            .setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvAddress)

        RichTextHelper.from(
            context,
            "公司附近\n该距离为直线距离"
        )
            .appendText("该距离为直线距离")
            .setTextSize(11)
            .setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvCompanyNearby)

        RichTextHelper.from(context, "公交通勤\n不包含步行时间")
            .appendText("不包含步行时间")
            .setTextSize(11)
            .setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvTransportation)

        launchUpdates()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAddress -> {
                // The picker is set up only when StringUtils.check passes for this context;
                // otherwise the tap does nothing.
                if (StringUtils.check(context)) {
                    val args = Bundle()
                    args.putString("title", "公司位置")
                    args.putString("search_hint", "请输入公司地址")
                    // getActivity must reach a FragmentActivity, or this cast throws
                    // ClassCastException.
                    val fragment = AlbumListenerFragment.getOrCreate(
                        getActivity() as FragmentActivity
                    )
                    fragment.requestCode = 281
                    // Assigned on every tap, so a later tap replaces the handler. A result counts
                    // only when it is RESULT_OK and has both lat and lon extras, and a blank
                    // place_name discards it, which keeps the previous coordinates.
                    fragment.activityResultCallback = { resultCode, data ->
                        if (Activity.RESULT_OK == resultCode && data != null && data.hasExtra("lat") && data.hasExtra("lon")) {
                            val newLat = data.getStringExtra("lat")
                            val newLon = data.getStringExtra("lon")
                            val newName = data.getStringExtra("place_name")

                            if (!newName.isNullOrBlank()) {
                                this@CompanyFilterView.lat = newLat
                                this@CompanyFilterView.lon = newLon

                                showAddress(binding, newName)

                                scope.launch {
                                    withContext(Dispatchers.IO) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            R.id.tv_company_nearby -> {
                selectTab(binding, 0)
            }
            R.id.tv_transportation -> {
                selectTab(binding, 1)
            }
            R.id.tv_clear_company -> {
                resetToHint(binding)
            }
        }
    }

    /**
     * Swaps the prompt for the chosen name with location and arrow icons and shows the same five
     * views that resetToHint hides; a null or blank name changes nothing.
     */
    private fun showAddress(binding: CompanyFilterBinding, newName: String?) {
        if (!newName.isNullOrBlank()) {
            binding.tvAddress.text = newName
            binding.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_location_nor, 0, R.drawable.arrow_right_red_small, 0
            )
            binding.tvClearCompany.visibility = View.VISIBLE
            binding.tvCommuteTip.visibility = View.VISIBLE
            binding.tvCompanyNearby.visibility = View.VISIBLE
            binding.tvTransportation.visibility = View.VISIBLE
            binding.spinnerCommute.visibility = View.VISIBLE
        }
    }

    /**
     * Index 0 gives the nearby tab the color_ffb0ac stroke and color_fff6f6 fill and greys the
     * transit tab, and any other index does the reverse. The spinner's strsType follows the index,
     * and selectedIndex is stored for the spinner listener.
     */
    private fun selectTab(binding: CompanyFilterBinding, index: Int) {
        selectedIndex = index
        if (index == 0) {
            // Selected 0
            binding.tvCompanyNearby.setStroke(
                ContextCompat.getColor(context, R.color.color_ffb0ac),
                DensityUtils.dp(1).roundToInt()
            )
            binding.tvCompanyNearby.setSolidColorRes(R.color.color_fff6f6)

            binding.tvTransportation.setStroke(
                ContextCompat.getColor(context, R.color.color_F8F8F8),
                DensityUtils.dp(1).roundToInt()
            )
            binding.tvTransportation.setSolidColorRes(R.color.color_F8F8F8)

            binding.spinnerCommute.strsType = 0
        } else {
            // Selected 1
            binding.tvTransportation.setStroke(
                ContextCompat.getColor(context, R.color.color_ffb0ac),
                DensityUtils.dp(1).roundToInt()
            )
            binding.tvTransportation.setSolidColorRes(R.color.color_fff6f6)

            binding.tvCompanyNearby.setStroke(
                ContextCompat.getColor(context, R.color.color_F8F8F8),
                DensityUtils.dp(1).roundToInt()
            )
            binding.tvCompanyNearby.setSolidColorRes(R.color.color_F8F8F8)

            binding.spinnerCommute.strsType = 1
        }
    }

    /**
     * Hides the address views and clears lat, lon and the commute values.
     */
    private fun resetToHint(binding: CompanyFilterBinding) {
        // selectedIndex and the tab highlights are not reset, so the last chosen tab is still in
        // effect after the next address is picked.
        lat = null
        lon = null
        commuteMin = null
        commuteDistance = null
        binding.tvClearCompany.visibility = View.GONE
        binding.tvCommuteTip.visibility = View.GONE
        binding.tvCompanyNearby.visibility = View.GONE
        binding.tvTransportation.visibility = View.GONE
        binding.spinnerCommute.visibility = View.GONE

        // Reset drawables
        binding.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        // Restores the same prompt text that init applies.
        RichTextHelper.from(context, "＋添加公司地址\n设置公司地址，查找附近/通勤房源")
            .appendText("设置公司地址，查找附近/通勤房源")
            .setTextSize(11)
            .setForegroundColorRes(R.color.color_666666)
            .applyTo(binding.tvAddress)
    }

    fun launchUpdates() {
        scope.launch {
        }
    }

    /**
     * Public way for code outside this view to run resetToHint.
     */
    fun clearAddress() {
        resetToHint(binding)
    }

    /**
     * Walks ContextWrapper layers down to the Activity. Throws on the first context that is
     * neither.
     */
    private fun getActivity(): Activity {
        var context = context
        while (context !is Activity) {
            if (context !is ContextWrapper) {
                throw IllegalArgumentException("")
            }
            context = context.baseContext
        }
        return context as Activity
    }
}
