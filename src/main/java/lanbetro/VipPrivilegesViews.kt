/*
 * Typed lookups of two views by id in the user module's resources, searched afresh on every read.
 */
package lanbetro

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.user.R
import com.velnono.user.widget.VipPrivilegesItemView

inline val View.text1 : BltTextView?
    get() = findViewById(R.id.text1)

inline val View.vipPrivilegesItemView : VipPrivilegesItemView?
    get() = findViewById(R.id.vip_privileges_item_view)
