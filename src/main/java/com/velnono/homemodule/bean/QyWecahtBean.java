// Reply of addQyWecaht: the enterprise-WeChat adviser QR code to add.
package com.velnono.homemodule.bean;

public class QyWecahtBean {
    private String qr_code;

    public String getQr_code() { return qr_code; }
}
