/*
 * Backs a ListView with keyword-search places, using the platform's two-line list item;
 * updateItems replaces the list, which is kept non-null throughout.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.amap.api.services.core.PoiItem

/** The places a keyword search found: name over address, one row each. */
class PoiAdapter(items: List<PoiItem>?, private val context: Context?) : BaseAdapter() {
    /**
     * A null list is stored as empty, so getCount and getView never see null.
     */
    private var items: List<PoiItem> = items ?: emptyList()

    fun updateItems(list: List<PoiItem>?) { items = list ?: emptyList() }

    override fun getCount() = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given, and inflates with the parent's context when no
        // context was passed in.
        val v = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        val item = items[position]
        v.findViewById<TextView>(android.R.id.text1).text = item.title
        // The second line is the district followed directly by the snippet with nothing between
        // them; a null part becomes empty.
        v.findViewById<TextView>(android.R.id.text2).text = item.adName.orEmpty() + item.snippet.orEmpty()
        return v
    }
}
