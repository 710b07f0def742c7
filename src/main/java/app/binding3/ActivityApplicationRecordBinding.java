/*
 * Wraps the inflated activity_application_record layout so callers reach its list and toolbar
 * through typed final fields instead of looking them up. Both inflate overloads lead into bind,
 * which resolves each required child once and then either builds the binding or throws. getRoot
 * returns the same LinearLayout that was inflated or passed to bind.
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

public final class ActivityApplicationRecordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final BltToolbar toolbar;

  public ActivityApplicationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordList, @NonNull BltToolbar toolbar) {
    this.root = rootView;
    this.recordList = recordList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the
    // caller decides separately whether to add the view.
    View root = inflater.inflate(R.layout.activity_application_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // The lookups run in order and the first null breaks out of this block, so a layout missing
    // both views reports rvRecords.
    missingId: {
      id = R.id.rvRecords;
      RecyclerView recordList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityApplicationRecordBinding((LinearLayout) rootView, recordList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
