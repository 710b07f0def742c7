/*
 * Binds the dialog_cluse_close_tips layout, a BLLinearLayout root with a confirm button, a reason
 * text and a title; inflate creates the tree and passes it to bind, which looks up the three
 * children and builds the binding only when all exist.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCluseCloseTipsBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Keeps the given views as final fields; the title is typed as MediumBoldTextView, so code can
   * use that type's own members without casting.
   */
  public DialogCluseCloseTipsBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btnConfirm, @NonNull TextView tvReason,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCluseCloseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCluseCloseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cluse_close_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCluseCloseTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Because id is set before each lookup, a missing tv_reason leaves id at R.id.tv_reason and
    // the thrown message names it; the lookups after it are skipped.
    missingId: {
      id = R.id.btn_confirm;
      BLTextView btnConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a BLLinearLayout, or this cast throws ClassCastException.
      return new DialogCluseCloseTipsBinding((BLLinearLayout) rootView, btnConfirm, tvReason,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
