/*
 * Queries the external video MediaStore for clips inside a duration window and builds one
 * VideoInfoEntity per row, newest first. For each video, a second query on the thumbnails table
 * fills in the thumbnail path and size, which costs one extra query per video. Each cursor is
 * closed inside its run block, and a null cursor yields an empty list.
 */
package app.common

import android.content.Context
import android.provider.MediaStore
import com.velnono.base.entity.VideoInfoEntity

object VideoInfoLoader {
    private val videoProjection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.RESOLUTION
    )
    private val thumbnailProjection = arrayOf(
        MediaStore.Video.Thumbnails.DATA,
        MediaStore.Video.Thumbnails.VIDEO_ID,
        MediaStore.Video.Thumbnails.WIDTH,
        MediaStore.Video.Thumbnails.HEIGHT
    )

    /**
     * maxSecond and minSecond are seconds, multiplied by 1000 to match DURATION in milliseconds.
     * Both bounds are exclusive, so maxSecond = 60 and minSecond = 3 keep clips with 3000 <
     * duration < 60000 and drop one of exactly 60000 ms.
     */
    fun queryVideos(context: Context, maxSecond: Int, minSecond: Int): List<VideoInfoEntity> {
        val result = mutableListOf<VideoInfoEntity>()
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            videoProjection,
            MediaStore.Video.Media.DURATION + " < ? and " +
                    MediaStore.Video.Media.DURATION + " > ?",
            arrayOf((maxSecond * 1000).toString(), (minSecond * 1000).toString()),
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )
        cursor?.run {
            if (moveToFirst()) {
                do {
                    val entity = VideoInfoEntity()
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                    val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                    val mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                    val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    // 查询视频缩略图
                    val cursorThumb = context.contentResolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        thumbnailProjection,
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id,
                        null,
                        null
                    )
                    // If several thumbnail rows match, each one overwrites the previous, so the
                    // last row wins. With no row, the thumbnail path, width and height keep the
                    // entity's defaults.
                    cursorThumb?.run {
                        if (moveToFirst()) {
                            do {
                                val thumbImagePath = cursorThumb.getString(cursorThumb.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                                val thumbWidth = cursorThumb.getLong(cursorThumb.getColumnIndex(MediaStore.Video.Thumbnails.WIDTH))
                                val thumbHeight = cursorThumb.getLong(cursorThumb.getColumnIndex(MediaStore.Video.Thumbnails.HEIGHT))
                                entity.thumbnailData = thumbImagePath
                                // Width and height set here are the thumbnail's dimensions, read
                                // as longs, not the video's.
                                entity.width = thumbWidth
                                entity.height = thumbHeight
                            } while (moveToNext())
                        }
                        cursorThumb.close()
                    }
                    entity.id = id
                    entity.path = path
                    entity.size = size
                    entity.displayName = displayName
                    entity.title = title
                    entity.mimeType = mimeType
                    entity.duration = duration
                    result.add(entity)
                } while (moveToNext())
            }
            // Closes the main cursor after all rows are read, including when moveToFirst finds no
            // rows.
            close()
        }
        return result
    }

}
