/*
 * Keeps a nullable, mutable list of photo entries, each with URL and id.
 */
package com.velnono.homemodule.bean

import java.util.ArrayList

class SharePicEntity {
    var house_photo_list: ArrayList<SharePicBean>? = null

    class SharePicBean {
        var photo_url:String = ""
        var agency_house_photo_id:String = ""
        /**
         * Defaults to true, so each new entry starts selected.
         */
        var is_checked:Boolean = true
    }
}
