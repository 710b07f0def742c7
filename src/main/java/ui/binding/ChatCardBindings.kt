/*
 * ViewBinding classes for four chat card layouts. Each class looks up its child views by id once,
 * in the constructor, and exposes them as public fields for Java callers. bind wraps an
 * already-inflated root, and getRoot returns that same view. The fields are non-null Kotlin types,
 * so a root that lacks one of the ids fails at bind time rather than later.
 */
package ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velnono.base.R

/** Views of item_trip_state_card_message. */
class TripCardBinding(private val root: View) : ViewBinding {
    @JvmField val titleView: TextView = root.findViewById(R.id.titleView)
    @JvmField val timeView: TextView = root.findViewById(R.id.timeView)
    @JvmField val addressView: TextView = root.findViewById(R.id.addressView)
    @JvmField val houseImage: ImageView = root.findViewById(R.id.houseImage)
    @JvmField val houseTitle: TextView = root.findViewById(R.id.houseTitle)
    @JvmField val rentView: TextView = root.findViewById(R.id.rentView)
    override fun getRoot() = root
    /**
     * bind is the static entry point for Java callers. It does the same lookups as the constructor
     * and returns a new binding each time.
     */
    companion object { @JvmStatic fun bind(v: View) = TripCardBinding(v) }
}

/** Views of item_notice_message_card_message. */
class NoticeCardBinding(private val root: View) : ViewBinding {
    @JvmField val cardContent: TextView = root.findViewById(R.id.cardContent)
    @JvmField val buttonText: TextView = root.findViewById(R.id.buttonText)
    /**
     * The button and its label are separate views with their own ids: a Button and a TextView.
     */
    @JvmField val button: Button = root.findViewById(R.id.button)
    override fun getRoot() = root
    companion object { @JvmStatic fun bind(v: View) = NoticeCardBinding(v) }
}

/** Views of item_recommend_one_house_card_message. */
class RecommendCardBinding(private val root: View) : ViewBinding {
    /**
     * cardLayout is typed as a plain View, so any view type carrying that id satisfies the lookup.
     */
    @JvmField val cardLayout: View = root.findViewById(R.id.cardLayout)
    @JvmField val houseImage: ImageView = root.findViewById(R.id.houseImage)
    @JvmField val titleView: TextView = root.findViewById(R.id.titleView)
    @JvmField val descView: TextView = root.findViewById(R.id.descView)
    @JvmField val rentView: TextView = root.findViewById(R.id.rentView)
    @JvmField val bottomTipView: TextView = root.findViewById(R.id.bottomTipView)
    override fun getRoot() = root
    companion object { @JvmStatic fun bind(v: View) = RecommendCardBinding(v) }
}

/** Views of item_recommend_house_list_card_message. */
class CardBinding(private val root: View) : ViewBinding {
    @JvmField val container: LinearLayout = root.findViewById(R.id.container)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    /**
     * The binding only finds the RecyclerView; it sets no adapter or layout manager on it.
     */
    @JvmField val houseList: RecyclerView = root.findViewById(R.id.houseList)
    @JvmField val bottomTipText: TextView = root.findViewById(R.id.bottomTipText)
    override fun getRoot() = root
    companion object { @JvmStatic fun bind(v: View) = CardBinding(v) }
}
