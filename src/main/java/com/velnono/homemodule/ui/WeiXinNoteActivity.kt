/*
 * Builds a note screen for one house: it loads the house's note data, lets the user pick property
 * lines to copy as text, and lets them select photos and videos to save. loadData fills three
 * shared collections: propertyItems, fileList and arrayListPhoto. Taps on the grids and toggles
 * change isSelected on those same objects, and the adapters are refreshed from them. Copying reads
 * selectedItems, which is rebuilt each time a property item is toggled. Saving asks for storage
 * permission, then downloads the selected files one after another, each through a temporary cache
 * file into MediaStore.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.home.adapter.NoteContextAdapter
import app.home.adapter.NoteGridAdapter
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.network.HouseApi
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import api.ApiConfig
import api.house.HomeApiService
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions as b_2

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.WeixinPhotosAdapter
import com.velnono.homemodule.bean.NoteItem
import com.velnono.homemodule.bean.WeixinNoteBean
import com.velnono.homemodule.bean.WeixinNoteFile
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.UUID

import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source

/**
 * 微信写笔记Activity
 */
class WeiXinNoteActivity : RxAppCompatActivity(), View.OnClickListener {
    /**
     * Shared by the loading view, which calls loadData again to retry, and by the request observer
     * in loadData, which reports the result to it.
     */
    private val loader = LoadingViewHelper()
    private var houseId: String? = null
    private lateinit var recyclerView:RecyclerView
    private lateinit var recyclerViewContext:RecyclerView
    private lateinit var recyclerViewPhotos:RecyclerView
    /**
     * Assigned only when a load succeeds, in the same block that fills fileList, so the image
     * preview has data whenever the photo grid does.
     */
    lateinit var arrayListPhoto: ArrayList<String>
    var propertyItems:List<NoteItem> = ArrayList()
    /**
     * Replaced by a new list in filterSelectedItems on every change, so buildCopyText always reads
     * the latest selection.
     */
    var selectedItems:MutableList<NoteItem> = ArrayList()
    var fileList:List<WeixinNoteFile> = ArrayList()

