/*
 * Keeps album-picker state in a singleton and publishes it through LiveData. initAlbums stores the
 * filters and maxSize, then starts a main-thread coroutine. That coroutine scans media on the IO
 * dispatcher through AlbumLoader and posts folders, currentTitle and currentFiles, then resets
 * pickedFiles to an empty list. loadBucket depends on the loader and scope that initAlbums
 * creates, so it must come after initAlbums. reset cancels the scope and clears the published
 * data, but it leaves maxSize and loading as they are.
 */
package app.album

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import folder.AlbumFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlbumManager {

  /**
   * loadBucket treats the first folder in this list as the combined folder that every new file is
   * added to.
   */
  var folders: MutableLiveData<MutableList<AlbumFolder>> = MutableLiveData()

  val pickedFiles: MutableLiveData<MutableList<AlbumFile>> = MutableLiveData()
  val currentFiles: MutableLiveData<MutableList<AlbumFile>> = MutableLiveData()
  val currentTitle: MutableLiveData<String> = MutableLiveData()
  val loading: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Stays at Int.MAX_VALUE from init until initAlbums replaces it; reset does not restore it.
   */
  var maxSize: Int

  /**
   * Set by initAlbums and cleared by reset; while it is null, loadBucket does nothing.
   */
  private var loadScope: CoroutineScope? = null
  private var imageFilters: List<AlbumFileFilter>? = null
  private var videoFilters: List<AlbumFileFilter>? = null
  /**
   * Assigned only at the end of loadAlbums, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var albumLoader: AlbumLoader

  init {
    maxSize = Int.MAX_VALUE
  }

  /**
   * 重置
   */
  fun reset() {
    // reset uses setValue, so it has to be called on the main thread.
    folders.value = null
    pickedFiles.value = null
    currentFiles.value = null
    currentTitle.value = null
    imageFilters = null
    videoFilters = null
    if (loadScope != null) {
      loadScope!!.cancel()
    }
    loadScope = null
  }

  /**
   * 初始化相册数据
   */
  fun initAlbums(
    context: Context, chooseType: Int,
    imageFilters: List<AlbumFileFilter>?, videoFilters: List<AlbumFileFilter>?, maxSize: Int,
  ) {
    // The application context is kept instead of the given one, so the long-lived loader does not
    // hold on to an Activity.
    val applicationContext = context.applicationContext
    this.imageFilters = imageFilters
    this.videoFilters = videoFilters
    this.maxSize = maxSize
    loadScope = MainScope().also {
      it.launch {
        loadAlbums(applicationContext, chooseType, imageFilters, videoFilters)
        pickedFiles.value = mutableListOf()
      }
    }
  }

  /**
   * 加载相册数据
   */
  private suspend fun loadAlbums(
    context: Context,
    chooseType: Int,
    imageFilters: List<AlbumFileFilter>?,
    videoFilters: List<AlbumFileFilter>?,
  ) {
    // The scan runs on the IO dispatcher, so results are published with postValue instead of
    // setValue.
    withContext(Dispatchers.IO) {
      val loader = AlbumLoader(context, imageFilters, videoFilters)
      // 1 means images, 2 videos and 3 both. Any other value posts nothing, but the loader is
      // still stored.
      when (chooseType) {
        // 图片
        1 -> {
          val allImages = loader.imageFolders()
          this@AlbumManager.folders.postValue(allImages)
          this@AlbumManager.currentTitle.postValue("所有图片")
          // When there are no folders, an empty list is posted so observers still receive a value.
          if (allImages.isNotEmpty()) {
            this@AlbumManager.currentFiles.postValue(allImages[0].albumFiles)
          } else {
            currentFiles.postValue(mutableListOf())
          }
        }

        // 视频
        2 -> {
          val allVideos = loader.videoFolders()
          this@AlbumManager.folders.postValue(allVideos)
          this@AlbumManager.currentTitle.postValue("所有视频")
          if (allVideos.isNotEmpty()) {
            this@AlbumManager.currentFiles.postValue(allVideos[0].albumFiles)
          } else {
            currentFiles.postValue(mutableListOf())
          }
        }

        // 视频 + 图片
        3 -> {
          // The Elvis fallbacks turn a null loader result into an empty list.
          val imageFolders: MutableList<AlbumFolder> = loader.imageFolders() ?: mutableListOf()
          val videoFolders: MutableList<AlbumFolder> = loader.videoFolders() ?: mutableListOf()
          val folders: MutableList<AlbumFolder> = ArrayList(imageFolders.size + videoFolders.size)
          val photoNameMap: LinkedHashMap<String, AlbumFolder> = LinkedHashMap<String, AlbumFolder>()
          // Image folders come first, in loader order. A video folder whose name matches an image
          // folder has its files appended to that folder; the others are added after. Example:
          // images [所有图片, Camera] and videos [所有视频, Camera, Movies] give [所有图片/视频, Camera,
          // Movies], where the first two hold both images and videos.
          for (imageFolder in imageFolders) {
            if ("所有图片" == imageFolder.name) {
              imageFolder.name = "所有图片/视频"
            }
            photoNameMap[imageFolder.name] = imageFolder
            folders.add(imageFolder)
          }
          // This is a live view of the map's keys, and only image folder names are ever put into
          // the map.
          val keys: MutableSet<String> = photoNameMap.keys
          for (videoFolder in videoFolders) {
            if ("所有视频" == videoFolder.name) {
              videoFolder.name = "所有图片/视频"
            }
            if (!keys.contains(videoFolder.name)) {
              folders.add(videoFolder)
            } else {
              photoNameMap[videoFolder.name]?.albumFiles?.addAll(videoFolder.albumFiles)
            }
          }
          this@AlbumManager.folders.postValue(folders)
          this@AlbumManager.currentTitle.postValue("所有图片/视频")
          if (folders.isNotEmpty()) {
            this@AlbumManager.currentFiles.postValue(folders[0].albumFiles)
          } else {
            currentFiles.postValue(mutableListOf())
          }
        }
      }
      // The loader is stored only after all posts, so a loadBucket call made before this point
      // fails.
      this@AlbumManager.albumLoader = loader
    }
  }

  /**
   * 加载bucket
   */
  fun loadBucket(
    context: Context,
    name: String,
  ) {
    // Runs on the main dispatcher; only the loadFiles call moves to the IO dispatcher.
    loadScope?.launch {
      val fileList: List<AlbumFile>? = withContext(Dispatchers.IO) {
        albumLoader.loadFiles(
          context,
          imageFilters, name,
        )
      }
      // A null or empty result returns without changing anything.
      if (fileList.isNullOrEmpty()) {
        return@launch
      }

      val addList: MutableList<AlbumFile> = ArrayList()
      for (albumFile in fileList) {
        // With no folders, continue skips every file, so addList stays empty and nothing is
        // posted.
        val files: MutableList<AlbumFile> = folders.value?.getOrNull(0)?.albumFiles ?: continue
        // Files already in the first folder are skipped. Each new file is inserted at index 0, so
        // loading [a, b] leaves the folder starting b, a.
        if (!files.contains(albumFile)) {
          files.add(0, albumFile)
          addList.add(albumFile)
        }
      }
      if (addList.isNotEmpty()) {
        currentFiles.postValue(folders.value?.getOrNull(0)?.albumFiles ?: mutableListOf())
        currentTitle.postValue("所有照片")
        // New files are also added to the picks, up to maxSize, appended after the existing entries.
        val picked = pickedFiles.value ?: mutableListOf()
        // Example: with maxSize 9, 7 picked and 4 new, take(2) is used. coerceAtLeast(0) keeps the
        // count from going negative when picks already exceed maxSize, since take rejects negative
        // counts.
        picked.addAll(addList.take((maxSize - picked.size).coerceAtLeast(0)))
        // Posts the same list instance after changing it in place.
        pickedFiles.postValue(picked)
      }
    }
  }
}
