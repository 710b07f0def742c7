/*
 * Shows a reward popup from a VipLotteryPopContentBean handed over through newInstance's
 * arguments. onCreateDialog builds a transparent AppCompatDialog, reads the bean back, looks up
 * the views, schedules the reward animation and then calls initView. initView fills the text,
 * highlights and image, starts the scale pulses and wires the clicks. Every pulse is kept in
 * pulseAnimators so that onDestroyView can cancel them. The close icon dismisses the dialog, but
 * the go button only forwards to clickListener.
 */
package com.velnono.homemodule.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import app.common.GlideImageLoader

import com.velnono.homemodule.R
import com.velnono.homemodule.bean.VipLotteryPopContentBean
import com.velnono.homemodule.widget.MineVanAnimView

import span.StyledText.SpannableBuilder

class VipLotteryRewardDialog : DialogFragment() {

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var priceImageView: ImageView? = null
    private var closeImageView: ImageView? = null
    private var goView: TextView? = null
    private var invalidTimeView: TextView? = null
    private var rewardAnimView: MineVanAnimView? = null

    /**
     * Set from the arguments in onCreateDialog; while it is null, initView fills no text or image.
     */
    private var popContent: VipLotteryPopContentBean? = null

    /**
     * Every AnimatorSet started by pulseView, so they can all be cancelled together.
     */
    private val pulseAnimators = mutableListOf<AnimatorSet>()

    interface ClickListener {
        fun onClick()
    }

    /**
     * Set by the host and called by onGoClick if present; nothing on that path dismisses the
     * dialog.
     */
    var clickListener: ClickListener ? = null


    companion object {
        /**
         * Stores the bean under "content", the same key onCreateDialog reads back.
         */
        fun newInstance(content: VipLotteryPopContentBean): VipLotteryRewardDialog {
            return VipLotteryRewardDialog().apply {
                arguments = Bundle().also {
                    it.putParcelable("content", content)
                }
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // Color int 0 is fully transparent, so only the layout itself is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_vip_lottery_reward)

        val args = arguments
        if (null != args) {
            popContent = args.getParcelable<Parcelable>("content") as VipLotteryPopContentBean

        }

        titleView = dialog.findViewById(R.id.tvTitle)
        descView = dialog.findViewById(R.id.tvDesc)
        priceImageView = dialog.findViewById(R.id.ivPrice)
        closeImageView = dialog.findViewById(R.id.ivDel)
        goView = dialog.findViewById(R.id.tvGo)
        invalidTimeView = dialog.findViewById(R.id.tvInvalidTime)
        rewardAnimView = dialog.findViewById(R.id.rewardAnimView)
        // Starts the reward animation 300 ms after the dialog is built; the end listener below
        // hides the view once it finishes.
        rewardAnimView?.postDelayed({
            playRewardAnim()
        }, 300)
        rewardAnimView?.setOnAnimEndListener {
            rewardAnimView?.isVisible = false
        }
        // Must run after the lookups, because initView dereferences goView, titleView and
        // closeImageView with !!.
        initView()
        return dialog
    }

    private fun playRewardAnim() {
        rewardAnimView?.startAnim()
    }

    override fun onDestroyView() {
        // Cancelling here stops the button pulse, which otherwise repeats without end.
        pulseAnimators.forEach { it.cancel() }
        pulseAnimators.clear()
        super.onDestroyView()
    }


    /**
     * Fills the views from popContent, then starts the pulses and sets the click handlers; those
     * last steps run even when popContent is null.
     */
    fun initView() {
        popContent?.let { content ->
            content.title?.let {
                titleView?.text = it
            }

            content.content?.let {
                if (content.content_highlight != null) {
                    // Highlight is styled only when it splits the text into exactly two parts
                    val array = it.split(content.content_highlight!!)
                    // Example: content "Get 7 days VIP" with highlight "7 days" splits into "Get "
                    // and " VIP", and the highlight is put back between them in red; a highlight
                    // that is missing gives 1 part and one that occurs twice gives 3, and either
                    // way the plain text is shown.
                    if (array.size == 2) {
                        SpannableBuilder()
                            .target(descView!!)
                            .append(array[0], R.style.FontDarkGray)
                            .append(content.content_highlight!!, R.style.FontRed)
                            .append(array[1], R.style.FontDarkGray)
                            .build()
                    } else {
                        descView?.text = content.content
                    }
                } else {
                    descView?.text = content.content
                }
            }
            content.invalid_content?.let {
                // Same rule for the expiry text: it is styled only when its highlight occurs
                // exactly once.
                if (content.invalid_content_highlight != null) {
                    val array = it.split(content.invalid_content_highlight!!)
                    if (array.size == 2) {
                        SpannableBuilder()
                            .target(invalidTimeView!!)
                            .append(array[0], R.style.FontDarkGray)
                            .append(content.invalid_content_highlight!!, R.style.FontRed)
                            .append(array[1], R.style.FontDarkGray)
                            .build()
                    } else {
                        invalidTimeView?.text = content.invalid_content
                    }
                } else {
                    invalidTimeView?.text = content.invalid_content
                }
            }
            content.btn_content?.let {
                goView?.text = it
            }
            content.image_url?.let {
                if (popContent != null) {
                    GlideImageLoader.loadUrlRgb565(requireActivity(), it, priceImageView!!)
                }
            }
        }

        // The button pulses until it is cancelled; the title's repeatCount of 2 gives three 1000
        // ms cycles, after which it rests at scale 1.
        pulseView(goView!!, 1.08f)
        pulseView(titleView!!, 1.1f, 2)
        closeImageView!!.setOnClickListener {
            onCloseClick(it)

        }
        goView!!.setOnClickListener {
            onGoClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()

    }

    private fun onGoClick(view: View) {
        clickListener?.onClick()
    }


    /**
     * Scales both axes together from 1 to scale and back to 1 in each 1000 ms cycle, so 1.08 makes
     * the view 8% larger at mid-cycle. The set is recorded before it starts so that onDestroyView
     * can cancel it.
     */
    fun pulseView(view: View, scale: Float, repeatCount: Int = ObjectAnimator.INFINITE) {
        val animatorSet = AnimatorSet()

        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f)


        // repeatCount counts the runs after the first one, so 2 means three cycles in all, while
        // the INFINITE default repeats until cancelled.
        if (repeatCount != ObjectAnimator.INFINITE) {
            scaleXAnimator.repeatCount = repeatCount
            scaleYAnimator.repeatCount = repeatCount
        } else {
            scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        }
        animatorSet.setDuration(1000)
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        pulseAnimators.add(animatorSet)
        animatorSet.start()
    }


}
