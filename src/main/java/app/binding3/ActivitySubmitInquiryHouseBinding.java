/*
 * Gives typed access to the twenty-three child views of the activity_submit_inquiry_house layout
 * plus its ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks
 * up each child in alphabetical id order and leaves at the first absent id with a
 * NullPointerException naming it; otherwise it hands every reference to the constructor.
 * Constraint helpers such as the barrier and guideline, and the two plain divider views, are
 * required exactly like the visible widgets, so removing any of them from the layout makes bind
 * fail.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltTextView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubmitInquiryHouseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; any other root type throws
   * ClassCastException at that cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.barrier1. A Barrier is a layout helper that positions other views and draws
   * nothing itself, yet bind still requires it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from R.id.clToolbar. backImage and pageTitleText are separate fields found from the same
   * root, not through this view.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Bound from R.id.guideline; like the barrier, it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Bound from R.id.llPerMoney. perMoneyText is a separate field bound from R.id.tvPerMoney.
   */
  @NonNull
  public final BLLinearLayout perMoneyLayout;

  /**
   * Bound from R.id.rvHouse; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView houseRecycler;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView areaTitleText;

  /**
   * Bound from R.id.tvConfirm as the project's BltTextView, while createHouseButton, from
   * R.id.tvCreateHouse, is the library's BLTextView. The two type names differ only in letter
   * case, and a cast to the wrong one throws ClassCastException.
   */
  @NonNull
  public final BltTextView confirmButton;

  @NonNull
  public final BLTextView createHouseButton;

  /**
   * Bound from R.id.tvHaryWay; its companion haryWayTitleText comes from R.id.tvHaryWayTitle.
   */
  @NonNull
  public final TextView haryWayText;

  @NonNull
  public final TextView haryWayTitleText;

  /**
   * Bound from R.id.tvHouseTitle. pageTitleText and titleText, from R.id.tvPageTitle and
   * R.id.tvTitle, share this MediumBoldTextView type, so the layout must use that class for all
   * three.
   */
  @NonNull
  public final MediumBoldTextView houseTitleText;

  @NonNull
  public final MediumBoldTextView pageTitleText;

  @NonNull
  public final TextView perMoneyText;

  /**
   * Bound from R.id.tvRent. The rent, area and subdistrict rows each pair a value field with a
   * title field bound from the same id name plus Title.
   */
  @NonNull
  public final TextView rentText;

  @NonNull
  public final TextView rentTitleText;

  @NonNull
  public final TextView subdistrictText;

  @NonNull
  public final TextView subdistrictTitleText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Bound from R.id.viewDivider and kept as a plain View, so bind casts nothing for it or for
   * divider1, which comes from R.id.viewDivider1.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  public ActivitySubmitInquiryHouseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrier, @NonNull ConstraintLayout toolbarLayout,
      @NonNull FrameLayout bottomFrame, @NonNull Guideline guideline,
      @NonNull AppCompatImageView backImage, @NonNull BLLinearLayout perMoneyLayout,
      @NonNull RecyclerView houseRecycler, @NonNull TextView areaText,
      @NonNull TextView areaTitleText, @NonNull BltTextView confirmButton,
      @NonNull BLTextView createHouseButton, @NonNull TextView haryWayText,
      @NonNull TextView haryWayTitleText, @NonNull MediumBoldTextView houseTitleText,
      @NonNull MediumBoldTextView pageTitleText, @NonNull TextView perMoneyText,
      @NonNull TextView rentText, @NonNull TextView rentTitleText,
      @NonNull TextView subdistrictText, @NonNull TextView subdistrictTitleText,
      @NonNull MediumBoldTextView titleText, @NonNull View divider, @NonNull View divider1) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.toolbarLayout = toolbarLayout;
    this.bottomFrame = bottomFrame;
    this.guideline = guideline;
    this.backImage = backImage;
    this.perMoneyLayout = perMoneyLayout;
    this.houseRecycler = houseRecycler;
    this.areaText = areaText;
    this.areaTitleText = areaTitleText;
    this.confirmButton = confirmButton;
    this.createHouseButton = createHouseButton;
    this.haryWayText = haryWayText;
    this.haryWayTitleText = haryWayTitleText;
    this.houseTitleText = houseTitleText;
    this.pageTitleText = pageTitleText;
    this.perMoneyText = perMoneyText;
    this.rentText = rentText;
    this.rentTitleText = rentTitleText;
    this.subdistrictText = subdistrictText;
    this.subdistrictTitleText = subdistrictTitleText;
    this.titleText = titleText;
    this.divider = divider;
    this.divider1 = divider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySubmitInquiryHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no layout params until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitInquiryHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params. Attaching is left to the next
    // lines, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_submit_inquiry_house, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitInquiryHouseBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on a break it still names the view that was missing.
    int id;
    // Every null check breaks to the error path after the block. Only a run with all twenty-three
    // lookups successful reaches the constructor.
    missingId: {
      id = R.id.barrier1;
      // Lookups run in alphabetical id order, from barrier1 to viewDivider1. When several views
      // are missing, the message names the first in that order.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.llPerMoney;
      BLLinearLayout perMoneyLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (perMoneyLayout == null) {
        break missingId;
      }

      id = R.id.rvHouse;
      RecyclerView houseRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (houseRecycler == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView areaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView areaTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaTitleText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BltTextView confirmButton = (BltTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvCreateHouse;
      BLTextView createHouseButton = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (createHouseButton == null) {
        break missingId;
      }

      id = R.id.tvHaryWay;
      TextView haryWayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (haryWayText == null) {
        break missingId;
      }

      id = R.id.tvHaryWayTitle;
      TextView haryWayTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (haryWayTitleText == null) {
        break missingId;
      }

      id = R.id.tvHouseTitle;
      MediumBoldTextView houseTitleText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (houseTitleText == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      MediumBoldTextView pageTitleText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleText == null) {
        break missingId;
      }

      id = R.id.tvPerMoney;
      TextView perMoneyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (perMoneyText == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView rentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentText == null) {
        break missingId;
      }

      id = R.id.tvRentTitle;
      TextView rentTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentTitleText == null) {
        break missingId;
      }

      id = R.id.tvSubdistrict;
      TextView subdistrictText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subdistrictText == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictTitle;
      TextView subdistrictTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subdistrictTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView titleText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast is needed, since findChildViewById already returns View, so a view of any type
      // with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order. Many neighbours share the TextView
      // type, so swapping two would compile but bind the wrong views.
      return new ActivitySubmitInquiryHouseBinding((ConstraintLayout) rootView, barrier,
          toolbarLayout, bottomFrame, guideline, backImage, perMoneyLayout, houseRecycler, areaText,
          areaTitleText, confirmButton, createHouseButton, haryWayText, haryWayTitleText,
          houseTitleText, pageTitleText, perMoneyText, rentText, rentTitleText, subdistrictText,
          subdistrictTitleText, titleText, divider, divider1);
    }
    // Builds the message from the id's full resource name. For example, if only tvRent is absent,
    // id still holds R.id.tvRent when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
