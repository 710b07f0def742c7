/*
 * Finds the common phrases input bar's views by resource id. These are the main bar, the phrases
 * label and list, the voice and plugin toggles, the menu switch, the container, the plugin and
 * switch layouts, and two dividers. Each lookup is a nullable extension on View that searches the
 * receiver and its descendants.
 */
package app.tourists.views2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnono.tourists.R
import com.velnono.tourists.view.InvisibleLinearLayout

fun View.findExtMainBar(): LinearLayout?{
    return findViewById(R.id.ext_main_bar)
}

fun View.findExtCommonPhrases(): TextView?{
    return findViewById(R.id.ext_common_phrases)
}

fun View.findRvCommonPhrases(): RecyclerView?{
    return findViewById(R.id.rvCommonPhrases)
}

fun View.findRcVoiceToggle(): ImageView?{
    return findViewById(R.id.rc_voice_toggle)
}

fun View.findRcContainerLayout(): FrameLayout?{
    return findViewById(R.id.rc_container_layout)
}

fun View.findRcSwitchToMenu(): ImageView?{
    return findViewById(R.id.rc_switch_to_menu)
}

/**
 * Dividers are typed as plain View, so any view class under this id is accepted.
 */
fun View.findRcDivider(): View?{
    return findViewById(R.id.rc_divider)
}
fun View.findRcPluginToggle(): ImageView?{
    return findViewById(R.id.rc_plugin_toggle)
}

fun View.findRcPluginLayout(): LinearLayout?{
    return findViewById(R.id.rc_plugin_layout)
}

fun View.findRcSwitchDivider(): View?{
    return findViewById(R.id.rc_switch_divider)
}

fun View.findRcSwitchLayout(): InvisibleLinearLayout?{
    return findViewById(R.id.rc_switch_layout)
}
