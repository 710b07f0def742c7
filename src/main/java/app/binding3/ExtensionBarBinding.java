/*
 * Inflates the rc_ext_extension_bar layout and keeps direct references to its RelativeLayout root
 * and eleven required descendants, so callers read views from fields instead of repeating lookups.
 * Both inflate overloads end in bind. bind resolves every child by resource id in a fixed order,
 * then either builds the binding from all of them or throws with the name of the first id it could
 * not find. Every field is final and set once by the constructor, so a binding never changes after
 * it is built.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnono.tourists.R;
import com.velnono.tourists.view.InvisibleLinearLayout;

public final class ExtensionBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id ext_common_phrases.
   */
  @NonNull
  public final TextView commonPhrases;

  /**
   * Filled from the view with id ext_main_bar, not from a container id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Filled from the view with id rc_container_layout.
   */
  @NonNull
  public final FrameLayout extContainerLayout;

  @NonNull
  public final View extDivider;

  /**
   * Filled from the view with id rc_plugin_layout, while ext_main_bar goes to containerLayout.
   */
  @NonNull
  public final LinearLayout extMainBar;

  @NonNull
  public final ImageView pluginToggle;

  @NonNull
  public final View switchDivider;

  @NonNull
  public final InvisibleLinearLayout switchLayout;

  @NonNull
  public final ImageView switchToMenu;

  @NonNull
  public final ImageView voiceToggle;

  @NonNull
  public final RecyclerView rvCommonPhrases;

  public ExtensionBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView commonPhrases,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout extContainerLayout,
      @NonNull View extDivider, @NonNull LinearLayout extMainBar, @NonNull ImageView pluginToggle,
      @NonNull View switchDivider, @NonNull InvisibleLinearLayout switchLayout,
      @NonNull ImageView switchToMenu, @NonNull ImageView voiceToggle,
      @NonNull RecyclerView rvCommonPhrases) {
    this.rootView = rootView;
    this.commonPhrases = commonPhrases;
    this.containerLayout = containerLayout;
    this.extContainerLayout = extContainerLayout;
    this.extDivider = extDivider;
    this.extMainBar = extMainBar;
    this.pluginToggle = pluginToggle;
    this.switchDivider = switchDivider;
    this.switchLayout = switchLayout;
    this.switchToMenu = switchToMenu;
    this.voiceToggle = voiceToggle;
    this.rvCommonPhrases = rvCommonPhrases;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtensionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so the caller must
    // supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtensionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the root's layout_ attributes become
    // LayoutParams from parent while the returned View stays the layout root, which bind casts.
    View root = inflater.inflate(R.layout.rc_ext_extension_bar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtensionBarBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    // Each lookup that yields null breaks out of this labeled block to the throw below, and
    // reaching its end returns the binding. For example, if ext_common_phrases is found and
    // ext_main_bar is not, id holds R.id.ext_main_bar at the break and no later ids are searched.
    missingId: {
      id = R.id.ext_common_phrases;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView commonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrases == null) {
        break missingId;
      }

      id = R.id.ext_main_bar;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rc_container_layout;
      FrameLayout extContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extContainerLayout == null) {
        break missingId;
      }

      id = R.id.rc_divider;
      View extDivider = ViewBindings.findChildViewById(rootView, id);
      if (extDivider == null) {
        break missingId;
      }

      id = R.id.rc_plugin_layout;
      LinearLayout extMainBar = ViewBindings.findChildViewById(rootView, id);
      if (extMainBar == null) {
        break missingId;
      }

      id = R.id.rc_plugin_toggle;
      ImageView pluginToggle = ViewBindings.findChildViewById(rootView, id);
      if (pluginToggle == null) {
        break missingId;
      }

      id = R.id.rc_switch_divider;
      View switchDivider = ViewBindings.findChildViewById(rootView, id);
      if (switchDivider == null) {
        break missingId;
      }

      id = R.id.rc_switch_layout;
      InvisibleLinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.rc_switch_to_menu;
      ImageView switchToMenu = ViewBindings.findChildViewById(rootView, id);
      if (switchToMenu == null) {
        break missingId;
      }

      id = R.id.rc_voice_toggle;
      ImageView voiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (voiceToggle == null) {
        break missingId;
      }

      id = R.id.rvCommonPhrases;
      RecyclerView rvCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonPhrases == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ExtensionBarBinding((RelativeLayout) rootView, commonPhrases, containerLayout,
          extContainerLayout, extDivider, extMainBar, pluginToggle, switchDivider, switchLayout,
          switchToMenu, voiceToggle, rvCommonPhrases);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
