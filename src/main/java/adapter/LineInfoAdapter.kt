/*
 * Shows the around-lines as plain TextView rows built in code with no layout file; updateData
 * replaces the whole list and redraws every row.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.bean.HouseDetailBean

/** The lines under a house's map (its area, subway stations or places around), one text row each: name and distance. */
class LineInfoAdapter(private val context: Context, private var lines: List<HouseDetailBean.Position.AroundBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateData(list: List<HouseDetailBean.Position.AroundBean>) {
        // Copies the list, so later changes to the caller's list do not reach the rows until the
        // next updateData.
        lines = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(0, 8, 0, 8) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val line = lines[position]
        (holder.itemView as TextView).text = listOfNotNull(line.name, line.distance).joinToString("  ")
    }
}
