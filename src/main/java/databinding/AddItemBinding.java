/*
 * Binding for the add-photo tile. bind() looks up its one required child, the add icon, and builds
 * the binding around the given root, which must be a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvalio.baseui.R;

/**
 * Views of baseui_recyle_item_photo_add: the tile that adds photos or videos.
 */
public final class AddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private AddItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Every view is required; a missing one names its id in the exception. */
  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the one shared throw. Because id holds
    // the last id tried, the message names the missing view.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new AddItemBinding((FrameLayout) rootView, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
