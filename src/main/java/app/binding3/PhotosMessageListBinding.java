/*
 * Inflates fragment_send_photos_message_list_content and binds its FrameLayout root to a BLView
 * title, a SwipeRefreshLayout and a RecyclerView. bind looks up the three children in that order.
 * The first null ends the labeled block and the method throws with that child's resource name;
 * otherwise it builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.tourists.R;
import com.noober.background.view.BLView;

public final class PhotosMessageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLView flTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Named recordsList, but filled from the rvRecords constructor argument, which bind resolves
   * from R.id.rvRecords.
   */
  @NonNull
  public final RecyclerView recordsList;

  public PhotosMessageListBinding(@NonNull FrameLayout rootView, @NonNull BLView flTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecords) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.refreshLayout = refreshLayout;
    this.recordsList = rvRecords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root itself; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_photos_message_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosMessageListBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    // For example, if flTitle and refreshLayout resolve but rvRecords does not, id holds
    // R.id.rvRecords at the break.
    missingId: {
      id = R.id.flTitle;
      // findChildViewById searches below the root, so the root view itself is never matched.
      BLView flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PhotosMessageListBinding((FrameLayout) rootView, flTitle, refreshLayout, rvRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
