/*
 * Inflates fragment_grabbed_elvalio_renters and keeps its FrameLayout root and that root's
 * SwipeRefreshLayout and RecyclerView children in final fields. bind looks up both children in a
 * fixed order. A missing one ends in a NullPointerException naming its id, and a root of another
 * type ends in ClassCastException.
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
 * Views of fragment_grabbed_elvalio_renters. It uses the same refresh_layout and rv_renters ids as
 * FragmentGrabRentersBinding, but from its own layout.
 */
public final class FragmentGrabbedRentersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRenters;

  /**
   * Stores the views unchecked; the existence checks live only in bind.
   */
  public FragmentGrabbedRentersBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGrabbedRentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabbedRentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached; attachToParent true
    // requires a non-null parent for the add below.
    View root = inflater.inflate(R.layout.fragment_grabbed_elvalio_renters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrabbedRentersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched before rv_renters, so when both are absent refresh_layout is the id reported.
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

      // Casting the root to FrameLayout throws ClassCastException for any other root type, after
      // both lookups have succeeded.
      return new FragmentGrabbedRentersBinding((FrameLayout) rootView, refreshLayout,
          rvRenters);
    }
    // getResourceName resolves the id that failed the lookup to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
