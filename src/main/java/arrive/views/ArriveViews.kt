/*
 * Extension properties that find child views of a dialog layout by id. Each read calls
 * findViewById again rather than caching, and returns null at runtime if the receiver's layout
 * lacks that id.
 */
package arrive.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

/**
 * The declared type is MediumBoldTextView, so the view with this id must be of that class, or the
 * read fails with a cast error.
 */
val View.tvDialogTitle : MediumBoldTextView get() = findViewById(R.id.tv_dialog_title)
val View.tvContent : TextView get() = findViewById(R.id.tv_content)
val View.tvService : TextView get() = findViewById(R.id.tv_service)
val View.tvNoSee : TextView get() = findViewById(R.id.tv_no_see)
val View.tvArrive : TextView get() = findViewById(R.id.tv_arrive)
val View.ivMap : ImageView get() = findViewById(R.id.iv_map)
