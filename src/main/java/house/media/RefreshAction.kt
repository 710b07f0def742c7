/*
 * Callback that forwards each invocation to the view model's toggleShowEval.
 */
package house.media

class RefreshAction(private val viewModel: MediaSelectViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.toggleShowEval()
    }

}
