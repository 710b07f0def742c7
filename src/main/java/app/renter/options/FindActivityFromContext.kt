package app.renter.options

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The Activity behind a context (through ContextWrapper bases), or null if there is none. */
fun findActivityFromContext(context: Context): Activity? {
    var current: Context? = context
    while (current != null) {
        if (current is Activity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
