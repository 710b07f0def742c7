/*
 * Shows a full-width lottery dialog built from a HomePopupItemEntity passed under the "data" key.
 * A TextSwitcher cycles the roll_list entries every 1000 ms, and starting the LotteryView game
 * sends the doLottery request. Each response outcome calls setPrize and then installs a stop
 * callback, so the tips text, cancelability and customer-service link change only after the
 * animation ends. The entity is saved under the same key for recreation, and onDestroyView stops
 * the roller and disposes the pending request.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.DialogFragment
import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.BaseObserver
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.DoLotteryResp
import com.velnono.homemodule.bean.HomePopupItemEntity
import com.velnono.homemodule.widget.LotteryView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import router.Router

/**
 * 抽奖弹窗:
 */
class LotteryDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {

    private lateinit var textSwitcher: TextSwitcher
    private lateinit var lotteryView: LotteryView
    private lateinit var tvCustomerService: TextView
    private lateinit var tvTips: TextView
    /**
     * Created in onViewCreated and null before that, so onDestroyView stops it through a safe
     * call.
     */
    private var switcherLooper: RollTextRunnable? = null
    /**
     * Holds the subscription of the latest doLottery request, captured in onSubscribe, so
     * onDestroyView can dispose it before its callbacks touch destroyed views.
     */
    private var disposable: Disposable? = null

    /**
     * Called from onDismiss before the superclass handling, so a caller learns when this dialog
     * closes.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    private var popupItem: HomePopupItemEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return inflater.inflate(R.layout.dialog_lottery, container, false)
    }

    override fun onDestroyView() {
        switcherLooper?.stop()
        if (disposable != null) {
            disposable!!.dispose()
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the entity under the same "data" key that newInstance uses, so onViewCreated can
        // read it back after recreation.
        if (popupItem != null) {
            outState.putParcelable("data", popupItem)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over the arguments, so a recreated dialog reads the entity it
        // stored itself.
        if (savedInstanceState != null) {
            popupItem = savedInstanceState.getParcelable("data")
        } else {
            popupItem = arguments?.getParcelable("data")
        }

        // Without an entity there is nothing to show, so the dialog closes and setup returns
        // before any view lookups or listeners.
        popupItem ?: run {
            dismiss()
            return
        }

        // 点击任意位置关闭弹窗
        view.setOnClickListener {
            // A tap anywhere closes the dialog only while isCancelable is true; a finished draw
            // and the repeat-draw failure both set it to true.
            if (isCancelable) {
                dismiss()
            }
        }

        lotteryView = view.findViewById(R.id.lotteryView)
        tvCustomerService = view.findViewById(R.id.tvCustomerService)
        tvTips = view.findViewById(R.id.tvTips)

        textSwitcher = view.findViewById(R.id.textSwitcher)
        textSwitcher.setFactory(TextSwitcherFactory(requireActivity()))
        // A null or empty roll_list leaves the switcher blank, because startRolling ignores it.
        switcherLooper = RollTextRunnable(textSwitcher, 1000)
        switcherLooper!!.startRolling(popupItem?.roll_list)

        tvTips.text = "请点击上面按钮开始抽奖"

        // Each game start sends a fresh request, and onSubscribe replaces the stored disposable
        // with the new one.
        lotteryView.setOnGameStartCallback {
            tvTips.text = "抽奖中..."
            requestLottery()
        }
    }

    //开始抽奖
    private fun requestLottery() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).doLottery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<DoLotteryResp>() {
                override fun onSuccess(t: DoLotteryResp?) {
                    // A missing or non-numeric giftLevel becomes 0, the no-prize case. For
                    // example, "3" gives 3 and "abc" gives 0.
                    val giftLevel = t?.giftLevel?.run { toIntOrNull() } ?: 0

                    lotteryView.setPrize(giftLevel)

                    // The result text waits for the stop callback, so it appears when the
                    // animation ends rather than when the response arrives.
                    lotteryView.setOnGameStopCallback {
                        // Disabling the view blocks any further draw once one has completed.
                        lotteryView.isEnabled = false //禁止重新抽奖
                        isCancelable = true
                        if (giftLevel != 0) {
                            tvTips.text = "恭喜您抽中${giftLevel}等奖，请联系示例平台客服\n客服会把您的奖品邮寄给您"
                            tvCustomerService.visibility = android.view.View.VISIBLE
                            tvCustomerService.setOnClickListener {
                                // The link opens only when imageModuleUrl is non-empty; otherwise
                                // the tap does nothing.
                                if (!t?.imageModuleUrl.isNullOrEmpty()) {
                                    Router.getInstance().openUrl(requireActivity(), t?.imageModuleUrl)
                                }
                            }
                        } else {
                            tvTips.text = "很遗憾您没有抽中"
                        }
                    }
                }

                override fun onFailure(t: CommonResp<DoLotteryResp>?) {
                    lotteryView.setPrize(0)
                    lotteryView.setOnGameStopCallback {
                        // Only this exact message makes the dialog cancelable. Any other failure
                        // leaves the view enabled so the user can draw again.
                        if (t?.msg == "不可重复抽奖") {
                            tvTips.text = t?.msg
                            isCancelable = true
                        } else {
                            tvTips.text = "请点击上方按钮重试"
                            ToastUtil.show(t?.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A network error is shown as a zero prize and allows a retry, the same way a
                    // generic failure does.
                    lotteryView.setPrize(0)
                    lotteryView.setOnGameStopCallback {
                        tvTips.text = "请点击上方按钮重试"
                        ToastUtil.show(getString(R.string.net_err_and_retry))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so onDestroyView can cancel an in-flight request.
                    disposable = d
                }
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog styled with CustomWidthFullDialog supplies the window that the inflated
        // layout fills.
        return Dialog(requireActivity(), R.style.CustomWidthFullDialog)
    }

    //循环切换滚动文本
    class RollTextRunnable(
        private val textSwitcher: TextSwitcher,
        private val delayTime: Int
    ) : Runnable {

        private var rollList: List<String>? = null
        /**
         * Keeps increasing, and the modulo in run maps it back into the list. With 3 entries,
         * indexes 0, 1, 2, 3, 4 show items 0, 1, 2, 0, 1.
         */
        private var rollIndex = 0
        private var stopped: Boolean = false
        private var released: Boolean = false

