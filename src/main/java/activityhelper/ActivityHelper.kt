package activityhelper

import android.app.Activity

/** 1 when the activity is finishing or destroyed (no dialog may be shown), else 0. */
fun activityState(activity: Activity): Int =
    if (activity.isFinishing || activity.isDestroyed) 1 else 0

/** Runs [action] on the activity's UI thread unless the activity is gone. */
fun runWithActivity(activity: Activity, action: () -> Unit) {
    if (activityState(activity) != 1) activity.runOnUiThread(action)
}
