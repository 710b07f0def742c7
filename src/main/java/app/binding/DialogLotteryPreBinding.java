/*
 * Binds the dialog_lottery_pre layout, an image view and a BLTextSwitcher under a LinearLayout
 * root, to final fields. Inflation hands the root to bind, which finds ivPhoto and then
 * textSwitcher, and throws a NullPointerException naming whichever id is missing first. A root
 * that is not a LinearLayout fails the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.BLTextSwitcher;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLotteryPreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Must be a BLTextSwitcher; a plain TextSwitcher under the id textSwitcher would fail bind's
   * cast with ClassCastException.
   */
  @NonNull
  public final BLTextSwitcher textSwitcher;

  public DialogLotteryPreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull BLTextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, addView attaches the root, so
   * parent cannot be null in that case.
   */
  @NonNull
  public static DialogLotteryPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryPreBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      // The cast runs only after a non-null result, so a missing view takes the break path and a
      // view of the wrong type throws here.
      BLTextSwitcher textSwitcher = (BLTextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new DialogLotteryPreBinding((LinearLayout) rootView, ivPhoto, textSwitcher);
    }
    // id is still R.id.ivPhoto or R.id.textSwitcher, whichever lookup broke out, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
