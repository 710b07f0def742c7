package folder

import com.elvalio.baseui.entity.AlbumFile

/** One album folder (a MediaStore bucket, or the "all" folder): its name and files, newest first. */
class AlbumFolder(
    var name: String,
    val albumFiles: MutableList<AlbumFile> = mutableListOf(),
)
