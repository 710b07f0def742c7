/*
 * One media entry of a note, selected by default, with its type code, URLs and photo index.
 */
package com.velnono.homemodule.bean

class WeixinNoteFile {
    var isSelected = true
    var type: String? = null
    var id: String? = null
    var picUrl: String? = null
    var medUrl: String? = null
    var downLoadUrl: String? = null
    var index = 0
}
