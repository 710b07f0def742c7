/*
 * Binds the item_horizontal_one_level_house_list_new layout: a BLConstraintLayout root with a
 * RoundedImageView, a LabelsRow and six TextViews. inflate builds the tree and bind resolves the
 * eight children in order, throwing at the first absent id, then packs them into one object. Code
 * that fills a list item reads these final fields directly instead of searching the tree each
 * time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.widget.RoundedImageView;
import com.velnono.base.widget.LabelsRow;
import com.velnono.homemodule.R;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHorizontalOneLevelHouseListNewBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHouseImage;

  @NonNull
  public final LabelsRow houseLabels;

  @NonNull
  public final TextView commissionRate;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView subwayDesc;

  @NonNull
  public final TextView title;

  public ItemHorizontalOneLevelHouseListNewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RoundedImageView ivHouseImage, @NonNull LabelsRow houseLabels,
      @NonNull TextView commissionRate, @NonNull TextView desc, @NonNull TextView housePrice,
      @NonNull TextView priceUnit, @NonNull TextView subwayDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivHouseImage = ivHouseImage;
    this.houseLabels = houseLabels;
    this.commissionRate = commissionRate;
    this.desc = desc;
    this.housePrice = housePrice;
    this.priceUnit = priceUnit;
    this.subwayDesc = subwayDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalOneLevelHouseListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalOneLevelHouseListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it instead, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_one_level_house_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalOneLevelHouseListNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The eight lookups run in this order; with the image and labels present but
    // tv_commission_rate absent, the block breaks at the third check and id holds
    // tv_commission_rate for the message.
    missingId: {
      id = R.id.iv_house_image;
      RoundedImageView ivHouseImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseImage == null) {
        break missingId;
      }

      id = R.id.ll_house_labels;
      LabelsRow houseLabels = (LabelsRow) ViewBindings.findChildViewById(rootView, id);
      if (houseLabels == null) {
        break missingId;
      }

      id = R.id.tv_commission_rate;
      TextView commissionRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commissionRate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_house_price;
      TextView housePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      // Unlike the ids around it, this one is camelCase (tvPriceUnit); the layout must use exactly
      // this spelling or bind throws.
      id = R.id.tvPriceUnit;
      TextView priceUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.tv_subway_desc;
      TextView subwayDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subwayDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs the layout root to be a
      // BLConstraintLayout.
      return new ItemHorizontalOneLevelHouseListNewBinding((BLConstraintLayout) rootView,
          ivHouseImage, houseLabels, commissionRate, desc, housePrice, priceUnit, subwayDesc,
          title);
    }
    // The same exception path serves every lookup, since only id differs between them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
