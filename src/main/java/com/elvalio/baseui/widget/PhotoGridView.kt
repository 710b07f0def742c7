/*
 * Shows a grid of picked photos and videos, optionally under group title rows, with an add tile
 * per group or at the start of a flat list, and launches the album or camera to add more.
 * PhotoAdapter keeps one mixed list of PhotoGroup titles, PhotoEntity tiles and add-tile
 * placeholders, rebuilding a copy and refreshing the whole list on every change. User actions on
 * tiles go to the OperatorHandler. BasePhotoPicker is a handler that opens the picker or camera,
 * appends results through the adapter and tracks the chosen AlbumFile objects so that removing a
 * tile also drops its file.
 */
package com.elvalio.baseui.widget

import app.album.AlbumLoader
import app.album.AlbumViewHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import camera.CameraHelper
import com.elvalio.baseui.R
import com.elvalio.baseui.album.Album
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.album.filter.AlbumFilesFilter
import com.elvalio.baseui.album.filter.VideoLengthMaxFilter
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.entity.PhotoEntity
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import databinding.AddItemBinding
import databinding.GroupTitleBinding
import databinding.PhotoItemBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PhotoGroup
import transform.CornerTransformation
import util.dp

class PhotoGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Setting this turns scrolling on or off through GridLayoutManagerX. The cast assumes the
     * layout manager came from createLayoutManager.
     */
    var scrollEnable: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            (layoutManager as GridLayoutManagerX).scrollEnabled = field
        }

    /**
     * A new value replaces the layout manager, because the span count is given to its constructor.
     * The scroll flag is copied onto the new manager, or a disabled grid would start scrolling
     * again.
     */
    var spanCount: Int = 4
        set(value) {
            if (value == field) return
            field = value
            layoutManager = createLayoutManager(value)
            (layoutManager as GridLayoutManagerX).scrollEnabled = scrollEnable
        }

    /**
     * Receives add, preview, remove and retry events from the tiles. Every call is skipped while
     * this is null.
     */
    var operatorHandler: OperatorHandler? = null

    val photoAdapter: PhotoAdapter
        get() = adapter as PhotoAdapter

    init {
        // 15 dp of horizontal padding on each side; top and bottom stay at zero.
        setPadding(15.dp.toInt(), 0, 15.dp.toInt(), 0)
        layoutManager = createLayoutManager(spanCount)
        adapter = PhotoAdapter()
    }

    /**
     * Group title rows take a full row by returning the whole span count; every other item takes
     * one cell. With 4 spans, a title fills a row and the photos under it wrap four per row.
     */
    fun createLayoutManager(spanCount: Int): LayoutManager {
        return GridLayoutManagerX(context, spanCount).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter?.getItemViewType(position) == TYPE_GROUP_TITLE) spanCount else 1
                }
            })
        }
    }

    /**
     * Callbacks from the grid. Positions are adapter positions in the mixed list, so they count
     * title rows and add tiles as well.
     */
    interface OperatorHandler {

        fun onPhotosSelected(selectedPhotos: MutableList<PhotoEntity>, group: PhotoGroup?)

        fun onPreviewClick(position: Int)

        fun onPhotoRemoved(position: Int, photoEntity: PhotoEntity)

        /**
         * Called before a tile's close button removes it. Returning true stops the adapter from
         * removing the tile and from calling onPhotoRemoved.
         */
        fun onRemoveIntercept(position: Int): Boolean

        fun onAddPhotos(group: PhotoGroup?)

        fun onRetryClick(position: Int)
    }

    /**
     * Adapter over one flat list in which each group is laid out as title, then an optional add
     * tile, then that group's photos. Mutators work on a copy of the list and reassign it, then
     * refresh the whole view.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<AlbumViewHolder>() {

        /**
         * Add tiles are found again by reference identity to this field, so every placeholder in
         * the list must be this object.
         */
        private val cameraPlaceholder = ""
        /**
         * Grey rounded box shown while Glide loads a thumbnail.
         */
        private val placeholderDrawable = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.grey_e5e5e5))
            cornerRadius = 3.dp
        }
        /**
         * Thumbnails are center-cropped and then given 3 dp rounded corners.
         */
        private val requestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), CornerTransformation(3.dp.toInt(), 0)))
            .placeholder(placeholderDrawable)
        private var items: MutableList<Any> = ArrayList()
        private var groups: MutableList<PhotoGroup> = ArrayList()
        /**
         * Placeholders are inserted or removed before the field changes. A repeated value does
         * nothing, so no second set of add tiles can be inserted.
         */
        var showCamera = false
            set(value) {
                if (field == value) return
                if (value) insertCameraPlaceholders() else removeCameraPlaceholders()
                field = value
            }
        var allowVideo = false
        var allowPhoto = true
        var maxVideoLength = 0

        fun getItems() = items

        fun getGroups() = groups

        /**
         * Builds only title rows, each followed by an add tile when showCamera is on. Any photos
         * already in the list are dropped.
         */
        fun setGroups(groups: MutableList<PhotoGroup>) {
            val temp = mutableListOf<Any>()
            if (showCamera) {
                groups.forEach {
                    temp.add(it)
                    temp.add(cameraPlaceholder)
                }
            } else {
                temp.addAll(groups)
            }
            setItems(temp)
            this.groups = groups
        }

        fun setItems(items: MutableList<Any>?) {
            this.items = items ?: ArrayList()
            notifyDataSetChanged()
        }

        /**
         * The callback runs right after notifyDataSetChanged returns, on the same thread.
         */
        fun setItemsWithCallback(items: MutableList<Any>?, callback: Runnable?) {
            this.items = items ?: ArrayList()
            notifyDataSetChanged()
            callback?.run()
        }

        /**
         * Any item that is neither a photo nor a group, such as the add placeholder, is shown as
         * an add tile.
         */
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is PhotoEntity -> TYPE_PHOTO
                is PhotoGroup -> TYPE_GROUP_TITLE
                else -> TYPE_ADD
            }
        }

        /**
         * Only the first item is checked, which works because setGroups puts a group title first.
         */
        fun hasGroups(): Boolean {
            return items.isNotEmpty() && items[0] is PhotoGroup
        }

        /**
         * Collects photos from every group in list order, so the count covers the whole grid.
         */
        fun getSelectedPhotos(): ArrayList<PhotoEntity> {
            val photos = ArrayList<PhotoEntity>()
            for (item in items) {
                if (item is PhotoEntity) {
                    photos.add(item)
                }
            }
            return photos
        }

        fun getItem(position: Int): Any {
            return items[position]
        }

        fun remove(index: Int) {
            val copy = ArrayList(items)
            copy.removeAt(index)
            setItems(copy)
        }

        /**
         * Replaces the photos of one group with data. In a flat list, the whole list becomes an
         * optional add tile followed by data, which drops any earlier photos.
         */
        fun addPhotosToGroup(group: PhotoGroup?, data: ArrayList<PhotoEntity>) {
            if (group == null && hasGroups()) {
                throw IllegalArgumentException("必须添加数据到对应的分组下")
            }
            if (group == null) {
                val list = ArrayList<Any>()
                if (showCamera) list.add(cameraPlaceholder)
                list.addAll(data)
                setItems(list)
            } else {
                val copy = ArrayList(items)
                var index: Int = copy.indexOf(group)
                if (index < 0) {
                    throw IllegalStateException("分组" + group + "不存在")
                }
                // Skips the title row, and the add tile too when showCamera is on, to reach the
                // first photo slot of the group.
                index = if (showCamera) index + 2 else index + 1
                // Example: list [G, add, p1, p2, G2] with showCamera gives index 2 and end 4, so
                // p1 and p2 are removed and data goes in at 2.
                val end: Int = findPhotoRunEnd(index)
                if (end > index) {
                    // Delete existing photos
                    for (i in index until end) {
                        // Removing at the same index each time shifts the next photo down into
                        // that slot.
                        copy.removeAt(index)
                    }
                }
                copy.addAll(index, data)
                setItems(copy)
            }
        }

        /**
         * Adds photos after the last photo of the group, or after the leading photos of a flat
         * list. An empty selection changes nothing.
         */
        fun appendPhotos(selectedPhotos: ArrayList<PhotoEntity>, group: PhotoGroup?) {
            if (group == null && hasGroups()) {
                throw IllegalArgumentException("必须添加数据到对应的分组下")
            }
            if (selectedPhotos.size <= 0) return
            val copy = ArrayList(items)
            if (group == null) {
                // In a flat list the add tile, when present, sits at 0, so photos begin at 1.
                val groupStart = if (showCamera) 1 else 0
                val index = findPhotoRunEnd(groupStart)
                copy.addAll(index, selectedPhotos)
            } else {
                var index: Int = copy.indexOf(group)
                if (index < 0) {
                    throw IllegalStateException("分组" + group + "不存在")
                }
                index = if (showCamera) index + 2 else index + 1
                index = findPhotoRunEnd(index)
                copy.addAll(index, selectedPhotos)
            }
            setItems(copy)
        }

        /**
         * Returns the first index at or after the start that is not a photo, or the list size.
         * This is where a group's photo run ends.
         */
        fun findPhotoRunEnd(groupIndexStart: Int): Int {
            var i = groupIndexStart
            val size = items.size
            while (i < size && items[i] is PhotoEntity) {
                i++
            }
            return i
        }

        fun insertCameraPlaceholders() {
            val copy = ArrayList(items)
            val indexes = mutableListOf<Int>()
            // For [G1, p, G2], index becomes 1 at G1, 2 at p and 3 at G2, so placeholders go to
            // positions 1 and 3.
            if (hasGroups()) { // one placeholder right after every group title
                var index = 0
                copy.forEach {
                    if (it is PhotoGroup) indexes.add(++index) else index++
                }
            } else { // 1、2、3 ==> camera 1 2 3
                indexes.add(0)
            }
            // Inserting from the highest position down keeps the lower positions valid.
            indexes.reversed().forEach {
                copy.add(it, cameraPlaceholder)
                setItems(copy)
            }
        }

        /**
         * Placeholders are matched with === against cameraPlaceholder, so other items equal to it
         * by value stay in the list.
         */
        fun removeCameraPlaceholders() {
            val copy = ArrayList(items)
            val indexes = mutableListOf<Int>()
            copy.forEachIndexed { index, any ->
                if (any === cameraPlaceholder) {
                    indexes.add(index)
                }
            }
            // Removing from the highest position down keeps the stored positions valid.
            indexes.reversed().forEach {
                copy.removeAt(it)
                setItems(copy)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The layout depends only on viewType, and all three layouts use the same holder class.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                TYPE_PHOTO -> {
                    inflater.inflate(R.layout.baseui_recyle_item_photo, parent, false)
                }
                TYPE_GROUP_TITLE -> {
                    inflater.inflate(R.layout.baseui_recyle_item_photo_title, parent, false)
                }
                else -> {
                    inflater.inflate(R.layout.baseui_recyle_item_photo_add, parent, false)
                }
            }
            return AlbumViewHolder(view)
        }

        override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
            when (val item = items[position]) {
                is PhotoEntity -> {
                    bindPhotoItem(context, item, holder)
                }
                is PhotoGroup -> {
                    val itemView = holder.itemView
                    // The view binding is cached in a view tag, so recycled views are bound once
                    // and reused.
                    var binding = itemView.getTag(R.id.viewBinding) as? GroupTitleBinding
                    if (binding == null) {
                        binding = GroupTitleBinding.bind(itemView)
                        itemView.setTag(R.id.viewBinding, binding)
                    }
                    binding.tvGroup.text = item.title
                }
                else -> {
                    val itemView = holder.itemView
                    var binding = itemView.getTag(R.id.viewBinding) as? AddItemBinding
                    if (binding == null) {
                        binding = AddItemBinding.bind(itemView)
                        itemView.setTag(R.id.viewBinding, binding)
                    }
                    // The icon follows the allowed media. When photos are not allowed, the video
                    // icon is shown even if videos are not allowed either.
                    binding.ivAdd.setImageResource(
                        if (allowPhoto && allowVideo) {
                            R.drawable.baseui_ic_upload_photo_or_video
                        } else if (allowPhoto) {
                            R.drawable.baseui_ic_upload_photo
                        } else {
                            R.drawable.baseui_ic_upload_video
                        }
                    )
                    binding.ivAdd.setOnClickListener {
                        val handler = operatorHandler
                        // Only a BasePhotoPicker has a limit. The number of photos in the grid is
                        // compared with maxCount before the picker opens.
                        if (handler is BasePhotoPicker) {
                            if (photoAdapter.getSelectedPhotos().size >= handler.maxCount) {
                                val str = when {
                                    allowPhoto && allowVideo -> "个图片/视频"
                                    allowPhoto -> "张图片"
                                    allowVideo -> "个视频"
                                    else -> ""
                                }
                                ToastUtil.show("您最多只能选择${handler.maxCount}${str}")
                                return@setOnClickListener
                            }
                        }
                        // With groups, the add tile comes right after its title row, so the item
                        // one position earlier is the group to add to.
                        val currentItem =
                            if (hasGroups()) items[holder.bindingAdapterPosition - 1] else null
                        handler?.onAddPhotos(currentItem as PhotoGroup?)
                    }
                }
            }
        }

        /**
         * The close button shows only for deletable photos. The progress, retry and close
         * listeners are set according to uploadState, and the thumbnail is loaded with Glide on
         * every bind.
         */
        fun bindPhotoItem(
            context: Context, entity: PhotoEntity, holder: AlbumViewHolder
        ) {
            val itemView = holder.itemView
            var binding = itemView.getTag(R.id.viewBinding) as? PhotoItemBinding
            if (binding == null) {
                binding = PhotoItemBinding.bind(itemView)
                itemView.setTag(R.id.viewBinding, binding)
            }
            binding.flClose.visibility = if (entity.deletable) View.VISIBLE else View.GONE
            when (entity.uploadState) {
                // State 1 shows the progress bar at entity.progress and hides retry.
                1 -> {
                    binding.flRetry.visibility = View.GONE
                    binding.pbLoad.visibility = View.VISIBLE
                    binding.pbLoad.progress = entity.progress
                }
                // State 2 shows the retry button, which reports the holder's current position to
                // the handler.
                2 -> {
                    binding.pbLoad.visibility = View.GONE
                    binding.flRetry.visibility = View.VISIBLE
                    binding.flRetry.setOnClickListener {
                        operatorHandler?.onRetryClick(holder.adapterPosition)
                    }
                }
                0, 3 -> {
                    binding.pbLoad.visibility = View.GONE
                    binding.flRetry.visibility = View.GONE
                    // The position is read when the click happens, so earlier removals in the list
                    // are taken into account. The item is read before remove, because remove
                    // replaces the list.
                    binding.flClose.setOnClickListener {
                        val adapterPosition = holder.adapterPosition
                        val intercept = operatorHandler?.onRemoveIntercept(adapterPosition) == true
                        if (!intercept) {
                            val item = photoAdapter.getItems()[adapterPosition]
                            remove(adapterPosition)
                            if (item is PhotoEntity) {
                                operatorHandler?.onPhotoRemoved(adapterPosition, item)
                            }
                        }
                    }
                }
            }
            Glide.with(context).load(entity.uri).apply(requestOptions).into(binding.iv)
            binding.iv.setOnClickListener {
                operatorHandler?.onPreviewClick(holder.adapterPosition)
            }
            // A videoStatus of 2 shows the not-available button over the tile.
            if (entity.videoStatus == 2) {
                binding.btnNotAvailable.visibility = View.VISIBLE
            } else {
                binding.btnNotAvailable.visibility = View.GONE
            }
        }
    }

    /**
     * Handler that opens the album or camera and appends the results to the given adapter. It
     * keeps selectedFiles in step with the grid and links camera photos to their loaded files in
     * photoFileMap.
     */
    abstract class BasePhotoPicker(
        private val activity: FragmentActivity,
        private val adapter: PhotoAdapter
    ) : OperatorHandler {

        var customTitle: String? = null
        /**
         * The default means no limit. It caps both the add-tile check and how many files the album
         * may return.
         */
        var maxCount = Int.MAX_VALUE
        var cameraEnabled = true
        var albumEnabled = true
        val selectedFiles = ArrayList<AlbumFile>()
        /**
         * Created on first use. The observer it registers cancels pending camera work when the
         * activity is destroyed.
         */
        private val scope by lazy {
            MainScope().also { s ->
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        s.cancel()
                    }
                })
            }
        }
        private val launcher by lazy { AlbumLoader(activity, null, null) }
        /**
         * Links each camera PhotoEntity to the AlbumFile loaded after capture, since that file's
         * uri can differ from the entity's.
         */
        private val photoFileMap = mutableMapOf<PhotoEntity, AlbumFile>()

        /**
         * Subclasses that override this must call it, or removed photos stay in selectedFiles. It
         * always returns false, so the adapter still removes the tile.
         */
        @CallSuper
        override fun onRemoveIntercept(position: Int): Boolean {
            // The cast assumes the close button is shown only on photo tiles.
            val entity = adapter.getItem(position) as PhotoEntity
            // Removes the first file that matches the entity's uri, or the file mapped to the
            // entity. Each step checks the uri first and then the mapped file.
            for ((index, albumFile) in selectedFiles.withIndex()) {
                if (albumFile.uri == entity.uri) {
                    selectedFiles.removeAt(index)
                    break
                }
                val file = photoFileMap[entity]
                if (file == selectedFiles[index]) {
                    selectedFiles.removeAt(index)
                    photoFileMap.remove(entity)
                    break
                }
            }
            return false
        }

        override fun onPhotosSelected(
            selectedPhotos: MutableList<PhotoEntity>, group: PhotoGroup?
        ) {
        }

        override fun onPhotoRemoved(position: Int, photoEntity: PhotoEntity) {
        }

        override fun onAddPhotos(group: PhotoGroup?) {
            val str = when {
                adapter.allowPhoto && adapter.allowVideo -> "个图片/视频"
                adapter.allowPhoto -> "张图片"
                adapter.allowVideo -> "个视频"
                else -> ""
            }
            // Counts files already chosen, not grid tiles, so tiles still waiting for their camera
            // file are not counted.
            if (selectedFiles.size >= maxCount) {
                ToastUtil.showText("您最多只能选择${maxCount}${str}")
                return
            }
            when {
                cameraEnabled && albumEnabled -> {
                    val dialog = BltBottomChoiceDialog()
                    dialog.setItems(arrayListOf("拍照", "从相册中选择"))
                    // Item 0 is the camera and any other item is the album. The dialog is
                    // dismissed after either one.
                    dialog.setOnItemClickListener { _, which ->
                        if (which == 0) {
                            launchCamera(group)
                        } else {
                            launchAlbum(group)
                        }
                        dialog.dismiss()
                    }
                    dialog.show(activity.supportFragmentManager)
                }
                albumEnabled -> {
                    launchAlbum(group)
                }
                cameraEnabled -> {
                    launchCamera(group)
                }
                else -> {
                    ToastUtil.show("无法添加照片")
                }
            }
        }

        fun launchAlbum(group: PhotoGroup?) {
            // 3 when both photos and videos are allowed, 1 for photos only, and 2 otherwise.
            val type = when {
                adapter.allowPhoto && adapter.allowVideo -> {
                    3
                }
                adapter.allowPhoto -> {
                    1
                }
                else -> {
                    2
                }
            }
            // Files already in selectedFiles are filtered out. When maxVideoLength is positive,
            // long videos are filtered out as well.
            val filters = when {
                adapter.maxVideoLength <= 0 -> {
                    arrayListOf<AlbumFileFilter>(AlbumFilesFilter(selectedFiles))
                }
                else -> {
                    arrayListOf<AlbumFileFilter>(
                        AlbumFilesFilter(selectedFiles),
                        VideoLengthMaxFilter(adapter.maxVideoLength)
                    )
                }
            }
            // Only the remaining slots may be picked. Example: maxCount 9 with 4 files chosen lets
            // the album return up to 5.
            Album().setMaxSelectSize(maxCount - selectedFiles.size).setFilters(filters)
                .setChooseType(type).enableCompress {
                    // The processing toast appears only when compression starts in photo-only
                    // mode.
                    if (it == Album.CompressStatus.Start && type == 1) {
                        ToastUtil.showText("图片处理中...")
                    }
                }.startForResult(activity) { files, _ ->
                    (files ?: return@startForResult).apply {
                        val selectedPhotos = ArrayList<PhotoEntity>()
                        forEach {
                            selectedPhotos.add(
                                PhotoEntity(
                                    it.uri,
                                    it.path,
                                    true,
                                    false,
                                    true,
                                    0,
                                    mediaType = it.mediaType
                                )
                            )
                        }
                        // The grid is updated and listeners are told first. The files are added to
                        // selectedFiles last.
                        adapter.appendPhotos(selectedPhotos, group)
                        onPhotosSelected(selectedPhotos, group)
                        selectedFiles.addAll(files)
                    }
                }
        }

        fun launchCamera(group: PhotoGroup?) {
            // The photo appears in the grid at once. Its AlbumFile is loaded later on the IO
            // dispatcher and added to selectedFiles when ready.
            CameraHelper.takePhoto(activity, false) {
                it?.apply {
                    val initFile = Uri.fromFile(this)
                    val initPath = absolutePath
                    val photos = ArrayList<PhotoEntity>()
                    val entity = PhotoEntity(
                        initFile, initPath, true, false, true, 0, mediaType = 1
                    )
                    photos.add(entity)
                    adapter.appendPhotos(photos, group)
                    onPhotosSelected(photos, group)
                    scope.launch {
                        // The captured file is turned into a uri and a path, then loaded as album
                        // files off the main thread.
                        val files = withContext(Dispatchers.IO) {
                            val uriAfterCompress = CameraHelper.fileToUri(activity, file = this@apply)
                            val compressPath =
                                CameraHelper.uriToPath(activity, uriAfterCompress)
                            launcher.loadFiles(activity, null, compressPath)
                        }
                        // Each loaded file is stored under the same entity, so with several files
                        // the last one is kept in the map.
                        files?.forEach {
                            photoFileMap[entity] = it
                        }
                        selectedFiles.addAll(files ?: emptyList())
                    }
                }
            }
        }
    }

    /**
     * Grid layout manager whose scrolling can be turned off. Scrolling works only when the flag is
     * set and the base class also allows it.
     */
    class GridLayoutManagerX(context: Context, spanCount: Int) :
        GridLayoutManager(context, spanCount) {

        var scrollEnabled: Boolean = true

        override fun canScrollHorizontally(): Boolean {
            return scrollEnabled && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }

    /**
     * View type ids from getItemViewType. TYPE_ADD covers every item that is neither a photo nor a
     * group.
     */
    companion object {
        const val TYPE_GROUP_TITLE = 1
        const val TYPE_PHOTO = 2
        const val TYPE_ADD = 3
    }
}
