package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import route.RouteRequest
import route.Router

/** Opens the screen of the request's path; without an Activity context it starts in a new task. */
fun RouteRequest.navigate(context: Context?) {
    val ctx = context ?: Router.appContext ?: throw IllegalStateException("router not initialised")
    val intent = intent(ctx)
    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}

fun RouteRequest.navigateTo(context: Context?) = navigate(context)

fun RouteRequest.navigateForResult(activity: Activity?, requestCode: Int) {
    if (activity == null) navigate(null) else activity.startActivityForResult(intent(activity), requestCode)
}

fun RouteRequest.navigateFromFragment(fragment: Fragment, requestCode: Int) = navigate(fragment, requestCode)
