/*
 * Binds the activity_sheet_house layout, whose CoordinatorLayout root holds an AppBarLayout, a
 * CollapsingToolbarLayout, a tab layout, a search container and a ViewPager2. inflate builds the
 * tree and calls bind. bind finds the thirteen required children by id and passes them with the
 * root to the constructor. The coordinator field is the root itself, so when built through bind it
 * and rootView refer to one object. Every field is final and set once, and a missing child makes
 * bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velnono.base.widget.BltTabLayout;
import com.velnono.homemodule.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SheetHouseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BLConstraintLayout blcReleaseHouse;

  /**
   * Same object as rootView when built through bind, taken from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CollapsingToolbarLayout containerToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final BltTabLayout tabLayout;

  @NonNull
  public final Toolbar tbItem;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final BLTextView tvStartSearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the fifteen views unchecked; a direct caller must pass coordinator equal to rootView to
   * match what bind produces.
   */
  public SheetHouseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BLConstraintLayout blcReleaseHouse, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout clToolbar, @NonNull CollapsingToolbarLayout containerToolbar,
      @NonNull AppCompatImageView ivBack, @NonNull BLLinearLayout llSearch,
      @NonNull BltTabLayout tabLayout, @NonNull Toolbar tbItem, @NonNull TextView tvHouse,
      @NonNull TextView tvMobile, @NonNull BLTextView tvStartSearch, @NonNull TextView tvTips,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.blcReleaseHouse = blcReleaseHouse;
    this.coordinator = coordinator;
    this.clToolbar = clToolbar;
    this.containerToolbar = containerToolbar;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tbItem = tbItem;
    this.tvHouse = tvHouse;
    this.tvMobile = tvMobile;
    this.tvStartSearch = tvStartSearch;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the layout root comes back and the parent, if any, only provides
   * LayoutParams. With attachToParent true, the root is then added to parent, which must not be
   * null.
   */
  @NonNull
  public static SheetHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sheet_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in a fixed order and reports the first that is missing. For example, with
   * appbar present and blcReleaselHouse absent, the message names blcReleaselHouse and nothing
   * after it is checked.
   */
  @NonNull
  public static SheetHouseBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The blcReleaseHouse field comes from the id blcReleaselHouse; lookups go by this id, so it
      // must match the layout exactly.
      id = R.id.blcReleaselHouse;
      BLConstraintLayout blcReleaseHouse = ViewBindings.findChildViewById(rootView, id);
      if (blcReleaseHouse == null) {
        break missingId;
      }

      // The root is reused by cast rather than looked up, so this runs after only two lookups. A
      // root that is not a CoordinatorLayout throws ClassCastException here, before the remaining
      // ids are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.containerToolbar;
      CollapsingToolbarLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      BLLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      BltTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbItem;
      Toolbar tbItem = ViewBindings.findChildViewById(rootView, id);
      if (tbItem == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvStartSearch;
      BLTextView tvStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSearch == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and coordinator are passed as
      // the same object.
      return new SheetHouseBinding((CoordinatorLayout) rootView, appbar, blcReleaseHouse,
          coordinator, clToolbar, containerToolbar, ivBack, llSearch, tabLayout, tbItem, tvHouse,
          tvMobile, tvStartSearch, tvTips, viewPager);
    }
    // Builds the message from the full resource name of the last id assigned, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
