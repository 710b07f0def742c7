/*
 * Gates the chat extension's image plugin on storage and camera permissions. onClick only checks
 * them through RxPermissions. With both granted it falls through to ImagePlugin's own click
 * handling; otherwise it shows a message dialog whose button handler may open the app's settings
 * page. Nothing here requests the permissions, so after granting them in settings the user has to
 * tap the plugin again.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.tbruyelle.rxpermissions2.RxPermissions

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog

import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.ImagePlugin

class PermissionImagePlugin : ImagePlugin() {

	override fun onClick(currentFragment: Fragment, extension: RongExtension) {
		val permissionRequester = RxPermissions(currentFragment.requireActivity())
		// One missing permission is enough: storage granted but camera denied still shows the
		// dialog.
		if (!permissionRequester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !permissionRequester.isGranted(
				Manifest.permission.CAMERA
			)
		) {
			val messageDialog = BltMessageDialog()
			messageDialog.setTitle("权限提醒")
			messageDialog.setMessage(
				"""1、“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能
2、“示例应用”需要您授予“相机拍照”权限用于“拍照上传”的功能"""
			)
			messageDialog.setButtonMode(2)
			messageDialog.setConfirmText("同意")
			messageDialog.setOnButtonClickListener { baseDialog, which ->
				onSettingsDialogClick(currentFragment, messageDialog, baseDialog, which)
			}
			messageDialog.show(currentFragment.childFragmentManager)
		} else {
			super.onClick(currentFragment, extension)
		}
	}

	companion object {

		// Button 0 opens the app's system settings page so the permissions can be granted there.
		private fun onSettingsDialogClick(
			currentFragment: Fragment,
			messageDialog: BltMessageDialog,
			baseDialog: BltBaseDialog?,
			which: Int
		) {
			if (which == 0) {
				val intent = Intent()
				intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
				intent.data = Uri.fromParts(
					"package",
					currentFragment.requireActivity().packageName,
					null
				)
				currentFragment.requireActivity().startActivityForResult(intent, 8)
				messageDialog.dismiss()
			}
			// Reached for every button, so a value other than 0 just closes the dialog without
			// opening settings.
			messageDialog.dismiss()
		}
	}
}
