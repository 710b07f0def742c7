/*
 * Shows a privacy settings screen with two switches and a list of permission groups. The switches
 * read and write two boolean preferences in PrefsStore under fixed keys. The list has one row per
 * permission group, built in onCreate from three parallel arrays read at the same index. Each row
 * records whether its group is granted at the time the screen is created. Tapping a row's rule
 * text opens a web page chosen by the row position and the host flag, and tapping its settings
 * link opens the app's system settings.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import api.ApiConfig
import app.common.LocationSettings
import app.common.PrefsStore
import com.elvalio.baseui.widget.BltSwitch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.velnono.user.adapter.ItemPermissionAdapter
import com.velnono.user.entity.PermissionSettingEntity
import io.rong.imkit.utilities.PermissionCheckUtil
import router.NavigationHelper

class PrivateSettingActivity : AppCompatActivity(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Created on first use, which is the bindToRecyclerView call in onCreate, so it exists before
     * any child click can arrive.
     */
    private val adapter by lazy { ItemPermissionAdapter() }

    //申请的权限内容
    private val permissionContents = arrayOf(
        "允许房源星查看设备信息",
        "允许房源星拨打电话",
        "允许房源星访问位置信息",
        "允许房源星使用相机功能",
        "允许房源星使用文件存储和访问功能",
        "允许房源星使用麦克风功能",
        "允许房源星访问通讯录信息"
    )

    //申请的权限
    private val permissionGroups = arrayOf(
        arrayOf(android.Manifest.permission.READ_PHONE_STATE),
        arrayOf(android.Manifest.permission.CALL_PHONE),
        arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ),
        arrayOf(android.Manifest.permission.CAMERA),
        arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        arrayOf(android.Manifest.permission.RECORD_AUDIO),
        arrayOf(android.Manifest.permission.READ_CONTACTS)
    )

    //申请的权限使用规则
    private val permissionRules = arrayOf(
        "电话权限使用规则",
        "电话权限使用规则",
        "位置信息访问规则",
        "相机权限使用规则",
        "文件存储权限使用规则",
        "麦克风权限使用规则",
        "通讯录信息访问规则"
    )

    /**
     * Holds -1 until the first child click, and afterwards the one-based index of the last clicked
     * row.
     */
    private var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_setting)
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // Each switch starts from the stored value under the same key that its listener below
        // writes.
        findViewById<BltSwitch>(R.id.bltSwitchMsg).setChecked(PrefsStore.getBoolean("private_setting_message"))
        findViewById<BltSwitch>(R.id.bltSwitchRec).setChecked(PrefsStore.getBoolean("private_setting_recommend"))
        // A null status is ignored, so the stored preference keeps its previous value.
        findViewById<BltSwitch>(R.id.bltSwitchMsg).setOnStatusChangeListener { isOpen ->
            isOpen?.let {
                PrefsStore.putBoolean("private_setting_message", it)
            }
        }
        findViewById<BltSwitch>(R.id.bltSwitchRec).setOnStatusChangeListener { isOpen ->
            isOpen?.let {
                PrefsStore.putBoolean("private_setting_recommend", it)
            }
        }
        val list: MutableList<PermissionSettingEntity> = ArrayList()
        // The loop length comes from permissionGroups, so permissionContents and permissionRules
        // must stay at least as long and in the same order, or rows get mismatched text or the
        // loop throws.
        for (i in permissionGroups.indices) {
            //获取权限集合
            val permissiongroup = permissionGroups[i]
            val permissionSettingEntity = PermissionSettingEntity()
            permissionSettingEntity.setPermission_content(permissionContents[i])
            // The status is "1" only when checkPermissions returns true for the whole group, for
            // example both location permissions, and "0" otherwise. It is computed only here, at
            // creation.
            permissionSettingEntity.setPermission_status(if (PermissionCheckUtil.checkPermissions(this, permissiongroup)) "1" else "0")
            permissionSettingEntity.setPermission_rule(permissionRules[i])
            // The match is on the text itself, so editing that string in permissionContents also
            // requires editing it here, or the device info row will show its rule link.
            if (permissionContents[i]=="允许房源星查看设备信息"){
                permissionSettingEntity.setShow_permission_rule(false)
            }
            list.add(permissionSettingEntity)
        }
        // The adapter is bound to the RecyclerView before data and the click listener are set on
        // it.
        adapter.bindToRecyclerView(findViewById(R.id.rv_permission_list))
        adapter.setNewData(list)
        adapter.onItemChildClickListener = this
    }


    /**
     * position is zero-based. Tapping the location row (position 2) builds a rule page ending in
     * _2 and sets selectedPosition to 3.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectedPosition = position + 1
        val id = view!!.id
        if (id == R.id.tv_permission_rule) {
            val directUrl: String = if (ApiConfig.isProdHost) {
                "https://m.house-app.example/activity/useragreement_$position?from=119"
            } else {
                "http://mtest.house-app-test.example/activity/useragreement_$position?from=119"
            }
            //跳转到对应的权限使用规则
            NavigationHelper.openWithStrings(
                this,
                "/OARWebModule/generalWebViewPage",
                "web_url",
                directUrl
            )
        } else if (id == R.id.tv_to_setting) {
            // Opens the system settings screen. No result is read back, so the row statuses stay
            // as computed in onCreate.
            LocationSettings.openAppSettings(this)
        }

    }


}
