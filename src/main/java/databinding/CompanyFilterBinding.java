/*
 * Binding for the company filter panel. inflate() always inflates detached and adds the root to
 * parent only when asked. The constructor then fetches the six views by id from that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnono.base.R;
import com.velnono.base.widget.BltTextView;
import com.velnono.base.widget.CommuteSpinnerView;

/** Binds company_filter: the company address row, the nearby / transit tabs and the value row. */
public final class CompanyFilterBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final BltTextView tvAddress;
  @NonNull public final BltTextView tvCompanyNearby;
  @NonNull public final BltTextView tvTransportation;
  @NonNull public final TextView tvClearCompany;
  @NonNull public final TextView tvCommuteTip;
  @NonNull public final CommuteSpinnerView spinnerCommute;

  private CompanyFilterBinding(@NonNull View root) {
    rootView = root;
    tvAddress = root.findViewById(R.id.tvAddress);
    tvCompanyNearby = root.findViewById(R.id.tv_company_nearby);
    tvTransportation = root.findViewById(R.id.tv_transportation);
    tvClearCompany = root.findViewById(R.id.tv_clear_company);
    tvCommuteTip = root.findViewById(R.id.tv_commute_tip);
    spinnerCommute = root.findViewById(R.id.spinner_commute);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the new root, not the
    // parent, as what gets bound.
    View root = inflater.inflate(R.layout.company_filter, parent, false);
    // Passing attachToParent with a null parent throws here, so callers that ask to attach must
    // pass a parent.
    if (attachToParent) parent.addView(root);
    return new CompanyFilterBinding(root);
  }
}
