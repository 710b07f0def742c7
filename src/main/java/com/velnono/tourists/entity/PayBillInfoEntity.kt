package com.velnono.tourists.entity

/** The bill a payment is for: PayPresenter hands it back to the pay view beside the fetched channels. */
class PayBillInfoEntity
