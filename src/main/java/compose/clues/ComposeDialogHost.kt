/*
 * Gates dialog work on a host activity being present and preview mode being off.
 */
package compose.clues

import activityhelper.activityState
import activityhelper.runWithActivity
import androidx.fragment.app.FragmentActivity

/**
 * 持有宿主 Activity 与预览（Inspection）模式标记。
 */
class ComposeDialogHost(
    private val activity: FragmentActivity?,
    private val localInspectionMode: Boolean,
) {
    /**
     * False in preview, with no activity, or when activityState reports 1.
     */
    val canShowDialog: Boolean
        get() = !localInspectionMode && activity != null && activityState(activity) != 1

    fun runOnActivity(action: () -> Unit) {
        if (!localInspectionMode) {
            activity?.let { runWithActivity(it, action) }
        }
    }
}
