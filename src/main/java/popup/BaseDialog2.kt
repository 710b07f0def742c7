package popup

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/** A dialog that sets its layout in [initLayout] and then wires the inflated content in [initViews]. */
abstract class BaseDialog2<T : BaseDialog2<T>>(activity: Activity) : Dialog(activity) {
    open fun initLayout() {}

    open fun initViews(v: View, d: T?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayout()
        val content = window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        @Suppress("UNCHECKED_CAST")
        initViews(content, this as T)
    }
}
