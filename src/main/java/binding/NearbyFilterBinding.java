/*
 * Holds the inflated nearby_filter layout and its RecyclerView; instances are created only through
 * inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnono.base.R;

/** Binds nearby_filter: the list of distances. */
public final class NearbyFilterBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RecyclerView recyclerView;

  private NearbyFilterBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the root gets the parent's layout params without
    // being added. It is added by hand on the next line, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nearby_filter, parent, false);
    if (attachToParent) parent.addView(root);
    return new NearbyFilterBinding(root, root.findViewById(R.id.recyclerView));
  }
}
