package base

/** What a screen asks of its presenter: a first load and a release when the screen goes. */
interface IPresenter {
    fun load() {}
    /** The name the homemodule screens' own empty presenters use for load. */
    fun start() {}
    fun onDestroy() {}
}
