/*
 * String key constants named for pushed clues and clue history.
 */
package app.clues

object ClueKeys {
    const val PUSH_CLUES = "push_clues"
    const val CLUES_HISTORY = "clues_history"
}
