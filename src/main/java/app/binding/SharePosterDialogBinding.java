/*
 * Gives typed access to the layout_share_poster_dialog views: a bottom ConstraintLayout, a
 * TinderStackLayout and two text views. Both inflate paths finish in bind. bind verifies the four
 * required children and builds the immutable binding, or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.homemodule.R;
import com.velnono.homemodule.view.TinderStackLayout;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePosterDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TinderStackLayout tinderView;

  @NonNull
  public final BLTextView tvShare;

  @NonNull
  public final BLTextView tvStore;

  public SharePosterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull TinderStackLayout tinderView,
      @NonNull BLTextView tvShare, @NonNull BLTextView tvStore) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.tinderView = tinderView;
    this.tvShare = tvShare;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned, then adds it to parent only when
   * asked; parent must be non-null in that case.
   */
  @NonNull
  public static SharePosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_poster_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cl_bottom, tinder_view, tv_share and tv_store in that order. The first null breaks
   * out with id still holding its value. For example, a missing tv_share gives a message ending in
   * id/tv_share, and tv_store is never looked up.
   */
  @NonNull
  public static SharePosterDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.tinder_view;
      TinderStackLayout tinderView = ViewBindings.findChildViewById(rootView, id);
      if (tinderView == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_store;
      BLTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a RelativeLayout root is required. Any other type
      // throws ClassCastException here, after the children were found.
      return new SharePosterDialogBinding((RelativeLayout) rootView, clBottom, tinderView, tvShare,
          tvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
