package presenter

import app.common.PrefsStore
import app.tourists.view.StringListView
import base.IPresenter

/** Search history of the customer search page. */
interface NumberSearchPresenter : IPresenter {
    fun loadHistory()
    fun saveHistory(search: String)
    fun deleteAll()
}

/** Keeps the history newest first, one entry a line, in the app's preferences. */
class NumberSearchPresenterImpl(private val view: StringListView) : NumberSearchPresenter {
    private fun history(): List<String> = PrefsStore.getString(KEY)?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList()

    override fun loadHistory() = view.showStringList(history())

    override fun saveHistory(search: String) {
        PrefsStore.putString(KEY, (listOf(search) + history().filter { it != search }).take(MAX).joinToString("\n"))
        loadHistory()
    }

    override fun deleteAll() {
        PrefsStore.putString(KEY, null)
        loadHistory()
    }

    companion object {
        private const val KEY = "customer_search_history"
        private const val MAX = 10
    }
}
