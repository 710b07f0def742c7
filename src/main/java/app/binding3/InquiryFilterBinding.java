/*
 * Binds item_inquiry_filter, a ConstraintLayout root with a plain TextView and two BLTextViews.
 * Callers either go through an inflate overload, which passes the inflated root to bind, or call
 * bind on a root they already have. bind finds the three children in order and constructs the
 * binding only when all exist. Otherwise it throws with the name of the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InquiryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final BLTextView tvInstructs;

  @NonNull
  public final BLTextView tvTips;

  public InquiryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFilter,
      @NonNull BLTextView tvInstructs, @NonNull BLTextView tvTips) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
    this.tvInstructs = tvInstructs;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself. When a parent is given, the
    // root still gets that parent's layout params.
    View root = inflater.inflate(R.layout.item_inquiry_filter, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvInstructs;
      BLTextView tvInstructs = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructs == null) {
        break missingId;
      }

      id = R.id.tvTips;
      BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException once all
      // three children are found.
      return new InquiryFilterBinding((ConstraintLayout) rootView, tvFilter, tvInstructs, tvTips);
    }
    // If tvFilter and tvTips are both absent, id still holds tvFilter here, since the first break
    // ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
