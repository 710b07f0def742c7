/*
 * Declares call-record presenter operations: comment edit, mobile lookup, and call-record loading.
 */
package app.house.presenter

interface CallRecordView : base.IPresenter{
    fun fetchHouseInfo(params: HashMap<String, Any>)
    fun fetchConnectMobile(params: HashMap<String, Any>)
    fun fetchCallRecords(params: HashMap<String, Any>, showLoading: Boolean)
}
