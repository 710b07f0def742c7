package permissions

import android.app.Activity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

/** Runtime permission requests: one answer (name, granted) per permission asked. */
class PermissionRequester(activity: Activity) {
    private val rx = RxPermissions(activity)

    fun request(vararg permissions: String): Observable<Permission> = rx.requestEach(*permissions)
}
