package com.elvalio.baseui.entity

import android.net.Uri

/**
 * One photo or video tile of a photo grid. uploadState: 0 not uploaded, 1 uploading ([progress] in
 * percent), 2 failed (retry shown), 3 uploaded. videoStatus 2 marks a video that can't be used.
 */
class PhotoEntity(
    var uri: Uri?,
    var path: String?,
    var deletable: Boolean,
    var uploaded: Boolean,
    var needUpload: Boolean,
    var uploadState: Int,
    var progress: Int = 0,
    var videoStatus: Int = 0,
    var mediaType: Int = 1,
)
