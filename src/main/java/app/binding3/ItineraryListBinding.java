/*
 * Binds the activity_itinerary_list layout: a LinearLayout root holding a RecyclerView and a
 * BltToolbar. inflate creates the tree and defers to bind, which requires both children and
 * constructs the binding only when both are found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItineraryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from the ID rv_house_viewings; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final RecyclerView rvHouseViewings;

  @NonNull
  public final BltToolbar toolbar;

  public ItineraryListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvHouseViewings, @NonNull BltToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.rvHouseViewings = rvHouseViewings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItineraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only gives layout parameters; the addView below
    // attaches when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_itinerary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // If rv_house_viewings is missing, the toolbar is never searched and the exception names
      // rv_house_viewings.
      id = R.id.rv_house_viewings;
      RecyclerView rvHouseViewings = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseViewings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItineraryListBinding((LinearLayout) rootView, rvHouseViewings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