        fun startRolling(rollList: List<String>?) {
            // A null or empty list leaves any current rolling untouched; a usable list restarts
            // from its first entry.
            if (!rollList.isNullOrEmpty()) {
                if (released) return
                this.rollList = rollList
                rollIndex = 0
                stopped = false
                run()
            }
        }

        override fun run() {
            // Ends the postDelayed loop once stop() has been called or the switcher has no parent.
            if (stopped || textSwitcher.parent == null) {
                return
            }
            rollList?.also { list ->
                textSwitcher.setText(list[rollIndex++ % list.size])
                // Re-posts itself, so the text changes every delayTime milliseconds until the
                // check above returns early.
                textSwitcher.postDelayed(this, delayTime.toLong())
            }
        }

        fun stop() {
            stopped = true
        }
    }

    class TextSwitcherFactory(private val context: Context) : ViewSwitcher.ViewFactory {
        /**
         * TextSwitcher calls this for each child view it alternates between, so both get the same
         * centered 13sp style.
         */
        override fun makeView(): android.view.View {
            return TextView(context).apply {
                textSize = 13F
                setTextColor(-0x1)
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    companion object {
        /**
         * Passes the entity through the arguments under "data", the key onViewCreated reads when
         * there is no saved state.
         */
        fun newInstance(data: HomePopupItemEntity): LotteryDialog {
            val dialog = LotteryDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("data", data)
            }
            return dialog
        }
    }

}
