/*
 * Shows the activity_community layout once the base activity has been created, and has no other
 * behaviour.
 */
package com.velnono.topic

import android.os.Bundle
import com.velnono.base.config.BaseActivity

class CommunityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = R.layout.activity_community
        setContentView(contentView)
    }
}
