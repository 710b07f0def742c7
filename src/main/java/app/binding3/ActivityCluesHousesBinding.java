/*
 * Wraps the activity_clues_houses layout: a FrameLayout root holding a ComposeView and a
 * DragFloatActionButton, each exposed as a final field. Both inflate overloads funnel into bind,
 * which resolves the two children by id and either builds the binding or throws. Callers place
 * getRoot() in the window and then use the fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.view.DragFloatActionButton;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCluesHousesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DragFloatActionButton dragFloatButton;

  public ActivityCluesHousesBinding(@NonNull FrameLayout root,
      @NonNull ComposeView composeView, @NonNull DragFloatActionButton dragFloatButton) {
    this.root = root;
    this.composeView = composeView;
    this.dragFloatButton = dragFloatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCluesHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCluesHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself (false); a non-null parent only supplies layout params,
    // and any attaching happens below so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_clues_houses, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument inflate always passes
      // false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCluesHousesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before every break, so after the block it always holds the id whose lookup came
    // back null.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dragFloatButton;
      DragFloatActionButton dragFloatButton = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (dragFloatButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException instead of
      // the missing-view error.
      return new ActivityCluesHousesBinding((FrameLayout) rootView, composeView, dragFloatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
