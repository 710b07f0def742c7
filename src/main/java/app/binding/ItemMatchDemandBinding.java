/*
 * Wraps the item_match_demand layout, whose single view is a BLTextView acting as both root and
 * text view. The inflate overloads build it and call bind, which only checks for null and casts
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.homemodule.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemMatchDemandBinding implements ViewBinding {
  @NonNull
  public final BLTextView rootView;

  @NonNull
  public final BLTextView textView;

  public ItemMatchDemandBinding(@NonNull BLTextView rootView, @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; any attaching goes through addView on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_match_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDemandBinding bind(@NonNull View rootView) {
    // The root itself is the only view, so this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    BLTextView textView = (BLTextView) rootView;

    // textView and rootView reference the same BLTextView.
    return new ItemMatchDemandBinding(textView, textView);
  }
}
