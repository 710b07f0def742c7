/*
 * Shows an agent's business card in a dialog and reports which button the user picks. onCreateView
 * inflates the binding, and onViewCreated wires the two buttons and then calls bindUserInfo, which
 * needs binding to be set already. Each button posts an IsShareCard event on the default EventBus,
 * true from tvArrive and false from tvNoSee, and then dismisses the dialog. launchMiniProgram
 * builds a WeChat mini program request and passes it to WeChatShareUtil.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.component.BaseDialogFragment
import com.velnono.base.entity.HouseLabel
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.bean.HouseMediaListResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import util.DensityUtils
import house.media.IsShareCard
import org.greenrobot.eventbus.EventBus
import app.common.GlideImageLoader
import common.LabelViewFactory
import app.common.WeChatShareUtil
import app.binding.DialogBusinessCardBinding
import kotlin.math.roundToInt

/**
 * The user info is kept in the arguments, so it survives recreation, and bound in onViewCreated.
 */
class BusinessCardDialog(): BaseDialogFragment() {

    constructor(userInfo: HouseMediaListResp.CgfUserInfo?) : this() {
        arguments = Bundle().apply { putSerializable("userInfo", userInfo) }
    }

    /**
     * Reads the user info back on each access. Missing arguments or a missing key give null, while
     * a stored value of another type makes the cast throw.
     */
    val userInfo get() = arguments?.getSerializable("userInfo") as HouseMediaListResp.CgfUserInfo?

    lateinit var binding: DialogBusinessCardBinding
    private val tagAdapter: TagInfoAdapter =
            TagInfoAdapter()
    /**
     * These background and text colors are shared by all three person tag labels.
     */
    val bgColor = "#ffe8c6"
    var textColor = "#ad803f"
    /**
     * 绑定用户信息
     */
    fun bindUserInfo(userInfo: HouseMediaListResp.CgfUserInfo?) {
        // A null field is formatted as empty text, for example "评分".
        GlideImageLoader.loadHeaderDefault(requireContext(), userInfo?.head_portrait, binding.rivHead)
        binding.tvTitle.text = userInfo?.real_name
        binding.tvScore.text = String.format("评分%s", userInfo?.eval_score ?: "")
        binding.tvDemandCnt.text = String.format("带看次数%s次", userInfo?.demand_cnt ?: "")
        binding.tvEvalCnt.text = String.format("%s次评价", userInfo?.eval_cnt ?: "")
        // flPersonTag is not cleared first, so each further call to bindUserInfo appends three
        // more labels.
        binding.flPersonTag.visibility = View.VISIBLE
        // Always builds three labels, in the order position, self description and work years, even
        // when a field is null.
        val tags = mutableListOf<HouseLabel>()
        val houseLabel1 = HouseLabel().also {
            it.text = userInfo?.position
            it.bg_color = bgColor
            it.text_color = textColor
        }
        val houseLabel2 = HouseLabel().also {
            it.text = userInfo?.self_desc
            it.bg_color = bgColor
            it.text_color = textColor
        }

        val houseLabel3 = HouseLabel().also {
            it.text = userInfo?.work_years
            it.bg_color = bgColor
            it.text_color = textColor
        }

        tags.add(houseLabel1)
        tags.add(houseLabel2)
        tags.add(houseLabel3)

        for (tag in tags) {
            val view = LabelViewFactory.create(requireContext(), tag)
            // The cast assumes the factory's view already carries margin layout params.
            // DensityUtils.dp returns a float here, which is rounded to a whole pixel margin.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = DensityUtils.dp(5).roundToInt()
            binding.flPersonTag.addView(view)
        }


    }

    fun launchMiniProgram(url: String) {
        // The request's path is the given url; miniprogramType 0 is the WeChat open SDK's release
        // type.
        val req = WXLaunchMiniProgram.Req().apply {
            userName = "YOUR_MINI_PROGRAM_USERNAME"
            path = url
            miniprogramType = 0
        }
        WeChatShareUtil.launchMiniProgram(requireContext(), req)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBusinessCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNoSee.setOnClickListener {
            EventBus.getDefault().post(IsShareCard(false))
            dismiss()
        }
        binding.tvArrive.setOnClickListener {
            EventBus.getDefault().post(IsShareCard(true))
            dismiss()
        }
        bindUserInfo(userInfo)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog only supplies the alertViewStyle theme; its content comes from onCreateView.
        return AppCompatDialog(requireContext(), R.style.alertViewStyle)
    }

    /**
     * Binds a property item's text to tv_name and colors tv_orientation red when isRed is set, and
     * dark gray otherwise.
     */
    class TagInfoAdapter : BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(
        R.layout.item_home_tag
    ) {
        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
            helper.setText(R.id.tv_name, item.text)
            if (item.isRed) {
                helper.setTextColor(R.id.tv_orientation, Color.parseColor("#FF3E33"))
            } else {
                helper.setTextColor(R.id.tv_orientation, Color.parseColor("#333333"))
            }
        }


    }
}
