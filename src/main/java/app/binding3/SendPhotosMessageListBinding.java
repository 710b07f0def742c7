/*
 * Binds the fragment_send_photos_message_list layout: a LinearLayout root with three
 * background-styled text tabs, two bold record texts and a ViewPager2. The inflate overloads build
 * the tree and always end in bind. bind resolves the six children in a fixed order and returns a
 * holder only when all are present. A missing child stops it with an exception naming that child,
 * so a layout change that drops or renames an id shows up on the first inflate.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendPhotosMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView tvCallRecord;

  @NonNull
  public final BLTextView tvOpenRecord;

  @NonNull
  public final BLTextView tvOrderSeeHouse;

  @NonNull
  public final MediumBoldTextView tvSevenDaysOpenRecord;

  @NonNull
  public final MediumBoldTextView tvYestodayOpenRecord;

  /**
   * A ViewPager2 from androidx. Whatever pages it shows are supplied by an adapter set elsewhere,
   * not by this holder.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public SendPhotosMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvCallRecord, @NonNull BLTextView tvOpenRecord,
      @NonNull BLTextView tvOrderSeeHouse, @NonNull MediumBoldTextView tvSevenDaysOpenRecord,
      @NonNull MediumBoldTextView tvYestodayOpenRecord, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvCallRecord = tvCallRecord;
    this.tvOpenRecord = tvOpenRecord;
    this.tvOrderSeeHouse = tvOrderSeeHouse;
    this.tvSevenDaysOpenRecord = tvSevenDaysOpenRecord;
    this.tvYestodayOpenRecord = tvYestodayOpenRecord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPhotosMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and returns an unattached root that has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPhotosMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the view is added below
    // through addView, and a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_send_photos_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPhotosMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Trace for a layout lacking tvSevenDaysOpenRecord: the three BLTextView lookups succeed, id
    // becomes R.id.tvSevenDaysOpenRecord, and the lookup yields null. The break then reaches the
    // throw with that id, so the message ends in id/tvSevenDaysOpenRecord. tvYestodayOpenRecord
    // and viewPager are never looked up.
    missingId: {
      id = R.id.tvCallRecord;
      BLTextView tvCallRecord = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecord == null) {
        break missingId;
      }

      id = R.id.tvOpenRecord;
      BLTextView tvOpenRecord = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRecord == null) {
        break missingId;
      }

      id = R.id.tvOrderSeeHouse;
      BLTextView tvOrderSeeHouse = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSeeHouse == null) {
        break missingId;
      }

      id = R.id.tvSevenDaysOpenRecord;
      MediumBoldTextView tvSevenDaysOpenRecord =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDaysOpenRecord == null) {
        break missingId;
      }

      id = R.id.tvYestodayOpenRecord;
      MediumBoldTextView tvYestodayOpenRecord =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYestodayOpenRecord == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast needs the view to be a ViewPager2 or a subclass. A different class fails with a
      // ClassCastException instead of the missing-view message.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every child is non-null by this line. The remaining requirement is that the layout's root
      // element is a LinearLayout, or the cast throws.
      return new SendPhotosMessageListBinding((LinearLayout) rootView, tvCallRecord, tvOpenRecord,
          tvOrderSeeHouse, tvSevenDaysOpenRecord, tvYestodayOpenRecord, viewPager);
    }
    // id still holds the lookup that failed, because each break leaves the loop right after the
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
