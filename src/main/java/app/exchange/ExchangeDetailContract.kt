package app.exchange

import base.IPresenter

/**
 * Adds no members to IPresenter.
 */
interface ExchangeDetailContract : IPresenter
