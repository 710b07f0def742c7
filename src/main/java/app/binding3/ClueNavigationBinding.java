/*
 * Binds activity_clue_navigation, a RelativeLayout root holding a top section, a verification-code
 * view with confirm and cancel buttons, a map image, a RecyclerView, a toolbar and several text
 * views. The inflate overloads inflate the layout and hand the root to bind. bind casts the root,
 * looks up eighteen children in a fixed order, and constructs the binding only when all are found.
 * The root is stored twice, as rootView and as contentRoot, so both fields name the same object. A
 * missing child ends bind with a NullPointerException naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnono.base.widget.BltToolbar;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.base.widget.verification.VerificationCodeView;
import com.velnono.tourists.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClueNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast object here as it does for contentRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Never looked up by id: it is the root itself, so it is set even though no child carries this
   * name.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final SimpleDraweeView ivMap;

  @NonNull
  public final BLLinearLayout llCode;

  @NonNull
  public final BLLinearLayout llEnd;

  @NonNull
  public final RecyclerView rvEnd;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final BLTextView tvCallManage;

  @NonNull
  public final BLTextView tvCallRenter;

  @NonNull
  public final MediumBoldTextView tvClockInTime;

  @NonNull
  public final BLTextView tvClosePush;

  @NonNull
  public final BLTextView tvCodeCancel;

  @NonNull
  public final BLTextView tvCodeConfirm;

  @NonNull
  public final TextView tvMeetAddress;

  @NonNull
  public final TextView tvMeetTime;

  @NonNull
  public final BLTextView tvPushDetail;

  @NonNull
  public final TextView tvPushId;

  /**
   * Filled from the child whose id is R.id.view, not from an id named after this field.
   */
  @NonNull
  public final BLView viewDivider;

  /**
   * Stores the references as given without checking them. Only bind verifies that each one was
   * found, so code calling the constructor directly owns that check.
   */
  public ClueNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRoot, @NonNull BLConstraintLayout clTop,
      @NonNull VerificationCodeView codeView, @NonNull SimpleDraweeView ivMap,
      @NonNull BLLinearLayout llCode, @NonNull BLLinearLayout llEnd, @NonNull RecyclerView rvEnd,
      @NonNull BltToolbar toolBar, @NonNull BLTextView tvCallManage,
      @NonNull BLTextView tvCallRenter, @NonNull MediumBoldTextView tvClockInTime,
      @NonNull BLTextView tvClosePush, @NonNull BLTextView tvCodeCancel,
      @NonNull BLTextView tvCodeConfirm, @NonNull TextView tvMeetAddress,
      @NonNull TextView tvMeetTime, @NonNull BLTextView tvPushDetail, @NonNull TextView tvPushId,
      @NonNull BLView viewDivider) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.clTop = clTop;
    this.codeView = codeView;
    this.ivMap = ivMap;
    this.llCode = llCode;
    this.llEnd = llEnd;
    this.rvEnd = rvEnd;
    this.toolBar = toolBar;
    this.tvCallManage = tvCallManage;
    this.tvCallRenter = tvCallRenter;
    this.tvClockInTime = tvClockInTime;
    this.tvClosePush = tvClosePush;
    this.tvCodeCancel = tvCodeCancel;
    this.tvCodeConfirm = tvCodeConfirm;
    this.tvMeetAddress = tvMeetAddress;
    this.tvMeetTime = tvMeetTime;
    this.tvPushDetail = tvPushDetail;
    this.tvPushId = tvPushId;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClueNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClueNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind casts.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_clue_navigation, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClueNavigationBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when every child exists.
    RelativeLayout contentRoot = (RelativeLayout) rootView;

    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups stop at the first miss. For example, if both clTop and view are absent, only clTop
    // is reported.
    missingId: {
      id = R.id.clTop;
      BLConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.codeView;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.ivMap;
      SimpleDraweeView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.llCode;
      BLLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llEnd;
      BLLinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.rvEnd;
      RecyclerView rvEnd = ViewBindings.findChildViewById(rootView, id);
      if (rvEnd == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCallManage;
      BLTextView tvCallManage = ViewBindings.findChildViewById(rootView, id);
      if (tvCallManage == null) {
        break missingId;
      }

      id = R.id.tvCallRenter;
      BLTextView tvCallRenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRenter == null) {
        break missingId;
      }

      id = R.id.tvClockInTime;
      MediumBoldTextView tvClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInTime == null) {
        break missingId;
      }

      id = R.id.tvClosePush;
      BLTextView tvClosePush = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePush == null) {
        break missingId;
      }

      id = R.id.tvCodeCancel;
      BLTextView tvCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCancel == null) {
        break missingId;
      }

      id = R.id.tvCodeConfirm;
      BLTextView tvCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeConfirm == null) {
        break missingId;
      }

      id = R.id.tvMeetAddress;
      TextView tvMeetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetAddress == null) {
        break missingId;
      }

      id = R.id.tvMeetTime;
      TextView tvMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetTime == null) {
        break missingId;
      }

      id = R.id.tvPushDetail;
      BLTextView tvPushDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDetail == null) {
        break missingId;
      }

      id = R.id.tvPushId;
      TextView tvPushId = ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      // The id here is view, while the local and the field are named viewDivider.
      id = R.id.view;
      BLView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // contentRoot fills both the rootView and the contentRoot parameters.
      return new ClueNavigationBinding(contentRoot, contentRoot, clTop, codeView,
          ivMap, llCode, llEnd, rvEnd, toolBar, tvCallManage, tvCallRenter, tvClockInTime,
          tvClosePush, tvCodeCancel, tvCodeConfirm, tvMeetAddress, tvMeetTime, tvPushDetail,
          tvPushId, viewDivider);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
