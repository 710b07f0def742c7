/*
 * Binds the dialog_write_no_deal_reason layout, whose BLLinearLayout root contains a BLEditText, a
 * RecyclerView and a BLTextView. inflate builds the tree and passes it to bind, which resolves the
 * three children in a fixed order before constructing the binding. A missing child ends bind with
 * an exception that names the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.tourists.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWriteNoDealReasonBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final BLEditText etNumberOfHouses;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Stores the given views unchecked; bind is the validated way to obtain an instance.
   */
  public DialogWriteNoDealReasonBinding(@NonNull BLLinearLayout root,
      @NonNull BLEditText etNumberOfHouses, @NonNull RecyclerView rvReason,
      @NonNull BLTextView tvSubmit) {
    this.root = root;
    this.etNumberOfHouses = etNumberOfHouses;
    this.rvReason = rvReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWriteNoDealReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteNoDealReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the root handed to bind is the BLLinearLayout
    // itself, as the final cast requires.
    View root = inflater.inflate(R.layout.dialog_write_no_deal_reason, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteNoDealReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.etNumberOfHouses;
      // The check stops at the first null. For example, if both rvReason and tvSubmit are absent,
      // only rvReason is named.
      BLEditText etNumberOfHouses = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfHouses == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is not searched for but cast, so its type must be BLLinearLayout or a
      // ClassCastException follows.
      return new DialogWriteNoDealReasonBinding((BLLinearLayout) rootView, etNumberOfHouses,
          rvReason, tvSubmit);
    }
    // Reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
