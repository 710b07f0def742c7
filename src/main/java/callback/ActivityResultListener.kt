package callback

import android.content.Intent

/** Receives the result of an activity started for a result. */
fun interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
