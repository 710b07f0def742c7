/*
 * Pages through photo URLs passed in the intent with a ViewPager, starting at the requested
 * position, and shows current/total in the toolbar. The title is set once on open and rewritten
 * while the pager scrolls.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.home.adapter.PhotoPagerAdapter
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import kotlinx.android.synthetic.main.activity_house_photo.*

/**
 * 房源图集预览页
 */
class HousePhotoActivity: AppCompatActivity(), ViewPager.OnPageChangeListener {

    private lateinit var imageUrls: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_photo)
        initView()
    }

    private fun initView() {
        // 设置顶部导航栏和状态栏的Padding值
        BltStatusBarManager(this).setStatusBarPadding(toolBar)
        BltStatusBarManager(this).setDarkStatusBarIcons(this)
        // A missing extra yields an empty list, so the pager shows no pages.
        imageUrls = intent.getStringArrayListExtra("image_url") ?: ArrayList()
        val position = intent.getIntExtra("current_photo_position", 0)
        val fragmentManager = PhotoPagerAdapter(this, imageUrls.toMutableList())
        // For example, position 2 with five URLs shows 3/5.
        toolBar.setCustomTitle("${position + 1}/${imageUrls.size}")
        viewpager.adapter = fragmentManager
        viewpager.currentItem = position
        viewpager.addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(p0: Int) {
    }

    override fun onPageScrolled(position: Int, p1: Float, p2: Int) {
        // During a drag, position is the page at the left edge, so the title can show the previous
        // page until the scroll settles.
        toolBar.setCustomTitle("${position + 1}/${imageUrls.size}")
    }

    override fun onPageSelected(p0: Int) {
    }
}
