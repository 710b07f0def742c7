package com.velnono.message.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.view.base.ViewFinder2
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.velnono.message.R

class ShareHouseMessageListActivity : AppCompatActivity(), ViewFinder {
    @JvmField
    var viewDelegate = ViewBinderImpl()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_house_message_list)
    }

    /**
     * View lookups are delegated to viewDelegate.
     */
    override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
        return viewDelegate.findView(owner, id)
    }
}
