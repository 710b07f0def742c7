/*
 * Holds typed references to a RecyclerView and a SwipeRefreshLayout under a FrameLayout root, so
 * callers reach them without their own lookups. Both inflate overloads inflate
 * fragment_inquiry_match_house and pass the result to bind, which finds each child by ID and
 * builds the instance. bind can also be called directly on a view inflated elsewhere. An instance
 * is created only after both children were found, so bind never leaves these fields null.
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

public final class InquiryMatchHouseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvInquiry;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  public InquiryMatchHouseBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvInquiry, @NonNull SwipeRefreshLayout srlLayout) {
    this.rootLayout = rootLayout;
    this.rvInquiry = rvInquiry;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InquiryMatchHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryMatchHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the
    // addView below does the attaching, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_inquiry_match_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryMatchHouseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvInquiry;
      RecyclerView rvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (rvInquiry == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type fails with
      // ClassCastException, not the missing-view message.
      return new InquiryMatchHouseBinding((FrameLayout) rootView, rvInquiry, srlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
