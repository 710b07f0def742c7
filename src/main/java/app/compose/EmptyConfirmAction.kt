package app.compose

/** Default no-op confirm handler of [MessageDialog]. */
internal object EmptyConfirmAction : Function0<Unit> {
    /**
     * Runs on a defaulted confirm click and has no effect.
     */
    override fun invoke() {
    }
}
