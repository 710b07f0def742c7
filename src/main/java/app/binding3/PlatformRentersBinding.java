/*
 * Binds the fragment_platform_renters layout and exposes nineteen child views under a FrameLayout
 * root. They include card containers, images, several count and ranking texts, a swipe-refresh
 * container, two recycler views and a divider view. Both inflate overloads create the tree and
 * pass it to bind. bind looks the children up one at a time in a fixed order and builds the holder
 * only when all nineteen are found. Otherwise it throws an exception naming the first id that
 * could not be resolved. Callers then use the fields directly and getRoot to place the fragment's
 * view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.base.widget.NoScrollRecyclerView;
import com.velnono.tourists.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlatformRentersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLConstraintLayout blLeft;

  @NonNull
  public final BLConstraintLayout blLeftTop;

  @NonNull
  public final BLFrameLayout flQa;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLandNum;

  @NonNull
  public final LinearLayout llRegionalRanking;

  @NonNull
  public final LinearLayout llServerNum;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MediumBoldTextView regionalRanking;

  @NonNull
  public final NoScrollRecyclerView rvQaList;

  @NonNull
  public final RecyclerView rvRenters;

  @NonNull
  public final TextView tvLandNum;

  @NonNull
  public final MediumBoldTextView tvMark;

  @NonNull
  public final TextView tvServerNum;

  @NonNull
  public final TextView tvTodayCallCnt;

  @NonNull
  public final TextView tvTodayMissCallCnt;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters follow the same order in which bind finds the views. Anyone calling this directly
   * must pass non-null views, because nothing here checks the annotations at run time.
   */
  public PlatformRentersBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout blLeft, @NonNull BLConstraintLayout blLeftTop,
      @NonNull BLFrameLayout flQa, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLandNum, @NonNull LinearLayout llRegionalRanking,
      @NonNull LinearLayout llServerNum, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MediumBoldTextView regionalRanking, @NonNull NoScrollRecyclerView rvQaList,
      @NonNull RecyclerView rvRenters, @NonNull TextView tvLandNum,
      @NonNull MediumBoldTextView tvMark, @NonNull TextView tvServerNum,
      @NonNull TextView tvTodayCallCnt, @NonNull TextView tvTodayMissCallCnt, @NonNull View vLine) {
    this.rootView = rootView;
    this.blLeft = blLeft;
    this.blLeftTop = blLeftTop;
    this.flQa = flQa;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.llContent = llContent;
    this.llLandNum = llLandNum;
    this.llRegionalRanking = llRegionalRanking;
    this.llServerNum = llServerNum;
    this.refreshLayout = refreshLayout;
    this.regionalRanking = regionalRanking;
    this.rvQaList = rvQaList;
    this.rvRenters = rvRenters;
    this.tvLandNum = tvLandNum;
    this.tvMark = tvMark;
    this.tvServerNum = tvServerNum;
    this.tvTodayCallCnt = tvTodayCallCnt;
    this.tvTodayMissCallCnt = tvTodayMissCallCnt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformRentersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned without layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformRentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create fitting layout parameters. Attaching is
    // handled by the explicit addView below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_platform_renters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformRentersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks to the error path with that
    // id still set. Trace: if tv_mark is missing, the first fourteen lookups, bl_left through
    // tv_land_num, succeed. id then becomes R.id.tv_mark, the lookup returns null, and the
    // exception message ends in id/tv_mark. tv_server_num and the later views are not searched.
    missingId: {
      id = R.id.bl_left;
      BLConstraintLayout blLeft =
          (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (blLeft == null) {
        break missingId;
      }

      id = R.id.bl_left_top;
      BLConstraintLayout blLeftTop =
          (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (blLeftTop == null) {
        break missingId;
      }

      id = R.id.fl_qa;
      BLFrameLayout flQa = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQa == null) {
        break missingId;
      }

      id = R.id.iv_left_image;
      ImageView ivLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_land_num;
      LinearLayout llLandNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLandNum == null) {
        break missingId;
      }

      id = R.id.ll_regional_ranking;
      LinearLayout llRegionalRanking =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRegionalRanking == null) {
        break missingId;
      }

      id = R.id.ll_server_num;
      LinearLayout llServerNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llServerNum == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The cast requires the view with refresh_layout to be a SwipeRefreshLayout or a subclass. A
      // different class throws ClassCastException, not the missing-view error.
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.regional_ranking;
      MediumBoldTextView regionalRanking =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (regionalRanking == null) {
        break missingId;
      }

      id = R.id.rv_qa_list;
      NoScrollRecyclerView rvQaList =
          (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQaList == null) {
        break missingId;
      }

      id = R.id.rv_renters;
      RecyclerView rvRenters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRenters == null) {
        break missingId;
      }

      id = R.id.tv_land_num;
      TextView tvLandNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLandNum == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      MediumBoldTextView tvMark =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_server_num;
      TextView tvServerNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServerNum == null) {
        break missingId;
      }

      id = R.id.tv_today_call_cnt;
      TextView tvTodayCallCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCallCnt == null) {
        break missingId;
      }

      id = R.id.tv_today_miss_call_cnt;
      TextView tvTodayMissCallCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMissCallCnt == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast is needed, so only a missing id can stop the process at this step.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All nineteen children are non-null at this point. The only remaining failure is the cast,
      // which requires the layout's root element to be a FrameLayout.
      return new PlatformRentersBinding((FrameLayout) rootView, blLeft, blLeftTop, flQa,
          ivLeftImage, ivRightImage, llContent, llLandNum, llRegionalRanking, llServerNum,
          refreshLayout, regionalRanking, rvQaList, rvRenters, tvLandNum, tvMark, tvServerNum,
          tvTodayCallCnt, tvTodayMissCallCnt, vLine);
    }
    // Reached only through a break. getResourceName converts the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
