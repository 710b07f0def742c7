/*
 * Inflates activity_profit_rate and holds its ConstraintLayout root together with a background
 * ImageView, a RecyclerView, a toolbar and a save text view. Both inflate overloads end in bind.
 * bind resolves ivBg, rv, toolBar and tvSave in that order and throws a NullPointerException
 * naming the first absent id. On success every field is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;
import com.noober.background.view.BLTextView;

public final class ProfitRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final BLTextView tvSave;

  public ProfitRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView rv, @NonNull BltToolbar toolBar, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfitRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the three-argument
    // form supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfitRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profit_rate, parent, false);
    // Passing true together with a null parent fails at addView, so callers must supply a parent
    // when they pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfitRateBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    // Example: ivBg and rv are found and toolBar is null. id holds R.id.toolBar at the break,
    // tvSave is never searched, and the message ends with the toolBar resource name.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new ProfitRateBinding((ConstraintLayout) rootView, ivBg, rv, toolBar, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
