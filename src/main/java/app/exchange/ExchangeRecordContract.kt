package app.exchange

import base.IPresenter as BaseView

/**
 * Adds no members to BaseView; implementers only inherit its contract.
 */
interface ExchangeRecordContract : BaseView {
}
