/*
 * Declares house presenter operations: comment edit, mobile lookup, paged collect list, cancel by
 * position, share data and video download.
 */
package app.house.presenter

interface HouseView : base.IPresenter {
    fun fetchHouseInfo(params: java.util.HashMap<String, Any>)
    fun fetchConnectMobile(params: java.util.HashMap<String, Any>)
    fun fetchCollectList(params: java.util.HashMap<String, Any?>, showLoading: Boolean)
    fun fetchShareData(params: HashMap<String, Any>, type: Boolean)
    fun showError(message:String)
    fun downloadVideo(url: String, title: String?)
}
