/*
 * Reports whether a package is installed by asking PackageManager for its info. A null or empty
 * name, or a NameNotFoundException, gives false.
 */
package device

import android.content.Context
import android.content.pm.PackageManager

object AppInstallUtil {
    @JvmStatic fun isInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0); true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
