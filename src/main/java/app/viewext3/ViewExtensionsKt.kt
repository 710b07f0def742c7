/*
 * Extensions on any View that find the iconPlay IconView and the ivPhoto ImageView by id.
 */
package app.viewext3

import android.view.View
import android.widget.ImageView
import com.velnono.base.widget.IconView
import com.velnono.homemodule.R

fun View.findIconPlay() = findViewById<IconView>(R.id.iconPlay)

fun View.findIvPhoto() = findViewById<ImageView>(R.id.ivPhoto)
