/*
 * Wraps an item layout whose top-level element is itself a NoScrollRecyclerView, so the one view
 * is exposed both as rootView and as listView. bind performs no child lookup: it checks for null,
 * casts the root, and passes it twice to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.NoScrollRecyclerView;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;

public final class ItemInquiryInHouseListParentBinding implements ViewBinding {
  @NonNull
  public final NoScrollRecyclerView rootView;

  @NonNull
  public final NoScrollRecyclerView listView;

  public ItemInquiryInHouseListParentBinding(@NonNull NoScrollRecyclerView rootView,
      @NonNull NoScrollRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NoScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryInHouseListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryInHouseListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inquiry_in_house_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryInHouseListParentBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no child lookup, nothing else here would
    // reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not a NoScrollRecyclerView.
    NoScrollRecyclerView listView = (NoScrollRecyclerView) rootView;

    // Both fields receive the same object, so listView == rootView always holds for instances that
    // bind creates.
    return new ItemInquiryInHouseListParentBinding(listView, listView);
  }
}
