/*
 * Binding for one photo tile. bind() looks up its five required children in a fixed order: the
 * not-available label, the close and retry frames, the image and the progress bar. It wraps them
 * with the root cast to FrameLayout. The first child not found ends the search, and the rest are
 * not looked up.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvalio.baseui.R;

/**
 * Views of baseui_recyle_item_photo: one photo tile with its remove, retry, progress and not-available marks.
 */
public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNotAvailable;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flRetry;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pbLoad;

  private PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNotAvailable, @NonNull FrameLayout flClose, @NonNull FrameLayout flRetry, @NonNull ImageView iv, @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.btnNotAvailable = btnNotAvailable;
    this.flClose = flClose;
    this.flRetry = flRetry;
    this.iv = iv;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Every view is required; a missing one names its id in the exception. */
  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names exactly the
    // missing view. For example, if fl_retry is absent, the exception names fl_retry even though
    // btn_not_available and fl_close were found.
    missingId: {
      id = R.id.btn_not_available;
      TextView btnNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAvailable == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_retry;
      FrameLayout flRetry = ViewBindings.findChildViewById(rootView, id);
      if (flRetry == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      // If the layout's root is anything other than a FrameLayout, this cast throws
      // ClassCastException.
      return new PhotoItemBinding((FrameLayout) rootView, btnNotAvailable, flClose, flRetry, iv, pbLoad);
    }
    // This is reached only through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
