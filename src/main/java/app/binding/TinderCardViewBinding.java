/*
 * Binds the tinder_cardview layout: a LinearLayout root containing a BLLinearLayout and a
 * FrameLayout, both found by id. bind checks those two children, then reuses the root as the
 * container field, so rootView and container are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.homemodule.R;
import com.noober.background.view.BLLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TinderCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout clContent;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final LinearLayout container;

  public TinderCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout clContent, @NonNull FrameLayout flBg,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flBg = flBg;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinderCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static TinderCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tinder_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinderCardViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_content;
      BLLinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // If cl_content is present but fl_bg is absent, the exception names fl_bg; only the first
      // missing id is ever reported.
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      return new TinderCardViewBinding((LinearLayout) rootView, clContent, flBg, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
