/*
 * Binds a list item whose root is a BLConstraintLayout holding a check box, an image and four text
 * views. bind looks these six up by id and reuses the root as llPersonal, so llPersonal and
 * rootView refer to one view. The first id not found ends bind with a NullPointerException naming
 * it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfitRateBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLCheckBox cb;

  /**
   * Set from the root by bind, not by an id lookup, so it is never reported as missing.
   */
  @NonNull
  public final BLConstraintLayout llPersonal;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public ItemProfitRateBinding(@NonNull BLConstraintLayout rootView, @NonNull BLCheckBox cb,
      @NonNull BLConstraintLayout llPersonal, @NonNull ImageView ivPrimary,
      @NonNull TextView tvDesc, @NonNull BLTextView tvTag, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.llPersonal = llPersonal;
    this.ivPrimary = ivPrimary;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfitRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfitRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add on request below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profit_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb;
      // A view under id cb that is not a BLCheckBox throws ClassCastException at this assignment
      // instead of breaking to the missing-id path.
      BLCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // The cast comes after the cb lookup. With cb absent the error is the missing id; with cb
      // present and a root of the wrong type, this line throws ClassCastException before ivPrimary
      // is searched.
      BLConstraintLayout llPersonal = (BLConstraintLayout) rootView;

      id = R.id.ivPrimary;
      ImageView ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llPersonal; the second cast repeats one that
      // already succeeded.
      return new ItemProfitRateBinding((BLConstraintLayout) rootView, cb, llPersonal, ivPrimary,
          tvDesc, tvTag, tvTip, tvTitle);
    }
    // Only a break reaches here. getResourceName gives the full name of the id whose lookup
    // returned null, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
