/*
 * Gives typed access to the views of the activity_evaluation_list layout, whose root is a
 * ConstraintLayout. Either inflate overload ends in bind. bind checks twelve child ids in a fixed
 * order and builds the binding only when all of them are present. The root is stored twice, as
 * rootView and as container, so both fields refer to the same object. All fields are final, so the
 * binding stays tied to the tree it was created from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvalio.baseui.widget.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.velnono.base.widget.BltToolbar;
import com.velnono.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvaluationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills this field by casting the root, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlexboxLayout flHouseTag;

  @NonNull
  public final FlexboxLayout flPersonTag;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final TextView tvDemandCnt;

  @NonNull
  public final TextView tvEvalCnt;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget under viewOne satisfies its lookup.
   */
  @NonNull
  public final View viewOne;

  /**
   * Stores the references without checks. The argument order in bind must match this parameter
   * order, because several parameters share the TextView type and a swap would still compile.
   */
  public EvaluationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FlexboxLayout flHouseTag,
      @NonNull FlexboxLayout flPersonTag, @NonNull LinearLayout llDesc,
      @NonNull RoundedImageView rivHead, @NonNull RecyclerView rvRecord,
      @NonNull SwipeRefreshLayout srlLayout, @NonNull BltToolbar toolBar,
      @NonNull TextView tvDemandCnt, @NonNull TextView tvEvalCnt, @NonNull TextView tvScore,
      @NonNull TextView tvTitle, @NonNull View viewOne) {
    this.rootView = rootView;
    this.container = container;
    this.flHouseTag = flHouseTag;
    this.flPersonTag = flPersonTag;
    this.llDesc = llDesc;
    this.rivHead = rivHead;
    this.rvRecord = rvRecord;
    this.srlLayout = srlLayout;
    this.toolBar = toolBar;
    this.tvDemandCnt = tvDemandCnt;
    this.tvEvalCnt = tvEvalCnt;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.viewOne = viewOne;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is also the object held in container.
    return rootView;
  }

  @NonNull
  public static EvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_evaluation_list. When a parent is given, it only shapes the root's
    // LayoutParams; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_evaluation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any child lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException even when every child id is present, before any missing-id
      // message can be built.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Ids mix snake_case, such as fl_house_tag, with camelCase, such as rvRecord, while the
      // fields all use camelCase. Searching the layout therefore needs the id as written in each
      // R.id reference, not the field name.
      id = R.id.fl_house_tag;
      FlexboxLayout flHouseTag = ViewBindings.findChildViewById(rootView, id);
      if (flHouseTag == null) {
        break missingId;
      }

      id = R.id.fl_person_tag;
      FlexboxLayout flPersonTag = ViewBindings.findChildViewById(rootView, id);
      if (flPersonTag == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The id is spelled toolBar in this layout. R.id names are case-sensitive, so this lookup
      // depends on that exact spelling.
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDemandCnt;
      TextView tvDemandCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandCnt == null) {
        break missingId;
      }

      id = R.id.tvEvalCnt;
      TextView tvEvalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalCnt == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOne;
      // findChildViewById is generic, so each typed lookup above is cast at the assignment and
      // throws ClassCastException if the widget type differs. Asking only for View makes this
      // lookup accept any widget type.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. rootView is cast again here for the
      // first constructor argument, so the same root fills both root fields.
      return new EvaluationListBinding((ConstraintLayout) rootView, container, flHouseTag,
          flPersonTag, llDesc, rivHead, rvRecord, srlLayout, toolBar, tvDemandCnt, tvEvalCnt,
          tvScore, tvTitle, viewOne);
    }
    // Converts the last id assigned, which is the first one not found, into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
