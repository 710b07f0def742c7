/*
 * Binds the item_house_detail_photo layout, a FrameLayout holding an IconView and an ImageView.
 * inflate builds the tree and bind finds both children, throwing when either is absent, so callers
 * get an object whose two views are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.IconView;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHouseDetailPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView play;

  @NonNull
  public final ImageView photo;

  public ItemHouseDetailPhotoBinding(@NonNull FrameLayout rootView, @NonNull IconView play,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.play = play;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Field play comes from id iconPlay and photo from ivPhoto; iconPlay is checked first, so it
      // is the one reported when both are missing.
      id = R.id.iconPlay;
      IconView play = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is some other type.
      return new ItemHouseDetailPhotoBinding((FrameLayout) rootView, play, photo);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
