/*
 * Binds one for-sale listing row: a BLLinearLayout root with a cover ImageView, a title, a
 * subdistrict name, a description, and total and unit prices. inflate produces the row and hands
 * it to bind. bind looks up the six children by ID and throws, naming the first absent one, so
 * every returned binding has all seven references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.homemodule.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseForSaleItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subdistrictName;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final MediumBoldTextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  public HouseForSaleItemBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView cover,
      @NonNull TextView description, @NonNull TextView subdistrictName,
      @NonNull MediumBoldTextView title, @NonNull MediumBoldTextView totalPrice,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.cover = cover;
    this.description = description;
    this.subdistrictName = subdistrictName;
    this.title = title;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseForSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own size attributes are not kept as layout params. The
    // three-argument overload, given the target container and false, keeps them and still leaves
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseForSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params; attaching happens below.
    View root = inflater.inflate(R.layout.item_house_for_sale_listing, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseForSaleItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    // id is assigned before each lookup, so a break leaves it at the failed ID. With tvTitle and
    // tvUnitPrice both absent, the message names tvTitle because it is checked first.
    missingId: {
      id = R.id.ivCover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tvHouseDesc;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      TextView subdistrictName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subdistrictName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // title and totalPrice must both be MediumBoldTextView in the layout, or these casts throw
      // ClassCastException.
      MediumBoldTextView title = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MediumBoldTextView totalPrice = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView unitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a BLLinearLayout.
      return new HouseForSaleItemBinding((BLLinearLayout) rootView, cover, description,
          subdistrictName, title, totalPrice, unitPrice);
    }
    // The resource name is looked up only on the failure path, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
