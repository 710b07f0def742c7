/*
 * Connects the activity_my_renter_list layout to typed fields. The root is a CoordinatorLayout
 * that contains an app bar with a collapsing toolbar, a search row, a tab layout and a ViewPager2.
 * inflate builds the tree and hands the root to bind. bind looks up eleven children by id in a
 * fixed order. The root itself also fills the coordinatorLayout field, so rootView and
 * coordinatorLayout refer to one object. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package app.binding3;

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
import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyRenterListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the same object as rootView, since bind fills it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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
  public final TextView tvMobile;

  @NonNull
  public final BLTextView tvStartSearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 viewPager;

  public MyRenterListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout clToolbar,
      @NonNull CollapsingToolbarLayout containerToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull BLLinearLayout llSearch, @NonNull BltTabLayout tabLayout, @NonNull Toolbar tbItem,
      @NonNull TextView tvMobile, @NonNull BLTextView tvStartSearch, @NonNull TextView tvTips,
      @NonNull ViewPager2 viewPager) {
    // Assigns every reference as given without checking it; bind is the only path shown that
    // ensures each view was found.
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.clToolbar = clToolbar;
    this.containerToolbar = containerToolbar;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tbItem = tbItem;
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
  public static MyRenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the XML root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. A given
    // parent still provides layout params, and addView attaches the root afterwards only when
    // requested.
    View root = inflater.inflate(R.layout.activity_my_renter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRenterListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id naming that view. The order runs from appbar through
    // viewPager, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so it never triggers the missing-view error;
      // a root of another type fails here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.containerToolbar;
      CollapsingToolbarLayout containerToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      BLLinearLayout llSearch = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      BltTabLayout tabLayout = (BltTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbItem;
      Toolbar tbItem = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbItem == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvStartSearch;
      BLTextView tvStartSearch = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartSearch == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, once as rootView
      // and once as coordinatorLayout.
      return new MyRenterListBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          clToolbar, containerToolbar, ivBack, llSearch, tabLayout, tbItem, tvMobile, tvStartSearch,
          tvTips, viewPager);
    }
    // Example: if tabLayout is missing but appbar through llSearch are present, id still holds
    // R.id.tabLayout, and its full package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
