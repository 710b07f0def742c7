/*
 * Binding for a photo group's title row. bind() finds the one required TextView under the given
 * root and wraps both, casting the root to FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvalio.baseui.R;

/**
 * Views of baseui_recyle_item_photo_title: a photo group's title row.
 */
public final class GroupTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGroup;

  private GroupTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Every view is required; a missing one names its id in the exception. */
  @NonNull
  public static GroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the shared throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new GroupTitleBinding((FrameLayout) rootView, tvGroup);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
