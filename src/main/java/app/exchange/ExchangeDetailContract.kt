package app.exchange

import mvp.BaseView

/**
 * Adds no members to BaseView.
 */
interface ExchangeDetailContract : BaseView
