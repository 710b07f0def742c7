/*
 * Holds typed references to every view in the dialog_sign_certificate layout. The layout has a
 * LinearLayout root, three TextView buttons, and three BLEditText inputs, each paired with a
 * LinearLayout row and a TextView. It also has an ImageView, more TextViews and a
 * MediumBoldTextView title. The inflate overloads create the tree and pass it to bind. bind
 * resolves seventeen children one at a time and stops at the first absent one. Only when all are
 * found does it build the binding, so a returned binding never holds a null field.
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

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSignCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btClip;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Along with etGetRenterCommission and etSignPrice, this is a BLEditText; bind casts to that
   * type, so a plain EditText under this id would throw.
   */
  @NonNull
  public final BLEditText etGetLandlordCommission;

  @NonNull
  public final BLEditText etGetRenterCommission;

  @NonNull
  public final BLEditText etSignPrice;

  @NonNull
  public final ImageView ivPayScreenShot;

  /**
   * These three rows are separate views from the edit texts and labels with matching names; bind
   * looks each one up independently by its own id.
   */
  @NonNull
  public final LinearLayout llGetLandlordCommission;

  @NonNull
  public final LinearLayout llGetRenterCommission;

  @NonNull
  public final LinearLayout llSignPrice;

  @NonNull
  public final TextView tvDeliverAccount;

  @NonNull
  public final TextView tvGetLandlordCommission;

  @NonNull
  public final TextView tvGetRenterCommission;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPricePre;

  @NonNull
  public final TextView tvSignPrice;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Assigns the arguments directly, with no lookups or checks; passing views by hand skips the
   * validation that bind performs.
   */
  public DialogSignCertificateBinding(@NonNull LinearLayout root, @NonNull TextView btClip,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull BLEditText etGetLandlordCommission, @NonNull BLEditText etGetRenterCommission,
      @NonNull BLEditText etSignPrice, @NonNull ImageView ivPayScreenShot,
      @NonNull LinearLayout llGetLandlordCommission, @NonNull LinearLayout llGetRenterCommission,
      @NonNull LinearLayout llSignPrice, @NonNull TextView tvDeliverAccount,
      @NonNull TextView tvGetLandlordCommission, @NonNull TextView tvGetRenterCommission,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderPricePre,
      @NonNull TextView tvSignPrice, @NonNull MediumBoldTextView tvTitle) {
    this.root = root;
    this.btClip = btClip;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etGetLandlordCommission = etGetLandlordCommission;
    this.etGetRenterCommission = etGetRenterCommission;
    this.etSignPrice = etSignPrice;
    this.ivPayScreenShot = ivPayScreenShot;
    this.llGetLandlordCommission = llGetLandlordCommission;
    this.llGetRenterCommission = llGetRenterCommission;
    this.llSignPrice = llSignPrice;
    this.tvDeliverAccount = tvDeliverAccount;
    this.tvGetLandlordCommission = tvGetLandlordCommission;
    this.tvGetRenterCommission = tvGetRenterCommission;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPricePre = tvOrderPricePre;
    this.tvSignPrice = tvSignPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSignCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only shapes the layout params of the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_sign_certificate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignCertificateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every id assignment comes before its break, so once the block exits, id names exactly the
    // lookup that failed.
    missingId: {
      // The order of lookups decides which id is reported. For example, if both btClip and tvTitle
      // are absent, only btClip is named, because the lookup stops there.
      id = R.id.btClip;
      TextView btClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btClip == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etGetLandlordCommission;
      // The cast applies before the null test, so a view of the wrong type fails with
      // ClassCastException rather than reaching the missing-id path.
      BLEditText etGetLandlordCommission = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGetLandlordCommission == null) {
        break missingId;
      }

      id = R.id.etGetRenterCommission;
      BLEditText etGetRenterCommission = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGetRenterCommission == null) {
        break missingId;
      }

      id = R.id.etSignPrice;
      BLEditText etSignPrice = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSignPrice == null) {
        break missingId;
      }

      id = R.id.ivPayScreenShot;
      ImageView ivPayScreenShot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayScreenShot == null) {
        break missingId;
      }

      // The three row layouts are checked after all edit texts and the image. A missing row
      // therefore surfaces only if every earlier view was found.
      id = R.id.llGetLandlordCommission;
      LinearLayout llGetLandlordCommission = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGetLandlordCommission == null) {
        break missingId;
      }

      id = R.id.llGetRenterCommission;
      LinearLayout llGetRenterCommission = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGetRenterCommission == null) {
        break missingId;
      }

      id = R.id.llSignPrice;
      LinearLayout llSignPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSignPrice == null) {
        break missingId;
      }

      // The text-view lookups continue in field order; tvTitle, the MediumBoldTextView, is the
      // final one checked.
      id = R.id.tvDeliverAccount;
      TextView tvDeliverAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverAccount == null) {
        break missingId;
      }

      id = R.id.tvGetLandlordCommission;
      TextView tvGetLandlordCommission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetLandlordCommission == null) {
        break missingId;
      }

      id = R.id.tvGetRenterCommission;
      TextView tvGetRenterCommission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetRenterCommission == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPricePre;
      TextView tvOrderPricePre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPricePre == null) {
        break missingId;
      }

      id = R.id.tvSignPrice;
      TextView tvSignPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without any lookup, so it is never reported as missing; a
      // different root type throws here instead.
      return new DialogSignCertificateBinding((LinearLayout) rootView, btClip, btnCancel,
          btnConfirm, etGetLandlordCommission, etGetRenterCommission, etSignPrice, ivPayScreenShot,
          llGetLandlordCommission, llGetRenterCommission, llSignPrice, tvDeliverAccount,
          tvGetLandlordCommission, tvGetRenterCommission, tvOrderPrice, tvOrderPricePre,
          tvSignPrice, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
