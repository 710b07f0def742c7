/*
 * Holds typed references to all twenty children of the item_publish_inquiry layout, whose root is
 * a BLConstraintLayout: two barriers, a guideline, three image views, two frame containers, a
 * linear container and eleven text views. The inflate overloads build the view tree and delegate
 * to bind, which resolves every child in a fixed order and constructs the binding only when each
 * one was found. Callers then read the public final fields, which are assigned once in the
 * constructor and never reassigned.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPublishInquiryBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootLayout;

  /**
   * Bound from the view with ID barrier1, not an ID matching the field name; barrierBottom
   * likewise comes from barrier2.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final BLFrameLayout flChat;

  @NonNull
  public final BLFrameLayout flPublish;

  /**
   * Guideline and Barrier are ConstraintLayout helper views, yet they are looked up and required
   * like any other child, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as SimpleDraweeView, so the layout must declare that class or a subclass for this ID; a
   * plain ImageView there fails with ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPublishSuccess;

  @NonNull
  public final BLLinearLayout llPerMoney;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvHaryWay;

  @NonNull
  public final TextView tvHaryWayTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPerMoney;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRentTitle;

  @NonNull
  public final TextView tvSubdistrict;

  @NonNull
  public final TextView tvSubdistrictTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Takes the root and children in the same order bind resolves them. It does no lookups or null
   * checks of its own, so a caller using it directly must supply every view itself.
   */
  public ItemPublishInquiryBinding(@NonNull BLConstraintLayout rootLayout,
      @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom, @NonNull BLFrameLayout flChat,
      @NonNull BLFrameLayout flPublish, @NonNull Guideline guideline,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPublishSuccess, @NonNull BLLinearLayout llPerMoney,
      @NonNull TextView tvArea, @NonNull TextView tvAreaTitle, @NonNull TextView tvHaryWay,
      @NonNull TextView tvHaryWayTitle, @NonNull TextView tvNickname, @NonNull TextView tvPerMoney,
      @NonNull TextView tvRent, @NonNull TextView tvRentTitle, @NonNull TextView tvSubdistrict,
      @NonNull TextView tvSubdistrictTitle, @NonNull MediumBoldTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.flChat = flChat;
    this.flPublish = flPublish;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivPublishSuccess = ivPublishSuccess;
    this.llPerMoney = llPerMoney;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvHaryWay = tvHaryWay;
    this.tvHaryWayTitle = tvHaryWayTitle;
    this.tvNickname = tvNickname;
    this.tvPerMoney = tvPerMoney;
    this.tvRent = tvRent;
    this.tvRentTitle = tvRentTitle;
    this.tvSubdistrict = tvSubdistrict;
    this.tvSubdistrictTitle = tvSubdistrictTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a parent are not resolved
   * until the caller attaches the returned root somewhere.
   */
  @NonNull
  public static ItemPublishInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters; when
    // attachToParent is true, the addView below attaches the root and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_publish_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishInquiryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the ID tried last, so the message names the first missing child. For example, if every view
    // up to tvHaryWayTitle is present but tvNickname is absent, id is R.id.tvNickname when the
    // block is left, and the later views are never searched.
    missingId: {
      id = R.id.barrier1;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.flChat;
      BLFrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.flPublish;
      BLFrameLayout flPublish = ViewBindings.findChildViewById(rootView, id);
      if (flPublish == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPublishSuccess;
      ImageView ivPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishSuccess == null) {
        break missingId;
      }

      id = R.id.llPerMoney;
      BLLinearLayout llPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPerMoney == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvHaryWay;
      TextView tvHaryWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHaryWay == null) {
        break missingId;
      }

      id = R.id.tvHaryWayTitle;
      TextView tvHaryWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHaryWayTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPerMoney;
      TextView tvPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMoney == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvRentTitle;
      TextView tvRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTitle == null) {
        break missingId;
      }

      id = R.id.tvSubdistrict;
      TextView tvSubdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrict == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictTitle;
      TextView tvSubdistrictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the root to be a
      // BLConstraintLayout.
      return new ItemPublishInquiryBinding((BLConstraintLayout) rootView, barrierTop, barrierBottom,
          flChat, flPublish, guideline, ivAvatar, ivDelete, ivPublishSuccess, llPerMoney, tvArea,
          tvAreaTitle, tvHaryWay, tvHaryWayTitle, tvNickname, tvPerMoney, tvRent, tvRentTitle,
          tvSubdistrict, tvSubdistrictTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, such as the
    // form package:id/tvNickname, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
