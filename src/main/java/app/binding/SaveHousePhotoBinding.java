/*
 * Binds the activity_save_house_photo layout to typed fields: a toolbar, a photo RecyclerView, a
 * LinearLayout and five text views of the same widget type. inflate creates the view tree and
 * delegates to bind. bind finds the eight required children by id and passes them with the root to
 * the constructor. Every field is final and set once, and a missing child makes bind throw rather
 * than return.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltTextView;
import com.velnono.base.widget.BltToolbar;
import com.velnono.homemodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaveHousePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BltTextView btvSave;

  @NonNull
  public final BltTextView btvSaveHousePhotos;

  @NonNull
  public final BltTextView btvSaveHousePhotosAndCommunityPhotos;

  @NonNull
  public final BltTextView btvSaveHousePhotosAndCommunityPhotosAndVideo;

  @NonNull
  public final BltTextView btvSaveHousePhotosAndVideo;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Assigns the nine views as given; there is no null or type check here, so the annotations are
   * the only guard.
   */
  public SaveHousePhotoBinding(@NonNull LinearLayout rootView, @NonNull BltTextView btvSave,
      @NonNull BltTextView btvSaveHousePhotos,
      @NonNull BltTextView btvSaveHousePhotosAndCommunityPhotos,
      @NonNull BltTextView btvSaveHousePhotosAndCommunityPhotosAndVideo,
      @NonNull BltTextView btvSaveHousePhotosAndVideo, @NonNull LinearLayout llChoice,
      @NonNull RecyclerView rvPhotos, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.btvSave = btvSave;
    this.btvSaveHousePhotos = btvSaveHousePhotos;
    this.btvSaveHousePhotosAndCommunityPhotos = btvSaveHousePhotosAndCommunityPhotos;
    this.btvSaveHousePhotosAndCommunityPhotosAndVideo = btvSaveHousePhotosAndCommunityPhotosAndVideo;
    this.btvSaveHousePhotosAndVideo = btvSaveHousePhotosAndVideo;
    this.llChoice = llChoice;
    this.rvPhotos = rvPhotos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; root layout_ attributes from the XML are
   * dropped because no parent supplies LayoutParams.
   */
  @NonNull
  public static SaveHousePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveHousePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root. With attachToParent true
    // the root is added to parent afterwards, and a null parent then throws on addView.
    View root = inflater.inflate(R.layout.activity_save_house_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first miss, so when several views are
   * absent only the earliest in this sequence is reported.
   */
  @NonNull
  public static SaveHousePhotoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      // The btvSave field is filled from the view whose id is bltSave, so the field name and the
      // layout id differ; matching is by id only.
      id = R.id.bltSave;
      BltTextView btvSave = ViewBindings.findChildViewById(rootView, id);
      if (btvSave == null) {
        break missingId;
      }

      id = R.id.btvSaveHousePhotos;
      BltTextView btvSaveHousePhotos = ViewBindings.findChildViewById(rootView, id);
      if (btvSaveHousePhotos == null) {
        break missingId;
      }

      id = R.id.btvSaveHousePhotosAndCommunityPhotos;
      BltTextView btvSaveHousePhotosAndCommunityPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btvSaveHousePhotosAndCommunityPhotos == null) {
        break missingId;
      }

      id = R.id.btvSaveHousePhotosAndCommunityPhotosAndVideo;
      BltTextView btvSaveHousePhotosAndCommunityPhotosAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (btvSaveHousePhotosAndCommunityPhotosAndVideo == null) {
        break missingId;
      }

      id = R.id.btvSaveHousePhotosAndVideo;
      BltTextView btvSaveHousePhotosAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (btvSaveHousePhotosAndVideo == null) {
        break missingId;
      }

      id = R.id.llChoice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      // The toolbar field reads id tool_bar; renaming the field does not change which view is
      // found.
      id = R.id.tool_bar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast to LinearLayout can still
      // throw ClassCastException if the layout root has a different type.
      return new SaveHousePhotoBinding((LinearLayout) rootView, btvSave, btvSaveHousePhotos,
          btvSaveHousePhotosAndCommunityPhotos, btvSaveHousePhotosAndCommunityPhotosAndVideo,
          btvSaveHousePhotosAndVideo, llChoice, rvPhotos, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
