/*
 * View binding for the message-and-button item layout. inflate creates the layout without
 * attaching it, adds it to the parent if asked, then bind looks up the three required children and
 * wraps them with the FrameLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.base.R;
import com.noober.background.view.BLTextView;

/**
 * 内容加按钮item
 */
public final class MsgAndBtnItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final BLTextView tvGo;

  @NonNull
  public final TextView tvUnread;

  public MsgAndBtnItemBinding(@NonNull FrameLayout root, @NonNull LinearLayout llBg,
      @NonNull BLTextView tvGo, @NonNull TextView tvUnread) {
    this.root = root;
    this.llBg = llBg;
    this.tvGo = tvGo;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgAndBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAndBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always receives the item's own
    // root, not the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rc_item_cgf_msg_and_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAndBtnItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view. That id is turned into its resource name for the exception. The return inside runs
    // only when all three views are found.
    missingId: {
      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tvGo;
      BLTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new MsgAndBtnItemBinding((FrameLayout) rootView, llBg, tvGo, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
