/*
 * Shows a lottery popup whose layout is set directly on an AppCompatDialog in onCreateDialog.
 * There the views are looked up, a MineVanAnimView animation is started after layout, and initView
 * starts endless pulse animations on the hand and three switch images, wires the close and
 * red-pack clicks, and requests the monthly VIP notice. The reward request goes through a
 * LoadingObserver built from the context cast to Activity. show skips DialogFragment.show: it sets
 * that class's internal flags by reflection, commits the add transaction itself, and prints any
 * exception instead of throwing.
 */
package com.velnono.homemodule.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import api.ApiConfig
import com.velnono.homemodule.R
import com.velnono.homemodule.widget.MineVanAnimView
import api.house.HomeApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.request.LoadingObserver
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder

class VipLotteryDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {
    private var handImage: ImageView? = null

    private var switch1View: ImageView? = null
    private var switch2View: ImageView? = null
    private var switch3View: ImageView? = null

    private var closeButton: ImageView? = null

    private var redPackLayout: LinearLayout? = null

    private var rewardAnimView: MineVanAnimView? = null

    private var rewardListener: OnRewardClickListener? = null

    /**
     * Scales the view to 1.2x and back within each 1000 ms cycle, repeating forever; the
     * AnimatorSet is not kept in a field.
     */
    private fun pulseView(view: View) {
        val set = AnimatorSet()
        val v1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val h1 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
        v1.repeatCount = ValueAnimator.INFINITE
        h1.repeatCount = ValueAnimator.INFINITE
        set.duration = 1000
        set.play(v1).with(h1)
        set.start()
    }

    private fun requestReward() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getVipMonthPopupNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LotteryObserver(context))
    }

    /**
     * Must run after onCreateDialog has assigned the views; each !! throws if the layout lacks
     * that id.
     */
    private fun initView() {
        pulseView(handImage!!)
        pulseView(switch1View!!)
        pulseView(switch2View!!)
        pulseView(switch3View!!)
        closeButton!!.setOnClickListener {
            dismiss()
        }
        redPackLayout!!.setOnClickListener {
            // Does nothing until setOnRewardClickListener has supplied a listener, and the dialog
            // stays open either way.
            rewardListener?.onClick()
        }
        requestReward()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity()).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_vip_lottery)
            closeButton = findViewById(R.id.ivDel)
            handImage = findViewById(R.id.ivHand)
            redPackLayout = findViewById(R.id.llRedPack)
            switch1View = findViewById(R.id.ivSwitch1)
            switch2View = findViewById(R.id.ivSwitch2)
            switch3View = findViewById(R.id.ivSwitch3)
            rewardAnimView = findViewById(R.id.rewardAnimView)
            // Posted so the animation starts only after the view has been laid out.
            rewardAnimView?.post { rewardAnimView?.startAnim() }
            initView()
        }
    }

    /**
     * The reflection depends on the private fields mDismissed and mShownByMe existing in
     * DialogFragment; if either lookup fails, the exception is printed and the fragment is never
     * added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Set the state flags DialogFragment.show() would set, then add the fragment directly
            var field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false
            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field[this] = true
            // Plain commit() throws IllegalStateException when the manager has already saved its
            // state, and the catch below absorbs that.
            manager.beginTransaction().add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnRewardClickListener(listener: OnRewardClickListener?) {
        rewardListener = listener
    }

    /**
     * The cast requires the dialog's context to be an Activity; with a null or non-Activity
     * context, building the observer in requestReward throws.
     */
    private class LotteryObserver(context: Context?) : LoadingObserver<String>(context as Activity)

    interface OnRewardClickListener {
        fun onClick()
    }
}
