/*
 * Binds a small item layout with a FrameLayout root holding an icon, a text view and a divider.
 * inflate builds the tree and calls bind, which fetches the three children by id in that order.
 * bind fails with a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 支付方式 item
 */
public final class ItemPayActivityChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Found under the id text1, not text, so renaming this field does not change the id that bind
   * searches for.
   */
  @NonNull
  public final TextView text;

  /**
   * Typed as plain View, so whatever widget class carries the viewDivider id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View viewDivider;

  public ItemPayActivityChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; attachToParent true needs a non-null parent
    // for the add below.
    View root = inflater.inflate(R.layout.item_pay_activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayActivityChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException after all
      // three lookups have succeeded.
      return new ItemPayActivityChannelBinding((FrameLayout) rootView, icon, text, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
