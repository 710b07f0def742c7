/*
 * Dialog that shows the push navigation guide layout and closes from its close icon.
 */
package app.clues

import android.app.Activity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.velnono.tourists.R
import popup.BaseDialog2

@StabilityInferred(parameters = 0)
class NavigationGuidePopup(activity: Activity) :
    BaseDialog2<NavigationGuidePopup>(activity) {
    override fun initLayout() {
        setContentView(R.layout.popup_push_navigation_guide)
    }

    override fun initViews(v: View, d: NavigationGuidePopup?) {
        // Tapping iv_close dismisses the dialog, and no other view gets a listener here.
        v.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
