package com.velnono.homemodule.update

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.component.BaseDialogFragment

/** "发现新版本" with the version and notes; 立即更新 runs the confirm listener, 以后再说 hides unless forced. */
class UpdateDialogFragment : BaseDialogFragment() {
    private var version: String? = null
    private var description: String? = null
    private var force = false
    private var onConfirm: ((UpdateDialogFragment) -> Unit)? = null

    fun setVersion(v: String?) { version = v }
    fun setVersionNumber(v: String?) = setVersion(v)
    fun setDescription(d: String?) { description = d }
    fun setTip(d: String?) = setDescription(d)
    fun setForceUpdate(f: Boolean) { force = f }
    fun setOnConfirmListener(l: (UpdateDialogFragment) -> Unit) { onConfirm = l }
    fun setOnUpdateClickListener(l: () -> Unit) { onConfirm = { l() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        fun text(s: String?, size: Float) = TextView(ctx).apply { text = s; textSize = size; setPadding(32, 16, 32, 16) }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(text("发现新版本 ${version ?: ""}", 18f))
            addView(text(description, 14f))
            addView(text("立即更新", 16f).apply { setTextColor(0xFF3F7FE0.toInt()); setOnClickListener { onConfirm?.invoke(this@UpdateDialogFragment) } })
            if (!force) addView(text("以后再说", 14f).apply { setTextColor(0xFF999999.toInt()); setOnClickListener { dismiss() } })
        }
    }
}
