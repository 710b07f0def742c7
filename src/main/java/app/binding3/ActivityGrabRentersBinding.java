/*
 * Holds direct references to the views of one inflated screen layout, so callers need not search
 * for them by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child once, in a fixed order, and hands them all to the constructor;
 * callers that already have a view tree call bind directly. The fields are final, and getRoot
 * returns the same root that bind received, cast to ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velnono.base.widget.BltNestedScrollView;
import com.velnono.base.widget.BltToolbar;
import com.velnono.base.widget.IconTextView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the activity_grab_elvalio_renters layout. All seventeen views are
 * required, and a layout lacking any of them fails in bind.
 */
public final class ActivityGrabRentersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnAddWechat;

  @NonNull
  public final IconTextView btnCompleteInfo;

  @NonNull
  public final IconTextView btnItineraryList;

  @NonNull
  public final BLTextView btnRules;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final BLLinearLayout llCard;

  @NonNull
  public final LinearLayoutCompat llTab1;

  @NonNull
  public final LinearLayoutCompat llTab2;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final BltNestedScrollView nsv;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTab1;

  @NonNull
  public final MediumBoldTextView tvTab2;

  @NonNull
  public final BLView vTab1;

  @NonNull
  public final BLView vTab2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view as given; only bind verifies that the views exist before calling this.
   */
  public ActivityGrabRentersBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnAddWechat, @NonNull IconTextView btnCompleteInfo,
      @NonNull IconTextView btnItineraryList, @NonNull BLTextView btnRules,
      @NonNull ImageView ivBgTop, @NonNull BLLinearLayout llCard,
      @NonNull LinearLayoutCompat llTab1, @NonNull LinearLayoutCompat llTab2,
      @NonNull LinearLayout llTags, @NonNull BltNestedScrollView nsv, @NonNull BltToolbar toolbar,
      @NonNull MediumBoldTextView tvTab1, @NonNull MediumBoldTextView tvTab2,
      @NonNull BLView vTab1, @NonNull BLView vTab2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddWechat = btnAddWechat;
    this.btnCompleteInfo = btnCompleteInfo;
    this.btnItineraryList = btnItineraryList;
    this.btnRules = btnRules;
    this.ivBgTop = ivBgTop;
    this.llCard = llCard;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTags = llTags;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, which holds because bind cast the
    // root to that type.
    return rootView;
  }

  @NonNull
  public static ActivityGrabRentersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is left detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabRentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view. The add, if wanted, happens on the next line, so a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grab_elvalio_renters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGrabRentersBinding bind(@NonNull View rootView) {
    // Holds the id being searched. Each step assigns it before the lookup, so when the block is
    // left early it names exactly the view that was not found.
    int id;
    // Any null lookup breaks out of this labelled block to the error path below, and only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.btn_add_wechat;
      // findChildViewById returns null when no view below rootView carries the id. Lookups run in
      // this order, so if both btn_rules and nsv are absent, for example, the error names
      // btn_rules.
      BLTextView btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      id = R.id.btn_complete_info;
      IconTextView btnCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteInfo == null) {
        break missingId;
      }

      id = R.id.btn_itinerary_list;
      IconTextView btnItineraryList = ViewBindings.findChildViewById(rootView, id);
      if (btnItineraryList == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      BLTextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ll_card;
      BLLinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayoutCompat llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayoutCompat llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.nsv;
      BltNestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      MediumBoldTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      MediumBoldTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.v_tab1;
      BLView vTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vTab1 == null) {
        break missingId;
      }

      id = R.id.v_tab2;
      BLView vTab2 = ViewBindings.findChildViewById(rootView, id);
      if (vTab2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityGrabRentersBinding((ConstraintLayout) rootView, btnAddWechat,
          btnCompleteInfo, btnItineraryList, btnRules, ivBgTop, llCard, llTab1, llTab2, llTags, nsv,
          toolbar, tvTab1, tvTab2, vTab1, vTab2, viewPager);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:type/entry
    // name, for example one ending in id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
