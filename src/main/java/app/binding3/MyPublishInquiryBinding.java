/*
 * Connects the fragment_my_publish_inquiry layout to typed fields for a RecyclerView, a
 * SwipeRefreshLayout and a TextView under a LinearLayout root. inflate creates the tree and passes
 * its root to bind. bind looks up the three children in a fixed order and builds the binding only
 * when all are present. Otherwise it throws with the resource name of the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPublishInquiryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInquiry;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final TextView tvTips;

  public MyPublishInquiryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInquiry,
      @NonNull SwipeRefreshLayout srlLayout, @NonNull TextView tvTips) {
    // Fields are assigned as passed; nothing here checks them, so instances built outside bind
    // carry no guarantee that the views were found.
    this.rootView = rootView;
    this.rvInquiry = rvInquiry;
    this.srlLayout = srlLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPublishInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against one and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPublishInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root, not the parent; attaching
    // is then done by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_publish_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPublishInquiryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order of checks: rvInquiry, then srlLayout, then tvTips. A break leaves id set to the view
    // that was not found, and the throw below reports that one.
    missingId: {
      id = R.id.rvInquiry;
      RecyclerView rvInquiry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInquiry == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to LinearLayout and fails
      // with a ClassCastException if it is another type.
      return new MyPublishInquiryBinding((LinearLayout) rootView, rvInquiry, srlLayout, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with srlLayout absent but rvInquiry present, the message ends with the full
    // resource name of R.id.srlLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
