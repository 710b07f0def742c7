/*
 * Binds the house_poster_part_qrcode layout, a ConstraintLayout holding an ImageView and two
 * TextViews. inflate builds the views and hands the root to bind, which resolves them in order and
 * throws at the first missing id, so every field of a returned object is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterPartQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTip;

  public PosterPartQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull TextView tvMobile, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvMobile = tvMobile;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterPartQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterPartQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.house_poster_part_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterPartQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order is iv_qrcode, tv_mobile, tv_tip; if iv_qrcode exists but tv_mobile does not, id
    // still holds tv_mobile at the break and the message names it.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new PosterPartQrcodeBinding((ConstraintLayout) rootView, ivQrcode, tvMobile, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
