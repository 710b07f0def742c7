// Stand-in for app.interceptor.ActionInterceptor, the router library's action interceptor: higher priority runs
// first; intercept returns true to consume the action; bundle is passed along the chain; onAfter runs once all ran.
package app.interceptor

import android.content.Context
import android.os.Bundle
import app.navigation.Navigator

abstract class ActionInterceptor {
    open val priority: Int = 0

    var bundle: Bundle = Bundle()

    abstract fun intercept(context: Context, navigator: Navigator): Boolean

    open fun onAfter() {
    }
}
