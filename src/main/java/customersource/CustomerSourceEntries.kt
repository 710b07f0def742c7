/*
 * Re-exports app.sell2's customer-source pieces under the fragment's names: a provider getter that
 * is read again on each access, and two composables that only delegate.
 */
package customersource

import androidx.compose.runtime.Composable
import app.sell2.CustomerSourceContent
import app.sell2.Dialogs
import app.sell2.HouseSellIntent
import app.sell2.HouseSellViewModel
import app.widget.LoadStatus
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.SellList2Resp

/** The customer-source page's parts, as its fragment names them (app.sell2 holds them under other names). */
val areaSelectorProvider get() = app.sell2.areaSelectorProvider

/**
 * A null sellItems is passed on as an empty list, so CustomerSourceContent always gets a list.
 */
@Composable
fun customerSourceContentEntry(
    filter: LoadStatus,
    selectedAreas: List<Area>,
    sellResp: SellList2Resp?,
    sellItems: List<SellList2Resp.Item>?,
    onEvent: (HouseSellIntent) -> Unit
) = CustomerSourceContent(filter, selectedAreas, sellResp, sellItems ?: emptyList(), onEvent)

@Composable
fun dialogsEntry(viewModel: HouseSellViewModel) = Dialogs(viewModel)
