/*
 * Wraps the header_new_push_clue layout under a LinearLayout root, so calling code can fill its
 * banner, grab list and count texts through typed fields. inflate produces the tree. bind then
 * looks up thirteen required children in alphabetical id order and either returns a binding
 * holding all of them or throws NullPointerException naming the first absent id. Ids come in
 * matching pairs such as llSignMoney and tvSignMoney; each is a separate field, and the binding
 * does not tie the two together.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderNewPushClueBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a different root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from R.id.banner and declared as a plain ImageView, so any ImageView subclass in the
   * layout passes the cast.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout advanceGrabTimeLayout;

  @NonNull
  public final BLLinearLayout grabLayout;

  /**
   * Bound from R.id.llHead, but typed as BLConstraintLayout. The cast follows the declared type,
   * not the ll prefix of the id.
   */
  @NonNull
  public final BLConstraintLayout headLayout;

  /**
   * Bound from R.id.llLookAccount. The text beside it in the fields is lookAmountText from
   * R.id.tvLookAmount, so these two ids do not share a suffix.
   */
  @NonNull
  public final LinearLayout lookAccountLayout;

  @NonNull
  public final LinearLayout signMoneyLayout;

  @NonNull
  public final LinearLayout signNumLayout;

  /**
   * Bound from R.id.rvGrab; this class attaches no adapter.
   */
  @NonNull
  public final RecyclerView grabRecycler;

  @NonNull
  public final TextView advanceGrabTimeText;

  @NonNull
  public final TextView lookAmountText;

  /**
   * Bound from R.id.tvPushCount as the project's MediumBoldTextView; the cast fails if the layout
   * uses a plain TextView there.
   */
  @NonNull
  public final MediumBoldTextView pushCountText;

  @NonNull
  public final TextView signMoneyText;

  @NonNull
  public final TextView signNumText;

  public HeaderNewPushClueBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView bannerImage, @NonNull LinearLayout advanceGrabTimeLayout,
      @NonNull BLLinearLayout grabLayout, @NonNull BLConstraintLayout headLayout,
      @NonNull LinearLayout lookAccountLayout, @NonNull LinearLayout signMoneyLayout,
      @NonNull LinearLayout signNumLayout, @NonNull RecyclerView grabRecycler,
      @NonNull TextView advanceGrabTimeText, @NonNull TextView lookAmountText,
      @NonNull MediumBoldTextView pushCountText, @NonNull TextView signMoneyText,
      @NonNull TextView signNumText) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.advanceGrabTimeLayout = advanceGrabTimeLayout;
    this.grabLayout = grabLayout;
    this.headLayout = headLayout;
    this.lookAccountLayout = lookAccountLayout;
    this.signMoneyLayout = signMoneyLayout;
    this.signNumLayout = signNumLayout;
    this.grabRecycler = grabRecycler;
    this.advanceGrabTimeText = advanceGrabTimeText;
    this.lookAmountText = lookAmountText;
    this.pushCountText = pushCountText;
    this.signMoneyText = signMoneyText;
    this.signNumText = signNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderNewPushClueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewPushClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so the returned view is
    // always the header root.
    View root = inflater.inflate(R.layout.header_new_push_clue, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewPushClueBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failing view when control breaks out.
    int id;
    // Only a run in which all thirteen lookups succeed reaches the return inside this block.
    missingId: {
      id = R.id.banner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.llAdvanceGrabTime;
      LinearLayout advanceGrabTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (advanceGrabTimeLayout == null) {
        break missingId;
      }

      id = R.id.llGrab;
      BLLinearLayout grabLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (grabLayout == null) {
        break missingId;
      }

      id = R.id.llHead;
      // The cast must match the declared BLConstraintLayout type even though the id starts with
      // ll.
      BLConstraintLayout headLayout = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.llLookAccount;
      LinearLayout lookAccountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lookAccountLayout == null) {
        break missingId;
      }

      id = R.id.llSignMoney;
      LinearLayout signMoneyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signMoneyLayout == null) {
        break missingId;
      }

      id = R.id.llSignNum;
      LinearLayout signNumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signNumLayout == null) {
        break missingId;
      }

      id = R.id.rvGrab;
      RecyclerView grabRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grabRecycler == null) {
        break missingId;
      }

      id = R.id.tvAdvanceGrabTime;
      TextView advanceGrabTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advanceGrabTimeText == null) {
        break missingId;
      }

      id = R.id.tvLookAmount;
      TextView lookAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lookAmountText == null) {
        break missingId;
      }

      id = R.id.tvPushCount;
      MediumBoldTextView pushCountText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (pushCountText == null) {
        break missingId;
      }

      id = R.id.tvSignMoney;
      TextView signMoneyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signMoneyText == null) {
        break missingId;
      }

      id = R.id.tvSignNum;
      TextView signNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signNumText == null) {
        break missingId;
      }

      // Argument order must match the parameters. Several neighbours are LinearLayout or TextView,
      // so a swap would compile but bind the wrong views.
      return new HeaderNewPushClueBinding((LinearLayout) rootView, bannerImage, advanceGrabTimeLayout,
          grabLayout, headLayout, lookAccountLayout, signMoneyLayout, signNumLayout, grabRecycler,
          advanceGrabTimeText, lookAmountText, pushCountText, signMoneyText, signNumText);
    }
    // For example, if only llSignNum is absent, id still holds R.id.llSignNum and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
