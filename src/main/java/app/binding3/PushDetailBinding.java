/*
 * Inflates activity_push_detail and exposes its ConstraintLayout root along with a
 * BLConstraintLayout header block, an image, a RecyclerView, a toolbar, several text views and a
 * BLView. bind takes cl_root straight from the root view, then resolves eleven descendants by id
 * in constructor order. The first null lookup exits the labeled block and the method throws naming
 * that id; otherwise all views go to the constructor. The root therefore appears twice in the
 * binding, as rootView and as cl_root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.base.widget.BltToolbar;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public final class PushDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clTop;

  /**
   * Refers to the same object as rootView, since bind sets both from the one inflated root.
   */
  @NonNull
  public final ConstraintLayout cl_root;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final TextView tvCommissionRate;

  @NonNull
  public final TextView tvMeetAddress;

  @NonNull
  public final MediumBoldTextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvShowingsTime;

  @NonNull
  public final BLView view;

  /**
   * The parameter order differs from the field order: cl_root comes before clTop here, so
   * positional callers must follow this signature rather than the field list.
   */
  public PushDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl_root,
      @NonNull BLConstraintLayout clTop, @NonNull ImageView ivHeader, @NonNull RecyclerView rvHouse,
      @NonNull BltToolbar toolBar, @NonNull TextView tvCommissionRate,
      @NonNull TextView tvMeetAddress, @NonNull MediumBoldTextView tvNickname,
      @NonNull TextView tvPhone, @NonNull TextView tvPushTime, @NonNull TextView tvShowingsTime,
      @NonNull BLView view) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.cl_root = cl_root;
    this.ivHeader = ivHeader;
    this.rvHouse = rvHouse;
    this.toolBar = toolBar;
    this.tvCommissionRate = tvCommissionRate;
    this.tvMeetAddress = tvMeetAddress;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPushTime = tvPushTime;
    this.tvShowingsTime = tvShowingsTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked. The root is not looked up by id, because
      // findChildViewById searches only below it.
      ConstraintLayout cl_root = (ConstraintLayout) rootView;

      // Each lookup sets id first. For example, if the first seven lookups succeed and tvPhone is
      // absent, id is R.id.tvPhone at the break, and tvPushTime onward are never searched.
      id = R.id.clTop;
      BLConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvHouse;
      RecyclerView rvHouse = ViewBindings.findChildViewById(rootView, id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCommissionRate;
      TextView tvCommissionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRate == null) {
        break missingId;
      }

      id = R.id.tvMeetAddress;
      TextView tvMeetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetAddress == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MediumBoldTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tvShowingsTime;
      TextView tvShowingsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingsTime == null) {
        break missingId;
      }

      id = R.id.view;
      BLView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast repeats the one stored in cl_root, so both arguments refer to the same view.
      return new PushDetailBinding((ConstraintLayout) rootView, cl_root, clTop, ivHeader, rvHouse,
          toolBar, tvCommissionRate, tvMeetAddress, tvNickname, tvPhone, tvPushTime, tvShowingsTime,
          view);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
