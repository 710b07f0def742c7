package state

import android.app.Activity
import android.os.Bundle
import com.lzh.compiler.parceler.Parceler

/** Fills an activity's @Arg fields from a bundle and saves them back into the outgoing state. */
object ActivityStateHelper {
    @JvmStatic
    fun onCreate(activity: Activity, state: Bundle?) {
        if (state != null) Parceler.toEntity(activity, state)
    }

    @JvmStatic
    fun onSaveInstanceState(activity: Activity, outState: Bundle) {
        Parceler.toBundle(activity, outState)
    }
}
