/*
 * Typed lookups of three views by id in the home module's resources; each getter searches the
 * receiver again and returns null if nothing matches.
 */
package mapviews

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

inline val View.ivMapImage : SimpleDraweeView?
    get() = findViewById(R.id.iv_map_image)

inline val View.tvPeriphery : MediumBoldTextView?
    get() = findViewById(R.id.tvPeriphery)

inline val View.tvStarLevelDetail : TextView?
    get() = findViewById(R.id.tvStarLevelDetail)
