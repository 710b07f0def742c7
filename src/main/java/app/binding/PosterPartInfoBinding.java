/*
 * Binds the house_poster_part_info layout, a ConstraintLayout holding a plain divider View, one
 * BLTextView and eleven TextViews, several in pairs such as tvArea and tvAreaTitle. inflate builds
 * the tree and hands it to bind, which resolves all thirteen children in a fixed order and stops
 * at the first absent one. On success the caller gets every child as a non-null final field; on
 * failure a NullPointerException names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.homemodule.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterPartInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionTitle;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFloorTitle;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvLayoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  public PosterPartInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvArea, @NonNull TextView tvAreaTitle, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionTitle, @NonNull TextView tvFloor,
      @NonNull TextView tvFloorTitle, @NonNull TextView tvLayout,
      @NonNull TextView tvLayoutTitle, @NonNull TextView tvName, @NonNull BLTextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvDirection = tvDirection;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvFloor = tvFloor;
    this.tvFloorTitle = tvFloorTitle;
    this.tvLayout = tvLayout;
    this.tvLayoutTitle = tvLayoutTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching.
   */
  @NonNull
  public static PosterPartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterPartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is house_poster_part_info rather than a name that matches the class, so
    // look here when tracing which XML this binds.
    View root = inflater.inflate(R.layout.house_poster_part_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterPartInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run from divider first to tv_price_unit last; for example, if only tv_floor and
    // tv_name were missing, id would be tv_floor when the break fires and the message would name
    // it alone.
    missingId: {
      id = R.id.divider;
      // No cast here, unlike every other lookup, because the field type is View, so any kind of
      // view with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_title;
      TextView tvDirectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_title;
      TextView tvFloorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTitle == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_layout_title;
      TextView tvLayoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_number is the only child cast to BLTextView; a plain TextView with this id would make
      // the cast throw ClassCastException.
      id = R.id.tv_number;
      BLTextView tvNumber = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which matches the lookup order
      // above; swapping two TextViews would compile yet fill the wrong fields.
      return new PosterPartInfoBinding((ConstraintLayout) rootView, divider, tvArea, tvAreaTitle,
          tvDirection, tvDirectionTitle, tvFloor, tvFloorTitle, tvLayout, tvLayoutTitle, tvName,
          tvNumber, tvPrice, tvPriceUnit);
    }
    // The message carries the resource name from getResourceName, so a layout change that drops
    // one of the thirteen ids shows up at the first bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
