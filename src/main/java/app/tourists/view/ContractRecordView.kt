/*
 * Shows one contract generation record response received from its presenter.
 */
package app.tourists.view

import com.velnono.tourists.entity.ContractGenerationRecordResp
import mvp.BaseView

interface ContractRecordView : BaseView {
    fun showContractRecord(record: ContractGenerationRecordResp)
}
