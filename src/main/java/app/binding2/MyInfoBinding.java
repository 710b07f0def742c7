/*
 * Maps the activity_my_info layout onto twenty-four typed child fields plus its LinearLayout root.
 * Both inflate overloads funnel into bind. bind looks up the children one by one, in the order the
 * constructor takes them, and builds the binding only when every lookup succeeds. The fields are
 * public and final, so callers read the edit texts, rating bars and text views directly, and the
 * binding never changes after construction. If a layout edit removes or renames any of these ids,
 * bind throws at runtime and names the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.velnono.base.widget.BltToolbar;
import com.velnono.user.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyInfoBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. It is cast from the inflated view, not looked up by
   * id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSubmit;

  /**
   * Held as an EditText rather than a TextView. The lookup fails with ClassCastException if the
   * layout puts a different widget type under et_position.
   */
  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etSelfDesc;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FlexboxLayout flSelfLabel;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as a FrameLayout despite its ll prefix. The view under ll_avatar must be a
   * FrameLayout, so changing its tag in the layout means changing this type as well.
   */
  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * A RatingBar, as is rbServiceAttitude. Both lookups require the layout to use RatingBar or a
   * subclass under these ids.
   */
  @NonNull
  public final RatingBar rbCostHouse;

  @NonNull
  public final RatingBar rbServiceAttitude;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView tvActionMore;

  @NonNull
  public final TextView tvAuthText;

  @NonNull
  public final TextView tvCostHouseDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEvalNum;

  @NonNull
  public final TextView tvEvalNumDes;

  @NonNull
  public final TextView tvEvalTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoHead;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDes;

  @NonNull
  public final TextView tvServiceAttitudeDes;

  /**
   * Stores all twenty-five references without checks. Sixteen parameters are plain TextView, and
   * two each are EditText, FrameLayout and RatingBar. Swapping two arguments of the same type in
   * bind would compile and silently attach fields to the wrong widgets, so the order here and
   * there must stay aligned.
   */
  public MyInfoBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSubmit,
      @NonNull EditText etPosition, @NonNull EditText etSelfDesc, @NonNull FrameLayout flBottom,
      @NonNull FlexboxLayout flSelfLabel, @NonNull ImageView ivAvatar,
      @NonNull FrameLayout llAvatar, @NonNull LinearLayout llName,
      @NonNull NestedScrollView nsvContainer, @NonNull RatingBar rbCostHouse,
      @NonNull RatingBar rbServiceAttitude, @NonNull BltToolbar toolbar,
      @NonNull TextView tvActionMore, @NonNull TextView tvAuthText,
      @NonNull TextView tvCostHouseDes, @NonNull TextView tvDes, @NonNull TextView tvEvalNum,
      @NonNull TextView tvEvalNumDes, @NonNull TextView tvEvalTime, @NonNull TextView tvName,
      @NonNull TextView tvNoHead, @NonNull TextView tvScore, @NonNull TextView tvScoreDes,
      @NonNull TextView tvServiceAttitudeDes) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPosition = etPosition;
    this.etSelfDesc = etSelfDesc;
    this.flBottom = flBottom;
    this.flSelfLabel = flSelfLabel;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llName = llName;
    this.nsvContainer = nsvContainer;
    this.rbCostHouse = rbCostHouse;
    this.rbServiceAttitude = rbServiceAttitude;
    this.toolbar = toolbar;
    this.tvActionMore = tvActionMore;
    this.tvAuthText = tvAuthText;
    this.tvCostHouseDes = tvCostHouseDes;
    this.tvDes = tvDes;
    this.tvEvalNum = tvEvalNum;
    this.tvEvalNumDes = tvEvalNumDes;
    this.tvEvalTime = tvEvalTime;
    this.tvName = tvName;
    this.tvNoHead = tvNoHead;
    this.tvScore = tvScore;
    this.tvScoreDes = tvScoreDes;
    this.tvServiceAttitudeDes = tvServiceAttitudeDes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout root. The narrowed type lets callers use LinearLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static MyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when non-null, only supplies the root's LayoutParams. Attaching is done separately
    // by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the throw after this block, with id still set to the id just
    // tried. For example, if btn_submit through ll_name are found but nsv_container is not, id
    // holds R.id.nsv_container at the break, and the rbCostHouse lookup and every later one never
    // run.
    missingId: {
      id = R.id.btn_submit;
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_self_desc;
      EditText etSelfDesc = ViewBindings.findChildViewById(rootView, id);
      if (etSelfDesc == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_self_label;
      FlexboxLayout flSelfLabel = ViewBindings.findChildViewById(rootView, id);
      if (flSelfLabel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rbCostHouse;
      RatingBar rbCostHouse = ViewBindings.findChildViewById(rootView, id);
      if (rbCostHouse == null) {
        break missingId;
      }

      id = R.id.rbServiceAttitude;
      RatingBar rbServiceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceAttitude == null) {
        break missingId;
      }

      // The id toolbar is written in lower case here. Because R.id names are case-sensitive, this
      // binding only finds a view whose id in activity_my_info uses exactly this spelling.
      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActionMore;
      TextView tvActionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMore == null) {
        break missingId;
      }

      id = R.id.tv_auth_text;
      TextView tvAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthText == null) {
        break missingId;
      }

      id = R.id.tvCostHouseDes;
      TextView tvCostHouseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCostHouseDes == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvEvalNum;
      TextView tvEvalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalNum == null) {
        break missingId;
      }

      id = R.id.tvEvalNumDes;
      TextView tvEvalNumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalNumDes == null) {
        break missingId;
      }

      id = R.id.tvEvalTime;
      TextView tvEvalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoHead;
      TextView tvNoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHead == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreDes;
      TextView tvScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDes == null) {
        break missingId;
      }

      id = R.id.tvServiceAttitudeDes;
      TextView tvServiceAttitudeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAttitudeDes == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups return non-null. The root cast requires
      // activity_my_info to have a LinearLayout at its top, and throws ClassCastException
      // otherwise.
      return new MyInfoBinding((LinearLayout) rootView, btnSubmit, etPosition, etSelfDesc, flBottom,
          flSelfLabel, ivAvatar, llAvatar, llName, nsvContainer, rbCostHouse, rbServiceAttitude,
          toolbar, tvActionMore, tvAuthText, tvCostHouseDes, tvDes, tvEvalNum, tvEvalNumDes,
          tvEvalTime, tvName, tvNoHead, tvScore, tvScoreDes, tvServiceAttitudeDes);
    }
    // getResourceName turns the failing id into its package:type/entry name from the app's
    // resource table. That readable name is what gets appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
