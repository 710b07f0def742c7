/*
 * Binds the activty_houses_under_protection layout: a LinearLayout root containing a
 * SwipeRefreshLayout and a RecyclerView. inflate delegates to bind. bind finds both children by
 * id, in that order, and returns a binding only if both exist. Otherwise it throws an exception
 * naming the first id that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnono.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HousesUnderProtectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHouses;

  public HousesUnderProtectionBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHouses) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvHouses = rvHouses;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HousesUnderProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HousesUnderProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides LayoutParams for the root. Attachment happens through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activty_houses_under_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HousesUnderProtectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If refreshLayout is absent, the block exits before rvHouses is searched. The message then
    // names refreshLayout even when both views are missing.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvHouses;
      RecyclerView rvHouses = ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new HousesUnderProtectionBinding((LinearLayout) rootView, refreshLayout, rvHouses);
    }
    // Uses the resource name rather than the integer id, so the failing child can be read straight
    // from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
