// Stand-in for the kotlinx.android.synthetic accessors of layout filter_popup_location (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.filter_popup_location.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevik.elvalio.coremodule.filter.ui.AreaFilterView
import com.bradevik.elvalio.coremodule.filter.ui.CompanyFilterView
import com.bradevik.elvalio.coremodule.filter.ui.NearbyFilterView
import com.bradevik.elvalio.coremodule.filter.ui.SubwayFilterView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

val View.llFilterContent: LinearLayout get() = findViewById(R.id.llFilterContent)
val View.rgSelect: RadioGroup get() = findViewById(R.id.rgSelect)
val View.rbMetro: RadioButton get() = findViewById(R.id.rbMetro)
val View.rbArea: RadioButton get() = findViewById(R.id.rbArea)
val View.rbNearby: RadioButton get() = findViewById(R.id.rbNearby)
val View.rbCompany: RadioButton get() = findViewById(R.id.rbCompany)
val View.subwayFilterView: SubwayFilterView get() = findViewById(R.id.subwayFilterView)
val View.areaFilterView: AreaFilterView get() = findViewById(R.id.areaFilterView)
val View.nearbyFilterView: NearbyFilterView get() = findViewById(R.id.nearbyFilterView)
val View.companyFilterView: CompanyFilterView get() = findViewById(R.id.companyFilterView)
val View.llSel: LinearLayout get() = findViewById(R.id.llSel)
val View.tvSelNum: TextView get() = findViewById(R.id.tvSelNum)
val View.rvSelected: RecyclerView get() = findViewById(R.id.rvSelected)
val View.tvClean: BltTextView get() = findViewById(R.id.tvClean)
val View.tvConfirm: BltTextView get() = findViewById(R.id.tvConfirm)
