/*
 * View binding for the snackbar layout, whose root is itself a TSnackbar.SnackbarLayout, and no
 * child views are looked up. inflate creates the view unattached, optionally adds it to the
 * parent, then bind wraps it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnono.base.R;
import com.velnono.base.widget.snackbar.TSnackbar;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  public final TSnackbar.SnackbarLayout root;

  public SnackbarBinding(@NonNull TSnackbar.SnackbarLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TSnackbar.SnackbarLayout getRoot() {
    return root;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root fails here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Passing a view that is not a SnackbarLayout throws ClassCastException.
    return new SnackbarBinding((TSnackbar.SnackbarLayout) rootView);
  }
}
