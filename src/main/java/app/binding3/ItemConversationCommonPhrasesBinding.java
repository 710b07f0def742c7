/*
 * Binds the item_conversation_common_phrases layout, whose root is itself a BLTextView with no
 * child views to look up. bind casts the root once and stores it in both fields, so rootLayout and
 * rootAlias always refer to the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemConversationCommonPhrasesBinding implements ViewBinding {
  @NonNull
  public final BLTextView rootLayout;

  /**
   * Same object as rootLayout. Changing the text through either field changes the one view.
   */
  @NonNull
  public final BLTextView rootAlias;

  public ItemConversationCommonPhrasesBinding(@NonNull BLTextView rootLayout,
      @NonNull BLTextView rootAlias) {
    this.rootLayout = rootLayout;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemConversationCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching below keeps the returned view the text
    // root.
    View root = inflater.inflate(R.layout.item_conversation_common_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCommonPhrasesBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null at run time, so this check throws
    // with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a BLTextView.
    BLTextView rootAlias = (BLTextView) rootView;
    return new ItemConversationCommonPhrasesBinding((BLTextView) rootView, rootAlias);
  }
}
