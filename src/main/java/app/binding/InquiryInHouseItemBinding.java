/*
 * Binds an inquiry list row: a BLLinearLayout root with a BLTextView, an avatar ImageView, a
 * TextView and a MediumBoldTextView nickname. Inflation feeds bind, which resolves the four IDs in
 * order. It either returns a binding with every reference set or throws, naming the first ID it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.homemodule.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InquiryInHouseItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  /**
   * Found by ID button1 and cast to BLTextView, so the view with that ID in the layout must be a
   * BLTextView.
   */
  @NonNull
  public final BLTextView button;

  @NonNull
  public final ImageView avatar;

  /**
   * Found by ID text1. Any TextView subclass with that ID passes the cast.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final MediumBoldTextView nickname;

  public InquiryInHouseItemBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView button,
      @NonNull ImageView avatar, @NonNull TextView text, @NonNull MediumBoldTextView nickname) {
    this.rootView = rootView;
    this.button = button;
    this.avatar = avatar;
    this.text = text;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryInHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryInHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_inquiry_in_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryInHouseItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    // The order button1, ivAvatar, text1, tvNickname decides which ID is reported. With ivAvatar
    // and tvNickname both absent, the message names ivAvatar.
    missingId: {
      id = R.id.button1;
      BLTextView button = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MediumBoldTextView nickname = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Requires the root to be a BLLinearLayout, otherwise the cast throws ClassCastException.
      return new InquiryInHouseItemBinding((BLLinearLayout) rootView, button, avatar, text,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
