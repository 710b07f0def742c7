package com.elvalio.baseui.album.filter

import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/** Leaves out the files already picked (same Uri or same path), so the album offers each file once. */
@Parcelize
class AlbumFilesFilter(private val picked: ArrayList<AlbumFile>) : AlbumFileFilter {
    override fun filter(file: AlbumFile): Boolean =
        picked.any { it.uri == file.uri || (it.path != null && it.path == file.path) }
}
