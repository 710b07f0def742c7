package com.velnono.tourists.entity

/** The auto-grab assistant's QR code and whether its order-taking config is set ("0" = not yet). */
data class AutoGrabQRData(val qr_code: String?, val order_taking_config_status: String?)
