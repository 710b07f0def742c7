/*
 * Gives typed access to the views of the house map screen: a map view, a toolbar, a button group
 * and seven image buttons, so callers skip repeated id lookups. Either inflate overload builds the
 * tree from R.layout.activity_house_map and passes it to bind. bind resolves every child in a
 * fixed order and creates the instance through the constructor. bind can also be called on its own
 * for a tree that was inflated elsewhere, and getRoot returns the outer LinearLayout that should
 * be displayed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.MapView;
import com.velnono.base.widget.BltToolbar;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHouseMapBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, so the layout's outer element must be a LinearLayout
   * for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBank;

  @NonNull
  public final ImageButton btnBus;

  @NonNull
  public final ImageButton btnHospital;

  @NonNull
  public final ImageButton btnRestaurant;

  @NonNull
  public final ImageButton btnSchool;

  @NonNull
  public final ImageButton btnShop;

  @NonNull
  public final ImageButton btnSubway;

  @NonNull
  public final MapView houseMap;

  @NonNull
  public final LinearLayout mapButtonGroup;

  @NonNull
  public final BltToolbar toolBar;

  public ActivityHouseMapBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBank,
      @NonNull ImageButton btnBus, @NonNull ImageButton btnHospital,
      @NonNull ImageButton btnRestaurant, @NonNull ImageButton btnSchool,
      @NonNull ImageButton btnShop, @NonNull ImageButton btnSubway, @NonNull MapView houseMap,
      @NonNull LinearLayout mapButtonGroup, @NonNull BltToolbar toolBar) {
    // The constructor stores references without checking them; non-null values are guaranteed only
    // when the instance comes from bind, which rejects any missing view first.
    this.rootView = rootView;
    this.btnBank = btnBank;
    this.btnBus = btnBus;
    this.btnHospital = btnHospital;
    this.btnRestaurant = btnRestaurant;
    this.btnSchool = btnSchool;
    this.btnShop = btnShop;
    this.btnSubway = btnSubway;
    this.houseMap = houseMap;
    this.mapButtonGroup = mapButtonGroup;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so attaching happens separately through
    // addView below; a non-null parent is still used by the inflater to build suitable layout
    // params for root.
    View root = inflater.inflate(R.layout.activity_house_map, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so control skips the constructor and falls through to the throw. Example: if btn_bank and
    // btn_bus are found but btn_hospital is not, id equals R.id.btn_hospital when the block ends
    // and the message names that resource.
    missingId: {
      id = R.id.btn_bank;
      // findChildViewById searches only the views beneath rootView, not rootView itself; the cast
      // throws ClassCastException if the layout gives this id a different view type.
      ImageButton btnBank = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btn_bus;
      ImageButton btnBus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBus == null) {
        break missingId;
      }

      id = R.id.btn_hospital;
      ImageButton btnHospital = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHospital == null) {
        break missingId;
      }

      id = R.id.btn_restaurant;
      ImageButton btnRestaurant = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_school;
      ImageButton btnSchool = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSchool == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      ImageButton btnShop = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btn_subway;
      ImageButton btnSubway = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubway == null) {
        break missingId;
      }

      id = R.id.house_map;
      MapView houseMap = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (houseMap == null) {
        break missingId;
      }

      id = R.id.map_button_group;
      LinearLayout mapButtonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapButtonGroup == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      BltToolbar toolBar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityHouseMapBinding((LinearLayout) rootView, btnBank, btnBus, btnHospital,
          btnRestaurant, btnSchool, btnShop, btnSubway, houseMap, mapButtonGroup, toolBar);
    }
    // id is the first id in lookup order whose search returned null, so only that one is reported
    // even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
