/*
 * Binds activity_clues, a LinearLayout root holding one FragmentContainerView. Both inflate
 * overloads funnel into bind, which returns a binding only when that container is found and throws
 * otherwise.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CluesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView clues;

  public CluesBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView clues) {
    this.rootView = rootView;
    this.clues = clues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflate's return value as the layout root. Any attaching is done
    // just below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CluesBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing the block is left with its id.
    int id;
    missingId: {
      id = R.id.clues;
      FragmentContainerView clues = ViewBindings.findChildViewById(rootView, id);
      if (clues == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the lookup
      // has succeeded.
      return new CluesBinding((LinearLayout) rootView, clues);
    }
    // R.id.clues is the only id tried, so it is the name the exception always carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
