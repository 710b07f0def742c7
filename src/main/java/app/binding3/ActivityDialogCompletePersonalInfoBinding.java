/*
 * Binds the dialog_complete_personal_info layout and exposes its confirm control, nickname field,
 * avatar image and avatar label as typed final fields over a FrameLayout root. The one-argument
 * inflate delegates to the three-argument one. That overload inflates without attaching, adds the
 * view to parent if asked, then calls bind to resolve the children. bind also works on a view
 * inflated elsewhere, as long as that view contains the four ids.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityDialogCompletePersonalInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BLTextView confirmButton;

  @NonNull
  public final BLEditText nicknameEdit;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView avatarText;

  public ActivityDialogCompletePersonalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull BLTextView confirmButton, @NonNull BLEditText nicknameEdit,
      @NonNull ImageView avatarView, @NonNull TextView avatarText) {
    this.root = rootView;
    this.confirmButton = confirmButton;
    this.nicknameEdit = nicknameEdit;
    this.avatarView = avatarView;
    this.avatarText = avatarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDialogCompletePersonalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks only ids and view types, so any view tree with a FrameLayout root and these four
    // ids binds as well.
    View root = inflater.inflate(R.layout.dialog_complete_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogCompletePersonalInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // The checks run in the order btn_confirm, et_nickname, iv_avatar, tv_avatar; once an earlier
    // view is missing, the later ones are never searched.
    missingId: {
      id = R.id.btn_confirm;
      BLTextView confirmButton = (BLTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      BLEditText nicknameEdit = (BLEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView avatarText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      // All four children were found, so every field of the new binding is non-null as annotated.
      return new ActivityDialogCompletePersonalInfoBinding((FrameLayout) rootView, confirmButton,
          nicknameEdit, avatarView, avatarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle failures from bind must catch NullPointerException, since that is the
    // type thrown for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
