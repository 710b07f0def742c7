/*
 * Shows the grab rules passed in the data extra as an AgentGrabInfoResp. onCreate inflates the
 * layout, pads the toolbar for the status bar, then attaches the rule adapter with a header for
 * the title and content and a 30dp spacer footer. showAlertRule fills the header and list. Each
 * rule row is either a single highlighted tip or a text with a nested list whose entries are
 * lettered.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.AgentGrabInfoResp
import app.binding3.ActivityGrabbingIntroBinding
import app.binding3.GrabbingIntroBinding
import util.DensityUtils
import kotlin.math.roundToInt

class GrabbingIntroActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGrabbingIntroBinding
    val adapter=GrabbingIntroAdapter()
    /**
     * Lazy because binding is only assigned in onCreate; reading this earlier would throw.
     */
    val headerBinding:GrabbingIntroBinding by lazy{
        GrabbingIntroBinding.inflate(layoutInflater,binding.rulesList,false)
    }

    class GrabbingIntroAdapter: BaseQuickAdapter<AgentGrabInfoResp.Content, BaseViewHolder>(R.layout.item_grabbing_intro){
        override fun convert(helper: BaseViewHolder, item: AgentGrabInfoResp.Content) {
            // With this BaseViewHolder, setGone(id, true) shows the view and false removes it, so
            // a colour row shows only tvTips and any other row shows text1 and the sub-list.
            if (item.isColor=="1"){
                helper.setGone(R.id.tvTips,true).setGone(R.id.text1,false).setGone(R.id.rvItems,false).setText(R.id.tvTips,item.tip)
            } else {
                helper.setText(R.id.text1,item.tip).setGone(R.id.tvTips,false).setGone(R.id.text1,true).setGone(R.id.rvItems,true).getView<RecyclerView>(R.id.rvItems).adapter=
                    GrabbingIntroSubitemAdapter().apply {
                        setNewData(item.content)
                    }
            }
        }

    }
    class GrabbingIntroSubitemAdapter: BaseQuickAdapter<AgentGrabInfoResp.Content, BaseViewHolder>(R.layout.item_grabbing_intro_sub){
        override fun convert(helper: BaseViewHolder, item: AgentGrabInfoResp.Content) {
            // Adding 97 to the position gives lowercase letters, so positions 0 and 1 show a) and
            // b).
            helper.setText(R.id.text1,"${(helper.bindingAdapterPosition+97).toChar()})")
                .setText(R.id.text2,item.tip)
        }
    }
    fun showAlertRule(resp: AgentGrabInfoResp){
        // Without an alertRule the list stays empty and the bottom layout keeps its visibility.
        val rule=resp.alertRule?:return
        adapter.setNewData(rule.list)
        headerBinding.text1.text=rule.title
        headerBinding.text2.text=rule.content
        binding.bottomLayout.isVisible=false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrabbingIntroBinding.inflate(layoutInflater);
        setContentView(binding.root)

        BltStatusBarManager(this).apply {
            setStatusBarPadding(binding.toolbar)
            setDarkStatusBarIcons(this@GrabbingIntroActivity)
        }

        binding.rulesList.adapter=adapter
        adapter.addHeaderView(headerBinding.root)
        val view=Space(this)
        view.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30).roundToInt())
        adapter.addFooterView(view)
        // Nothing is shown if the activity is started without the data extra.
        intent.getParcelableExtra<AgentGrabInfoResp>("data")?.let {
            showAlertRule(it)
        }
    }



}
