/*
 * Binds the layout_my_renter_protocol_dialog layout and exposes its top background view,
 * agree-protocol text, title and subtitle as final fields under a ConstraintLayout root. The
 * inflate methods build the tree from the layout resource and always finish in bind. bind can also
 * be called on a tree that was inflated elsewhere. It looks up the four children in a fixed order
 * and creates the holder only after every lookup returns non-null.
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
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyRenterProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLView blTop;

  @NonNull
  public final BLTextView tvAgreeProtocol;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public MyRenterProtocolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView blTop, @NonNull BLTextView tvAgreeProtocol,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blTop = blTop;
    this.tvAgreeProtocol = tvAgreeProtocol;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRenterProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's own width and height attributes are not turned into
    // layout parameters for the root. Use the three-argument form when the target container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRenterProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps a single path for both cases. Either
    // way, bind receives the layout's own root view, not the parent.
    View root = inflater.inflate(R.layout.layout_my_renter_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRenterProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // Trace for a tree without tv_sub_title: blTop and tvAgreeProtocol are found, then id is set
    // to R.id.tv_sub_title and the lookup returns null. The break leaves id on that value, so the
    // exception reads "Missing required view with ID: " followed by the full name ending in
    // id/tv_sub_title.
    missingId: {
      id = R.id.blTop;
      BLView blTop = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (blTop == null) {
        break missingId;
      }

      id = R.id.tv_agree_protocol;
      BLTextView tvAgreeProtocol = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyRenterProtocolDialogBinding((ConstraintLayout) rootView, blTop, tvAgreeProtocol,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
