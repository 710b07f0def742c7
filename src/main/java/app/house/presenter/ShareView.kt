/*
 * Declares share presenter operations: filters, houses with a load-more flag, errors, share URL.
 */
package app.house.presenter

interface ShareView : base.IPresenter{
    fun loadFilters(params: HashMap<String, String>)
    fun showError(message: String)
    fun loadHouses(params: HashMap<String, String>, isLoadMore: Boolean)
    fun showShareUrl(url: String, title: String?)
}
