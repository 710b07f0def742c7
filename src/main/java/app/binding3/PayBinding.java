/*
 * Binds the activity_pay layout under a LinearLayout root. It exposes a content layout, a
 * non-scrolling recycler view for pay channels, a toolbar, and two bold texts for the amount and
 * title. inflate creates the tree and delegates to bind. bind finds the five children in a fixed
 * order and constructs the holder only once all of them exist. A missing child ends the process
 * with an exception that names it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.base.widget.BltToolbar;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.base.widget.NoScrollRecyclerView;
import com.velnono.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NoScrollRecyclerView rvPayChannels;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final MediumBoldTextView tvTitleText;

  public PayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull NoScrollRecyclerView rvPayChannels, @NonNull BltToolbar toolbar,
      @NonNull MediumBoldTextView tvAmount, @NonNull MediumBoldTextView tvTitleText) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvPayChannels = rvPayChannels;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches. The root therefore gets
    // no layout parameters from the layout's own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so the inflater never attaches the view itself. With attachToParent
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read only after a break. For example, if llContent
    // and rvPayChannels exist but toolbar does not, the loop stops at R.id.toolbar. tvAmount and
    // tvTitleText are then never searched for.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvPayChannels;
      // The cast requires the view with this id to be a NoScrollRecyclerView or a subclass. A
      // different class fails with a ClassCastException, not the missing-view error.
      NoScrollRecyclerView rvPayChannels =
          (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannels == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MediumBoldTextView tvAmount =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      MediumBoldTextView tvTitleText =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new PayBinding((LinearLayout) rootView, llContent, rvPayChannels, toolbar, tvAmount,
          tvTitleText);
    }
    // This line runs only after a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
