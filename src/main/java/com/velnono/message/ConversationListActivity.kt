/*
 * Shows the conversation-list layout and adjusts its toolbar and status bar.
 */
package com.velnono.message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velnono.base.utils.BltStatusBarManager
import app.common.StatusBarUtil
import kotlinx.android.synthetic.main.activity_blt_conversation_list.toolbar

class ConversationListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blt_conversation_list)

        // This runs after setContentView because the synthetic toolbar lookup needs the inflated
        // layout.
        BltStatusBarManager(this).setStatusBarPadding(toolbar)
        StatusBarUtil.applyStatusBarStyle(this)

    }
}
