/*
 * Wraps the item_home_fragment_bottom_banner layout the same way: inflate builds the views and
 * passes the root to bind, which looks up one IconTextView and stores it with the FrameLayout
 * root. A failure to find the child ends in an exception rather than a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.IconTextView;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeFragmentBottomBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconTextView iconText;

  public ItemHomeFragmentBottomBannerBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextView iconText) {
    this.rootView = rootView;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fragment_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentBottomBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The field iconText is filled from the view whose id is text1, so renaming either side in
      // the layout means changing this lookup.
      id = R.id.text1;
      IconTextView iconText = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ItemHomeFragmentBottomBannerBinding((FrameLayout) rootView, iconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
