package com.elvalio.baseui.album.filter

import android.os.Parcelable
import com.elvalio.baseui.entity.AlbumFile

/** Decides whether a file may be offered in the album; travels to the album screen as a Parcelable. */
interface AlbumFileFilter : Parcelable {
    /** True when the file is to be left out. */
    fun filter(file: AlbumFile): Boolean
}
