/*
 * Binds the item_new_push_clue layout, whose BLConstraintLayout root holds an ImageView, two
 * TextViews and four BLTextViews. inflate creates the tree and hands it to bind. bind first takes
 * the root itself as rootContainer, then resolves the seven children in order. Because of this,
 * root and rootContainer always point to the same view. If a child is missing, bind throws and
 * names the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewPushClueBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout root;

  /**
   * The same object as root when built through bind, since the root view is passed for both
   * arguments.
   */
  @NonNull
  public final BLConstraintLayout rootContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final BLTextView tvGrab;

  @NonNull
  public final BLTextView tvMask;

  @NonNull
  public final TextView tvOrderPlace;

  @NonNull
  public final TextView tvPushId;

  @NonNull
  public final BLTextView tvRateType;

  @NonNull
  public final BLTextView tvTripTime;

  /**
   * Assigns the arguments directly without checks; only bind guarantees that rootView and
   * rootContainer are identical.
   */
  public ItemNewPushClueBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout rootContainer, @NonNull ImageView ivHeader,
      @NonNull BLTextView tvGrab, @NonNull BLTextView tvMask, @NonNull TextView tvOrderPlace,
      @NonNull TextView tvPushId, @NonNull BLTextView tvRateType, @NonNull BLTextView tvTripTime) {
    this.root = rootView;
    this.rootContainer = rootContainer;
    this.ivHeader = ivHeader;
    this.tvGrab = tvGrab;
    this.tvMask = tvMask;
    this.tvOrderPlace = tvOrderPlace;
    this.tvPushId = tvPushId;
    this.tvRateType = tvRateType;
    this.tvTripTime = tvTripTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewPushClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPushClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the root given to bind is the
    // BLConstraintLayout itself.
    View root = inflater.inflate(R.layout.item_new_push_clue, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPushClueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Taken directly from rootView before any id is set. It never triggers a break, but a root
      // of another type throws ClassCastException here.
      BLConstraintLayout rootContainer = (BLConstraintLayout) rootView;

      // The first assignment to id; every later break follows an assignment, so the failing id is
      // always known after the block.
      id = R.id.ivHeader;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      BLTextView tvGrab = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrab == null) {
        break missingId;
      }

      id = R.id.tvMask;
      BLTextView tvMask = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tvOrderPlace;
      TextView tvOrderPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlace == null) {
        break missingId;
      }

      id = R.id.tvPushId;
      TextView tvPushId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      id = R.id.tvRateType;
      // tvRateType and tvTripTime are BLTextViews, while tvOrderPlace and tvPushId are plain
      // TextViews; each cast must match the view type used in the layout.
      BLTextView tvRateType = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateType == null) {
        break missingId;
      }

      id = R.id.tvTripTime;
      BLTextView tvTripTime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      // rootContainer is passed twice, as the root and as its own field.
      return new ItemNewPushClueBinding(rootContainer, rootContainer, ivHeader,
          tvGrab, tvMask, tvOrderPlace, tvPushId, tvRateType, tvTripTime);
    }
    // Reached only via break. For example, if tvMask is absent, the message names R.id.tvMask's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
