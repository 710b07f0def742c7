// Stand-in for the renamed runtime-permission library class mt.s0_2 (check and request permissions).
package mt

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.UUID

class s0_2 private constructor(private val activity: Activity) {
    private var permissions: List<String> = emptyList()

    /** The permissions to ask for. */
    fun q(list: List<String>) = apply { permissions = list }

    /** Asks for the missing ones; the callback gets the granted permissions and whether all were granted. */
    fun t(callback: (List<String>, Boolean) -> Unit) {
        val missing = permissions.filter { !m(activity, it) }
        val act = activity as? ComponentActivity
        if (missing.isEmpty() || act == null) {
            callback(permissions.filter { m(activity, it) }, missing.isEmpty())
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = act.activityResultRegistry.register("perm-" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val granted = permissions.filter { m(activity, it) || result[it] == true }
            callback(granted, granted.size == permissions.size)
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        /** Whether the permission is granted. */
        @JvmStatic
        fun m(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun b0(activity: Activity) = s0_2(activity)
    }
}
