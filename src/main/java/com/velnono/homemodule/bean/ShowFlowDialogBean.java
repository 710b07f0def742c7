// Where the home popup queue stopped behind a dialog, so it can resume when the page returns.
package com.velnono.homemodule.bean;

import java.util.List;

public class ShowFlowDialogBean {
    private final List<HomePopupItemEntity> data;
    private final int position;
    private final boolean realDismiss;

    public ShowFlowDialogBean(List<HomePopupItemEntity> data, int position, boolean realDismiss) {
        this.data = data;
        this.position = position;
        this.realDismiss = realDismiss;
    }

    public List<HomePopupItemEntity> getData() { return data; }
    public int getPosition() { return position; }
    public boolean isRealDismiss() { return realDismiss; }
}
