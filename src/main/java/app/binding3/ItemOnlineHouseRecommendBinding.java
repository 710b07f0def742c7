/*
 * Binds one list item layout whose root is a BLLinearLayout and exposes thirteen view fields
 * besides rootView. bind looks up twelve of them by id in a fixed order. It takes the thirteenth,
 * llContent, by casting the root itself, so llContent and rootView are the same object. Any
 * missing child ends in a NullPointerException naming its id, and a root of another type ends in
 * ClassCastException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.IconTextView;
import com.velnono.base.widget.IconView;
import com.velnono.base.widget.LabelsRow;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOnlineHouseRecommendBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final IconView iconCheckBox;

  @NonNull
  public final ImageView ivBrandLabel;

  @NonNull
  public final ImageView ivHouseImage;

  @NonNull
  public final ImageView ivVedio;

  /**
   * When built by bind this is the root view itself, so changes made through either llContent or
   * rootView affect one view.
   */
  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final LabelsRow llHouseLabels;

  @NonNull
  public final BLLinearLayout llPerMoney;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvHouseTitle;

  @NonNull
  public final IconTextView tvLocation;

  @NonNull
  public final MediumBoldTextView tvMonthRent;

  @NonNull
  public final TextView tvMonthRentUnit;

  @NonNull
  public final TextView tvPerMoney;

  /**
   * Callers building this directly can pass distinct views for rootView and llContent; only bind
   * guarantees they are one.
   */
  public ItemOnlineHouseRecommendBinding(@NonNull BLLinearLayout rootView,
      @NonNull IconView iconCheckBox, @NonNull ImageView ivBrandLabel,
      @NonNull ImageView ivHouseImage, @NonNull ImageView ivVedio,
      @NonNull BLLinearLayout llContent, @NonNull LabelsRow llHouseLabels,
      @NonNull BLLinearLayout llPerMoney, @NonNull TextView tvDesc,
      @NonNull MediumBoldTextView tvHouseTitle, @NonNull IconTextView tvLocation,
      @NonNull MediumBoldTextView tvMonthRent, @NonNull TextView tvMonthRentUnit,
      @NonNull TextView tvPerMoney) {
    this.rootView = rootView;
    this.iconCheckBox = iconCheckBox;
    this.ivBrandLabel = ivBrandLabel;
    this.ivHouseImage = ivHouseImage;
    this.ivVedio = ivVedio;
    this.llContent = llContent;
    this.llHouseLabels = llHouseLabels;
    this.llPerMoney = llPerMoney;
    this.tvDesc = tvDesc;
    this.tvHouseTitle = tvHouseTitle;
    this.tvLocation = tvLocation;
    this.tvMonthRent = tvMonthRent;
    this.tvMonthRentUnit = tvMonthRentUnit;
    this.tvPerMoney = tvPerMoney;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineHouseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The add below happens only on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_online_house_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineHouseRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the first view not found.
    missingId: {
      id = R.id.icon_check_box;
      // findChildViewById is generic, so the returned view is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // taking the missing-id path.
      IconView iconCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_brand_label;
      ImageView ivBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLabel == null) {
        break missingId;
      }

      id = R.id.iv_house_image;
      ImageView ivHouseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseImage == null) {
        break missingId;
      }

      id = R.id.iv_vedio;
      ImageView ivVedio = ViewBindings.findChildViewById(rootView, id);
      if (ivVedio == null) {
        break missingId;
      }

      // The root doubles as llContent, so this step has no lookup and cannot report a missing id.
      // If the root is not a BLLinearLayout, the ClassCastException is thrown here, before the
      // remaining lookups run.
      BLLinearLayout llContent = (BLLinearLayout) rootView;

      id = R.id.ll_house_labels;
      LabelsRow llHouseLabels = ViewBindings.findChildViewById(rootView, id);
      if (llHouseLabels == null) {
        break missingId;
      }

      // Ids here mix camelCase (llPerMoney, tvPerMoney) with snake_case. Each must match the
      // layout's id exactly, since the lookup is by the generated constant.
      id = R.id.llPerMoney;
      BLLinearLayout llPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPerMoney == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      MediumBoldTextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      IconTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      MediumBoldTextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_month_rent_unit;
      TextView tvMonthRentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRentUnit == null) {
        break missingId;
      }

      id = R.id.tvPerMoney;
      TextView tvPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMoney == null) {
        break missingId;
      }

      // The root is cast again for rootView; once the earlier cast for llContent has succeeded,
      // this one cannot fail.
      return new ItemOnlineHouseRecommendBinding((BLLinearLayout) rootView, iconCheckBox,
          ivBrandLabel, ivHouseImage, ivVedio, llContent, llHouseLabels, llPerMoney, tvDesc,
          tvHouseTitle, tvLocation, tvMonthRent, tvMonthRentUnit, tvPerMoney);
    }
    // Only a break reaches here, with id holding the lookup that returned null; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
