/*
 * Binds the dialog_choice_location2 layout, a ConstraintLayout root with eleven required children:
 * two content containers, a loading bar, two radio buttons, a radio group, two lists, clear and
 * confirm texts, and a divider. inflate builds the view tree from the layout and passes it to
 * bind; bind looks up each child by id, and only when all are found builds the binding, whose
 * public final fields then give direct access to those views.
 */
package app.binding3;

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

import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChoiceLocation2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RadioButton rbArea;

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

  @NonNull
  public final View viewDiviler;

  /**
   * Assigns each argument to its field without null checks, so code that calls this constructor
   * directly rather than through bind must supply real views.
   */
  public DialogChoiceLocation2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull ProgressBar loadingBar, @NonNull RadioButton rbArea, @NonNull RadioButton rbSub,
      @NonNull RadioGroup rgAreaSelect, @NonNull RecyclerView rvMiddle,
      @NonNull RecyclerView rvRight, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull View viewDiviler) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.loadingBar = loadingBar;
    this.rbArea = rbArea;
    this.rbSub = rbSub;
    this.rgAreaSelect = rgAreaSelect;
    this.rvMiddle = rvMiddle;
    this.rvRight = rvRight;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.viewDiviler = viewDiviler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type rather than plain View, so callers can use
    // it without a cast.
    return rootView;
  }

  @NonNull
  public static DialogChoiceLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent only as the source of layout
    // parameters during inflation; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_choice_location2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceLocation2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order follows the constructor's parameters; because id is reassigned before each
    // lookup, the code after the block reads the id of whichever child came back null, e.g. if
    // fl_content through rb_area exist but rb_sub is missing, id is R.id.rb_sub.
    missingId: {
      id = R.id.fl_content;
      // Each cast fails with ClassCastException if the view under this id has a different class,
      // before the null check is reached.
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
      // The divider is kept as a plain View, so any view type with this id is accepted here.
      View viewDiviler = ViewBindings.findChildViewById(rootView, id);
      if (viewDiviler == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a tree whose root is not a
      // ConstraintLayout.
      return new DialogChoiceLocation2Binding((ConstraintLayout) rootView, flContent, llContent,
          loadingBar, rbArea, rbSub, rgAreaSelect, rvMiddle, rvRight, tvClear, tvConfirm,
          viewDiviler);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // entry, such as id/rb_sub, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
