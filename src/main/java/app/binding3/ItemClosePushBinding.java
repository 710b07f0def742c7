/*
 * Binds the item_close_push layout: a ConstraintLayout root with a check image and a content text.
 * inflate builds the tree and bind looks up both children, throwing NullPointerException with the
 * resource name of the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemClosePushBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.ivCheck as a plain ImageView. This class only holds the view and keeps no
   * checked state of its own.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView closeContentText;

  public ItemClosePushBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView checkImage,
      @NonNull TextView closeContentText) {
    this.rootLayout = rootLayout;
    this.checkImage = checkImage;
    this.closeContentText = closeContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemClosePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClosePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done below, so bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.item_close_push, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClosePushBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, ivCheck then tvCloseContent. The first that returns null breaks out with id
    // naming it.
    missingId: {
      id = R.id.ivCheck;
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.tvCloseContent;
      TextView closeContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeContentText == null) {
        break missingId;
      }

      return new ItemClosePushBinding((ConstraintLayout) rootView, checkImage, closeContentText);
    }
    // Reports the full resource name of the missing id, e.g. the tvCloseContent entry when only
    // that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
