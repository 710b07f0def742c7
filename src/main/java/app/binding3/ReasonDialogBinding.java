/*
 * Connects the item_reason_dialog layout, a ConstraintLayout root holding a CheckBox, a
 * FrameLayout and a TextView, to typed fields. inflate builds the tree and passes its root to
 * bind. bind looks up the three children in a fixed order and returns a complete binding or
 * throws, naming the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReasonDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReason;

  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final TextView tvReason;

  public ReasonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbReason,
      @NonNull FrameLayout flCheckbox, @NonNull TextView tvReason) {
    // Keeps the references as given; nothing is checked here, so only bindings from bind are known
    // to have found every view.
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.flCheckbox = flCheckbox;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against one and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so inflate returns the layout root; when attachToParent is true,
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order is cbReason, flCheckbox, tvReason; each failed lookup breaks out with id still naming
    // the view that was searched for.
    missingId: {
      id = R.id.cbReason;
      CheckBox cbReason = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.flCheckbox;
      FrameLayout flCheckbox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckbox == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which raises a ClassCastException for any other root
      // type.
      return new ReasonDialogBinding((ConstraintLayout) rootView, cbReason, flCheckbox, tvReason);
    }
    // Example: if tvReason is absent, id holds R.id.tvReason, and its full package:type/entry name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
