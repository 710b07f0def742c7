/*
 * View binding for the publish-topic screen. inflate() inflates the layout with no parent, and the
 * constructor looks up every view by id at once, so each property is ready as soon as the object
 * exists. Each property is declared non-null, so a missing id makes construction fail with a
 * null-pointer exception instead of leaving a null behind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velnono.base.widget.BltTextView
import com.velnono.topic.R

/** Binds activity_publish_topic: title bar, feedback type, text fields, 商圈 row with its popup anchor, photo grid. */
class ActivityPublishTopicBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
    val titleBar: View = rootView.findViewById(R.id.titleBar)
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    val ivClose: ImageView = rootView.findViewById(R.id.ivClose)
    val tvPublish: BltTextView = rootView.findViewById(R.id.tvPublish)
    val tvTypeLabel: TextView = rootView.findViewById(R.id.tvTypeLabel)
    val rbFirstType: RadioButton = rootView.findViewById(R.id.rbFirstType)
    val rbSecondType: RadioButton = rootView.findViewById(R.id.rbSecondType)
    val etMsg: EditText = rootView.findViewById(R.id.etMsg)
    val llZu: LinearLayout = rootView.findViewById(R.id.llZu)
    val etContent: EditText = rootView.findViewById(R.id.etContent)
    val etAddress: EditText = rootView.findViewById(R.id.etAddress)
    val etPrice: EditText = rootView.findViewById(R.id.etPrice)
    val tvRegion: TextView = rootView.findViewById(R.id.tvRegion)
    val filterAnchor: LinearLayout = rootView.findViewById(R.id.filterAnchor)
    val rvImages: RecyclerView = rootView.findViewById(R.id.rvImages)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityPublishTopicBinding(inflater.inflate(R.layout.activity_publish_topic, null, false))
    }
}
