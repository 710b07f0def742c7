/*
 * Binds one item_application_record row: a BLLinearLayout root with three TextViews for areas,
 * city and status. inflate builds the row, and bind finds the three texts, throwing
 * NullPointerException with the full name of the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnono.tourists.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemApplicationRecordBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to BLLinearLayout; another root type throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout rootLayout;

  /**
   * Bound from R.id.tvAreas. ActivitySubmitAnApplicationBinding uses the same id name, but each
   * lookup searches only its own tree, so the two never clash.
   */
  @NonNull
  public final TextView areasText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView statusText;

  public ItemApplicationRecordBinding(@NonNull BLLinearLayout rootLayout,
      @NonNull TextView areasText, @NonNull TextView cityText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.areasText = areasText;
    this.cityText = cityText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row matching layout params. Not attaching keeps the returned
    // view the row root.
    View root = inflater.inflate(R.layout.item_application_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Checks tvAreas, tvCity, then tvStatus. The first null breaks here with id naming it.
    missingId: {
      id = R.id.tvAreas;
      TextView areasText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areasText == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemApplicationRecordBinding((BLLinearLayout) rootView, areasText, cityText,
          statusText);
    }
    // Turns the id left at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
