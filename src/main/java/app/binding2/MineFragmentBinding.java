/*
 * Holds typed references to the views of the fragment_mine layout, so calling code reads fields
 * instead of calling findViewById. Construction goes inflate, then bind, then the constructor.
 * inflate builds the layout without attaching it. bind looks up 57 required children by id in a
 * fixed order and, only when every one is found, passes them by position to the constructor. A
 * missing child aborts binding with an exception naming its id, so the layout must contain every
 * id that bind asks for.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.widget.RoundedImageView;
import com.velnono.base.widget.IconTextView;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.user.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind requires it to be a BLLinearLayout, and getRoot returns this
   * same object.
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLConstraintLayout bclCheckIn;

  @NonNull
  public final BLConstraintLayout blLeft;

  @NonNull
  public final BLConstraintLayout blLeftTop;

  /**
   * Bound to R.id.btnEditPersonInfor1, whose spelling differs from the field's. Renaming either
   * side means changing the matching lookup in bind.
   */
  @NonNull
  public final Button btnEditPersonInfo;

  @NonNull
  public final BLConstraintLayout clCareer;

  @NonNull
  public final BLConstraintLayout clInviteUser;

  /**
   * Typed BLLinearLayout and found under R.id.clPublishHouse. It is a different view from
   * llPublishHouse, which bind finds under R.id.llPublishHouse.
   */
  @NonNull
  public final BLLinearLayout clPublishHouse;

  @NonNull
  public final BLConstraintLayout clStarLevel;

  @NonNull
  public final BLFrameLayout flLogout;

  @NonNull
  public final ImageView ivAuthStatus;

  @NonNull
  public final ImageView ivCheckIn;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RoundedImageView ivInvite;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivMineVip;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivRightImage;

  /**
   * First of five ImageViews, ivStarLevel1 through ivStarLevel5, each bound to the id of the same
   * name. The layout must contain all five.
   */
  @NonNull
  public final ImageView ivStarLevel1;

  @NonNull
  public final ImageView ivStarLevel2;

  @NonNull
  public final ImageView ivStarLevel3;

  @NonNull
  public final ImageView ivStarLevel4;

  @NonNull
  public final ImageView ivStarLevel5;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llInfoLine;

  @NonNull
  public final LinearLayout llLandNum;

  @NonNull
  public final LinearLayout llLoginInfor;

  @NonNull
  public final LinearLayout llPublishHouse;

  @NonNull
  public final LinearLayout llRegionalRanking;

  @NonNull
  public final LinearLayout llRightIcon;

  /**
   * Declared as an ImageView, while llRightIconText below is a TextView. Each is found by the id
   * of the same name, and the layout views under those ids must have these types.
   */
  @NonNull
  public final ImageView llRightIconImg;

  @NonNull
  public final TextView llRightIconText;

  @NonNull
  public final LinearLayout llServerNum;

  @NonNull
  public final LinearLayout llTaskCenter;

  @NonNull
  public final MediumBoldTextView regionalRanking;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * The binding's only RecyclerView. This class sets no adapter or layout manager on it; bind only
   * checks that it exists.
   */
  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final MediumBoldTextView toolBar;

  /**
   * Field order here differs from the constructor's, which takes tvCareerTitle before tvCareer and
   * tvCareerInfor. The assignments go by name, so only positional calls must follow the parameter
   * order.
   */
  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvCareerInfor;

  /**
   * Bound to R.id.tv_career, while tvCareer is bound to R.id.tvCareer. The two ids differ only in
   * style, so confusing them swaps which TextView each field controls.
   */
  @NonNull
  public final TextView tvCareerTitle;

  @NonNull
  public final TextView tvCheckIn;

  /**
   * Bound to R.id.tvEditPersonInfor. This id is separate from btnEditPersonInfor1, which feeds
   * btnEditPersonInfo.
   */
  @NonNull
  public final TextView tvEditPersonInfo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLandNum;

  @NonNull
  public final MediumBoldTextView tvMark;

  @NonNull
  public final BLTextView tvMineVip;

  /**
   * Typed IconTextView, so the view under R.id.tv_modify_user_info must be that class or a
   * subclass, or the lookup in bind fails.
   */
  @NonNull
  public final IconTextView tvModifyUserInfo;

  @NonNull
  public final TextView tvPerProfile;

  @NonNull
  public final TextView tvPerProfileInfor;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvServerNum;

  @NonNull
  public final TextView tvStarLevelDetail;

  @NonNull
  public final TextView tvStarLevelTitle;

  /**
   * Bound to R.id.tv_vip_des, whose spelling differs from the field's. Search for the id, not the
   * field name, when tracing this view in the layout.
   */
  @NonNull
  public final TextView tvVipDesc;

  /**
   * Stores each view as given, with no null or type checks; the guarantee that none is missing
   * comes from bind. Positional callers must follow this parameter list, where tvCareerTitle comes
   * before tvCareer, unlike the field order.
   */
  public MineFragmentBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLConstraintLayout bclCheckIn, @NonNull BLConstraintLayout blLeft,
      @NonNull BLConstraintLayout blLeftTop, @NonNull Button btnEditPersonInfo,
      @NonNull BLConstraintLayout clCareer, @NonNull BLConstraintLayout clInviteUser,
      @NonNull BLLinearLayout clPublishHouse, @NonNull BLConstraintLayout clStarLevel,
      @NonNull BLFrameLayout flLogout, @NonNull ImageView ivAuthStatus,
      @NonNull ImageView ivCheckIn, @NonNull ImageView ivHeader,
      @NonNull RoundedImageView ivInvite, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivMineVip, @NonNull ImageView ivPhone, @NonNull ImageView ivRightImage,
      @NonNull ImageView ivStarLevel1, @NonNull ImageView ivStarLevel2,
      @NonNull ImageView ivStarLevel3, @NonNull ImageView ivStarLevel4,
      @NonNull ImageView ivStarLevel5, @NonNull ImageView ivVip, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llInfoLine, @NonNull LinearLayout llLandNum,
      @NonNull LinearLayout llLoginInfor, @NonNull LinearLayout llPublishHouse,
      @NonNull LinearLayout llRegionalRanking, @NonNull LinearLayout llRightIcon,
      @NonNull ImageView llRightIconImg, @NonNull TextView llRightIconText,
      @NonNull LinearLayout llServerNum, @NonNull LinearLayout llTaskCenter,
      @NonNull MediumBoldTextView regionalRanking, @NonNull RelativeLayout rlVip,
      @NonNull RecyclerView rvSection, @NonNull MediumBoldTextView toolBar,
      @NonNull TextView tvCareerTitle, @NonNull TextView tvCareer, @NonNull TextView tvCareerInfor,
      @NonNull TextView tvCheckIn, @NonNull TextView tvEditPersonInfo, @NonNull TextView tvIntro,
      @NonNull TextView tvLandNum, @NonNull MediumBoldTextView tvMark,
      @NonNull BLTextView tvMineVip, @NonNull IconTextView tvModifyUserInfo,
      @NonNull TextView tvPerProfile, @NonNull TextView tvPerProfileInfor, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvRelationship,
      @NonNull TextView tvServerNum, @NonNull TextView tvStarLevelDetail,
      @NonNull TextView tvStarLevelTitle, @NonNull TextView tvVipDesc) {
    this.rootView = rootView;
    this.bclCheckIn = bclCheckIn;
    this.blLeft = blLeft;
    this.blLeftTop = blLeftTop;
    this.btnEditPersonInfo = btnEditPersonInfo;
    this.clCareer = clCareer;
    this.clInviteUser = clInviteUser;
    this.clPublishHouse = clPublishHouse;
    this.clStarLevel = clStarLevel;
    this.flLogout = flLogout;
    this.ivAuthStatus = ivAuthStatus;
    this.ivCheckIn = ivCheckIn;
    this.ivHeader = ivHeader;
    this.ivInvite = ivInvite;
    this.ivLeftImage = ivLeftImage;
    this.ivMineVip = ivMineVip;
    this.ivPhone = ivPhone;
    this.ivRightImage = ivRightImage;
    this.ivStarLevel1 = ivStarLevel1;
    this.ivStarLevel2 = ivStarLevel2;
    this.ivStarLevel3 = ivStarLevel3;
    this.ivStarLevel4 = ivStarLevel4;
    this.ivStarLevel5 = ivStarLevel5;
    this.ivVip = ivVip;
    this.llCoupon = llCoupon;
    this.llInfoLine = llInfoLine;
    this.llLandNum = llLandNum;
    this.llLoginInfor = llLoginInfor;
    this.llPublishHouse = llPublishHouse;
    this.llRegionalRanking = llRegionalRanking;
    this.llRightIcon = llRightIcon;
    this.llRightIconImg = llRightIconImg;
    this.llRightIconText = llRightIconText;
    this.llServerNum = llServerNum;
    this.llTaskCenter = llTaskCenter;
    this.regionalRanking = regionalRanking;
    this.rlVip = rlVip;
    this.rvSection = rvSection;
    this.toolBar = toolBar;
    this.tvCareer = tvCareer;
    this.tvCareerInfor = tvCareerInfor;
    this.tvCareerTitle = tvCareerTitle;
    this.tvCheckIn = tvCheckIn;
    this.tvEditPersonInfo = tvEditPersonInfo;
    this.tvIntro = tvIntro;
    this.tvLandNum = tvLandNum;
    this.tvMark = tvMark;
    this.tvMineVip = tvMineVip;
    this.tvModifyUserInfo = tvModifyUserInfo;
    this.tvPerProfile = tvPerProfile;
    this.tvPerProfileInfor = tvPerProfileInfor;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRelationship = tvRelationship;
    this.tvServerNum = tvServerNum;
    this.tvStarLevelDetail = tvStarLevelDetail;
    this.tvStarLevelTitle = tvStarLevelTitle;
    this.tvVipDesc = tvVipDesc;
  }

  /**
   * Meets ViewBinding with the narrower BLLinearLayout type, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant. With a null parent, the root receives no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. Inflating attached would return
    // the parent rather than the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating. parent must be non-null on this path, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each step records id before its lookup, so that after a break the code past the block knows
    // which id failed. Example: if iv_phone and tv_vip_des were both absent, the break happens at
    // iv_phone, and tv_vip_des is never checked.
    missingId: {
      id = R.id.bcl_check_in;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment. A view of another type under this id fails with a ClassCastException instead
      // of reaching the null check.
      BLConstraintLayout bclCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (bclCheckIn == null) {
        break missingId;
      }

      id = R.id.bl_left;
      BLConstraintLayout blLeft = ViewBindings.findChildViewById(rootView, id);
      if (blLeft == null) {
        break missingId;
      }

      id = R.id.bl_left_top;
      BLConstraintLayout blLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (blLeftTop == null) {
        break missingId;
      }

      id = R.id.btnEditPersonInfor1;
      Button btnEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.clCareer;
      BLConstraintLayout clCareer = ViewBindings.findChildViewById(rootView, id);
      if (clCareer == null) {
        break missingId;
      }

      id = R.id.clInviteUser;
      BLConstraintLayout clInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (clInviteUser == null) {
        break missingId;
      }

      id = R.id.clPublishHouse;
      BLLinearLayout clPublishHouse = ViewBindings.findChildViewById(rootView, id);
      if (clPublishHouse == null) {
        break missingId;
      }

      id = R.id.clStarLevel;
      BLConstraintLayout clStarLevel = ViewBindings.findChildViewById(rootView, id);
      if (clStarLevel == null) {
        break missingId;
      }

      id = R.id.flLogout;
      BLFrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
      if (flLogout == null) {
        break missingId;
      }

      id = R.id.ivAuthStatus;
      ImageView ivAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthStatus == null) {
        break missingId;
      }

      id = R.id.iv_check_in;
      ImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      RoundedImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_left_image;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip;
      ImageView ivMineVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVip == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      // The five star images are looked up one by one in ascending order. A layout lacking any of
      // them fails at the first gap, and the message names only that one.
      id = R.id.ivStarLevel1;
      ImageView ivStarLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel1 == null) {
        break missingId;
      }

      id = R.id.ivStarLevel2;
      ImageView ivStarLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel2 == null) {
        break missingId;
      }

      id = R.id.ivStarLevel3;
      ImageView ivStarLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel3 == null) {
        break missingId;
      }

      id = R.id.ivStarLevel4;
      ImageView ivStarLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel4 == null) {
        break missingId;
      }

      id = R.id.ivStarLevel5;
      ImageView ivStarLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel5 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_info_line;
      LinearLayout llInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_land_num;
      LinearLayout llLandNum = ViewBindings.findChildViewById(rootView, id);
      if (llLandNum == null) {
        break missingId;
      }

      id = R.id.ll_login_infor;
      LinearLayout llLoginInfor = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInfor == null) {
        break missingId;
      }

      id = R.id.llPublishHouse;
      LinearLayout llPublishHouse = ViewBindings.findChildViewById(rootView, id);
      if (llPublishHouse == null) {
        break missingId;
      }

      id = R.id.ll_regional_ranking;
      LinearLayout llRegionalRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRegionalRanking == null) {
        break missingId;
      }

      id = R.id.llRightIcon;
      LinearLayout llRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (llRightIcon == null) {
        break missingId;
      }

      // The declared local type decides the cast: this id must hold an ImageView and the next one
      // a TextView, whatever their names suggest.
      id = R.id.llRightIconImg;
      ImageView llRightIconImg = ViewBindings.findChildViewById(rootView, id);
      if (llRightIconImg == null) {
        break missingId;
      }

      id = R.id.llRightIconText;
      TextView llRightIconText = ViewBindings.findChildViewById(rootView, id);
      if (llRightIconText == null) {
        break missingId;
      }

      id = R.id.ll_server_num;
      LinearLayout llServerNum = ViewBindings.findChildViewById(rootView, id);
      if (llServerNum == null) {
        break missingId;
      }

      id = R.id.llTaskCenter;
      LinearLayout llTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCenter == null) {
        break missingId;
      }

      id = R.id.regional_ranking;
      MediumBoldTextView regionalRanking = ViewBindings.findChildViewById(rootView, id);
      if (regionalRanking == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.rv_section;
      // Only existence is checked here; nothing in bind configures the RecyclerView.
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MediumBoldTextView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This is where the id-to-field mapping lives: R.id.tv_career feeds tvCareerTitle, and the
      // next lookup's R.id.tvCareer feeds tvCareer. Swapping these ids compiles, because both
      // locals are TextViews.
      id = R.id.tv_career;
      TextView tvCareerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerTitle == null) {
        break missingId;
      }

      id = R.id.tvCareer;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tvCareerInfor;
      TextView tvCareerInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerInfor == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      // Reads R.id.tvEditPersonInfor into tvEditPersonInfo. The button found earlier uses
      // btnEditPersonInfor1, so the two views stay distinct.
      id = R.id.tvEditPersonInfor;
      TextView tvEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_land_num;
      TextView tvLandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLandNum == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      MediumBoldTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMineVip;
      BLTextView tvMineVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVip == null) {
        break missingId;
      }

      id = R.id.tv_modify_user_info;
      IconTextView tvModifyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyUserInfo == null) {
        break missingId;
      }

      id = R.id.tvPerProfile;
      TextView tvPerProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvPerProfile == null) {
        break missingId;
      }

      id = R.id.tvPerProfileInfor;
      TextView tvPerProfileInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvPerProfileInfor == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_server_num;
      TextView tvServerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServerNum == null) {
        break missingId;
      }

      id = R.id.tvStarLevelDetail;
      TextView tvStarLevelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStarLevelDetail == null) {
        break missingId;
      }

      id = R.id.tvStarLevelTitle;
      TextView tvStarLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarLevelTitle == null) {
        break missingId;
      }

      // The last required child. Passing this check means all 57 lookups returned a view.
      id = R.id.tv_vip_des;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      // Arguments go by position in constructor order, so tvCareerTitle precedes tvCareer here.
      // Swapping two arguments of the same type compiles but binds the wrong views. The cast needs
      // the layout root to be a BLLinearLayout.
      return new MineFragmentBinding((BLLinearLayout) rootView, bclCheckIn, blLeft, blLeftTop,
          btnEditPersonInfo, clCareer, clInviteUser, clPublishHouse, clStarLevel, flLogout,
          ivAuthStatus, ivCheckIn, ivHeader, ivInvite, ivLeftImage, ivMineVip, ivPhone,
          ivRightImage, ivStarLevel1, ivStarLevel2, ivStarLevel3, ivStarLevel4, ivStarLevel5, ivVip,
          llCoupon, llInfoLine, llLandNum, llLoginInfor, llPublishHouse, llRegionalRanking,
          llRightIcon, llRightIconImg, llRightIconText, llServerNum, llTaskCenter,
          regionalRanking, rlVip, rvSection, toolBar, tvCareerTitle, tvCareer, tvCareerInfor,
          tvCheckIn, tvEditPersonInfo, tvIntro, tvLandNum, tvMark, tvMineVip,
          tvModifyUserInfo, tvPerProfile, tvPerProfileInfor, tvPhone, tvPhoneNum, tvRelationship,
          tvServerNum, tvStarLevelDetail, tvStarLevelTitle, tvVipDesc);
    }
    // getResourceName yields the full package:type/entry name, so for the earlier example the
    // message ends with the package followed by ":id/iv_phone". The local string shares its name
    // with the block label, which Java allows because labels use a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
