/*
 * Holds typed references to the views of the dialog_before_buy_vip layout, so callers do not need
 * their own findViewById calls. Both inflate overloads pass control to bind. bind looks up ten
 * child views by id and hands them, with the root, to the constructor. bind can also be called
 * directly on a view that was inflated elsewhere. Every field is final and set once, so a binding
 * always refers to the tree it was built from. If the layout lacks any required id, bind throws
 * instead of returning a binding with null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.IconTextView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.user.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final, so callers read widgets directly and cannot swap them after
 * construction.
 */
public final class DialogBeforeBuyVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final BLLinearLayout llCity;

  @NonNull
  public final BLLinearLayout llCoupon;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final IconTextView tvCity;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final IconTextView tvCouponTips2;

  @NonNull
  public final TextView tvCtityTips;

  @NonNull
  public final MediumBoldTextView tvPayTitle;

  /**
   * Stores the references exactly as given, without any lookup or check. Only bind guarantees that
   * all of them come from the same inflated tree as rootView.
   */
  public DialogBeforeBuyVipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull BLLinearLayout llCity,
      @NonNull BLLinearLayout llCoupon, @NonNull MediumBoldTextView tvAmount,
      @NonNull IconTextView tvCity, @NonNull TextView tvCouponTips,
      @NonNull IconTextView tvCouponTips2, @NonNull TextView tvCtityTips,
      @NonNull MediumBoldTextView tvPayTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llCity = llCity;
    this.llCoupon = llCoupon;
    this.tvAmount = tvAmount;
    this.tvCity = tvCity;
    this.tvCouponTips = tvCouponTips;
    this.tvCouponTips2 = tvCouponTips2;
    this.tvCtityTips = tvCtityTips;
    this.tvPayTitle = tvPayTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the top-level FrameLayout of the inflated tree. The narrowed return type saves
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogBeforeBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeforeBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build the root's LayoutParams
    // from the parent's type. Attachment is left to the explicit addView below, so the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_before_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeforeBuyVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks straight to the throw below, and id still holds the id that failed.
    // For example, if btnCancel and btnConfirm are found but llCity is not, id equals R.id.llCity
    // at the break, and the lookups after it never run.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llCity;
      BLLinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      BLLinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MediumBoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCity;
      IconTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCouponTips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tvCouponTips2;
      IconTextView tvCouponTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips2 == null) {
        break missingId;
      }

      id = R.id.tvCtityTips;
      TextView tvCtityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCtityTips == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      MediumBoldTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The cast requires the layout's root to
      // be a FrameLayout and throws ClassCastException otherwise.
      return new DialogBeforeBuyVipBinding((FrameLayout) rootView, btnCancel, btnConfirm, llCity,
          llCoupon, tvAmount, tvCity, tvCouponTips, tvCouponTips2, tvCtityTips, tvPayTitle);
    }
    // getResourceName gives the fully qualified package:type/entry name of the failing id rather
    // than its raw integer, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
