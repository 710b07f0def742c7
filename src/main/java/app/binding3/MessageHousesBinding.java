/*
 * Connects the activity_message_houses layout, a LinearLayout root holding a RecyclerView and a
 * BltToolbar, to typed fields. inflate builds the tree and passes the root to bind. bind finds
 * both children by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.BltToolbar;
import com.velnono.tourists.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageHousesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHouses;

  @NonNull
  public final BltToolbar toolbar;

  public MessageHousesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHouses,
      @NonNull BltToolbar toolbar) {
    // Keeps the given references without checks; bind is where their presence is enforced.
    this.rootView = rootView;
    this.rvHouses = rvHouses;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, while a given parent still
    // supplies layout params; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_message_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageHousesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // rv_houses is checked before toolbar, so if both are missing the exception names rv_houses.
    missingId: {
      id = R.id.rv_houses;
      RecyclerView rvHouses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not searched for; a different root type fails with a
      // ClassCastException.
      return new MessageHousesBinding((LinearLayout) rootView, rvHouses, toolbar);
    }
    // id holds the last id tried, so the message names exactly the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
