/*
 * Wraps the activity_coupons_task layout, whose LinearLayout root holds a ConstraintLayout, an
 * ImageView, a RecyclerView and a BltToolbar. inflate creates the tree from
 * R.layout.activity_coupons_task and passes it to bind. bind resolves the four children by id in a
 * fixed order, then builds the binding. The order matters only for failures, because only the
 * first absent id is named.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCouponsTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Stores the given views as they are, with no lookup and no checking; bind is the path that
   * validates them.
   */
  public ActivityCouponsTaskBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvTask, @NonNull BltToolbar toolbar) {
    this.root = root;
    this.clContainer = clContainer;
    this.ivTop = ivTop;
    this.rvTask = rvTask;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCouponsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_coupons_task, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException, so a parent must be supplied
      // whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.clContainer;
      // Each cast assumes the view under that id has the stated type; a type mismatch throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to LinearLayout, so a layout with a different
      // root type fails here.
      return new ActivityCouponsTaskBinding((LinearLayout) rootView, clContainer, ivTop, rvTask,
          toolbar);
    }
    // Example: if rvTask is absent, id still equals R.id.rvTask, and its full resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
