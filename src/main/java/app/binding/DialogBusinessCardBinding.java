/*
 * Holds typed references to the views of the dialog_business_card layout so callers need no
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * of the twelve required children by id and then calls the constructor. Every field is final and
 * set only in the constructor. If any required child is absent, bind throws instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.widget.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.velnono.homemodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBusinessCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flHouseTag;

  @NonNull
  public final FlexboxLayout flPersonTag;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RecyclerView rvCommunityInfo;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvDemandCnt;

  @NonNull
  public final TextView tvEvalCnt;

  @NonNull
  public final TextView tvNoSee;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the given views without checking them, so a caller building it directly must pass the
   * real views of this layout; bind is the normal way in.
   */
  public DialogBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flHouseTag, @NonNull FlexboxLayout flPersonTag,
      @NonNull LinearLayout llDesc, @NonNull RoundedImageView rivHead,
      @NonNull RecyclerView rvCommunityInfo, @NonNull TextView tvArrive,
      @NonNull TextView tvDemandCnt, @NonNull TextView tvEvalCnt, @NonNull TextView tvNoSee,
      @NonNull TextView tvScore, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flHouseTag = flHouseTag;
    this.flPersonTag = flPersonTag;
    this.llDesc = llDesc;
    this.rivHead = rivHead;
    this.rvCommunityInfo = rvCommunityInfo;
    this.tvArrive = tvArrive;
    this.tvDemandCnt = tvDemandCnt;
    this.tvEvalCnt = tvEvalCnt;
    this.tvNoSee = tvNoSee;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the layout's outermost view, typed as ConstraintLayout; this is the view a caller adds
   * to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not applied and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static DialogBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies LayoutParams during inflation.
    // Attachment is done by hand below, so root is always the layout's own root and never the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order and reports only the first one missing. For example, if
   * fl_house_tag is present but fl_person_tag is absent, the exception names fl_person_tag and no
   * later id is checked. The cast to ConstraintLayout happens only after all lookups succeed, and
   * it throws ClassCastException if the root is another type.
   */
  @NonNull
  public static DialogBusinessCardBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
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

      id = R.id.rvCommunityInfo;
      RecyclerView rvCommunityInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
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

      id = R.id.tv_no_see;
      TextView tvNoSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSee == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogBusinessCardBinding((ConstraintLayout) rootView, flHouseTag, flPersonTag,
          llDesc, rivHead, rvCommunityInfo, tvArrive, tvDemandCnt, tvEvalCnt, tvNoSee, tvScore,
          tvTitle, viewLine);
    }
    // getResourceName gives the full package:id/name form of the last id tried, which is why id is
    // declared outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
