/*
 * Binds the dialog_house_faq_vip layout, four BLTextView children and two plain TextView children
 * under a LinearLayout root, to final fields. Inflation hands the root to bind, which resolves
 * tvConfirm, tvContent, tvStarLevelTip, tvSubContent, tvTip and tvTitle in that order. The first
 * id it cannot find is named in a NullPointerException, and the root is cast to LinearLayout only
 * after all six are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.homemodule.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHouseFaqVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final BLTextView tvStarLevelTip;

  @NonNull
  public final BLTextView tvSubContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the six children in lookup order plus the root and keeps them unchanged in final fields.
   */
  public DialogHouseFaqVipBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvConfirm,
      @NonNull BLTextView tvContent, @NonNull BLTextView tvStarLevelTip,
      @NonNull BLTextView tvSubContent, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvStarLevelTip = tvStarLevelTip;
    this.tvSubContent = tvSubContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseFaqVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added by addView only when asked,
   * so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogHouseFaqVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_house_faq_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws one of two exceptions on a bad layout. A NullPointerException means an id was not found
   * under rootView. A ClassCastException means a view or the root exists but has a different type
   * than expected.
   */
  @NonNull
  public static DialogHouseFaqVipBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvConfirm;
      // A view with this id that is not a BLTextView fails this cast with ClassCastException
      // instead of taking the missing-view path.
      BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BLTextView tvContent = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStarLevelTip;
      BLTextView tvStarLevelTip = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarLevelTip == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      BLTextView tvSubContent = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // Only a TextView cast is applied here and for tvTitle, so any TextView subclass satisfies
      // these two lookups.
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHouseFaqVipBinding((LinearLayout) rootView, tvConfirm, tvContent,
          tvStarLevelTip, tvSubContent, tvTip, tvTitle);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
