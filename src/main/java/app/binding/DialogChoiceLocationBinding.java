/*
 * Binds the views of the dialog_choice_location_main layout to typed final fields, so callers can
 * reach them without their own lookups. Both inflate overloads build the root view and pass it to
 * bind. bind finds twelve child views by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. A binding is built only when every
 * lookup succeeds, and getRoot then returns the ConstraintLayout that holds the whole tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * When built through bind, each field holds a view found under the inflated root. The fields are
 * final, so a binding stays tied to one view tree for its whole life.
 */
public final class DialogChoiceLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id fl_content1, so the field name and the layout id do not match one to one.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RadioButton rbArea;

  @NonNull
  public final RadioButton rbNearby;

  @NonNull
  public final RadioButton rbSub;

  @NonNull
  public final RadioGroup rgAreaSelect;

  @NonNull
  public final RecyclerView rvMiddle;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Kept as a plain View, so bind applies no cast to it, and a view of any type carrying
   * view_diviler satisfies the lookup.
   */
  @NonNull
  public final View viewDiviler;

  /**
   * Only stores the references and checks nothing itself; the non-null guarantee on the fields
   * comes from bind having found each view first.
   */
  public DialogChoiceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull ProgressBar loadingBar, @NonNull RadioButton rbArea, @NonNull RadioButton rbNearby,
      @NonNull RadioButton rbSub, @NonNull RadioGroup rgAreaSelect,
      @NonNull RecyclerView rvMiddle, @NonNull RecyclerView rvRight, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull View viewDiviler) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.loadingBar = loadingBar;
    this.rbArea = rbArea;
    this.rbNearby = rbNearby;
    this.rbSub = rbSub;
    this.rgAreaSelect = rgAreaSelect;
    this.rvMiddle = rvMiddle;
    this.rvRight = rvRight;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.viewDiviler = viewDiviler;
  }

  /**
   * Returns the exact ConstraintLayout handed to the constructor, which is the root that inflate
   * or the caller of bind supplied.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places it.
   */
  @NonNull
  public static DialogChoiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the root's layout params.
   * When attachToParent is true, addView attaches the root afterwards, so parent must then be
   * non-null or the call throws. bind runs after attaching in both cases.
   */
  @NonNull
  public static DialogChoiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_location_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only beneath rootView, and the cast of rootView to ConstraintLayout happens last. A root
   * of another type therefore throws ClassCastException only after all twelve children are found.
   */
  @NonNull
  public static DialogChoiceLocationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the failed lookup. For example, if
    // rb_nearby is missing, flContent through rbArea were already found, id holds R.id.rb_nearby,
    // and the message names that resource.
    missingId: {
      id = R.id.fl_content1;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rb_area;
      RadioButton rbArea = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbArea == null) {
        break missingId;
      }

      id = R.id.rb_nearby;
      RadioButton rbNearby = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNearby == null) {
        break missingId;
      }

      id = R.id.rb_sub;
      RadioButton rbSub = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSub == null) {
        break missingId;
      }

      id = R.id.rg_area_select;
      RadioGroup rgAreaSelect = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgAreaSelect == null) {
        break missingId;
      }

      id = R.id.rv_middle;
      RecyclerView rvMiddle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMiddle == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_diviler;
      View viewDiviler = ViewBindings.findChildViewById(rootView, id);
      if (viewDiviler == null) {
        break missingId;
      }

      return new DialogChoiceLocationBinding((ConstraintLayout) rootView, flContent, llContent,
          loadingBar, rbArea, rbNearby, rbSub, rgAreaSelect, rvMiddle, rvRight, tvClear, tvConfirm,
          viewDiviler);
    }
    // getResourceName turns the int id into a readable package:type/name string, using the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
