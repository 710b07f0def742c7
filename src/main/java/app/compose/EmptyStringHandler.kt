package app.compose

/** Default no-op confirm handler of [InputDialog]. */
internal object EmptyStringHandler : Function1<String, Unit> {
    /**
     * Ignores the typed text, so a defaulted confirm click has no effect.
     */
    override fun invoke(it: String) {
    }
}
