package configviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R
import com.velnono.base.widget.BltToolbar

inline val View.rvConfigs : RecyclerView?
    get() = findViewById(R.id.rv_configs)

/**
 * Shares its name with talledex.toolbar; alias one when importing both.
 */
inline val View.toolbar : BltToolbar?
    get() = findViewById(R.id.toolbar)
