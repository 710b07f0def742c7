package com.elvalio.baseui.album.filter

import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/** Leaves out videos longer than [maxSeconds] (AlbumFile.duration is in milliseconds); images pass. */
@Parcelize
class VideoLengthMaxFilter(private val maxSeconds: Int) : AlbumFileFilter {
    override fun filter(file: AlbumFile): Boolean = file.mediaType == 2 && file.duration > maxSeconds * 1000L
}
