/*
 * Holds typed references to fifteen children of the activity_join_elvalio layout, rooted at a
 * ConstraintLayout: two text inputs, a toolbar, a scroll container, several image views and text
 * views. Both inflate overloads inflate that layout and pass it to bind. bind resolves the
 * children by ID in a fixed order and constructs the binding only if every one is present. Several
 * fields have names that differ from their IDs, so the layout must declare the ID used in bind,
 * not the field name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.base.widget.IconTextView;
import com.velnono.base.widget.IconView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JoinUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as an ImageView, so the view with ID btn_submit must be an ImageView or subclass; a
   * different widget there would fail with ClassCastException in bind.
   */
  @NonNull
  public final ImageView btnSubmit;

  /**
   * Bound from et_nickname; editPhoneNumber likewise comes from et_phone_number.
   */
  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final IconView iconAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * Bound from iv_join_elvalio_free, and tvJoinFree comes from tv_join_elvalio_free, so renaming
   * either ID means updating bind, not just the field.
   */
  @NonNull
  public final ImageView ivJoinFree;

  @NonNull
  public final BLImageView ivWechatQrCode;

  @NonNull
  public final BLLinearLayout llAddWechat;

  /**
   * A required child like the others, not the root; bind casts the root itself to
   * ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final IconTextView tvAreas;

  @NonNull
  public final MediumBoldTextView tvJoinFree;

  @NonNull
  public final TextView tvRules;

  /**
   * Receives views in the same order bind finds them and performs no checks, so calling it
   * directly skips the missing-view guarantee bind provides.
   */
  public JoinUsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView btnSubmit,
      @NonNull EditText editNickname, @NonNull EditText editPhoneNumber,
      @NonNull FrameLayout flAvatar, @NonNull IconView iconAvatar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivJoinFree,
      @NonNull BLImageView ivWechatQrCode, @NonNull BLLinearLayout llAddWechat,
      @NonNull NestedScrollView nsv, @NonNull BltToolbar toolbar, @NonNull IconTextView tvAreas,
      @NonNull MediumBoldTextView tvJoinFree, @NonNull TextView tvRules) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.editNickname = editNickname;
    this.editPhoneNumber = editPhoneNumber;
    this.flAvatar = flAvatar;
    this.iconAvatar = iconAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBgTop = ivBgTop;
    this.ivJoinFree = ivJoinFree;
    this.ivWechatQrCode = ivWechatQrCode;
    this.llAddWechat = llAddWechat;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.tvAreas = tvAreas;
    this.tvJoinFree = tvJoinFree;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static JoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; the addView below
    // attaches when the flag is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_join_elvalio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinUsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The block is left at the first lookup that returns null, with id still set to that
      // lookup's ID. For example, if et_phone_number is absent, flAvatar and all later views are
      // never searched and the message names et_phone_number.
      id = R.id.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      IconView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_join_elvalio_free;
      ImageView ivJoinFree = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinFree == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qr_code;
      BLImageView ivWechatQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrCode == null) {
        break missingId;
      }

      id = R.id.ll_add_wechat;
      BLLinearLayout llAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (llAddWechat == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_areas;
      IconTextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      id = R.id.tv_join_elvalio_free;
      MediumBoldTextView tvJoinFree = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFree == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new JoinUsBinding((ConstraintLayout) rootView, btnSubmit, editNickname,
          editPhoneNumber, flAvatar, iconAvatar, ivAvatar, ivBgTop, ivJoinFree,
          ivWechatQrCode, llAddWechat, nsv, toolbar, tvAreas, tvJoinFree, tvRules);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
