/*
 * Binds a fragment layout made of a FrameLayout root holding a SwipeRefreshLayout and a
 * RecyclerView. inflate builds the tree and defers to bind, which keeps both children in final
 * fields. If either child is missing, bind throws a NullPointerException naming the first absent
 * id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_grab_elvalio_renters. refresh_layout and rv_renters are both required.
 */
public final class FragmentGrabRentersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRenters;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public FragmentGrabRentersBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRenters) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRenters = rvRenters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrabRentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabRentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_grab_elvalio_renters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrabRentersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refresh_layout is searched first, so when both views are absent the message names
      // refresh_layout rather than rv_renters.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_renters;
      RecyclerView rvRenters = ViewBindings.findChildViewById(rootView, id);
      if (rvRenters == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentGrabRentersBinding((FrameLayout) rootView, refreshLayout, rvRenters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
