/*
 * Hosts the clues screen by setting the activity_clues layout on a BaseActivity.
 */
package com.velnono.tourists.ui.clues

import android.os.Bundle
import com.velnono.base.config.BaseActivity
import com.velnono.tourists.R

class CluesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clues)

    }
}
