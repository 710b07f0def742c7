package app.exchange

import base.IPresenter as BaseView

/**
 * Adds no members to BaseView.
 */
interface ExchangeDetailContract : BaseView
