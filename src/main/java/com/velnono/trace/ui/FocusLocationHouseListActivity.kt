/*
 * Hosts the activity_focus_location_house_list layout with a white status bar. BackgroundLibrary
 * is injected before super.onCreate so that it is in place when the layout inflates.
 */
package com.velnono.trace.ui

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.velnono.base.utils.BltStatusBarManager
import com.velnono.trace.R
import com.noober.background.BackgroundLibrary

class FocusLocationHouseListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_focus_location_house_list)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
    }
}
