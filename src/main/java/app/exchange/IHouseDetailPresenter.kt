package app.exchange

/** The house detail presenter's contract under the name HouseDetailPresenter implements (app.exchange.HouseDetailView). */
typealias IHouseDetailPresenter = HouseDetailView
