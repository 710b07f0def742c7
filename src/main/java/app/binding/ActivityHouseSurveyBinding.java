/*
 * Gives typed access to the house survey screen's views: two LinearLayouts, a toolbar, four
 * TextViews and two plain Views. The inflate overloads build R.layout.activity_house_survey and
 * hand the tree to bind, which finds each child by id in a fixed order before calling the
 * constructor. getRoot exposes the outer LinearLayout for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.BltToolbar;
import com.velnono.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHouseSurveyBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast there to LinearLayout, so the layout's top element must
   * stay a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flIndicatorView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BltToolbar toolBars;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View viewSurveyOne;

  @NonNull
  public final View viewSurveyTwo;

  public ActivityHouseSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flIndicatorView, @NonNull LinearLayout llBottom,
      @NonNull BltToolbar toolBars, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull View viewSurveyOne,
      @NonNull View viewSurveyTwo) {
    // No checks happen here; non-null fields are guaranteed only for instances that bind creates.
    this.rootView = rootView;
    this.flIndicatorView = flIndicatorView;
    this.llBottom = llBottom;
    this.toolBars = toolBars;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.viewSurveyOne = viewSurveyOne;
    this.viewSurveyTwo = viewSurveyTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a supplied parent only shapes root's layout params, and
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_house_survey, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseSurveyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup jumps past the constructor to the throw, with id left at the id that failed.
    // Example: if flIndicatorView and ll_bottom are found but toolBars is not, id is R.id.toolBars
    // and the exception names it.
    missingId: {
      id = R.id.flIndicatorView;
      LinearLayout flIndicatorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIndicatorView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.toolBars;
      BltToolbar toolBars = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBars == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.viewSurveyOne;
      // No cast is applied here, so unlike the TextView lookups above, a mismatched view type
      // cannot raise ClassCastException.
      View viewSurveyOne = ViewBindings.findChildViewById(rootView, id);
      if (viewSurveyOne == null) {
        break missingId;
      }

      id = R.id.viewSurveyTwo;
      View viewSurveyTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewSurveyTwo == null) {
        break missingId;
      }

      // Runs only after all nine child lookups returned views.
      return new ActivityHouseSurveyBinding((LinearLayout) rootView, flIndicatorView, llBottom,
          toolBars, tvCancel, tvConfirm, tvOne, tvTwo, viewSurveyOne, viewSurveyTwo);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
