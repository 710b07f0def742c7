/*
 * Binds the dialog_buy_vip_select_city layout, whose BLLinearLayout root holds one required
 * NoScrollRecyclerView. Both inflate overloads end in bind. bind finds that list by id and wraps
 * it together with the root. If the list is missing, bind throws an exception that names the id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.NoScrollRecyclerView;
import com.velnono.user.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBuyVipSelectCityBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final NoScrollRecyclerView rvCitys;

  public DialogBuyVipSelectCityBinding(@NonNull BLLinearLayout rootView,
      @NonNull NoScrollRecyclerView rvCitys) {
    this.rootView = rootView;
    this.rvCitys = rvCitys;
  }

  @NonNull
  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here. The view is attached only through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_vip_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipSelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCitys;
      NoScrollRecyclerView rvCitys = ViewBindings.findChildViewById(rootView, id);
      if (rvCitys == null) {
        break missingId;
      }

      // With a single required child, the labeled block has only one exit. The cast requires the
      // inflated root to be a BLLinearLayout.
      return new DialogBuyVipSelectCityBinding((BLLinearLayout) rootView, rvCitys);
    }
    // Builds the exception message from the id's full resource name, so it names the list rather
    // than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
