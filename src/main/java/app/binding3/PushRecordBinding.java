/*
 * Inflates activity_push_record and binds its LinearLayout root, a toolbar, and three text views
 * for area, city and status. bind reuses the root as clTop, then resolves toolBar, tvArea, tvCity
 * and tvStatus in that order. The first null lookup leads to a NullPointerException carrying that
 * id's resource name; otherwise the binding is returned with all fields non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;

public final class PushRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvStatus;

  public PushRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTop,
      @NonNull BltToolbar toolBar, @NonNull TextView tvArea, @NonNull TextView tvCity,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.toolBar = toolBar;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_push_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // before any child is checked.
      LinearLayout clTop = (LinearLayout) rootView;

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // For example, if toolBar is found and tvArea is null, id is R.id.tvArea at the break, and
      // tvCity and tvStatus are never searched.
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView and clTop are the same view, passed twice.
      return new PushRecordBinding((LinearLayout) rootView, clTop, toolBar, tvArea, tvCity,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
