package app.compose

/** Default no-op cancel handler of [InputDialog]. */
internal object EmptyCancelAction : Function0<Unit> {
    /**
     * Runs on a defaulted cancel click and has no effect.
     */
    override fun invoke() {
    }
}
