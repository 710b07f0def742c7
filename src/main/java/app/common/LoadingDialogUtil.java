/*
 * Builds and shows a centered, non-cancelable loading dialog from one layout and style. The three
 * create methods configure the window the same way: wrap-content size, no dimming, center gravity.
 * Two of them also put a text into the layout's R.id.text view. Each returns null for a null
 * context, so callers pass the result to showDialogSafely and dismissDialogSafely, which check for
 * null first.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velnono.base.R;

public class LoadingDialogUtil {

    // 创建加载对话框
    public static Dialog createLoadingDialog(Context context) {
        // A null context returns null instead of a dialog.
        if (context == null) {
            return null;
        }
        Dialog loadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        loadingDialog.setContentView(R.layout.loading_process_dialog_anim);
        // Not cancelable, so back presses and outside touches leave it open until it is dismissed
        // in code.
        loadingDialog.setCancelable(false);

        if (loadingDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 0 removes the dimming behind the dialog.
            layoutParams.dimAmount = 0.00f;
            loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            loadingDialog.getWindow().setAttributes(layoutParams);
        }
        return loadingDialog;
    }

    // 创建带消息的加载对话框
    public static Dialog createLoadingDialogWithMessage(Context context, String message) {
        if (context == null) {
            return null;
        }
        Dialog loadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        loadingDialog.setContentView(R.layout.loading_process_dialog_anim);
        loadingDialog.setCancelable(false);

        if (loadingDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0.00f;
            loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            loadingDialog.getWindow().setAttributes(layoutParams);

            // The message is set only inside this block, so it is skipped when the dialog has no
            // window.
            TextView messageTextView = loadingDialog.findViewById(R.id.text);
            messageTextView.setText(message);
        }
        return loadingDialog;
    }

    /** The name the house presenters call. */
    public static Dialog initLoadingDialogWithMsg(Context context, String message) { return createLoadingDialogWithMessage(context, message); }

    // 创建带文本的加载对话框
    public static Dialog createLoadingDialogWithText(Context context, String text) {
        if (context == null) {
            return null;
        }
        Dialog loadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        loadingDialog.setContentView(R.layout.loading_process_dialog_anim);
        loadingDialog.setCancelable(false);

        if (loadingDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0.00f;
            loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            loadingDialog.getWindow().setAttributes(layoutParams);

            TextView textView = loadingDialog.findViewById(R.id.text);
            textView.setText(text);
        }
        return loadingDialog;
    }

    // 安全显示加载对话框
    public static void showDialogSafely(Dialog dialog, Context context) {
        // Does nothing for a null dialog or context; any exception from show is swallowed, so a
        // failed show leaves no trace.
        if (context == null || dialog == null) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    // 安全隐藏加载对话框
    public static void dismissDialogSafely(Dialog dialog, Activity activity) {
        // Skips dismissal when the dialog is null or not showing, or the activity is null or
        // finishing; exceptions from dismiss are swallowed.
        if (dialog == null || !dialog.isShowing() || activity == null || activity.isFinishing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

}
