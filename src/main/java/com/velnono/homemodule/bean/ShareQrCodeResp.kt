/*
 * Carries only a nullable QR code URL passed through the constructor.
 */
package com.velnono.homemodule.bean

class ShareQrCodeResp(val qr_code_url: String?)
