/*
 * Feeds an AdapterView a single sequence of search suggestions: positions below results.size index
 * the results, and later positions index the related list. Each row is one TextView, reused from
 * convertView when possible, with its text rebuilt on every bind.
 */
package associate

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.velnono.homemodule.bean.HouseFilterEntity
import org.json.JSONObject

/**
 * The search suggestions: the matches first, then the related entries; each row shows the
 * suggestion's title (else name) with the typed keyword in red and the number of houses found.
 */
class AssociatedAdapter(
    private val context: Context,
    private var results: List<HouseFilterEntity>,
    private var related: List<HouseFilterEntity>,
    private var keyword: String,
    private val from: String,
    private val pageProperties: JSONObject?
) : BaseAdapter() {

    /**
     * Only stores the keyword. Rows already shown keep the old highlight until they are bound
     * again, for example after setData.
     */
    fun setKeyword(keyword: String) { this.keyword = keyword }

    fun setData(results: List<HouseFilterEntity>, related: List<HouseFilterEntity>) {
        this.results = results
        this.related = related
        notifyDataSetChanged()
    }

    override fun getCount() = results.size + related.size

    /**
     * With 3 results and 2 related entries, position 2 is results[2] and position 4 is related[1].
     */
    override fun getItem(position: Int): HouseFilterEntity =
        if (position < results.size) results[position] else related[position - results.size]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val dp = context.resources.displayMetrics.density
        val tv = convertView as? TextView ?: TextView(context).apply {
            textSize = 15f
            setTextColor(Color.parseColor("#333333"))
            setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
        }
        val search = getItem(position).houseSearch
        val title = search?.title ?: search?.name ?: ""
        // A numFound of "12" adds "  约12套"; a null or empty value adds nothing.
        val count = search?.numFound?.takeIf { it.isNotEmpty() }?.let { "  约${it}套" } ?: ""
        val text = SpannableString(title + count)
        // Only the first match inside the title is coloured. The count suffix is never searched,
        // and an empty keyword colours nothing.
        val at = if (keyword.isEmpty()) -1 else title.indexOf(keyword)
        if (at >= 0) text.setSpan(ForegroundColorSpan(Color.parseColor("#EE3943")), at, at + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = text
        return tv
    }
}
