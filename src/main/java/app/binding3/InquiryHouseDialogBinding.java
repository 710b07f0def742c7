/*
 * Binds item_inquiry_house_dialog, a ConstraintLayout root with two DottedViews, a LinearLayout
 * and three text views. inflate inflates the layout without attaching, optionally adds it to the
 * parent, and passes the root to bind. bind looks up six children in a fixed order and constructs
 * the binding only when every one is found. The constructor stores what it is given, so bind is
 * the path that ensures every field is a view present under the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.base.utils.DottedView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InquiryHouseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DottedView bottomDotted;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DottedView topDotted;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public InquiryHouseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DottedView bottomDotted, @NonNull LinearLayout llContent,
      @NonNull DottedView topDotted, @NonNull TextView tvContent, @NonNull BLTextView tvNumber,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.llContent = llContent;
    this.topDotted = topDotted;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryHouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryHouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than the parent, so bind
    // receives the view it casts.
    View root = inflater.inflate(R.layout.item_inquiry_house_dialog, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryHouseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order is bottomDotted, llContent, topDotted, tvContent, tvNumber, tvTitle. The
    // exception names the first absent one, so a layout missing both topDotted and tvTitle reports
    // topDotted.
    missingId: {
      id = R.id.bottomDotted;
      DottedView bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.topDotted;
      DottedView topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new InquiryHouseDialogBinding((ConstraintLayout) rootView, bottomDotted, llContent,
          topDotted, tvContent, tvNumber, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
