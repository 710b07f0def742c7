/*
 * Binds the activity_order_grabbing_hall layout: a LinearLayout root holding a FrameLayout
 * container and a toolbar. The inflate methods create the tree and hand it to bind. bind checks
 * the container first and the toolbar second, then builds the holder from both together with the
 * cast root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderGrabbingHallBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BltToolbar toolbar;

  public OrderGrabbingHallBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGrabbingHallBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGrabbingHallBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends its layout parameters here. Adding to the parent is done below,
    // and only when requested.
    View root = inflater.inflate(R.layout.activity_order_grabbing_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGrabbingHallBinding2 bind(@NonNull View rootView) {
    int id;
    // If flContainer is missing, the toolbar is never searched for and the error names
    // flContainer. If only the toolbar is missing, the message names toolbar.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Otherwise this cast throws a ClassCastException
      // after both children have already been found.
      return new OrderGrabbingHallBinding2((LinearLayout) rootView, flContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
