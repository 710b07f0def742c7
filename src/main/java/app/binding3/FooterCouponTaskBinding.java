/*
 * Wraps the footer_couponse_task layout, which has only a FrameLayout root and no named children.
 * inflate creates the view, and bind simply wraps it after a null check.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;

public final class FooterCouponTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public FooterCouponTaskBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterCouponTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCouponTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; this call inflates exactly that
    // resource.
    View root = inflater.inflate(R.layout.footer_couponse_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCouponTaskBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null test is the only check bind makes, and there is no
    // missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
    return new FooterCouponTaskBinding((FrameLayout) rootView);
  }
}
