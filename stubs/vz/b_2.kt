// Stand-in for vz.b_2, renamed RxPermissions: o/request = request, p = requestEach (a = name, b = granted), h = isGranted.
package vz

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

class b_2 private constructor(private val rx: RxPermissions) {
    constructor(activity: Activity) : this(RxPermissions(activity))
    constructor(fragment: Fragment) : this(RxPermissions(fragment))

    /** One permission's answer: a = name, b = granted, c = should show rationale. */
    class Result(@JvmField val a: String, @JvmField val b: Boolean, @JvmField val c: Boolean)

    fun o(vararg permissions: String): Observable<Boolean> = rx.request(*permissions)
    fun request(vararg permissions: String): Observable<Boolean> = rx.request(*permissions)
    fun p(vararg permissions: String): Observable<Result> =
        rx.requestEach(*permissions).map { Result(it.name, it.granted, it.shouldShowRequestPermissionRationale) }
    fun h(permission: String): Boolean = rx.isGranted(permission)
}
