package stubsui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The 2.x rule list screens rest on: with a header row, listeners get data positions; paging asks once per page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickAdapterClickTest {
    @Test
    fun clicksBelowHeaderReportDataPositionAndLoadMoreAsksOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0, mutableListOf("a", "b", "c")) {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(FrameLayout(parent.context).apply { addView(TextView(parent.context).apply { id = android.R.id.text1 }) })

            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1)
            }
        }
        val rv = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter.bindToRecyclerView(rv)
        adapter.addHeaderView(TextView(context).apply { text = "header" })
        var loads = 0
        adapter.setOnLoadMoreListener({ loads++ }, rv)
        val clicked = mutableListOf<String>()
        adapter.setOnItemClickListener { a, _, position -> clicked += "item ${a.getItem(position)} $position" }
        adapter.setOnItemChildClickListener { _, _, position -> clicked += "child $position" }
        layout(rv)

        val row = rv.findViewHolderForAdapterPosition(2) as BaseViewHolder
        row.itemView.performClick()
        row.getView<View>(android.R.id.text1).performClick()
        assertEquals(listOf("item b 1", "child 1"), clicked)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loads)
        adapter.loadMoreEnd()
        layout(rv)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loads)
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 1280)
    }
}
