package helper

import android.content.Intent

/** Reads an Intent's extras with a fallback. */
object IntentHelper {
    /** The string extra [key], or [def] when it is absent or null. */
    @JvmStatic
    fun getString(intent: Intent?, key: String, def: String): String = intent?.getStringExtra(key) ?: def
}
