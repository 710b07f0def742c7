/*
 * A single shared instance that can serve as the clue list's default handler.
 */
package app.renter.options

object ClueEventNoOp : (ClueEvent) -> Unit {
    override fun invoke(event: ClueEvent) {
        // 空实现，忽略所有事件
    }
}
