/*
 * Holds typed references to the views of dialog_conversation_add_wechat: a ConstraintLayout root
 * with a text button, a close icon, two images, a content layout and a Space. Callers either
 * inflate the layout through an inflate overload or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each child by id and only then calls the constructor. If any
 * child is missing, bind throws instead of returning a partly filled binding, so every field of a
 * returned instance refers to a view found under the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.base.widget.IconView;
import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddWechatDialogBinding implements ViewBinding {
  /**
   * The layout root, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnAddWechat;

  @NonNull
  public final IconView iconClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWechatQrCode;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final Space spaceIconCenter;

  public AddWechatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnAddWechat, @NonNull IconView iconClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivWechatQrCode, @NonNull BLLinearLayout llContent,
      @NonNull Space spaceIconCenter) {
    this.rootView = rootView;
    this.btnAddWechat = btnAddWechat;
    this.iconClose = iconClose;
    this.ivIcon = ivIcon;
    this.ivWechatQrCode = ivWechatQrCode;
    this.llContent = llContent;
    this.spaceIconCenter = spaceIconCenter;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static AddWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_conversation_add_wechat, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWechatDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Returning from inside the labelled block skips the code after it, so that code runs only
    // after a break.
    missingId: {
      id = R.id.btn_add_wechat;
      BLTextView btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      id = R.id.iconClose;
      IconView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qr_code;
      ImageView ivWechatQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.space_icon_center;
      Space spaceIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceIconCenter == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException, but only after all six lookups succeed.
      return new AddWechatDialogBinding((ConstraintLayout) rootView, btnAddWechat, iconClose,
          ivIcon, ivWechatQrCode, llContent, spaceIconCenter);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
