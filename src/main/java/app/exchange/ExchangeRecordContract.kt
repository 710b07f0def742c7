package app.exchange

import base.IPresenter

/**
 * Adds no members to IPresenter; implementers only inherit its contract.
 */
interface ExchangeRecordContract : IPresenter {
}
