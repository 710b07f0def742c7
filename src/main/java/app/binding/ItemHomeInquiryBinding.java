/*
 * Binds the item_home_inquiry layout, whose ConstraintLayout root holds an avatar image, two
 * linear layouts and two text views. inflate creates the tree and bind resolves the five children
 * in a fixed order, stopping at the first one absent. The resulting object exposes all five as
 * non-null final fields, so code that fills the item needs no lookups of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.homemodule.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeInquiryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final BLLinearLayout chatLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final MediumBoldTextView nickname;

  public ItemHomeInquiryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout allLayout, @NonNull BLLinearLayout chatLayout,
      @NonNull TextView content, @NonNull MediumBoldTextView nickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.allLayout = allLayout;
    this.chatLayout = chatLayout;
    this.content = content;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the view
    // detached until the optional addView.
    View root = inflater.inflate(R.layout.item_home_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInquiryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still names the
    // view that was missing; for example, with ivAvatar present but llAll absent, the message
    // reports llAll.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Field allLayout maps to id llAll and chatLayout to llChat; the field names differ from the
      // ids.
      id = R.id.llAll;
      LinearLayout allLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.llChat;
      BLLinearLayout chatLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MediumBoldTextView nickname = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      return new ItemHomeInquiryBinding((ConstraintLayout) rootView, ivAvatar, allLayout,
          chatLayout, content, nickname);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
