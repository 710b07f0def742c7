/*
 * Hosts GetTouristsFragmen as its content below a toolbar adjusted for the status bar, and loads
 * nothing itself.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import app.clues.SimpleContract
import app.clues.SimplePresenter
import app.clues.SimpleView
import kotlinx.android.synthetic.main.activity_guest_record.*

class GuestRecordActivity : BaseMvpActivity<SimpleContract>(), SimpleView {
    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guest_record
    }

    override fun createPresenter() = SimplePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is replaced on every onCreate, so after recreation a fresh instance takes
        // the container in place of the one the manager restored.
        val transaction = GetTouristsFragmen()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, transaction)
        fragmentTransaction.commit()

    }

    // Nothing to load here; the activity only hosts the fragment.
    override fun loadData() {

    }
}
