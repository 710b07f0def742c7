/*
 * Holds typed references to the FAQ list layout's root, its list and its toolbar. Both inflate
 * overloads end in bind, and callers with an already inflated view can call bind directly. bind
 * looks up each child by ID and throws if one is absent, so a returned binding always has all
 * three references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseFaqListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BltToolbar toolbar;

  public HouseFaqListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own size attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params from parent. Attaching
    // is done separately below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_house_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFaqListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    // Lookups run in a fixed order, so if both views are absent the reported ID is rv.
    missingId: {
      id = R.id.rv;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the given root is not a LinearLayout.
      return new HouseFaqListBinding((LinearLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
