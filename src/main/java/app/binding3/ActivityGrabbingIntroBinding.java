/*
 * Gives typed access to four views of a layout whose root is a LinearLayout, built through inflate
 * or bind. The field names differ from the layout ids: bottomLayout, rulesList and submitButton
 * are found under llBottom, rvRules and tvSubmit, while toolbar keeps its id's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGrabbingIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final BLTextView submitButton;

  /**
   * rootView and bottomLayout share the LinearLayout type, so swapping them in bind's call would
   * still compile; keep this parameter order aligned with bind.
   */
  public ActivityGrabbingIntroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView rulesList,
      @NonNull BltToolbar toolbar, @NonNull BLTextView submitButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rulesList = rulesList;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrabbingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabbingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach follows only on request, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grabbing_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabbingIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was missing. With
    // llBottom and tvSubmit both absent, the message names llBottom.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvRules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityGrabbingIntroBinding((LinearLayout) rootView, llBottom, rvRules, toolbar,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
