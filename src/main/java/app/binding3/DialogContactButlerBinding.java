/*
 * Binds the dialog_contact_butler layout, which has eight required children: a RoundedImageView
 * cover, cancel and confirm labels, an AlignFlexibleTextView message, nature, title and subtitle
 * labels, and a LinearLayout under ll_double_buttons. inflate produces the view tree, and bind
 * walks the ids in declaration order. bind returns a fully populated binding only when it finds
 * every child. The fields are public and final, so callers can use the views directly but cannot
 * swap them after construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.widget.AlignFlexibleTextView;
import com.elvalio.baseui.widget.RoundedImageView;
import com.velnono.tourists.R;

public final class DialogContactButlerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final AlignFlexibleTextView messageText;

  @NonNull
  public final TextView natureText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up as ll_double_buttons; this is a separate child inside the root, not the root
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView subTitleText;

  public DialogContactButlerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull AlignFlexibleTextView messageText,
      @NonNull TextView natureText, @NonNull TextView titleText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView subTitleText) {
    this.root = rootView;
    this.coverImage = coverImage;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.natureText = natureText;
    this.titleText = titleText;
    this.buttonLayout = buttonLayout;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContactButlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactButlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because addView below attaches
    // the view once inflation is done.
    View root = inflater.inflate(R.layout.dialog_contact_butler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactButlerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // The first six ids carry the baseui_dialog_ prefix and the last two do not. All are searched
    // beneath rootView, and the block exits at the first null.
    missingId: {
      id = R.id.baseui_dialog_iv_cover;
      RoundedImageView coverImage = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_cancel;
      TextView cancelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_confirm;
      TextView confirmText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_message;
      AlignFlexibleTextView messageText = (AlignFlexibleTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_nature;
      TextView natureText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (natureText == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants, so the root
      // itself cannot satisfy this lookup.
      id = R.id.ll_double_buttons;
      LinearLayout buttonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // Reached only after eight successful lookups; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogContactButlerBinding((LinearLayout) rootView, coverImage, cancelText,
          confirmText, messageText, natureText, titleText, buttonLayout, subTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks tv_sub_title but has the other seven ids fails here with a
    // message ending in tv_sub_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
