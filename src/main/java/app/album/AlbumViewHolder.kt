/*
 * A plain RecyclerView holder that wraps an album item view and adds no fields or binding.
 */
package app.album

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
