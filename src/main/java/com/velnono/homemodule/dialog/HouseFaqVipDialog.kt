/*
 * Shows a dialog fragment whose title, tip, house id, status and content list come from the
 * fragment arguments read in onCreateView. The content items are joined into one text, and each
 * item's atts strings are highlighted in red. The confirm button either closes the dialog or, for
 * status "3", fetches the house's question options. After a successful fetch, a bottom-anchored
 * AlertDialog lists the options with a free-text field, and its confirm button submits the
 * selected ids and text for the same houseId. A loading dialog is shown around each request and is
 * dismissed on every callback.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import api.house.HomeApiService
import app.binding.DialogHouseFaqVipBinding
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.component.BaseDialogFragment
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseFaqOptionAdapter
import com.velnono.homemodule.bean.Contents
import com.velnono.homemodule.bean.HouseFaqOptionData
import com.velnono.homemodule.bean.HouseFaqOptionInfo
import com.noober.background.view.BLEditText
import app.common.LoadingDialogUtil
import app.common.ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.request.BaseObserver

class HouseFaqVipDialog : BaseDialogFragment() {
    private lateinit var binding: DialogHouseFaqVipBinding
    private lateinit var status: String
    private lateinit var title: String
    private lateinit var starProblemTips: String
    private lateinit var houseId: String
    /**
     * Set from the required "contents" argument in onCreateView.
     */
    private lateinit var list: ArrayList<Contents>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Missing string arguments fall back to "", which hides the star tip and gives an empty
        // title.
        status = arguments?.getString("status") ?: ""
        starProblemTips = arguments?.getString("star_problem_tips") ?: ""
        title = arguments?.getString("title") ?: ""
        houseId = arguments?.getString("houseId") ?: ""
        // The "contents" argument is required; the non-null assertion throws if it is missing.
        list = arguments?.getParcelableArrayList<Contents>("contents")!!
        binding = DialogHouseFaqVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvStarLevelTip.text = starProblemTips
        binding.tvStarLevelTip.visibility = if (starProblemTips.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        // Every item is followed by a newline: for example, items "A" and "B" give "A\nB\n", and
        // an empty list gives "".
        var contentString = ""
        list.forEach { contentItem ->
            contentString += contentItem.content + "\n"
        }
        var builder = RichTextHelper.from(requireActivity(), contentString)
        // The chain starts from an empty append. Each att of every item, in list order, is then
        // appended to the previous span and given red_ff3e33.
        var span: RichTextHelper.SpanBuilder = builder.appendText("")
        list.forEach { contentItem ->
            contentItem.atts.forEach { att ->
                span = span.appendText(att).setForegroundColorRes(R.color.red_ff3e33)
            }
        }
        span.applyTo(binding.tvContent)
        RichTextHelper.from(requireActivity(), "提问解答可以在 【用户-房源提问】进行查看")
            .appendText("【用户-房源提问】").setForegroundColorRes(R.color.color_333333)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .applyTo(binding.tvTip)
        binding.tvConfirm.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        // Status "3" loads the question options instead of just closing
        if (status == "3") {
            loadOptions()
        } else {
            dismiss()
        }
    }

    private fun loadOptions() {
        // The loading dialog must be dismissed on each of the three callback paths below.
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        loadingDialog.show()
        HomeApiService.instance.houseProblemList(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HouseFaqOptionData>() {
                override fun onFailure(resp: CommonResp<HouseFaqOptionData>?) {
                    ToastUtil.show(resp?.msg)
                    loadingDialog.dismiss()
                    // A failed response closes this dialog as well, while onError below leaves it
                    // open.
                    dismiss()
                }

                override fun onSuccess(data: HouseFaqOptionData?) {
                    // Null data or a null list falls back to an empty list, so the sheet opens
                    // with no options.
                    val optionList = data?.list ?: emptyList()
                    loadingDialog.dismiss()
                    // showOptionList calls requireActivity and requireContext, which throw when
                    // the fragment is no longer attached by the time the response arrives.
                    if (isAdded) {
                        showOptionList(optionList)
                        dismiss()
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                    // The toast is skipped when the activity is gone or finishing, because
                    // requireActivity would throw if detached.
                    if (this@HouseFaqVipDialog.activity != null && this@HouseFaqVipDialog.activity?.isFinishing != true) {
                        ToastUtil.show(toErrorMessage(this@HouseFaqVipDialog.requireActivity(), throwable))
                    }
                }
            })
    }

    private fun showOptionList(list: List<HouseFaqOptionInfo>) {
        // This is a separate loading dialog, shown only while a submission is in flight.
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        val bottomView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_house_faq_list, null)
        val bottomDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext()).setView(bottomView).create()
        bottomDialog.setCanceledOnTouchOutside(true)
        val window = bottomDialog.window!!
        // The transparent background, zero decor padding, bottom gravity and full screen width
        // make the AlertDialog sit as a full-width panel at the bottom.
        window.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = ScreenUtils.getScreenWidth(requireContext())
            attributes = params
        }

        val adapter by lazy { HouseFaqOptionAdapter() }
        adapter.setNewData(list)
        val rvOptions = bottomView.findViewById<RecyclerView>(R.id.rv)
        val etContent = bottomView.findViewById<BLEditText>(R.id.et)
        rvOptions.adapter = adapter
        bottomView.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener { bottomDialog.dismiss() }
        bottomView.findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener {
            // At least one option must be selected or some text entered. Because of trim, text of
            // only spaces counts as empty.
            val selectedIds = adapter.getSelectedIds()
            val content = etContent.text.toString().trim()
            if (selectedIds.isEmpty() && content.isEmpty()) {
                ToastUtil.show("请选择或填写问题内容")
                return@setOnClickListener
            }
            loadingDialog.show()
            HomeApiService.instance.houseProblemSubmit(houseId, content, selectedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QuestionSubmitObserver(loadingDialog, bottomDialog, this@HouseFaqVipDialog))
        }
        bottomDialog.setContentView(bottomView)
        bottomDialog.show()
    }

    /**
     * Supplies the dialog with the custom width style; the view from onCreateView becomes its
     * content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }

    /**
     * On success, it closes both the loading dialog and the sheet. On failure, only the loading
     * dialog closes, so the sheet stays open with the user's input for another try.
     */
    private class QuestionSubmitObserver(
        private val loadingDialog: Dialog,
        private val bottomDialog: androidx.appcompat.app.AlertDialog,
        private val dialog: HouseFaqVipDialog,
    ) : BaseObserver<String>() {
        override fun onFailure(resp: CommonResp<String>?) {
            ToastUtil.show(resp?.msg)
            loadingDialog.dismiss()
        }

        override fun onSuccess(data: String?) {
            ToastUtil.show("您的问题待房东回复后，我们会进行展示，请留意")
            loadingDialog.dismiss()
            bottomDialog.dismiss()
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            loadingDialog.dismiss()
            // The fragment is dismissed right after the sheet opens, so this guard can skip the
            // error toast once the fragment is no longer attached.
            if (dialog.activity != null && dialog.activity?.isFinishing != true) {
                ToastUtil.show(toErrorMessage(dialog.requireActivity(), throwable))
            }
        }
    }
}
