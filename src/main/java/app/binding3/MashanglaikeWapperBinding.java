/*
 * Binds the fragment_mashanglaike_wapper layout: a LinearLayout root holding two BLTextView
 * children and a ViewPager2. inflate produces the tree and calls bind. bind resolves the three
 * children by ID and builds the binding only when all exist; otherwise it throws with the resource
 * name of the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MashanglaikeWapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BLTextView tvVisitorData;

  @NonNull
  public final BLTextView tvVisitorMessage;

  /**
   * Bound from the ID viewPager2, not viewPager; renaming the ID requires changing the lookup in
   * bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public MashanglaikeWapperBinding(@NonNull LinearLayout rootLayout,
      @NonNull BLTextView tvVisitorData, @NonNull BLTextView tvVisitorMessage,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.tvVisitorData = tvVisitorData;
    this.tvVisitorMessage = tvVisitorMessage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MashanglaikeWapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MashanglaikeWapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the addView below
    // attaches on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mashanglaike_wapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MashanglaikeWapperBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if both it and viewPager2 are absent, only tvVisitorData is reported.
      id = R.id.tvVisitorData;
      BLTextView tvVisitorData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorData == null) {
        break missingId;
      }

      id = R.id.tvVisitorMessage;
      BLTextView tvVisitorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorMessage == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new MashanglaikeWapperBinding((LinearLayout) rootView, tvVisitorData, tvVisitorMessage,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
