/*
 * Binds the weixin_item_grid layout, a LinearLayout root with an image and a title text view, to
 * final fields. bind looks up the image by ivStatusTag and then tvTitle, and throws a
 * NullPointerException naming the first one missing. The container field gets the root itself
 * rather than a looked-up child, so rootView and container always refer to the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeixinItemGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set in bind from rootView itself, so it needs no id of its own and can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order (rootView, ivStatus, container, tvTitle) differs from the field order.
   * Callers must pass the image second and the container third.
   */
  public WeixinItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivStatus = ivStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeixinItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeixinItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weixin_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeixinItemGridBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is named ivStatus, but the layout id is ivStatusTag.
      id = R.id.ivStatusTag;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Reuses the root as the container. A root that is not a LinearLayout throws
      // ClassCastException here, before tvTitle is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container receive the same object, the first cast here and the second cast
      // earlier.
      return new WeixinItemGridBinding((LinearLayout) rootView, ivStatus, container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
