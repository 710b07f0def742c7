/*
 * Wraps one Dialog created with the given theme. Each setter changes the dialog directly and
 * returns this for chaining. show displays the dialog and returns it so the caller can dismiss it
 * later.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A plain dialog around one content view, set up by chained calls and then shown. */
public class DialogBuilder {
  private final Dialog dialog;

  public DialogBuilder(Context context, int themeResId) {
    dialog = new Dialog(context, themeResId);
  }

  public DialogBuilder setDimAmount(float amount) {
    Window window = dialog.getWindow();
    // When the dialog has no window, the dim amount is skipped without an error.
    if (window != null) window.setDimAmount(amount);
    return this;
  }

  public DialogBuilder setContentView(View view) {
    dialog.setContentView(view);
    return this;
  }

  public DialogBuilder setCancelable(boolean cancelable) {
    dialog.setCancelable(cancelable);
    return this;
  }

  public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
    dialog.setCanceledOnTouchOutside(cancel);
    return this;
  }

  public Dialog show() {
    dialog.show();
    return dialog;
  }
}
