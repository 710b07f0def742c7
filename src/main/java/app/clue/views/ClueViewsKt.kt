/*
 * Extension properties that fetch views of the clue screens by resource id. Each id comes in three
 * forms. The Activity and Fragment forms cast the receiver to ViewFinder2 and pass it to find as
 * both target and source. The ViewFinder2 form calls find directly. Results are cast to a nullable
 * widget type, so a missing view stays null instead of throwing.
 */
package app.clue.views

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

/**
 * The receiver cast is not checked at compile time: an Activity that does not implement
 * ViewFinder2 throws ClassCastException here. A found view that is not a TextView fails the second
 * cast.
 */
val Activity.remarksText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_remarks) } as TextView?

val Fragment.remarksText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_remarks) } as TextView?

val ViewFinder2.remarksText get() = find(this, R.id.tv_remarks) as TextView?

val Activity.divider get() = (this as ViewFinder2).let { it.find(it, R.id.divider) }

/**
 * Unlike the other properties, divider applies no widget cast and yields whatever type find
 * returns.
 */
val Fragment.divider get() = (this as ViewFinder2).let { it.find(it, R.id.divider) }

val ViewFinder2.divider get() = find(this, R.id.divider)

/**
 * Icon lookups cast to ImageView?. The area and backup texts below cast to BltTextView? rather
 * than TextView?, so those ids must hold that widget.
 */
val Activity.callIcon get() = (this as ViewFinder2).let { it.find(it, R.id.iv_call) } as ImageView?

val Fragment.callIcon get() = (this as ViewFinder2).let { it.find(it, R.id.iv_call) } as ImageView?

val ViewFinder2.callIcon get() = find(this, R.id.iv_call) as ImageView?

val Activity.headerIcon get() = (this as ViewFinder2).let { it.find(it, R.id.iv_header) } as ImageView?

val Fragment.headerIcon get() = (this as ViewFinder2).let { it.find(it, R.id.iv_header) } as ImageView?

val ViewFinder2.headerIcon get() = find(this, R.id.iv_header) as ImageView?

val Activity.areaText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_area) } as BltTextView?

val Fragment.areaText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_area) } as BltTextView?

val ViewFinder2.areaText get() = find(this, R.id.tv_area) as BltTextView?

val Activity.backupText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_backup) } as BltTextView?

val Fragment.backupText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_backup) } as BltTextView?

val ViewFinder2.backupText get() = find(this, R.id.tv_backup) as BltTextView?

val Activity.contactStatusText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_contact_status) } as TextView?

val Fragment.contactStatusText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_contact_status) } as TextView?

val ViewFinder2.contactStatusText get() = find(this, R.id.tv_contact_status) as TextView?

val Activity.latestClueDateText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_date_latest_clue) } as TextView?

val Fragment.latestClueDateText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_date_latest_clue) } as TextView?

val ViewFinder2.latestClueDateText get() = find(this, R.id.tv_date_latest_clue) as TextView?

val Activity.failTimeText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_fail_time) } as TextView?

val Fragment.failTimeText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_fail_time) } as TextView?

val ViewFinder2.failTimeText get() = find(this, R.id.tv_fail_time) as TextView?

val Activity.phoneText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_phone_num) } as TextView?

val Fragment.phoneText get() = (this as ViewFinder2).let { it.find(it, R.id.tv_phone_num) } as TextView?

val ViewFinder2.phoneText get() = find(this, R.id.tv_phone_num) as TextView?
