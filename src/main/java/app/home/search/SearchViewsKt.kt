/*
 * Typed accessors for the views of a search layout, written as extension properties that run a
 * fresh findViewById lookup every time they are read, with nothing cached. Each view gets three
 * forms: the Activity and Fragment forms cast their receiver to ViewFinder2 and then run, inside
 * with, the same lookup as the ViewFinder2 form. The found view is then cast to the declared
 * widget type, so an id bound to a different class throws ClassCastException when the property is
 * read.
 */
package app.home.search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import app.view.base.findViewById
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout

// Activity and Fragment receivers are expected to implement ViewFinder2.
val Activity.search_box_layout: BLLinearLayout get() = with(this as ViewFinder2) { findViewById(R.id.search_box_layout) as BLLinearLayout }
/**
 * Every read repeats the lookup, so code that touches the same view several times in one pass can
 * read it once into a local and reuse that.
 */
val Fragment.search_box_layout: BLLinearLayout get() = with(this as ViewFinder2) { findViewById(R.id.search_box_layout) as BLLinearLayout }
val ViewFinder2.search_box_layout: BLLinearLayout get() = findViewById(R.id.search_box_layout) as BLLinearLayout

val Activity.search_title_ll: ConstraintLayout get() = with(this as ViewFinder2) { findViewById(R.id.search_title_ll) as ConstraintLayout }
val Fragment.search_title_ll: ConstraintLayout get() = with(this as ViewFinder2) { findViewById(R.id.search_title_ll) as ConstraintLayout }
val ViewFinder2.search_title_ll: ConstraintLayout get() = findViewById(R.id.search_title_ll) as ConstraintLayout

val Activity.to_home_page_ll: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.to_home_page_ll) as ImageView }
val Fragment.to_home_page_ll: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.to_home_page_ll) as ImageView }
val ViewFinder2.to_home_page_ll: ImageView get() = findViewById(R.id.to_home_page_ll) as ImageView

val Activity.et_house_search: EditText get() = with(this as ViewFinder2) { findViewById(R.id.et_house_search) as EditText }
val Fragment.et_house_search: EditText get() = with(this as ViewFinder2) { findViewById(R.id.et_house_search) as EditText }
val ViewFinder2.et_house_search: EditText get() = findViewById(R.id.et_house_search) as EditText

val Activity.rvList: RecyclerView get() = with(this as ViewFinder2) { findViewById(R.id.rvList) as RecyclerView }
val Fragment.rvList: RecyclerView get() = with(this as ViewFinder2) { findViewById(R.id.rvList) as RecyclerView }
val ViewFinder2.rvList: RecyclerView get() = findViewById(R.id.rvList) as RecyclerView

/**
 * The same three ivDel declarations, with the same receivers and id, also exist in
 * app.home.qrcode. A file that imports both gets an ambiguous reference, so import only the one
 * from its own package.
 */
val Activity.ivDel: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivDel) as ImageView }
val Fragment.ivDel: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivDel) as ImageView }
val ViewFinder2.ivDel: ImageView get() = findViewById(R.id.ivDel) as ImageView
