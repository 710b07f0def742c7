/*
 * Gives typed access to the house listing screen, which is built from
 * R.layout.activity_house_for_sale_listing. It holds a toolbar, two IconTextViews, a draggable
 * publish button, a SwipeRefreshLayout around a RecyclerView, and a filter bar. The filter bar has
 * a FrameLayout and LinearLayout plus four sets of LinearLayout, MediumBoldTextView and ImageView
 * named for area, house type, metro and price, and a sort LinearLayout with its ImageView. The
 * inflate overloads create the tree and pass it to bind, which resolves 22 children in a fixed
 * order and builds the instance. getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnono.base.widget.BltToolbar;
import com.view.DragFloatActionButton;
import com.velnono.base.widget.IconTextView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseForSaleListingBinding implements ViewBinding {
  /**
   * Same object bind received; the layout's top element must be a LinearLayout for bind's cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A DragFloatActionButton found under the root by R.id.btn_publish.
   */
  @NonNull
  public final DragFloatActionButton btnPublish;

  @NonNull
  public final FrameLayout flHouseFilter;

  /**
   * houseFilterArea, houseFilterHouseType, houseFilterMetro and houseFilterPrice are separate
   * views that bind finds independently; bind does not check how they nest inside
   * houseFilterLayout or flHouseFilter.
   */
  @NonNull
  public final LinearLayout houseFilterArea;

  @NonNull
  public final LinearLayout houseFilterHouseType;

  @NonNull
  public final LinearLayout houseFilterLayout;

  @NonNull
  public final LinearLayout houseFilterMetro;

  @NonNull
  public final LinearLayout houseFilterPrice;

  /**
   * One ImageView per filter set, plus ivHouseFilterSort below, which has no matching
   * MediumBoldTextView field.
   */
  @NonNull
  public final ImageView ivHouseFilterArea;

  @NonNull
  public final ImageView ivHouseFilterHouseType;

  @NonNull
  public final ImageView ivHouseFilterMetro;

  @NonNull
  public final ImageView ivHouseFilterPrice;

  @NonNull
  public final ImageView ivHouseFilterSort;

  /**
   * The sort entry has only this LinearLayout and ivHouseFilterSort, unlike the four filter sets,
   * which also carry a text view.
   */
  @NonNull
  public final LinearLayout llSort;

  /**
   * refreshLayout and rvHouses are looked up separately, and bind does not check that the list
   * sits inside the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHouses;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * tvCityName and tvSearch share the IconTextView type, so they differ only by their ids.
   */
  @NonNull
  public final IconTextView tvCityName;

  @NonNull
  public final MediumBoldTextView tvHouseFilterArea;

  @NonNull
  public final MediumBoldTextView tvHouseFilterHouseType;

  @NonNull
  public final MediumBoldTextView tvHouseFilterMetro;

  @NonNull
  public final MediumBoldTextView tvHouseFilterPrice;

  @NonNull
  public final IconTextView tvSearch;

  /**
   * The parameters are matched by position to bind's call. Adding a view therefore takes a field,
   * a parameter here, an assignment below and a lookup in bind, all kept in the same order.
   */
  public HouseForSaleListingBinding(@NonNull LinearLayout rootView,
      @NonNull DragFloatActionButton btnPublish, @NonNull FrameLayout flHouseFilter,
      @NonNull LinearLayout houseFilterArea, @NonNull LinearLayout houseFilterHouseType,
      @NonNull LinearLayout houseFilterLayout, @NonNull LinearLayout houseFilterMetro,
      @NonNull LinearLayout houseFilterPrice, @NonNull ImageView ivHouseFilterArea,
      @NonNull ImageView ivHouseFilterHouseType, @NonNull ImageView ivHouseFilterMetro,
      @NonNull ImageView ivHouseFilterPrice, @NonNull ImageView ivHouseFilterSort,
      @NonNull LinearLayout llSort, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHouses, @NonNull BltToolbar toolbar, @NonNull IconTextView tvCityName,
      @NonNull MediumBoldTextView tvHouseFilterArea,
      @NonNull MediumBoldTextView tvHouseFilterHouseType,
      @NonNull MediumBoldTextView tvHouseFilterMetro,
      @NonNull MediumBoldTextView tvHouseFilterPrice, @NonNull IconTextView tvSearch) {
    // Plain assignments with no checks; the non-null guarantee comes only from bind.
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.flHouseFilter = flHouseFilter;
    this.houseFilterArea = houseFilterArea;
    this.houseFilterHouseType = houseFilterHouseType;
    this.houseFilterLayout = houseFilterLayout;
    this.houseFilterMetro = houseFilterMetro;
    this.houseFilterPrice = houseFilterPrice;
    this.ivHouseFilterArea = ivHouseFilterArea;
    this.ivHouseFilterHouseType = ivHouseFilterHouseType;
    this.ivHouseFilterMetro = ivHouseFilterMetro;
    this.ivHouseFilterPrice = ivHouseFilterPrice;
    this.ivHouseFilterSort = ivHouseFilterSort;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvHouses = rvHouses;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvHouseFilterArea = tvHouseFilterArea;
    this.tvHouseFilterHouseType = tvHouseFilterHouseType;
    this.tvHouseFilterMetro = tvHouseFilterMetro;
    this.tvHouseFilterPrice = tvHouseFilterPrice;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseForSaleListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseForSaleListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; a given parent only supplies layout
    // params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_house_for_sale_listing, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseForSaleListingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out here with id holding the id that failed, skipping the
    // constructor. Example: if the first 21 views are found but tvSearch is not, id is
    // R.id.tvSearch and only that name appears in the exception.
    missingId: {
      id = R.id.btn_publish;
      // Lookups run in this order, so when several views are missing only the earliest one in this
      // sequence is reported.
      DragFloatActionButton btnPublish = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.fl_house_filter;
      // Each cast throws ClassCastException if the layout gives this id another view type; that
      // exception escapes before the missing-view check below.
      FrameLayout flHouseFilter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHouseFilter == null) {
        break missingId;
      }

      id = R.id.house_filter_area;
      LinearLayout houseFilterArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseFilterArea == null) {
        break missingId;
      }

      id = R.id.house_filter_house_type;
      LinearLayout houseFilterHouseType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseFilterHouseType == null) {
        break missingId;
      }

      id = R.id.house_filter_layout;
      LinearLayout houseFilterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseFilterLayout == null) {
        break missingId;
      }

      id = R.id.house_filter_metro;
      LinearLayout houseFilterMetro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseFilterMetro == null) {
        break missingId;
      }

      id = R.id.house_filter_price;
      LinearLayout houseFilterPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseFilterPrice == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_area;
      ImageView ivHouseFilterArea = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseFilterArea == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_house_type;
      ImageView ivHouseFilterHouseType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseFilterHouseType == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_metro;
      ImageView ivHouseFilterMetro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseFilterMetro == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_price;
      ImageView ivHouseFilterPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseFilterPrice == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_sort;
      ImageView ivHouseFilterSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseFilterSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvHouses;
      RecyclerView rvHouses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      IconTextView tvCityName = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_area;
      // The four MediumBoldTextView lookups share a type, so a wrong id here would still compile
      // and cast without error.
      MediumBoldTextView tvHouseFilterArea = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouseFilterArea == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_house_type;
      MediumBoldTextView tvHouseFilterHouseType = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouseFilterHouseType == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_metro;
      MediumBoldTextView tvHouseFilterMetro = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouseFilterMetro == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_price;
      MediumBoldTextView tvHouseFilterPrice = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouseFilterPrice == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      IconTextView tvSearch = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. Many arguments share a type, so two same-typed
      // arguments swapped out of order would still compile and silently bind the wrong views.
      return new HouseForSaleListingBinding((LinearLayout) rootView, btnPublish, flHouseFilter,
          houseFilterArea, houseFilterHouseType, houseFilterLayout, houseFilterMetro,
          houseFilterPrice, ivHouseFilterArea, ivHouseFilterHouseType, ivHouseFilterMetro,
          ivHouseFilterPrice, ivHouseFilterSort, llSort, refreshLayout, rvHouses, toolbar,
          tvCityName, tvHouseFilterArea, tvHouseFilterHouseType, tvHouseFilterMetro,
          tvHouseFilterPrice, tvSearch);
    }
    // getResourceName gives the full package:type/entry form of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with that name appended, rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
