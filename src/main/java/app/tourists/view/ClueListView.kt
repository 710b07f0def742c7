/*
 * Receives clue filter parameters as a string map, and single clues to show or update.
 */
package app.tourists.view

import com.velnono.tourists.entity.ClueListEntity
import mvp.BaseView

interface ClueListView : BaseView {
    fun showClueFilters(filterParams: HashMap<String, String>)
    fun showClueItem(clue: ClueListEntity)
    fun showClueUpdate(clue: ClueListEntity)
}
