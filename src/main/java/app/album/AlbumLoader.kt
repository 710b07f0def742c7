/*
 * Builds the album picker's data from MediaStore: query runs one cursor over the image or video
 * table and turns each row into an AlbumFile, and folders groups that list into an all folder plus
 * one folder per bucket. loadFiles narrows the image query to one path and falls back to the file
 * on disk. Filters reject: a file that any filter returns true for is dropped.
 */
package app.album

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import folder.AlbumFolder
import java.io.File

/**
 * Reads the phone's images and videos from MediaStore, newest first, leaving out the files a filter
 * rejects. Folders: the "all" folder first (所有图片 / 所有视频), then one per bucket; none when there are
 * no files.
 */
class AlbumLoader(
    context: Context,
    private val imageFilters: List<AlbumFileFilter>?,
    private val videoFilters: List<AlbumFileFilter>?,
) {
    /**
     * loadFiles takes its own context argument but queries through this application context.
     */
    private val context = context.applicationContext

    fun imageFolders(): MutableList<AlbumFolder> = folders("所有图片", query(IMAGES, imageFilters, null, null))

    fun videoFolders(): MutableList<AlbumFolder> = folders("所有视频", query(VIDEOS, videoFilters, null, null))

    /**
     * The images at [path]: the file itself, the files under it when it is a folder, or the files of the
     * bucket of that name. A file that MediaStore has not indexed yet (a photo just taken) is read from
     * the disk.
     */
    fun loadFiles(context: Context, filters: List<AlbumFileFilter>?, path: String?): List<AlbumFile>? {
        if (path.isNullOrEmpty()) return null
        // Ends the path with exactly one slash so the LIKE pattern only matches entries under that
        // folder: "/sdcard/DCIM" and "/sdcard/DCIM//" both give "/sdcard/DCIM/%".
        val dir = path.trimEnd('/') + "/"
        // Three matches: the exact file path, any path under the folder, or a bucket whose display
        // name equals the argument.
        val files = query(IMAGES, filters, "${MediaStore.MediaColumns.DATA} = ? OR ${MediaStore.MediaColumns.DATA} LIKE ? OR " +
            "${MediaStore.MediaColumns.BUCKET_DISPLAY_NAME} = ?", arrayOf(path, "$dir%", path))
        if (files.isNotEmpty()) return files
        val file = File(path)
        // Neither indexed nor a file on disk (a folder or nothing): returns the empty list, not
        // null.
        if (!file.isFile) return files
        val ext = file.extension.lowercase()
        // Built by hand as an image (mediaType 1); the MIME type falls back to "image/<ext>", e.g.
        // "x.heic" with no known type gives "image/heic", and addDate is in seconds like
        // DATE_ADDED.
        val local = AlbumFile(
            uri = Uri.fromFile(file), path = file.absolutePath, mediaType = 1,
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "image/$ext",
            bucketName = file.parentFile?.name, addDate = file.lastModified() / 1000, size = file.length(),
        )
        // Applies the same rejecting filters as query does.
        return if (filters?.any { it.filter(local) } == true) emptyList() else listOf(local)
    }

    private fun folders(allName: String, files: List<AlbumFile>): MutableList<AlbumFolder> {
        // No files give no folders at all, not even the all folder.
        if (files.isEmpty()) return mutableListOf()
        val all = AlbumFolder(allName, files.toMutableList())
        val buckets = LinkedHashMap<String, AlbumFolder>()
        for (file in files) {
            // A file without a bucket name appears only in the all folder.
            val name = file.bucketName ?: continue
            buckets.getOrPut(name) { AlbumFolder(name) }.albumFiles.add(file)
        }
        // Bucket folders keep the order of their first file, so the bucket holding the newest file
        // comes first.
        return (listOf(all) + buckets.values).toMutableList()
    }

    private fun query(kind: Int, filters: List<AlbumFileFilter>?, selection: String?, args: Array<String>?): List<AlbumFile> {
        val video = kind == VIDEOS
        val table = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = mutableListOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE,
        )
        // Only videos ask for duration, so column index 6 exists only for them.
        if (video) columns += MediaStore.MediaColumns.DURATION
        val result = ArrayList<AlbumFile>()
        // A null cursor leaves the result empty.
        context.contentResolver.query(table, columns.toTypedArray(), selection, args, "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by position, so the indices must follow the columns list: 0 id,
                // 1 path, 2 bucket, 3 MIME type, 4 date, 5 size, 6 duration.
                val file = AlbumFile(
                    uri = ContentUris.withAppendedId(table, c.getLong(0)),
                    path = c.getString(1),
                    mediaType = if (video) 2 else 1,
                    mimeType = c.getString(3),
                    bucketName = c.getString(2),
                    addDate = c.getLong(4),
                    size = c.getLong(5),
                    duration = if (video) c.getLong(6) else 0,
                )
                // A null filter list keeps every file.
                if (filters?.any { it.filter(file) } != true) result.add(file)
            }
        }
        return result
    }

    private companion object {
        /**
         * Kind codes only choose the table and columns inside query.
         */
        const val IMAGES = 1
        const val VIDEOS = 2
    }
}
