package com.velnono.homemodule.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.velnono.base.component.BaseDialogFragment

/** The download progress bar of an update; a forced update cannot be cancelled. */
class UpdateProgressDialogFragment : BaseDialogFragment() {
    private var bar: ProgressBar? = null
    private var label: TextView? = null
    private var progress = 0

    fun setForceUpdate(force: Boolean) { isCancelable = !force }

    fun setProgress(p: Int) {
        progress = p
        bar?.progress = p
        label?.text = "正在下载 $p%"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        label = TextView(ctx).apply { setPadding(32, 24, 32, 8) }
        bar = ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        setProgress(progress)
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(24, 24, 24, 24)
            addView(label); addView(bar)
        }
    }
}
