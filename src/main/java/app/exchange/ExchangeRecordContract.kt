package app.exchange

import mvp.BaseView

/**
 * Adds no members to BaseView; implementers only inherit its contract.
 */
interface ExchangeRecordContract : BaseView {
}
