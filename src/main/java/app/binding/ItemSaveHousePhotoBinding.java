/*
 * Gives typed access to a photo item layout, item_save_house_photo, whose ConstraintLayout root
 * holds three ImageViews. The inflate overloads build the tree and pass it to bind, which looks up
 * each image by id before constructing the binding. getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSaveHousePhotoBinding implements ViewBinding {
  /**
   * Same object bind received; the item's top element must be a ConstraintLayout for the cast in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStatusTag;

  public ItemSaveHousePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull ImageView ivStatusTag) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.ivStatusTag = ivStatusTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveHousePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveHousePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a parent only supplies layout params, and attaching happens
    // below through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_save_house_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveHousePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup leaves the labeled block with id set to that view's id and skips the
    // constructor. Example: if ivPhoto and ivPlay are found but iv_status_tag is not, id is
    // R.id.iv_status_tag and the exception names it.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_status_tag;
      ImageView ivStatusTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      // Runs only after all three images were found.
      return new ItemSaveHousePhotoBinding((ConstraintLayout) rootView, ivPhoto, ivPlay,
          ivStatusTag);
    }
    // Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
