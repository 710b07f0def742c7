/*
 * Binds the dialog_house_detail_key_location layout, an image view and a text view under a
 * BLLinearLayout root, to final fields. Both inflate overloads end in bind, which finds ivPhoto
 * and then tvKeyLocation. A missing one leads to a NullPointerException naming its resource id,
 * and a root of another type fails the closing cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.homemodule.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHouseDetailKeyLocationBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvKeyLocation;

  /**
   * Stores the root and both children as given; the non-null promise rests on bind having found
   * each view.
   */
  public DialogHouseDetailKeyLocationBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvKeyLocation) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvKeyLocation = tvKeyLocation;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseDetailKeyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so bind always receives the root
   * that was just created. A true attachToParent with a null parent throws.
   */
  @NonNull
  public static DialogHouseDetailKeyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_house_detail_key_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ivPhoto present but tvKeyLocation absent, the first check passes, id becomes
   * R.id.tvKeyLocation, the second break fires, and the exception reports that name.
   */
  @NonNull
  public static DialogHouseDetailKeyLocationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvKeyLocation;
      TextView tvKeyLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyLocation == null) {
        break missingId;
      }

      // Casting last means a non-BLLinearLayout root is detected only once both children exist.
      return new DialogHouseDetailKeyLocationBinding((BLLinearLayout) rootView, ivPhoto,
          tvKeyLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
