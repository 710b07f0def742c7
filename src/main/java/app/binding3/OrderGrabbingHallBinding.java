/*
 * Connects the fragment_order_grabbing_hall layout to typed fields for a CheckBox, a RecyclerView,
 * a Space, two BLTextViews and a plain View under a LinearLayout root. inflate builds the tree and
 * passes the root to bind. bind looks up the six children in order, casting each to its field
 * type, and throws on the first missing one. A returned binding therefore has every field filled.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderGrabbingHallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final Space spaceButtonEnd;

  @NonNull
  public final BLTextView tvGoNextStep;

  @NonNull
  public final BLTextView tvJoinNowTips;

  /**
   * Declared as a plain View, so any view type with this id matches; bind needs no cast for it.
   */
  @NonNull
  public final View viewRule;

  public OrderGrabbingHallBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckBox,
      @NonNull RecyclerView rvOrders, @NonNull Space spaceButtonEnd,
      @NonNull BLTextView tvGoNextStep, @NonNull BLTextView tvJoinNowTips,
      @NonNull View viewRule) {
    // Stores the given references unchecked; bind is where their presence is enforced.
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.rvOrders = rvOrders;
    this.spaceButtonEnd = spaceButtonEnd;
    this.tvGoNextStep = tvGoNextStep;
    this.tvJoinNowTips = tvJoinNowTips;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGrabbingHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and its XML layout params not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGrabbingHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root rather than the parent;
    // attachment, when requested, is a separate addView call.
    View root = inflater.inflate(R.layout.fragment_order_grabbing_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGrabbingHallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order is cbCheckBox, rvOrders, spaceButtonEnd, tvGoNextStep, tvJoinNowTips, viewRule;
    // a break leaves id on the first one that was not found.
    missingId: {
      id = R.id.cbCheckBox;
      CheckBox cbCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.spaceButtonEnd;
      Space spaceButtonEnd = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceButtonEnd == null) {
        break missingId;
      }

      id = R.id.tvGoNextStep;
      BLTextView tvGoNextStep = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoNextStep == null) {
        break missingId;
      }

      id = R.id.tvJoinNowTips;
      BLTextView tvJoinNowTips = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNowTips == null) {
        break missingId;
      }

      id = R.id.viewRule;
      // No cast here, unlike the other lookups, because the field accepts any View.
      View viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type gives a ClassCastException
      // instead of the missing-view message.
      return new OrderGrabbingHallBinding((LinearLayout) rootView, cbCheckBox, rvOrders,
          spaceButtonEnd, tvGoNextStep, tvJoinNowTips, viewRule);
    }
    // Example: if spaceButtonEnd is missing but cbCheckBox and rvOrders exist, the message ends
    // with the full resource name of R.id.spaceButtonEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