    val itemsAdapter = NoteGridAdapter()
    /**
     * Built with the initial empty list; all later content comes through setNewData.
     */
    val selectedAdapter = NoteContextAdapter(selectedItems)
    val photosAdapter = WeixinPhotosAdapter()
    /**
     * All three flags start true and are only flipped by their own row taps. Toggling single files
     * in the grid does not change them.
     */
    private var allVideoPhotoChecked = true
    private var houseVideoChecked = true
    private var housePhotoChecked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weixin_note)
        houseId = intent.getStringExtra("house_id")
        val nsView = findViewById<NestedScrollView>(R.id.nsView)
        // The retry action reloads the same house.
        loader.attachLoadingView(nsView) { loadData() }
        // The views and adapters are bound before the request starts, so the response always has
        // adapters to fill.
        initView()
        loadData()
    }

    fun initView() {
        recyclerView = findViewById(R.id.glCheckItem)
        recyclerViewContext = findViewById(R.id.rvSelectedItem)
        recyclerViewPhotos = findViewById(R.id.rvPhotos)
        findViewById<LinearLayout>(R.id.llAllVideoPhoto).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llHouseVideo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llHousePhoto).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvCopyContext).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvCopyVillage).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvDownLoad).setOnClickListener(this)
        setupRecyclerViews()
    }

    private fun loadData(){
        // With a null or empty house_id no request is made, and the screen keeps its empty lists.
        if (StringUtils2.isNotEmpty(houseId)) {
            val apiService = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            apiService.getHouseInfoForNote(houseId!!)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseListObserver<WeixinNoteBean>(loader) {
                    override fun onSuccess(asn: WeixinNoteBean?) {
                        super.onSuccess(asn)
                        asn?.let {
                            // When propertys is null the item lists stay as they were, but the
                            // village name and files below are still updated.
                            it.propertys?.apply {
                                propertyItems = this.toMutableList()
                                itemsAdapter.setNewData(propertyItems)
                                // The selected list starts from the items that arrive already
                                // marked isSelected in the response.
                                selectedAdapter.setNewData(filterSelectedItems(propertyItems))
                            }
                            findViewById<TextView>(R.id.tvVillage).text = it.subdistrict_name
                            // The list is copied, but the WeixinNoteFile objects are shared, so
                            // setSelectedByType and grid taps change the same objects the adapter
                            // shows.
                            fileList = it.fileList.toMutableList()
                            arrayListPhoto = it.arrayListPhoto
                            photosAdapter.setNewData(fileList)
                        }
                    }
                })
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llAllVideoPhoto -> {
                // Each row flips its flag, swaps the icon between the red and gray drawables, and
                // sets isSelected on every file of the matching type: "1", "2" or "3".
                allVideoPhotoChecked = !allVideoPhotoChecked
                findViewById<ImageView>(R.id.ivAllVideoPhoto).setImageResource(if (allVideoPhotoChecked)R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
                setSelectedByType("1", allVideoPhotoChecked)
            }
            R.id.llHouseVideo -> {
                houseVideoChecked = !houseVideoChecked
                findViewById<ImageView>(R.id.ivHouseVideo).setImageResource(if (houseVideoChecked)R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
                setSelectedByType("2", houseVideoChecked)
            }
            R.id.llHousePhoto -> {
                housePhotoChecked = !housePhotoChecked
                findViewById<ImageView>(R.id.ivHousePhoto).setImageResource(if (housePhotoChecked)R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
                setSelectedByType("3", housePhotoChecked)
            }
            R.id.tvCopyContext -> copyToClipboard(this, buildCopyText())
            R.id.tvCopyVillage -> copyToClipboard(this, findViewById<TextView>(R.id.tvVillage).text.toString())
            R.id.tvDownLoad -> onDownloadClick()
        }
    }

    /**
     * Writes one "title:text" line per selected item, in list order, then the fixed label with the
     * free-text note. For example, items A/x and B/y with note z give "A:x\nB:y\n" plus the label
     * and "z".
     */
    fun buildCopyText(): String {
        var text = StringBuilder()
        selectedItems.forEach {
            text.append("${it.title}:${it.text}\n")
            Log.i("tagtag", "局部：${it.title}:${it.text}\n")
        }
        text.append("补充内容：${findViewById<BLEditText>(R.id.etSelfNote).text}")
        Log.i("tagtag", "复制内容：${text.toString()}")
        return text.toString()
    }

    /**
     * Keeps the order of itemList, not the order of taps, and stores the result in selectedItems
     * before returning it.
     */
    private fun filterSelectedItems(itemList: List<NoteItem>): List<NoteItem> {
        selectedItems = ArrayList()
        itemList.filter{ it.isSelected }.forEach {
            selectedItems.add(it)
        }
        return selectedItems
    }

    /**
     * Changes the files in place and passes the same list back to the adapter so the grid redraws.
     */
    private fun setSelectedByType(type:String, selected: Boolean) {
        fileList.filter{ it.type == type }.forEach {
            it.isSelected = selected
        }
        photosAdapter.setNewData(fileList)
    }

    private fun showMessageDialog(msg:String?) {
        val msgDialog = BltMessageDialog()
        msgDialog.setMessage(msg)
        msgDialog.setDialogType(1)
        msgDialog.showDialog(supportFragmentManager)
    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is created with a null label; only its text matters.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show("复制成功")
    }

    /**
     * Of the selected files, the one with the last id becomes downloadId. Every selected file must
     * have non-null id and type, or the !! calls throw.
     */
    fun downloadSelectedFiles() {
        var downloadId: String = ""
        fileList.forEach {
            if (it.isSelected) {
                downloadId = it.id!!
            }
        }
        // With nothing selected, no dialog is shown and nothing starts.
        if (downloadId.isNotEmpty()) {
            val loadingDialog = LoadingDialogUtil.createLoadingDialogWithMessage(this, "正在下载中，请稍后！")
            loadingDialog.show()
            fileList.forEach {
                // All downloads start at once. Only the one whose id matches downloadId closes the
                // dialog, however the others finish. For example, with ids a, b and c selected,
                // only c dismisses it.
                if (it.isSelected) downLoadImage(it.downLoadUrl, downloadId == it.id, loadingDialog, it.type!!)
            }
        }

    }

    /**
     * 下载图片
     * @param url           图片地址
     * @param isDismiss      是否需要dismiss
     * @param loadingDialog dialog
     */
    private fun downLoadImage(url: String?, isDismiss: Boolean, loadingDialog: Dialog, fileType: String) {
        // A null url downloads nothing, but it still closes the dialog when this call is the one
        // responsible for that.
        if (url != null) {
            val savePath = getImageSaveDir()
            // Anything other than type "2" is decoded as a bitmap and saved through ImageUtils
            // under a millisecond timestamp name with the suffix from getFileSuffix.
            if (fileType != "2") {
                val apiService = ApiConfig.getClientRetrofit().create(HouseApi::class.java)
                val observable = apiService.downloadFile(url)
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ body ->
                        val bitmap = BitmapFactory.decodeStream(body?.byteStream())
                        ImageUtils.saveImage(this, savePath, bitmap, System.currentTimeMillis().toString() + getFileSuffix(url, fileType))
                        if (isDismiss) {
                            loadingDialog.dismiss()
                            ToastUtil.showSuccess("下载成功！")
                        }
                    }) {
                        ToastUtil.show("下载失败！")
                        if (isDismiss) {
                            loadingDialog.dismiss()
                        }
                    }
            } else {
                // Type "2" is written as raw bytes to the save directory. The !! relies on
                // getImageSaveDir returning a path.
                val videoPath = savePath!! + File.separator + System.currentTimeMillis().toString() + getFileSuffix(url, fileType)
                // A plain thread does the blocking read. The dialog is closed on the UI thread
                // whether downloadVideo returned true or false.
                Thread {
                    downloadVideo(url, videoPath)
                    runOnUiThread {
                        if (isDismiss) {
                            loadingDialog.dismiss()
                        }
                    }
                }.start()
            }
        } else if (isDismiss) {
            loadingDialog.dismiss()
        }
    }

    // 下载视频的方法
    fun downloadVideo(videoUrl: String, savePath: String): Boolean {
        try {
            // The stream is opened straight from the URL, not through the Retrofit client used for
            // images.
            val inputStream: InputStream = URL(videoUrl).openStream()
            inputStream.use {
                val fileOutputStream = FileOutputStream(savePath) // 指定文件路径来保存
                fileOutputStream.use {
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    // Copies up to 4096 bytes per read until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
            return true // 下载成功
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false // 下载失败
    }

    private fun getImageSaveDir(): String? {
        val imageDir = getExternalFilesDir("image")
        // Uses the app's external "image" directory, or the internal files directory when external
        // storage is not available.
        return imageDir?.absolutePath ?: filesDir?.absolutePath
    }

    /**
     * The url is split at its last '.' after the last '/'. "img.jpg" gives ".jpg" with the dot. With
     * no such dot, or with that dot at the end, it falls back to ".mp4" for type "2" and ".jpg" otherwise.
     */
    fun getFileSuffix(url: String, fileType: String): String {
        val dotIndex = url.lastIndexOf('.')
        return if (dotIndex > url.lastIndexOf('/') && dotIndex < url.length - 1) {
            url.substring(dotIndex)
        } else {
            if (fileType == "2") {
                ".mp4"
            } else {
                ".jpg"
            }
        }
    }

    @SuppressLint("CheckResult")
    fun onDownloadClick() {
        // 在这里执行下载图片或视频的操作
        val selectedFiles = fileList.filter { it.isSelected }
        // With nothing selected, the user is told to choose files and no permission is requested.
        if (selectedFiles.isEmpty()) {
            ToastUtil.show("请选择要保存的图片/视频")
            return
        }
        // The sequential save starts only on a true grant result. Otherwise a toast asks for
        // storage permission.
        b_2(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                // The dialog text starts at 1/N and is then updated through its R.id.text view as
                // each download arrives.
                val loadingDialog = LoadingDialogUtil.createLoadingDialogWithMessage(this, "保存中(1/${selectedFiles.size})")
                val textView = loadingDialog.findViewById<TextView>(R.id.text)
                loadingDialog.show()
                downloadAndSaveFiles(loadingDialog, textView, selectedFiles, 0)
            } else {
                ToastUtil.show("请授予存储权限")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun downloadAndSaveFiles(loadingDialog: Dialog, textView: TextView, selectedFiles: List<WeixinNoteFile>, position: Int) {

        // The chain starts at 0 and moves forward by one per success, so position always stays
        // within selectedFiles.
        val file = selectedFiles[position]
        val apiService = ApiConfig.getClientRetrofit().create(HouseApi::class.java)
        // downLoadUrl is used first, and medUrl when it is null.
        val observable = apiService.downloadFile(file.downLoadUrl ?: file.medUrl)
        observable.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindUntilEvent<ResponseBody>(ActivityEvent.DESTROY))
            .subscribe({ body ->
                runOnUiThread {
                    textView.text = "保存中(${position + 1}/${selectedFiles.size})"
                }

                // A random UUID without dashes avoids name clashes. The extension comes from the
                // type alone, unlike getFileSuffix, which reads the url.
                var fileName = if (file.type == "2") {
                    UUID.randomUUID().toString().replace("-", "") + ".mp4"
                } else {
                    UUID.randomUUID().toString().replace("-", "") + ".jpg"
                }
                val cacheDir = this.cacheDir
                val imageCacheDir = cacheDir.absolutePath
                // The response body is written to a temporary file in cacheDir, then copied into
                // MediaStore.
                val tempFile = ImageUtils.writeResponseBody(imageCacheDir, body, fileName)
                if (file.type == "2") {
                    saveMediaToGallery(this, tempFile, tempFile.name, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4")
                } else {
                    saveMediaToGallery(this, tempFile, tempFile.name, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg")
                }
                // The temporary file is deleted whatever saveMediaToGallery returned.
                tempFile.delete()
                // The next download only subscribes after this one is saved, so files download one
                // at a time. For example, with 3 files, index 2 is the last, and it closes the
                // dialog and shows the finished message.
                if (position == selectedFiles.lastIndex) {
                    runOnUiThread {
                        loadingDialog.dismiss()
                        showMessageDialog("图片/视频已全部保存完毕")
                    }
                } else {
                    downloadAndSaveFiles(loadingDialog, textView, selectedFiles, position + 1)
                }
            }) { throwable ->
                throwable.printStackTrace()
                runOnUiThread {
                    loadingDialog.dismiss()
                    // A failure at index p means files 0 to p-1 were saved. For example, with 5
                    // files failing at index 2, it reports 2 saved and 3 failed, counting the
                    // failing file and the ones never tried.
                    showMessageDialog("成功保存${position}张图片/个视频，失败${selectedFiles.size - position}张/个")
                }
            }
    }

    /**
     * Returns false when MediaStore does not give back a uri. Otherwise it copies the file and
     * returns true.
     */
    private fun saveMediaToGallery(context: Context, file: File, fileName: String, contentUri: Uri, mimeType: String): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // On Android Q and later, the entry goes under a folder in DCIM and is marked pending,
            // so other apps don't see it until the copy below is done.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/exampleapp")
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
        }
        val resolver = context.contentResolver
        val mediaUri = resolver.insert(contentUri, contentValues)

        // okio copies the whole file into the output stream that MediaStore opens, and each stream
        // is closed by use.
        mediaUri?.let { uri ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.sink().buffer().use { sink ->
                    file.source().buffer().use { source ->
                        sink.writeAll(source)
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first means the update changes only IS_PENDING and DATE_EXPIRES, not
                // the name, type or path set above.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(uri, contentValues, null, null)
            }

            return true
        }

        return false
    }

    fun setupRecyclerViews() {
        itemsAdapter.onItemChildClickListener = com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item = propertyItems[position]
            item.isSelected = !item.isSelected
            itemsAdapter.notifyDataSetChanged()
            // Each toggle rebuilds selectedItems and refreshes the second list, so the copied text
            // follows the grid at once.
            selectedAdapter.setNewData(filterSelectedItems(propertyItems))
        }

        // Both grids use three columns.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = itemsAdapter

        recyclerViewContext.adapter = selectedAdapter

        recyclerViewPhotos.layoutManager = GridLayoutManager(this, 3)
        // Binding the adapter to the view is what lets its item-child click listener receive taps
        // from the photo grid.
        photosAdapter.bindToRecyclerView(recyclerViewPhotos)
        photosAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = fileList[position]
            when(view.id) {
                R.id.iv_house_image -> {
                    // Any type other than "2" opens the image preview. Type "2" opens the web
                    // player with medUrl.
                    if (item.type != "2") {
                        val bundle = Bundle()
                        val dateList = ArrayList<String>()

                        val file = item
                        dateList.add(file.picUrl!!)
                        // The preview gets the whole arrayListPhoto and starts at item.index, so
                        // that index must match this file's place in the list.
                        bundle.putStringArrayList("data", arrayListPhoto)
                        bundle.putInt("position", item.index)
                        NavigationHelper.instance.openWithBundle(this, "/OARTopicModule/imagePreviewPage", bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("videoUrl", item.medUrl)
                        NavigationHelper.instance.openWithBundle(this, "/PlayerModule/commonWebPlayer", bundle)
                    }
                }
                R.id.iv_status_tag -> {
                    // Toggles only this file. The three type rows and their flags are not updated.
                    item.isSelected = !item.isSelected
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
