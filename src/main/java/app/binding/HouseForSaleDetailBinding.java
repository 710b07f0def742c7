/*
 * Holds typed references to the root LinearLayout and twenty-three of its descendant views from
 * the for-sale detail layout. Both inflate overloads feed bind. bind resolves each ID in a fixed
 * sequence and either builds the binding with every reference filled or throws, naming the first
 * ID it could not find. All fields are final and assigned once in the constructor, so a binding
 * keeps pointing at the views it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnono.base.widget.BltTextView;
import com.velnono.base.widget.BltToolbar;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.base.widget.NoScrollRecyclerView;
import com.velnono.homemodule.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseForSaleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BLFrameLayout btnCall;

  @NonNull
  public final BLLinearLayout cardContent;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView collectingText;

  /**
   * houseInfoList, infoList and photoList are NoScrollRecyclerView, while lineList is a plain
   * RecyclerView. bind casts to these exact types, so changing a widget class in the layout needs
   * the matching field type here, or the cast throws ClassCastException.
   */
  @NonNull
  public final NoScrollRecyclerView houseInfoList;

  @NonNull
  public final NoScrollRecyclerView infoList;

  @NonNull
  public final BLConstraintLayout locationTransInfo;

  @NonNull
  public final RecyclerView lineList;

  @NonNull
  public final SimpleDraweeView mapImage;

  /**
   * Typed as plain View, like mapSurroundLine and mapTransLine, so bind takes any view class with
   * this ID without a cast.
   */
  @NonNull
  public final View mapLocationLine;

  @NonNull
  public final BltTextView mapLocationText;

  @NonNull
  public final View mapSurroundLine;

  @NonNull
  public final BltTextView mapSurroundText;

  @NonNull
  public final View mapTransLine;

  @NonNull
  public final BltTextView mapTransText;

  @NonNull
  public final NoScrollRecyclerView photoList;

  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final BLTextView photoIndexText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final MediumBoldTextView villageNameText;

  /**
   * The parameter order differs from the field order, and bind passes its locals by position in
   * this parameter order. Several parameters share a type: three View, three NoScrollRecyclerView,
   * three BltTextView, two TextView and two MediumBoldTextView. A reordering not mirrored in bind
   * still compiles but stores the wrong views in those fields.
   */
  public HouseForSaleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout btnCall, @NonNull BLConstraintLayout locationTransInfo,
      @NonNull SimpleDraweeView mapImage, @NonNull View mapLocationLine,
      @NonNull View mapSurroundLine, @NonNull View mapTransLine,
      @NonNull LinearLayout bottomBar, @NonNull BLLinearLayout cardContent,
      @NonNull NestedScrollView scrollContainer, @NonNull NoScrollRecyclerView houseInfoList,
      @NonNull NoScrollRecyclerView infoList, @NonNull RecyclerView lineList,
      @NonNull NoScrollRecyclerView photoList, @NonNull BltToolbar toolbar,
      @NonNull TextView collectText, @NonNull TextView collectingText,
      @NonNull BltTextView mapLocationText, @NonNull BltTextView mapSurroundText,
      @NonNull BltTextView mapTransText, @NonNull BLTextView photoIndexText,
      @NonNull MediumBoldTextView titleText, @NonNull MediumBoldTextView villageNameText,
      @NonNull ViewPager2 photoPager) {
    // Nothing is checked for null here. The non-null guarantee comes from bind, so a direct caller
    // of this constructor must supply real views itself.
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCall = btnCall;
    this.cardContent = cardContent;
    this.collectText = collectText;
    this.collectingText = collectingText;
    this.houseInfoList = houseInfoList;
    this.infoList = infoList;
    this.locationTransInfo = locationTransInfo;
    this.lineList = lineList;
    this.mapImage = mapImage;
    this.mapLocationLine = mapLocationLine;
    this.mapLocationText = mapLocationText;
    this.mapSurroundLine = mapSurroundLine;
    this.mapSurroundText = mapSurroundText;
    this.mapTransLine = mapTransLine;
    this.mapTransText = mapTransText;
    this.photoList = photoList;
    this.photoPager = photoPager;
    this.photoIndexText = photoIndexText;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.villageNameText = villageNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the inflated layout root when the binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static HouseForSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseForSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params, because the inflater is never asked to attach.
    View root = inflater.inflate(R.layout.activity_house_for_sale_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseForSaleDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed. The
    // reported ID is the first absent one in this sequence. For example, with both tvTitle and
    // vpPhotos absent, the message names tvTitle.
    missingId: {
      id = R.id.btnCall;
      BLFrameLayout btnCall = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.cl_loca_trans_info;
      // If a view with this ID exists but has another type, the cast throws ClassCastException
      // rather than the missing-view NullPointerException. The same applies to every cast lookup
      // in this block.
      BLConstraintLayout locationTransInfo = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationTransInfo == null) {
        break missingId;
      }

      id = R.id.iv_map;
      SimpleDraweeView mapImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.line_map_location;
      // No cast here or for the next two line views, so only the presence of the ID is checked.
      View mapLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationLine == null) {
        break missingId;
      }

      id = R.id.line_map_surround;
      View mapSurroundLine = ViewBindings.findChildViewById(rootView, id);
      if (mapSurroundLine == null) {
        break missingId;
      }

      id = R.id.line_map_trans;
      View mapTransLine = ViewBindings.findChildViewById(rootView, id);
      if (mapTransLine == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.llCardContent;
      BLLinearLayout cardContent = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      // A NestedScrollView lookup like the others. It is not the root, which must be the
      // LinearLayout cast in the return below.
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.rvHouseInfo;
      NoScrollRecyclerView houseInfoList = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (houseInfoList == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      NoScrollRecyclerView infoList = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.rv_line_list;
      RecyclerView lineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      NoScrollRecyclerView photoList = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up by ID toolbar, a different ID from the toolBar used by the FAQ list binding.
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView collectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_collecting;
      TextView collectingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectingText == null) {
        break missingId;
      }

      id = R.id.tv_map_location;
      BltTextView mapLocationText = (BltTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapLocationText == null) {
        break missingId;
      }

      id = R.id.tv_map_surround;
      BltTextView mapSurroundText = (BltTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapSurroundText == null) {
        break missingId;
      }

      id = R.id.tv_map_trans;
      BltTextView mapTransText = (BltTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapTransText == null) {
        break missingId;
      }

      id = R.id.tvPhotoIndex;
      BLTextView photoIndexText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (photoIndexText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView titleText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_village_name;
      MediumBoldTextView villageNameText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (villageNameText == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 photoPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. The root
      // cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new HouseForSaleDetailBinding((LinearLayout) rootView, btnCall, locationTransInfo,
          mapImage, mapLocationLine, mapSurroundLine, mapTransLine, bottomBar, cardContent,
          scrollContainer, houseInfoList, infoList, lineList, photoList, toolbar, collectText,
          collectingText, mapLocationText, mapSurroundText, mapTransText, photoIndexText,
          titleText, villageNameText, photoPager);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric ID
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
