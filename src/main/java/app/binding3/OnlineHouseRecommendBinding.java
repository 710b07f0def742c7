/*
 * Connects the activity_online_house_recommend layout to typed fields. The LinearLayout root holds
 * a ConstraintLayout toolbar with back and title views, a RecyclerView, and select-all and send
 * buttons. inflate builds the tree and passes the root to bind. bind looks up six children in a
 * fixed order and returns a binding only when all six exist. Otherwise it throws, naming the first
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnlineHouseRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHouses;

  /**
   * Typed as a ConstraintLayout, not a toolbar widget; bind casts the view found under
   * R.id.toolbar to that type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  public OnlineHouseRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectAll, @NonNull BLTextView btnSend, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvHouses, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    // Assigns the references as passed with no checks; only bind guarantees that each was found.
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.btnSend = btnSend;
    this.ivBack = ivBack;
    this.rvHouses = rvHouses;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineHouseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the XML root's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a given parent still supplies
    // layout params, and addView attaches the root only when requested.
    View root = inflater.inflate(R.layout.activity_online_house_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineHouseRecommendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups use the snake_case ids from the layout, while the fields use camelCase. A failed
    // lookup breaks out with id still set to the snake_case id.
    missingId: {
      id = R.id.btn_select_all;
      TextView btnSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_send;
      BLTextView btnSend = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_houses;
      RecyclerView rvHouses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast fails with a ClassCastException if the view under this id is not a
      // ConstraintLayout; that error differs from the missing-view exception.
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six children are found; the root is cast to LinearLayout.
      return new OnlineHouseRecommendBinding((LinearLayout) rootView, btnSelectAll, btnSend, ivBack,
          rvHouses, toolbar, tvTitle);
    }
    // Example: if iv_back is absent, id still holds R.id.iv_back, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
