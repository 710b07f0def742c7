/*
 * Binds the item_message_houses layout, whose BLFrameLayout root holds images, a LabelsRow, a
 * BLLinearLayout and several text views. inflate creates the tree and passes it to bind. bind
 * resolves eleven children by id and reuses the root view itself as layoutContent. As a result,
 * root and layoutContent always refer to the same object. A missing child stops bind with an
 * exception that names the first absent id.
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
import com.velnono.base.widget.LabelsRow;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageHousesBinding implements ViewBinding {
  @NonNull
  public final BLFrameLayout root;

  @NonNull
  public final ImageView ivBrandLabel;

  @NonNull
  public final ImageView ivHouseImage;

  @NonNull
  public final ImageView ivVedio;

  /**
   * Always the same instance as root, because bind passes the root view for both arguments; a
   * change made through either field affects the other.
   */
  @NonNull
  public final BLFrameLayout layoutContent;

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
   * Stores each argument as given; nothing here checks that rootView and layoutContent match,
   * though bind always supplies the same view for both.
   */
  public ItemMessageHousesBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivBrandLabel,
      @NonNull ImageView ivHouseImage, @NonNull ImageView ivVedio,
      @NonNull BLFrameLayout layoutContent, @NonNull LabelsRow llHouseLabels,
      @NonNull BLLinearLayout llPerMoney, @NonNull TextView tvDesc,
      @NonNull MediumBoldTextView tvHouseTitle, @NonNull IconTextView tvLocation,
      @NonNull MediumBoldTextView tvMonthRent, @NonNull TextView tvMonthRentUnit,
      @NonNull TextView tvPerMoney) {
    this.root = rootView;
    this.ivBrandLabel = ivBrandLabel;
    this.ivHouseImage = ivHouseImage;
    this.ivVedio = ivVedio;
    this.layoutContent = layoutContent;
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
  public BLFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind receives the BLFrameLayout root, which it
    // also uses as layoutContent.
    View root = inflater.inflate(R.layout.item_message_houses, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHousesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Snake-case ids such as iv_brand_label map to camel-case fields; lookups use the resource
      // id, not the field name.
      id = R.id.iv_brand_label;
      ImageView ivBrandLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLabel == null) {
        break missingId;
      }

      id = R.id.iv_house_image;
      ImageView ivHouseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseImage == null) {
        break missingId;
      }

      id = R.id.iv_vedio;
      ImageView ivVedio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVedio == null) {
        break missingId;
      }

      // No lookup is needed: this is the root view itself, so it can never be missing, and id
      // keeps its previous value. A root that is not a BLFrameLayout throws ClassCastException at
      // this line, before any of the later lookups run.
      BLFrameLayout layoutContent = (BLFrameLayout) rootView;

      // Because the cast above comes first, the lookups from here on run only when the root type
      // is correct.
      id = R.id.ll_house_labels;
      LabelsRow llHouseLabels = (LabelsRow) ViewBindings.findChildViewById(rootView, id);
      if (llHouseLabels == null) {
        break missingId;
      }

      id = R.id.llPerMoney;
      BLLinearLayout llPerMoney = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPerMoney == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      MediumBoldTextView tvHouseTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      IconTextView tvLocation = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      MediumBoldTextView tvMonthRent = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_month_rent_unit;
      TextView tvMonthRentUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRentUnit == null) {
        break missingId;
      }

      // Unlike most ids in this layout, llPerMoney and tvPerMoney are camel-case resource names; a
      // rename in the layout must keep them in step with these references.
      id = R.id.tvPerMoney;
      TextView tvPerMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerMoney == null) {
        break missingId;
      }

      // layoutContent appears twice, once as the root and once as its own field.
      return new ItemMessageHousesBinding(layoutContent, ivBrandLabel, ivHouseImage,
          ivVedio, layoutContent, llHouseLabels, llPerMoney, tvDesc, tvHouseTitle, tvLocation,
          tvMonthRent, tvMonthRentUnit, tvPerMoney);
    }
    // Example: if tv_desc is absent, id is R.id.tv_desc, and its resource name is reported in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
