/*
 * Inflates activity_push_look_record and binds its LinearLayout root, a RecyclerView, a
 * SwipeRefreshLayout and a toolbar. bind uses the root itself as clTop, then looks up rvRecord,
 * srlLayout and toolBar in that order. It throws with the resource name of the first one it cannot
 * find, and otherwise returns a binding whose fields are all non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;

public final class PushLookRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind never looks clTop up by id.
   */
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final BltToolbar toolBar;

  public PushLookRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTop,
      @NonNull RecyclerView rvRecord, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull BltToolbar toolBar) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.rvRecord = rvRecord;
    this.srlLayout = srlLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushLookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout_ attributes become LayoutParams
    // while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_push_look_record, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushLookRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists.
      LinearLayout clTop = (LinearLayout) rootView;

      // If rvRecord resolves but srlLayout does not, id holds R.id.srlLayout at the break and
      // toolBar is never searched.
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView and clTop both receive the same root view.
      return new PushLookRecordBinding((LinearLayout) rootView, clTop, rvRecord, srlLayout,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
