/*
 * Typed lookups of two views by id; every read searches the receiver's hierarchy again and gives
 * null when absent.
 */
package evtatec

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.R

inline val View.levelThreeItemCheck : ImageView?
    get() = findViewById(R.id.level_three_item_check)

inline val View.levelThreeItemTv : TextView?
    get() = findViewById(R.id.level_three_item_tv)
