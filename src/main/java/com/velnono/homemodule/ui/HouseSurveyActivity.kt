/*
 * Runs a two-step house survey for the house_id passed in the intent. Step one shows the house of
 * its first task. Step two lets the agent pick photos, up to five per pick, into five photo
 * groups, then uploads them and posts the survey. The cancel and confirm buttons move between the
 * steps by reading their own label text, and the first move into step two creates five adapters,
 * each over a url list that ends with one resource-URI add cell. SurveyCallback calls carry a
 * group number 1 to 5, which imageUrlsOf and imageAdapterOf map to a list and an adapter. On
 * submit, each picked photo is uploaded and onUploadResult counts the answers down. Only when all
 * have answered with no failure does sendSurvey post the comma-joined addresses and close the
 * screen.
 */
package com.velnono.homemodule.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import api.house.HomeApiService
import app.ui.request.BaseObserver
import callback.SurveyCallback
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.TakePhotoChoiceMulDialog
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseSurveyAdapter
import com.velnono.homemodule.bean.SurveyTaskListData
import app.common.LoadingDialogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_house_survey.*
import org.greenrobot.eventbus.EventBus
import upload.ImageUploader
import base.IPresenter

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
     * picker and delete callbacks use the adapter of their group, so they depend on that step having run.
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
    /**任务房源 id (去拍房 of the task lists)*/
    private var houseId: String? = null
    /**提交时 each group's uploaded photo addresses, by group 1 to 5*/
    private val uploadedUrls = HashMap<Int, ArrayList<String>>()
    /**提交时 photos whose upload has not answered yet*/
    private var pendingUploads = 0
    /**
     * Set when any upload of the current submit fails, and reset at the start of each submit, so
     * one failure stops that whole batch from being sent.
     */
    private var uploadFailed = false
    /**
     * Holds the dialog shown from the start of the upload until the send ends;
     * dismissLoadingDialog closes only the one created last.
     */
    private var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.activity_house_survey

    override fun createPresenter(): HouseSurveyEmptyPresenter {
        return HouseSurveyEmptyPresenter()
    }

    /** Loads the task of house_id (the agent's photo task) and shows its house on step one. */
    override fun loadData() {
        // With no house_id nothing is requested, and step one keeps the text its layout gives it.
        val id = houseId ?: return
        HomeApiService.createService().getSurveyTaskList(mapOf("house_id" to id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<SurveyTaskListData>() {
                override fun onSuccess(data: SurveyTaskListData?) {
                    // Only the first task is shown; a null or empty list leaves the view
                    // unchanged.
                    val task = data?.list?.firstOrNull() ?: return
                    // Null and empty fields are dropped before joining, so a task with only an
                    // address and a rent shows two lines and no blank ones.
                    findViewById<TextView>(R.id.tvSurveyHouse).text = listOfNotNull(
                        task.subdistrict_name, task.month_rent, task.house_address, task.subway_address
                    ).filter { it.isNotEmpty() }.joinToString("\n")
                }

                override fun onFailure(resp: CommonResp<SurveyTaskListData>?) {
                    ToastUtil.show(resp?.msg)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before loadData, which needs it; this method calls loadData itself at its end.
        houseId = intent.getStringExtra("house_id")
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        // The screen opens on step one, and onClick switches these two views afterwards.
        viewSurveyOne.visibility = View.VISIBLE
        viewSurveyTwo.visibility = View.GONE
        toolBars.setOnClickListener(this)
        loadData()
    }

    /**The photo list of group [type] (1 to 5, as its HouseSurveyAdapter reports it)*/
    private fun imageUrlsOf(type: Int): ArrayList<String> = when (type) {
        // Any number other than 1 to 4 falls through to group five.
        1 -> houseImageOneUrls
        2 -> houseImageTwoUrls
        3 -> houseImageThreeUrls
        4 -> houseImageFourUrls
        else -> houseImageFiveUrls
    }

    /**
     * Reading a lateinit adapter before setupImageAdapters has run throws
     * UninitializedPropertyAccessException, so these callbacks need step two to have been opened
     * once.
     */
    private fun imageAdapterOf(type: Int): HouseSurveyAdapter = when (type) {
        1 -> houseImageOne
        2 -> houseImageTwo
        3 -> houseImageThree
        4 -> houseImageFour
        else -> houseImageFive
    }

    /**选择 几种图片*/
    override fun showPhotoPicker(type: Int) {
        val choiceFileDialog = TakePhotoChoiceMulDialog()
        choiceFileDialog.maxSelectNum = mSelectPhotoMaxNum
        choiceFileDialog.onFilesSelected = { files ->
            if (files.isNotEmpty()){
                val urls = imageUrlsOf(type)
                // This is the index of the trailing add cell. Inserting every file at that same
                // index keeps the add cell last and puts later files ahead of earlier ones: the
                // list [cell] with files A and B becomes [B, A, cell].
                val lastIndex = urls.size - 1
                for (file in files) {
                    urls.add(lastIndex, file.absolutePath)
                }
                imageAdapterOf(type).notifyDataSetChanged()
            }

        }
        choiceFileDialog.show(supportFragmentManager, "TakePhotoChoiceDialog")
    }

    /**删除 图片*/
    override fun deleteImage(type: Int, position: Int) {
        // position indexes the group's list, which still ends with the add cell.
        imageUrlsOf(type).removeAt(position)
        imageAdapterOf(type).notifyDataSetChanged()
    }

    fun showChoiceDialog(targetView: TextView,arrayStr: Array<String> ){
        targetView.text.toString()
        val dialog = BltBottomChoiceDialog()
        dialog.setItems(arrayStr.toList())
        dialog.setOnItemClickListener { _, _ -> targetView.setText("") ; dialog.dismissDialog()}
        dialog.show(supportFragmentManager)
    }

    private fun setupImageAdapters() {
        // Runs once per activity, so photos already picked survive a return to step one.
        if (::houseImageOne.isInitialized) return

        houseImageOneUrls.clear()
        // Each list restarts with one resource-URI entry, which stays last. Going back to step one
        // and pressing next again keeps the lists and adapters already set up.
        houseImageOneUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageTwoUrls.clear()
        houseImageTwoUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageThreeUrls.clear()
        houseImageThreeUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageFourUrls.clear()
        houseImageFourUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        houseImageFiveUrls.clear()
        houseImageFiveUrls.add("res://" + "com.velnono.star/" + R.mipmap.ic_load_error)

        // Each adapter is built with the same group number 1 to 5 that imageUrlsOf and
        // imageAdapterOf use for its list and RecyclerView. The picker and delete code change that
        // list and then call notifyDataSetChanged.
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

    /**
     * One photo of group [type] is uploaded: [result] is its stored address, null when the upload
     * failed. Once every photo has answered, the survey is sent, or the failure told.
     */
    override fun onUploadResult(type: Int, result: String?) {
        // A failure only sets the flag. A success is appended to its group in the order the
        // answers arrive, which need not be the order of picking.
        if (result == null) uploadFailed = true else uploadedUrls.getOrPut(type) { ArrayList() }.add(result)
        // Counts down the batch size set in submitSurvey. With three photos it starts at 3, and
        // only the third answer, which brings it to 0, goes on past here.
        if (--pendingUploads > 0) return
        if (uploadFailed) {
            // After a failure nothing is sent. A new press of submit restarts the whole batch and
            // uploads every photo again.
            dismissLoadingDialog()
            ToastUtil.show("上传图片失败")
        } else {
            // The loading dialog stays up here; sendSurvey dismisses it when its request ends.
            sendSurvey()
        }
    }

    /**提交: uploads each group's picked photos (not the trailing add-photo cell) through the app's uploader*/
    private fun submitSurvey() {
        val photos = (1..5).flatMap { type -> imageUrlsOf(type).filter { !it.startsWith("res://") }.map { type to it } }
        if (photos.isEmpty()) {
            ToastUtil.show("请上传房源照片")
            return
        }
        // Cleared before any upload starts, so results from an earlier batch don't mix in.
        uploadedUrls.clear()
        uploadFailed = false
        // Set to the full count before the first upload starts, because each callback decrements
        // it.
        pendingUploads = photos.size
        showLoadingDialog()
        for ((type, path) in photos) {
            // The group number goes along as the tag, and the callback captures type, so each
            // answer is filed under its own group.
            ImageUploader.getInstance().upload(path, 2, object : ImageUploader.UploadCallback {
                override fun onProgress(uniqueTag: String?, filePath: String?, fileUrl: String?, progress: Int) {}
                override fun onSuccess(filePath: String?, uniqueTag: String?, fileUrl: String?) = onUploadResult(type, fileUrl)
                override fun onError(error: String) = onUploadResult(type, null)
            }, type.toString())
        }
    }

    /**Sends the survey: the house and each group's uploaded photos, comma-joined*/
    private fun sendSurvey() {
        val params = HashMap<String, String>()
        params["house_id"] = houseId.orEmpty()
        // The key at index i takes group i + 1, so "live_room_images" gets group 3. A group with
        // no uploaded photos is sent as an empty string.
        listOf("house_images", "room_images", "live_room_images", "toilet_images", "kitchen_images").forEachIndexed { i, key ->
            params[key] = uploadedUrls[i + 1].orEmpty().joinToString(",")
        }
        HomeApiService.createService().feedbackSurveyHouse(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                    dismissLoadingDialog()
                    ToastUtil.show("提交成功")
                    // Subscribers on the default EventBus get this event before the screen closes.
                    EventBus.getDefault().post(CommonBean("sheetHouseRefresh", "1"))
                    finish()
                }

                override fun onFailure(resp: CommonResp<String>?) {
                    dismissLoadingDialog()
                    ToastUtil.show(resp?.msg)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissLoadingDialog()
                    ToastUtil.show("提交失败")
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolBars -> finish()
            R.id.tvCancel -> {
                // The label tells the step. "上一步" is only set on step two, where this returns to
                // step one; on step one the button closes the screen.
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
                // The step-one label moves to step two; once the label reads "提交", the photos
                // are uploaded and the survey sent.
                if (!tvConfirm.text.equals("提交")){
                    viewSurveyOne.visibility = View.GONE
                    viewSurveyTwo.visibility = View.VISIBLE
                    // Must run before step two's photo lists are used, and does nothing after the
                    // first time.
                    setupImageAdapters()
                    tvCancel.setText("上一步")
                    tvConfirm.setText("提交")
                } else {
                    submitSurvey()
                }

            }
            else -> {}
        }
    }

    private fun showLoadingDialog() {
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this).also { it.show() }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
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
     * Presenter with empty methods; the activity makes its requests itself.
     */
    class HouseSurveyEmptyPresenter : IPresenter {
        override fun start() {}
        override fun onDestroy() {}
    }
}
