/*
 * Holds a WeChat note's media, its property items and the community name, all of which can be set
 * only from inside the class. Reading fileList flattens the media into one list of WeixinNoteFile
 * entries. As a side effect, it refills arrayListPhoto with the photo URLs in index order, so
 * arrayListPhoto is only current after fileList has been read.
 */
package com.velnono.homemodule.bean

class WeixinNoteBean {
    var media_list: MediaObj? = null
        private set

    var propertys: MutableList<NoteItem>? = null
        private set

    //小区名称
    var subdistrict_name: String? = null
        private set

    //视频在前，其后为房源图、小区图；图片依次编号并记入 arrayListPhoto
    val fileList: MutableList<WeixinNoteFile>
        get() {
            val list: MutableList<WeixinNoteFile> = ArrayList()
            var index = 0
            // Clearing first means each read rebuilds arrayListPhoto from scratch, so it stays
            // aligned with the indexes of the list just returned instead of growing on every
            // access.
            arrayListPhoto.clear()
            media_list?.apply {
                video_list?.map { video ->
                    WeixinNoteFile().also {
                        // Videos keep the default index 0 and add no URL to arrayListPhoto, so the
                        // numbering counts only photos.
                        it.id = video.video_id.orEmpty()
                        it.picUrl = video.video_cover_url
                        it.medUrl = video.video_url
                        it.downLoadUrl = video.down_url
                        // The type codes are "2" for a video, "1" for a house photo and "3" for a
                        // community photo; a null list of any kind is skipped.
                        it.type = "2"
                    }
                }?.apply {
                    list.addAll(this)
                }

                house_photo_list?.map { photo ->
                    WeixinNoteFile().also {
                        it.id = photo.id
                        it.picUrl = photo.photo_url
                        it.medUrl = ""
                        it.downLoadUrl = photo.photo_url
                        it.type = "1"
                        // Numbering runs on across both photo lists: three house photos take 0 to
                        // 2, and the first sub photo takes 3. Entry i of arrayListPhoto is the
                        // URL of the file with index i.
                        it.index = index++
                        arrayListPhoto.add(photo.photo_url.orEmpty())
                    }
                }?.apply {
                    list.addAll(this)
                }

                sub_photo_list?.map { subphoto ->
                    WeixinNoteFile().also {
                        it.id = subphoto.id
                        it.picUrl = subphoto.photo_url
                        it.medUrl = ""
                        it.downLoadUrl = subphoto.photo_url
                        it.type = "3"
                        it.index = index++
                        arrayListPhoto.add(subphoto.photo_url.orEmpty())
                    }
                }?.apply {
                    list.addAll(this)
                }

            }

            return list
        }

    /**
     * Filled only by the fileList getter. A null photo URL is stored as an empty string, so
     * positions still match the photo indexes.
     */
    val arrayListPhoto = arrayListOf<String>()

}
