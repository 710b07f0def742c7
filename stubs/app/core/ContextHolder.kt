// Stand-in for app.core.ContextHolder, the router library's holder of the application context (renamed): here the
// context the app's router (route.Router) was started with.
package app.core

import android.content.Context
import route.Router

object ContextHolder {
    val context: Context?
        get() = Router.appContext
}
