/*
 * Binds the dialog_vip_charge_discount layout, an image view and a text view under a FrameLayout
 * root, to final fields. Both inflate overloads route the new root through bind, which finds
 * ivPhoto and then tvContent. The first missing id is reported in a NullPointerException, and the
 * root is cast to FrameLayout only once both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVipChargeDiscountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the three references unchanged; it relies on bind for the non-null guarantee.
   */
  public DialogVipChargeDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipChargeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root joins parent through addView
   * when attachToParent is true, and that call throws if parent is null.
   */
  @NonNull
  public static DialogVipChargeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_charge_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView, so the ids ivPhoto and tvContent must belong to its descendants.
   */
  @NonNull
  public static DialogVipChargeDiscountBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException even though
      // both children were found.
      return new DialogVipChargeDiscountBinding((FrameLayout) rootView, ivPhoto, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
