/*
 * Binds the item_submit_inquiry_house layout under a ConstraintLayout root. It holds a check
 * image, a rounded image, commission and rent texts and a bold title. The inflate overloads create
 * the tree and pass it to bind. bind finds the five children in a fixed order, starting with the
 * check image and ending with the title, and builds the holder only when every one exists. A
 * missing child ends the call with an exception naming it.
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

import com.elvalio.baseui.widget.RoundedImageView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubmitInquiryHouseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public SubmitInquiryHouseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivImage,
      @NonNull TextView tvCommission, @NonNull TextView tvRent,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.tvCommission = tvCommission;
    this.tvRent = tvRent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitInquiryHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitInquiryHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater only uses it to build layout parameters, because attaching is
    // left to the addView call below. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_submit_inquiry_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitInquiryHouseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches under rootView and breaks on null. For example, if only tvRent
    // is missing, ivCheck, ivImage and tvCommission are found, and the error names tvRent.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The view with this id must be a RoundedImageView or a subclass. A plain ImageView here
      // would throw ClassCastException, not the missing-view error.
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView tvRent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout as the layout's top element. All five children
      // are already known to be non-null.
      return new SubmitInquiryHouseItemBinding((ConstraintLayout) rootView, ivCheck, ivImage,
          tvCommission, tvRent, tvTitle);
    }
    // getResourceName maps the id kept from the failed step to its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
