/*
 * Registers a one-off launcher under a fresh random key, launches the request's intent through it,
 * and unregisters it from inside its own callback before handing the result on.
 */
package com.velnono.tourists.ui.clues

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import route.RouteRequest
import java.util.UUID

/** Opens the request's screen and hands its result (code, data) to [onResult] once. */
fun RouteRequest.navigateForResult(activity: FragmentActivity, onResult: (Int, Intent?) -> Unit) {
    // Declared before it is assigned so that the callback lambda can reach the launcher it belongs
    // to.
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = activity.activityResultRegistry.register(
        "route_" + UUID.randomUUID(), ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        onResult(result.resultCode, result.data)
    }
    launcher.launch(intent(activity))
}
