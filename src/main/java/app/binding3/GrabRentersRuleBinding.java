/*
 * Gives typed access to a rule dialog's list. Both inflate overloads end in bind, which throws a
 * NullPointerException rather than return a binding whose list is missing. Callers that already
 * hold an inflated root call bind directly.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds dialog_grab_elvalio_renters_rule: a FrameLayout root holding one required RecyclerView,
 * rv_rules.
 */
public final class GrabRentersRuleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRules;

  public GrabRentersRuleBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRules) {
    this.rootView = rootView;
    this.rvRules = rvRules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabRentersRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabRentersRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the FrameLayout root that bind
    // expects. Attaching, if requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grab_elvalio_renters_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabRentersRuleBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing the block is left with its id.
    int id;
    missingId: {
      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new GrabRentersRuleBinding((FrameLayout) rootView, rvRules);
    }
    // Reached only through the break above, when id still holds R.id.rv_rules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
