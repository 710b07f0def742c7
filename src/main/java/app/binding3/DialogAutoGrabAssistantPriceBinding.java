/*
 * Binds the dialog_auto_grab_assistant_price layout: a BLLinearLayout root holding a start-price
 * input, an end-price input and a confirm text. inflate creates the tree and passes its root to
 * bind. bind requires all three children, checking end price, then start price, then confirm, and
 * throws NullPointerException naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAutoGrabAssistantPriceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to BLLinearLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final BLLinearLayout rootLayout;

  /**
   * Bound from R.id.etEndPrice; startPriceInput comes from R.id.etStartPrice. The binding only
   * holds the inputs and does no parsing or range check on what is typed.
   */
  @NonNull
  public final BLEditText endPriceInput;

  @NonNull
  public final BLEditText startPriceInput;

  @NonNull
  public final TextView confirmText;

  public DialogAutoGrabAssistantPriceBinding(@NonNull BLLinearLayout rootLayout,
      @NonNull BLEditText endPriceInput, @NonNull BLEditText startPriceInput,
      @NonNull TextView confirmText) {
    this.rootLayout = rootLayout;
    this.endPriceInput = endPriceInput;
    this.startPriceInput = startPriceInput;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAutoGrabAssistantPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoGrabAssistantPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never attaches here, so bind always gets the
    // dialog's own root.
    View root = inflater.inflate(R.layout.dialog_auto_grab_assistant_price, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoGrabAssistantPriceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the error path. The id variable then names the missing
    // view.
    missingId: {
      id = R.id.etEndPrice;
      BLEditText endPriceInput = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (endPriceInput == null) {
        break missingId;
      }

      id = R.id.etStartPrice;
      BLEditText startPriceInput = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (startPriceInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // endPriceInput and startPriceInput share the BLEditText type, so swapping them in this call
      // would compile but exchange the two fields.
      return new DialogAutoGrabAssistantPriceBinding((BLLinearLayout) rootView, endPriceInput,
          startPriceInput, confirmText);
    }
    // Reports the full resource name of the id held at the break, e.g. the etStartPrice entry when
    // only that input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
