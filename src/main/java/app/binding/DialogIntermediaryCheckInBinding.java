/*
 * Binds the dialog_intermediary_check_in layout to final fields: a BltTextView, an image, a
 * LinearLayout and two text views under a BLConstraintLayout root. Each inflate path passes its
 * root to bind, which looks up btv_check_in, ivBgTop, ll_desc, tvSubTitle and tvTitle in order. A
 * missing view raises a NullPointerException naming its id, and success ends in a cast of the root
 * and the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.BltTextView;
import com.velnono.homemodule.R;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogIntermediaryCheckInBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Typed as BltTextView, a different class from the BLTextView used elsewhere, so bind's cast
   * demands this exact type or a subclass.
   */
  @NonNull
  public final BltTextView btvCheckIn;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the references exactly as bind passes them; nothing is copied or checked.
   */
  public DialogIntermediaryCheckInBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BltTextView btvCheckIn, @NonNull ImageView ivBgTop, @NonNull LinearLayout llDesc,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCheckIn = btvCheckIn;
    this.ivBgTop = ivBgTop;
    this.llDesc = llDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntermediaryCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent contributes layout params to the inflated root, and it receives the root only through
   * addView when attachToParent is true. A null parent with true therefore throws.
   */
  @NonNull
  public static DialogIntermediaryCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_intermediary_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix snake_case and camelCase, such as btv_check_in and ll_desc beside ivBgTop, and
   * each must match the layout exactly as written.
   */
  @NonNull
  public static DialogIntermediaryCheckInBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when several views are missing, btv_check_in is the one reported if it
      // is among them.
      id = R.id.btv_check_in;
      BltTextView btvCheckIn = (BltTextView) ViewBindings.findChildViewById(rootView, id);
      if (btvCheckIn == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout only after all five children are found.
      return new DialogIntermediaryCheckInBinding((BLConstraintLayout) rootView, btvCheckIn,
          ivBgTop, llDesc, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
