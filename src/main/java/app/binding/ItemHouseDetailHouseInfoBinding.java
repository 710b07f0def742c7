/*
 * Binds the item_house_detail_house_info layout, a ConstraintLayout with one BLTextView and three
 * TextViews. inflate creates the tree and hands the root to bind, which resolves the four views in
 * order and stops at the first missing one. The returned object keeps them as final fields for the
 * caller to fill.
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

public final class ItemHouseDetailHouseInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvAction;

  @NonNull
  public final TextView colon;

  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView orientationTitle;

  public ItemHouseDetailHouseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvAction, @NonNull TextView colon, @NonNull TextView orientation,
      @NonNull TextView orientationTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.colon = colon;
    this.orientation = orientation;
    this.orientationTitle = orientationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseDetailHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDetailHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used here only for layout params and is
    // attached by hand when requested.
    View root = inflater.inflate(R.layout.item_house_detail_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailHouseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // tvAction is looked up first, so if several views are missing the error names tvAction
      // before any of the tv_ ids.
      id = R.id.tvAction;
      BLTextView tvAction = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Field colon maps to tv_colon, orientation to tv_orientation and orientationTitle to
      // tv_orientation_title.
      id = R.id.tv_colon;
      TextView colon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView orientation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.tv_orientation_title;
      TextView orientationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orientationTitle == null) {
        break missingId;
      }

      return new ItemHouseDetailHouseInfoBinding((ConstraintLayout) rootView, tvAction, colon,
          orientation, orientationTitle);
    }
    // Reached only after a break; id then holds the first id whose lookup returned null, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
