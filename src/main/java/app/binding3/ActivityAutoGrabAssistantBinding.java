/*
 * Binds the activity_auto_grab_assistant layout and exposes its list, toolbar, area label, confirm
 * control and tip label as typed final fields. inflate builds the view tree and hands it to bind.
 * bind checks the five children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The constructor only stores what it is given, so bind is where the
 * views' presence is checked.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;

public final class ActivityAutoGrabAssistantBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final BLTextView confirmButton;

  @NonNull
  public final TextView tipText;

  public ActivityAutoGrabAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BltToolbar toolbar, @NonNull TextView areaText,
      @NonNull BLTextView confirmButton, @NonNull TextView tipText) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.areaText = areaText;
    this.confirmButton = confirmButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAutoGrabAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoGrabAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_grab_assistant, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoGrabAssistantBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // The lookup order is rv, toolBar, tvArea, tvConfirm, tvTip. If tvArea and tvTip are both
    // absent, the error names tvArea, because the block is left at the first miss.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolbar = (BltToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView areaText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView confirmButton = (BLTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root itself must be a RelativeLayout for
      // the cast to hold.
      return new ActivityAutoGrabAssistantBinding((RelativeLayout) rootView, recyclerView, toolbar,
          areaText, confirmButton, tipText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
