/*
 * Gives typed access to the children of the item_push_house_list layout under a ConstraintLayout
 * root: a barrier, a cover image and five text views. The inflate overloads create the views and
 * pass the root to bind. bind looks up the seven children in order and throws on the first missing
 * one; otherwise it builds the binding through the constructor. The resulting fields are final and
 * set only in the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPushHouseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout helper that positions other children; it draws nothing but is still
   * required, so bind throws if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Does no lookups or null checks; only the bind path guarantees that every argument was actually
   * found in the layout.
   */
  public ItemPushHouseListBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull ImageView ivCover, @NonNull TextView tvAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvDetail, @NonNull TextView tvPrice,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.ivCover = ivCover;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPushHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters; addView below
    // attaches when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_push_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushHouseListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order barrier, ivCover, tvAddress, tvDesc, tvDetail, tvPrice, tvTitle.
      // If both tvDesc and tvPrice were absent, only tvDesc would be named, because the block is
      // left at the first failure.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a different root fails with
      // ClassCastException rather than the missing-view message.
      return new ItemPushHouseListBinding((ConstraintLayout) rootView, barrier, ivCover, tvAddress,
          tvDesc, tvDetail, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
