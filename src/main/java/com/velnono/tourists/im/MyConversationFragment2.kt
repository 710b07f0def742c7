/*
 * After the parent conversation screen builds its views, this fragment replaces the message list's
 * adapter with a subclass that restyles the read-receipt label. It uses reflection to copy the
 * original adapter's item handler onto the new adapter and to point the parent's mListAdapter
 * field at it. The swap has to run after super.onViewCreated, because the list and its
 * header-wrapped adapter only exist once that call returns.
 */
package com.velnono.tourists.im

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HeaderViewListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velnono.tourists.R
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.widget.AutoRefreshListView
import io.rong.imkit.widget.adapter.MessageListAdapter

class MyConversationFragment2 : ConversationFragment() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These casts expect rc_list to be an AutoRefreshListView whose adapter is a
        // HeaderViewListAdapter wrapping a MessageListAdapter; they sit outside the try, so a
        // mismatch throws out of onViewCreated.
        val listView = view.findViewById<View>(R.id.rc_list) as AutoRefreshListView
        val listAdapter = listView.adapter as HeaderViewListAdapter
        val adapter = listAdapter.wrappedAdapter as MessageListAdapter
        val readReceiptAdapter = ReadReceiptAdapter(activity)
        val adapterCls: Class<*> = adapter.javaClass
        // The superclass is ConversationFragment, and getDeclaredField below searches only that
        // one class for mListAdapter.
        val cls: Class<*>? = MyConversationFragment2::class.java.superclass
        // Swap in ReadReceiptAdapter, reusing the original item handler and the parent's mListAdapter field
        try {
            run {
                val method =
                    adapterCls.getDeclaredMethod("getItemHandlerListener")
                method.isAccessible = true
                val itemHandler = method.invoke(adapter) as MessageListAdapter.OnItemHandlerListener
                readReceiptAdapter.setOnItemHandlerListener(itemHandler)
                listView.adapter = readReceiptAdapter
                // Writing the field makes the parent's mListAdapter refer to the same adapter the
                // list now shows.
                if (cls != null) {
                    val mListAdapterFiled = cls.getDeclaredField("mListAdapter")
                    mListAdapterFiled.isAccessible = true
                    mListAdapterFiled[this] = readReceiptAdapter
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds each row with the stock item view, then clears every compound drawable on the receipt
     * label and sets its fixed text and notice colour; rows without rc_read_receipt are returned
     * unchanged.
     */
    class ReadReceiptAdapter(context: Context?) : MessageListAdapter(context) {
        override fun newView(context: Context, position: Int, group: ViewGroup): View {
            val view: View = super.newView(context, position, group)
            val readReceipt = view.findViewById<TextView>(R.id.rc_read_receipt)
            if (readReceipt != null) {
                readReceipt.setCompoundDrawables(null, null, null, null)
                readReceipt.text = "已读"
                readReceipt.setTextColor(
                    ContextCompat.getColor(
                        readReceipt.context,
                        R.color.rc_notice_text
                    )
                )
            }
            return view
        }
    }

}
