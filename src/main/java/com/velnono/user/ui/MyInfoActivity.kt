/*
 * Shows and edits the user's profile. loadInfo fetches base info with my_type 2, and bindInfo
 * fills the avatar, name, position and self-description fields, rating rows and label chips.
 * Picking a photo only stores avatarFile and previews it. submit uploads that file first when one
 * is set, then hands the path to submitInfo, which saves the profile, sets RESULT_OK and finishes.
 * headCheckText links bindInfo to onClick by blocking a new avatar pick while review is pending.
 */
package com.velnono.user.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import anim.applyPressAnimation
import app.user.api.UserApi
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.velnono.base.config.BaseActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.HouseLabel
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.velnono.user.R
import com.velnono.user.entity.MyBaseInfoEntity
import app.common.GlideImageLoader
import common.LabelViewFactory as HouseLabelUtil
import app.common.LoadingDialogUtil
import app.common.UserInfoUtil
import app.common.awaitCommonResp
import common.isNumeric
import common.parseFloatOrZero
import app.binding2.MyInfoBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import api.ApiClient
import router.NavigationHelper
import uploader.UploadListener
import uploader.UploadSource
import uploader.upload
import util.DensityUtils
import java.io.File
import kotlin.math.roundToInt

/**
 * 描述: 我的信息
 */
class MyInfoActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: MyInfoBinding
    /**
     * Photo chosen in the picker but not yet uploaded; when non-null, submit uploads it before
     * saving the rest.
     */
    private var avatarFile: File? = null
    /**
     * Background colour given to every label chip built in bindInfo, together with textColor.
     */
    private val bgColor = "#ffe8c6"
    private var textColor = "#ad803f"
    /**
     * Caller tag read from the "from" extra; when it equals "clue", a successful save also posts a
     * refresh event on EventBus.
     */
    private var from = ""
    /**
     * Review-status text copied from the server in bindInfo; it is only overwritten when the
     * server sends one, and onClick compares it to the pending-review text.
     */
    var headCheckText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registers loadInfo as the retry action of the loading view around the scroll container,
        // so the error state can fetch again.
        pageObserver.attachLoadingView(binding.nsvContainer) { loadInfo() }

        binding.ivAvatar.applyPressAnimation(enabled = true)
        binding.apply {
            llAvatar.setOnClickListener(this@MyInfoActivity)
            llName.setOnClickListener(this@MyInfoActivity)
            btnSubmit.setOnClickListener(this@MyInfoActivity)
            tvActionMore.setOnClickListener(this@MyInfoActivity)
        }

        intent.extras?.getString("from")?.let {
            from = it
        }

        loadInfo()
    }

    private fun loadInfo() {
        pageObserver.showLoading()
        val map = hashMapOf("my_type" to "2")
        // Runs in lifecycleScope so the request is cancelled with the activity; code 0 counts as
        // success, and anything else shows the message and the error page. A null result with code
        // 0 still shows the content but binds nothing.
        lifecycleScope.launch {
            val request = ApiClient.retrofit().create(UserApi::class.java).getMyBaseInfo(map)
            val data = request.awaitCommonResp()
            if (data.code == 0) {
                pageObserver.showContent()
                binding.flBottom.visibility = View.VISIBLE
                data.result?.let { bindInfo(it) }
            } else {
                ToastUtil.showError(data.msg)
                pageObserver.showError()
            }
        }
    }

    private fun bindInfo(result: MyBaseInfoEntity) {
        GlideImageLoader.loadHeaderDefault(this, result.head_portrait, binding.ivAvatar)
        binding.tvNoHead.let {
            val headPortrait = result.head_portrait
            val headCheckText = result.head_check_text
            // The hint is hidden only when an avatar exists and no review text is present.
            // Example: no avatar and no review text shows the upload prompt, while any review text
            // replaces the prompt because it is assigned afterwards.
            if (!headPortrait.isNullOrEmpty() && headCheckText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                if (headPortrait.isNullOrEmpty()) {
                    binding.tvNoHead.text = "请上传头像"
                }

                headCheckText?.let { text ->
                    binding.tvNoHead.text = text
                    this@MyInfoActivity.headCheckText = text
                }
            }
        }

        binding.tvName.text = result.real_name
        binding.tvAuthText.text = if (result.real_name.isNullOrEmpty()) "未认证，点击去认证" else "修改姓名需重新实名认证 立即修改"
        binding.etPosition.setText(result.position)
        binding.etPosition.setSelection(binding.etPosition.length())
        binding.etSelfDesc.setText(result.self_desc)
        binding.etSelfDesc.setSelection(binding.etSelfDesc.length())

        binding.flSelfLabel.visibility = View.VISIBLE

        //评价
        result.eval_score?.let {
            // The score and count rows appear only when the server sends a value; otherwise they
            // keep their layout visibility.
            binding.tvScoreDes.visibility = View.VISIBLE
            binding.tvScore.visibility = View.VISIBLE
            binding.tvScore.text = it
        }
        result.eval_cnt?.let {
            binding.tvEvalNumDes.visibility = View.VISIBLE
            binding.tvEvalNum.visibility = View.VISIBLE
            binding.tvEvalNum.text = it
        }

        result.eval_data?.let {

            // Each rating bar is shown only when its ratio string is numeric, so an absent or
            // non-numeric value leaves the row hidden instead of showing a zero rating.
            if (it.house_good_ratio.isNumeric()) {
                binding.tvCostHouseDes.visibility = View.VISIBLE
                binding.rbCostHouse.visibility = View.VISIBLE
                binding.rbCostHouse.rating = it.house_good_ratio.parseFloatOrZero()
            }
            if (it.service_attitude.isNumeric()) {
                binding.tvServiceAttitudeDes.visibility = View.VISIBLE
                binding.rbServiceAttitude.visibility = View.VISIBLE
                binding.rbServiceAttitude.rating = it.service_attitude.parseFloatOrZero()
            }
            it.create_date?.let { time ->
                binding.tvEvalTime.visibility = View.VISIBLE
                binding.tvEvalTime.text = time
            }

            it.eval_content?.let { content ->
                binding.tvDes.visibility = View.VISIBLE
                binding.tvDes.text = content
            }
        }

        // Builds at most two chips, area first and then work years, skipping either one when its
        // field is null.
        val labelList = mutableListOf<HouseLabel>()
        result.area_info?.let {
            val label = HouseLabel()
            label.setText(it)
            label.setBg_color(bgColor)
            label.setText_color(textColor)
            labelList.add(label)
        }
        result.work_years?.let {
            val label = HouseLabel()
            label.setText(it)
            label.setBg_color(bgColor)
            label.setText_color(textColor)
            labelList.add(label)
        }
        // Clearing first keeps repeated loads, such as after returning from name verification,
        // from stacking duplicate chips.
        binding.flSelfLabel.removeAllViews()
        labelList.forEach {
            val labelView = HouseLabelUtil.createLabelView(this, it)
            // The cast expects the factory to return a view that already has margin layout params;
            // the 5 dp bottom margin is set on that object before the view is added.
            val lp = labelView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = DensityUtils.dp2px(5).roundToInt()
            binding.flSelfLabel.addView(labelView)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_avatar -> {
                // Blocks changing the avatar while the stored review text equals the
                // pending-review string.
                if ("审核中" == headCheckText) {
                    ToastUtil.show("头像审核中，待审核结果")
                    return
                }
                val dialog = TakePhotoChoiceDialog()
                // Only the first selected file is used; an empty selection leaves the previous
                // choice and preview unchanged.
                dialog.onFilesSelected = { files ->
                    if (files.isNotEmpty()) {
                        avatarFile = files.first()
                        Glide.with(this)
                            .load(files.first())
                            .into(binding.ivAvatar)
                        binding.tvNoHead.visibility = View.GONE
                    }
                }
                dialog.show(supportFragmentManager, "TakePhotoChoiceDialog")
            }
            R.id.ll_name -> {
                // Opens the verification page for a result; on RESULT_OK the whole page reloads so
                // the new real name and auth text appear, and any other result code does nothing.
                val bundle = bundleOf("showTips" to "0", "forResult" to "1", "source" to "3")
                NavigationHelper
                    .openAlbumWithCallback(this, "/OARHouseModule/signContractVerifiedPage", bundle) { resultCode, _ ->
                        when (resultCode) {
                            RESULT_OK -> {
                                loadInfo()
                            }
                        }
                    }
            }
            R.id.btn_submit -> {
                // 提交
                submit()
            }
            R.id.tvActionMore -> {
                NavigationHelper.openPath(this, "/OARUserInfoModule/evalListPage")
            }
        }
    }

    private fun submit() {
        // One dialog covers both the optional upload and the save request, and each path dismisses
        // it once: the upload-failure branch here, or submitInfo when its response arrives.
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        loadingDialog.show()
        if (avatarFile != null) {
            // 图片上传
            upload(avatarFile!!, null, object : UploadListener {
                override fun onSuccess(source: UploadSource, success: Boolean) {
                    // The uploaded file's path becomes the head_portrait value sent to the server.
                    submitInfo(loadingDialog, source.path)
                }

                override fun onFailure(source: UploadSource, clientException: ClientException?, serviceException: ServiceException?) {
                    ToastUtil.show("上传图片失败")
                    loadingDialog.dismiss()
                }
            })
        } else {
            submitInfo(loadingDialog, null)
        }
    }

    private fun submitInfo(loadingDialog: Dialog, headPortrait: String?) {
        val position = binding.etPosition.text.toString().trim()
        val selfDesc = binding.etSelfDesc.text.toString().trim()
        // Position and self description are always sent, even when empty after trimming;
        // head_portrait is added only when an upload produced a path.
        val map = hashMapOf("position" to position, "self_desc" to selfDesc)

        if (!headPortrait.isNullOrEmpty()) {
            map["head_portrait"] = headPortrait
        }

        lifecycleScope.launch {
            val request = ApiClient.retrofit().create(UserApi::class.java).setUserInfo(map)
            val data = request.awaitCommonResp()
            loadingDialog.dismiss()
            if (data.code == 0) {
                // The local cache is updated with the same trimmed values, and only after the
                // server accepts them.
                UserInfoUtil.saveSelfDesc(this@MyInfoActivity, selfDesc)
                UserInfoUtil.savePosition(this@MyInfoActivity, position)
                ToastUtil.show("修改成功！")
                // RESULT_OK lets a caller that started this page for a result refresh itself.
                setResult(RESULT_OK)
                if ("clue" == from) {
                    EventBus.getDefault().post(CommonBean("refresh_top_clues", ""))
                }
                finish()
            } else {
                // On failure the page stays open with the user's edits so they can submit again.
                ToastUtil.show(data.msg)
            }
        }
    }
}
