// The pay channels offered for an order.
package com.velnono.homemodule.bean;

import java.util.List;

public class PayChannelInfo {
    private List<PayChannelBean> list;
    public List<PayChannelBean> getList() { return list; }
    public void setList(List<PayChannelBean> v) { list = v; }
}
