/*
 * Wraps one inflated city row so callers reach its single text view through a typed field instead
 * of an id lookup. Both inflate overloads build the row from its layout and pass it to bind, which
 * resolves the child once and stores both views. Calling bind alone suits a row view that already
 * exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.user.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyVipCityItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLTextView cityName;

  public BuyVipCityItemBinding(@NonNull FrameLayout rootView, @NonNull BLTextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets the parent's layout params. Attaching is done by hand
    // below, because attaching during inflate would return the parent rather than the row, and
    // bind needs the row. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_buy_vip_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipCityItemBinding bind(@NonNull View rootView) {
    // Reports the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.text1;
      BLTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new BuyVipCityItemBinding((FrameLayout) rootView, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
