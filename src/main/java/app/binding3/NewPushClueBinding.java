/*
 * Connects the fragment_new_push_clue layout to typed fields for a RecyclerView and a
 * SwipeRefreshLayout under a FrameLayout root. inflate creates the tree and passes its root to
 * bind. bind finds both children by id and either returns a complete binding or throws with the
 * resource name of the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewPushClueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPush;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  public NewPushClueBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPush,
      @NonNull SwipeRefreshLayout srlLayout) {
    // Stores the given views without checking them; presence is enforced only in bind.
    this.rootView = rootView;
    this.rvPush = rvPush;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPushClueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPushClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the returned view is the layout root; when
    // attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_new_push_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPushClueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // rvPush is checked before srlLayout; a failed check breaks here with id still set to that
    // view's id.
    missingId: {
      id = R.id.rvPush;
      RecyclerView rvPush = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPush == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not looked up, so a root of another type raises a
      // ClassCastException instead of the missing-view error.
      return new NewPushClueBinding((FrameLayout) rootView, rvPush, srlLayout);
    }
    // Turns the id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
