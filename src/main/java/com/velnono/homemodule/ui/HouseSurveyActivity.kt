package com.velnono.homemodule.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import callback.SurveyCallback
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.widget.TakePhotoChoiceMulDialog
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseSurveyAdapter
import app.common.LoadingDialogUtil
import kotlinx.android.synthetic.main.activity_house_survey.*
import base.IPresenter as BaseView

/**
 * 房源调查
 * */
class HouseSurveyActivity : BaseMvpActivity<HouseSurveyActivity.HouseSurveyEmptyPresenter>(),
    View.OnClickListener, SurveyCallback {

    /**选择 图片最大 数量*/
    private val mSelectPhotoMaxNum = 5 // 最多5张
    /**是否 已经点击房源调查*/
    private var surveyStarted = false
    /**是否 已经填写好房源调查*/
    private var surveyConfirmed = false
    /**
     * Assigned only in setupImageAdapters, which runs when the confirm button leaves step one. The
     * picker and delete callbacks use houseImageOne, so they depend on that step having run.
     */
    private lateinit var houseImageOne: HouseSurveyAdapter
    private lateinit var houseImageTwo: HouseSurveyAdapter
    private lateinit var houseImageThree: HouseSurveyAdapter
    private lateinit var houseImageFour: HouseSurveyAdapter
    private lateinit var houseImageFive: HouseSurveyAdapter
    /**房屋照片 adapter-1*/
    private val houseImageOneUrls = ArrayList<String>()
    /**房间照片 adapter-2*/
    private val houseImageTwoUrls = ArrayList<String>()
    /**生活照片 adapter-3*/
    private val houseImageThreeUrls = ArrayList<String>()
    /**卫生间照片 adapter-4*/
    private val houseImageFourUrls = ArrayList<String>()
    /**厨房照片 adapter-5*/
    private val houseImageFiveUrls = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_house_survey

    override fun createPresenter(): HouseSurveyEmptyPresenter {
        return HouseSurveyEmptyPresenter()
    }

    override fun loadData() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        viewSurveyOne.visibility = View.VISIBLE
        viewSurveyTwo.visibility = View.GONE
        toolBars.setOnClickListener(this)
    }

    /**选择 几种图片*/
    override fun showPhotoPicker(type: Int) {
        val choiceFileDialog = TakePhotoChoiceMulDialog()
        // This caps how many files one picker session returns. It does not cap the list's total
        // size.
        choiceFileDialog.maxSelectNum = mSelectPhotoMaxNum
        choiceFileDialog.onFilesSelected = { files ->
            if (files.isNotEmpty()){
                // The index is fixed before the loop, so every file is inserted at the same slot
                // ahead of the trailing placeholder. Picking a, b into [x, P] gives [x, a, P] and
                // then [x, b, a, P]. This needs the placeholder that setupImageAdapters adds.
                val lastIndex = houseImageOneUrls.size - 1
                for (file in files) {
                    houseImageOneUrls.add(lastIndex, file.absolutePath)
                }
                houseImageOne.notifyDataSetChanged()
            }

        }
        choiceFileDialog.show(supportFragmentManager, "TakePhotoChoiceDialog")
    }

    /**删除 图片*/
    override fun deleteImage(type: Int, position: Int) {
        houseImageOneUrls.removeAt(position)
        houseImageOne.notifyDataSetChanged()
    }

    fun showChoiceDialog(targetView: TextView,arrayStr: Array<String> ){
        targetView.text.toString()
        val dialog = BltBottomChoiceDialog()
        dialog.setItems(arrayStr.toList())
        dialog.setOnItemClickListener { _, _ -> targetView.setText("") ; dialog.dismissDialog()}
        dialog.show(supportFragmentManager)
    }

    private fun setupImageAdapters() {

        houseImageOneUrls.clear()
        // Each list restarts with one resource-URI entry, which stays last. Going back to step one
        // and pressing next again runs this again and drops photos picked earlier.
        houseImageOneUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageTwoUrls.clear()
        houseImageTwoUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageThreeUrls.clear()
        houseImageThreeUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageFourUrls.clear()
        houseImageFourUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageFiveUrls.clear()
        houseImageFiveUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        // The second argument runs 1 to 5, one per list and RecyclerView, matching the comments on
        // the URL fields.
        houseImageOne = HouseSurveyAdapter(this,1)
        houseImageOne.bindToRecyclerView(findViewById(R.id.rvHouseImage))
        houseImageOne.setNewData(houseImageOneUrls)
        houseImageTwo = HouseSurveyAdapter(this,2)
        houseImageTwo.bindToRecyclerView(findViewById(R.id.rvRoomImage))
        houseImageTwo.setNewData(houseImageTwoUrls)
        houseImageThree = HouseSurveyAdapter(this,3)
        houseImageThree.bindToRecyclerView(findViewById(R.id.rvLiveRoomImage))
        houseImageThree.setNewData(houseImageThreeUrls)
        houseImageFour = HouseSurveyAdapter(this,4)
        houseImageFour.bindToRecyclerView(findViewById(R.id.rvToiletImage))
        houseImageFour.setNewData(houseImageFourUrls)
        houseImageFive = HouseSurveyAdapter(this,5)
        houseImageFive.bindToRecyclerView(findViewById(R.id.rvKitchenImage))
        houseImageFive.setNewData(houseImageFiveUrls)

    }

    override fun onUploadResult(type: Int, result: String?) {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolBar -> finish()
            R.id.tvCancel -> {
                // The button labels hold the step state. "上一步" is only set while step two is
                // visible, so any other label means step one, and cancelling closes the page.
                if (tvCancel.text.equals("上一步")) {
                    viewSurveyOne.visibility = View.VISIBLE
                    viewSurveyTwo.visibility = View.GONE
                    tvCancel.setText("取消")
                    tvConfirm.setText("下一步")
                }else{
                    finish()
                }
            }
            R.id.tvConfirm -> {
                // Once the label reads "提交", this branch does nothing. Only the step-one label
                // moves to step two.
                if (!tvConfirm.text.equals("提交")){
                    viewSurveyOne.visibility = View.GONE
                    viewSurveyTwo.visibility = View.VISIBLE
                    setupImageAdapters()
                    tvCancel.setText("上一步")
                    tvConfirm.setText("提交")
                }

            }
            else -> {}
        }
    }

    private fun showLoadingDialog() {
        LoadingDialogUtil.createLoadingDialog(this).show()
    }

    private fun dismissLoadingDialog() {
        pageObserver.showError()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A presenter with empty callbacks, there only to satisfy the BaseMvpActivity type parameter.
     */
    class HouseSurveyEmptyPresenter : BaseView {
        override fun start() {}
        override fun onDestroy() {}
    }
}
