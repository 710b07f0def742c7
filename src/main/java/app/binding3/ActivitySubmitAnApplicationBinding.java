/*
 * Wraps the views of the activity_submit_an_application layout so callers reach them through typed
 * final fields instead of repeated lookups. The two inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by id and stops at the first one that is
 * absent; otherwise it passes all of them to the constructor. A binding holds nothing but these
 * references, so it is only as current as the tree it was built from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubmitAnApplicationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from R.id.flAreas. areasText comes from R.id.tvAreas, and cityFrame and cityText come
   * from R.id.flCity and R.id.tvCity.
   */
  @NonNull
  public final BLFrameLayout areasFrame;

  @NonNull
  public final BLFrameLayout cityFrame;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView areasText;

  @NonNull
  public final TextView cityText;

  /**
   * Bound from R.id.tvSubmit, typed as the library's BLTextView rather than a plain TextView.
   */
  @NonNull
  public final BLTextView submitButton;

  /** The page body the loading view covers. */
  public FrameLayout getFlContainer() {
    // Returns the same reference as the containerFrame field, so both names reach one view.
    return containerFrame;
  }

  public ActivitySubmitAnApplicationBinding(@NonNull LinearLayout rootLayout,
      @NonNull BLFrameLayout areasFrame, @NonNull BLFrameLayout cityFrame,
      @NonNull FrameLayout containerFrame, @NonNull BltToolbar toolbar,
      @NonNull TextView areasText, @NonNull TextView cityText, @NonNull BLTextView submitButton) {
    this.rootLayout = rootLayout;
    this.areasFrame = areasFrame;
    this.cityFrame = cityFrame;
    this.containerFrame = containerFrame;
    this.toolbar = toolbar;
    this.areasText = areasText;
    this.cityText = cityText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySubmitAnApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the root's layout_*
    // attributes have nothing to apply to until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAnApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. false stops the
    // inflater from attaching, because with attach on it would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_submit_an_application, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent makes this
      // line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitAnApplicationBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a break leaves the block it still holds the id
    // of the view that was not found.
    int id;
    // Labeled block: any missing view breaks out to the error path below. Reaching the return
    // means every lookup succeeded, so the constructor never receives null.
    missingId: {
      id = R.id.flAreas;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // cast assumes the layout declares exactly this type. Lookups run in alphabetical order of
      // id name, so if several views are missing, the first in that order is reported.
      BLFrameLayout areasFrame = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (areasFrame == null) {
        break missingId;
      }

      id = R.id.flCity;
      BLFrameLayout cityFrame = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityFrame == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAreas;
      TextView areasText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areasText == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView submitButton = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivitySubmitAnApplicationBinding((LinearLayout) rootView, areasFrame, cityFrame,
          containerFrame, toolbar, areasText, cityText, submitButton);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, if only flCity is absent, id still holds R.id.flCity, and the message ends with
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
