package house.media

import androidx.compose.foundation.lazy.grid.LazyGridScope

// Grid content that adds no items
object EmptyGridBuilder : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
    }
}
