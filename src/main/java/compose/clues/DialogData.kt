package compose.clues

/**
 * 连接服务弹窗数据
 */
data class DialogData(
    //图片地址
    var connectServerPicUrl: String?,
    //文字内容上部分
    var connectServerContentTop: String?,
    //文字内容下部分
    var connectServerContentBottom: String?
)
