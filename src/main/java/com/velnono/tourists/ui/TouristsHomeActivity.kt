/*
 * Hosts a single TouristsFragment and passes it the starting page index taken from the launching
 * intent; activity results reaching this activity are forwarded to that fragment through its tag.
 */
package com.velnono.tourists.ui

import com.velnono.base.utils.BltStatusBarManager
import kotlinx.android.synthetic.main.activity_tourists_home.*

class TouristsHomeActivity : androidx.appcompat.app.AppCompatActivity() {

    private val fragmentTag = "TouristsFragment"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // The fragment is looked up by the tag given in onCreate; if none is found, the result is
        // dropped.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.velnono.tourists.R.layout.activity_tourists_home)

        // 解析 selected_page（默认 0）
        val sp = try { intent.getStringExtra("selected_page")?.toInt() ?: 0 } catch (e: Exception) { 0 }
        // Negative values become 0; a missing or non-numeric extra has already fallen back to 0,
        // so both "abc" and "-3" give 0.
        val selected = sp.coerceAtLeast(0)
        selected.coerceAtMost(2)

        // 加载 TouristsFragment
        val fragment = com.velnono.tourists.TouristsFragment().apply {
            arguments = android.os.Bundle().apply {
                putInt("selected_page", selected)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(com.velnono.tourists.R.id.flHost, fragment, fragmentTag)
            .commit()
        BltStatusBarManager(this).setStatusBarPadding(fl_toolbar_wrapper)
        iv_back.setOnClickListener {
            finish()
        }

    }
}
