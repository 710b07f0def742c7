// Stand-in for RongCloud IMKit 2.x AutoRefreshListView: the conversation's message ListView.
package io.rong.imkit.widget;

import android.content.Context;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    public AutoRefreshListView(Context context) { super(context); }
}
