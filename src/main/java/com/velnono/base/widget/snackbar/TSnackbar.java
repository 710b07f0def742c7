package com.velnono.base.widget.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The snackbar types the view binding names: the bar's frame (root of view_bsnackbar_layout). */
public final class TSnackbar {
  private TSnackbar() {}

  /** The bar's frame view. */
  public static class SnackbarLayout extends FrameLayout {
    public SnackbarLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
    }
  }
}
