package com.elvalio.baseui.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One picked image (mediaType 1) or video (mediaType 2). */
@Parcelize
class AlbumFile(
    var uri: Uri? = null,
    var path: String? = null,
    var mediaType: Int = 1,
    var mimeType: String? = null,
    var bucketName: String? = null,
    var latitude: Float = 0f,
    var longitude: Float = 0f,
    var addDate: Long = 0,
    var size: Long = 0,
    var duration: Long = 0,
) : Parcelable
