package base

/** What a screen asks of its presenter: a first load and a release when the screen goes. */
interface IPresenter {
    fun load() {}
    fun onDestroy() {}
}
