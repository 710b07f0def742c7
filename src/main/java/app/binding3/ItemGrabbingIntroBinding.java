/*
 * Binds the item_grabbing_intro layout and gives typed access to a NoScrollRecyclerView of items,
 * a MediumBoldTextView title and a BLTextView tip label. inflate creates the tree without
 * attaching and adds it to parent only when asked. It then calls bind, which resolves the three
 * children or throws, naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.base.widget.NoScrollRecyclerView;
import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;

public final class ItemGrabbingIntroBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NoScrollRecyclerView itemsView;

  /**
   * Found under the id text1. The lookup is scoped to rootView, so only a text1 inside this
   * layout's tree can match.
   */
  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final BLTextView tipsText;

  public ItemGrabbingIntroBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecyclerView itemsView, @NonNull MediumBoldTextView titleText,
      @NonNull BLTextView tipsText) {
    this.root = rootView;
    this.itemsView = itemsView;
    this.titleText = titleText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGrabbingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grabbing_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // rvItems is checked first, then text1, then tvTips; the id variable records whichever check
    // failed.
    missingId: {
      id = R.id.rvItems;
      NoScrollRecyclerView itemsView = (NoScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.text1;
      MediumBoldTextView titleText = (MediumBoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      BLTextView tipsText = (BLTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all three children are non-null here.
      return new ItemGrabbingIntroBinding((LinearLayout) rootView, itemsView, titleText, tipsText);
    }
    // The resource name, for example package:id/tvTips, replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
