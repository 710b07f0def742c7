/*
 * Binds the dialog_lottery layout, a LotteryView, a TextSwitcher, a BLTextView and two TextViews
 * under a ConstraintLayout root, to final fields. Inflation feeds the root to bind, which looks up
 * lotteryView, textSwitcher, tvCustomerService, tvTips and tvTitle in turn. It throws a
 * NullPointerException for the first id that is absent, and builds the binding only when all five
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.homemodule.R;
import com.velnono.homemodule.widget.LotteryView;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the module's own LotteryView, so the layout must use that class under this id or bind's
   * cast fails.
   */
  @NonNull
  public final LotteryView lotteryView;

  /**
   * Plain TextSwitcher, unlike the BLTextSwitcher in the pre-lottery binding that shares the id
   * textSwitcher.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final BLTextView tvCustomerService;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its final field and does no validation.
   */
  public DialogLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LotteryView lotteryView, @NonNull TextSwitcher textSwitcher,
      @NonNull BLTextView tvCustomerService, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lotteryView = lotteryView;
    this.textSwitcher = textSwitcher;
    this.tvCustomerService = tvCustomerService;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView is what attaches the root, and it is called
   * only for a true attachToParent with a non-null parent.
   */
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the error names. For example, if tvTips and tvTitle are
   * both missing, tvTips is reported.
   */
  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lotteryView;
      LotteryView lotteryView = (LotteryView) ViewBindings.findChildViewById(rootView, id);
      if (lotteryView == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      BLTextView tvCustomerService = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type surfaces only after every child
      // lookup has passed.
      return new DialogLotteryBinding((ConstraintLayout) rootView, lotteryView, textSwitcher,
          tvCustomerService, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
