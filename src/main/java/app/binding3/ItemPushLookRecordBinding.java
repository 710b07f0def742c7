/*
 * Connects the item_push_look_record layout to typed view fields. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up each required child by id, casts it to its
 * declared type and hands them all to the constructor. If any child is missing, bind throws
 * instead of returning a partly filled binding, so every field of a returned instance refers to a
 * found view. The root itself must be a BLLinearLayout, since bind casts it to that type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPushLookRecordBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvPushAddress;

  @NonNull
  public final TextView tvPushHouse;

  @NonNull
  public final TextView tvPushId;

  @NonNull
  public final TextView tvPushPhone;

  @NonNull
  public final TextView tvPushStatus;

  @NonNull
  public final TextView tvPushTime;

  public ItemPushLookRecordBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvPushAddress,
      @NonNull TextView tvPushHouse, @NonNull TextView tvPushId, @NonNull TextView tvPushPhone,
      @NonNull TextView tvPushStatus, @NonNull TextView tvPushTime) {
    // Stores the references as given and checks none of them; only the bind path guarantees that
    // each one was actually found in the layout.
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvPushAddress = tvPushAddress;
    this.tvPushHouse = tvPushHouse;
    this.tvPushId = tvPushId;
    this.tvPushPhone = tvPushPhone;
    this.tvPushStatus = tvPushStatus;
    this.tvPushTime = tvPushTime;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushLookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout params on the XML root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own root rather than
    // the parent. A non-null parent still supplies the layout params. Attaching, when asked for,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_push_look_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushLookRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // searching for; reaching the return means all seven children were found.
    missingId: {
      id = R.id.tvConfirm;
      BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPushAddress;
      TextView tvPushAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushAddress == null) {
        break missingId;
      }

      id = R.id.tvPushHouse;
      TextView tvPushHouse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushHouse == null) {
        break missingId;
      }

      id = R.id.tvPushId;
      TextView tvPushId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      id = R.id.tvPushPhone;
      TextView tvPushPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushPhone == null) {
        break missingId;
      }

      id = R.id.tvPushStatus;
      TextView tvPushStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView tvPushTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error below.
      return new ItemPushLookRecordBinding((BLLinearLayout) rootView, tvConfirm, tvPushAddress,
          tvPushHouse, tvPushId, tvPushPhone, tvPushStatus, tvPushTime);
    }
    // Example: if tvPushHouse is absent, id still holds R.id.tvPushHouse, and the message is
    // "Missing required view with ID: " followed by that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
