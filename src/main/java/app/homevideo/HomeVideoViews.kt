package app.homevideo

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R
import com.elvalio.baseui.widget.RoundedImageView
import com.tencent.liteav.demo.superplayer.SuperPlayerView

/**
 * ConstraintLayout#cl_root视图
 */
val Activity.cl_root: ConstraintLayout get() = (this as ViewFinder2).findViewById(this, R.id.cl_root) as ConstraintLayout

/**
 * ConstraintLayout#cl_root视图
 */
val Fragment.cl_root: ConstraintLayout get() = (this as ViewFinder2).findViewById(this, R.id.cl_root) as ConstraintLayout

/**
 * ConstraintLayout#cl_root视图
 */
val ViewFinder2.cl_root: ConstraintLayout get() = findViewById(this, R.id.cl_root) as ConstraintLayout

/**
 * SuperPlayerView#cloudPlayer视图
 */
val Activity.cloudPlayer: SuperPlayerView get() = (this as ViewFinder2).findViewById(this, R.id.cloudPlayer) as SuperPlayerView

/**
 * SuperPlayerView#cloudPlayer视图
 */
val Fragment.cloudPlayer: SuperPlayerView get() = (this as ViewFinder2).findViewById(this, R.id.cloudPlayer) as SuperPlayerView

/**
 * SuperPlayerView#cloudPlayer视图
 */
val ViewFinder2.cloudPlayer: SuperPlayerView get() = findViewById(this, R.id.cloudPlayer) as SuperPlayerView

/**
 * ImageView#ivPlayVideo视图
 */
val Activity.ivPlayVideo: ImageView get() = (this as ViewFinder2).findViewById(this, R.id.ivPlayVideo) as ImageView

/**
 * ImageView#ivPlayVideo视图
 */
val Fragment.ivPlayVideo: ImageView get() = (this as ViewFinder2).findViewById(this, R.id.ivPlayVideo) as ImageView

/**
 * ImageView#ivPlayVideo视图
 */
val ViewFinder2.ivPlayVideo: ImageView get() = findViewById(this, R.id.ivPlayVideo) as ImageView

/**
 * RoundedImageView#ivVideoCover视图
 */
val Activity.ivVideoCover: RoundedImageView get() = (this as ViewFinder2).findViewById(this, R.id.ivVideoCover) as RoundedImageView

/**
 * RoundedImageView#ivVideoCover视图
 */
val Fragment.ivVideoCover: RoundedImageView get() = (this as ViewFinder2).findViewById(this, R.id.ivVideoCover) as RoundedImageView

/**
 * RoundedImageView#ivVideoCover视图
 */
val ViewFinder2.ivVideoCover: RoundedImageView get() = findViewById(this, R.id.ivVideoCover) as RoundedImageView

/**
 * ImageView#ivVideoFull视图
 */
val Activity.ivVideoFull: ImageView get() = (this as ViewFinder2).findViewById(this, R.id.ivVideoFull) as ImageView

/**
 * ImageView#ivVideoFull视图
 */
val Fragment.ivVideoFull: ImageView get() = (this as ViewFinder2).findViewById(this, R.id.ivVideoFull) as ImageView

/**
 * ImageView#ivVideoFull视图
 */
val ViewFinder2.ivVideoFull: ImageView get() = findViewById(this, R.id.ivVideoFull) as ImageView
