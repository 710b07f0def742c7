/*
 * Builds and shows dialogs for activities: a centred loading dialog that cannot be cancelled and
 * does not dim the screen, show and dismiss guards that skip finishing activities, two-button
 * permission prompts, and an alert that leads to the app's page in system settings. Each
 * permission prompt routes its button listener to a static click handler that runs the matching
 * callback and then closes the prompt. The settings and negative-button handlers also report the
 * click to the Sensors Data tracker.
 */
package app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.velnono.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogHelper {

    public static void dismissDialog(Dialog dialog, @NonNull Activity activity) {
        // Dismisses only a showing dialog on an activity that is not finishing; a null dialog is
        // ignored.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }


    public static Dialog createLoadingDialog(@NonNull Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating with the decor view as parent but without attaching lets the layout's own size
        // attributes apply.
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_loadingview, root, false);
        v.setBackgroundResource(android.R.color.transparent);

        Dialog loadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        loadingDialog.setContentView(v);
        // Back presses and outside touches cannot close it, so callers must dismiss it themselves.
        loadingDialog.setCancelable(false);

        if (loadingDialog.getWindow() != null) {
            WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            lp.dimAmount = 0.f;
            loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            loadingDialog.getWindow().setAttributes(lp);//设置生效
        }
        return loadingDialog;
    }

    public static Dialog createLoadingDialogWithText(@NonNull Activity activity, String text) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_loadingview, root, false);
        v.setBackgroundResource(android.R.color.transparent);

        Dialog loadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        loadingDialog.setContentView(v);
        loadingDialog.setCancelable(false);

        if (loadingDialog.getWindow() != null) {
            WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.f;
            loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            loadingDialog.getWindow().setAttributes(lp);//设置生效

            // The label is only set when the dialog has a window; the layout must contain a view
            // with the id text, or findViewById returns null.
            TextView textView = loadingDialog.findViewById(R.id.text);
            textView.setText(text);
        }
        return loadingDialog;
    }

    //处理 相机/录音权限引导对话框 的点击事件
    public static void onCameraAudioPermissionClick(
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel,
            BltMessageDialog dialog,
            BltBaseDialog d,
            int which
    ) {
        // which 0 is handled as the confirm button and 1 as cancel, and any other value runs no
        // callback. The prompt is closed in every case. onConfirm is called without a null check
        // and must be non-null; onCancel may be null.
        if (which == 0) {
            onConfirm.invoke();
        } else if (which == 1) {
            if (onCancel != null) {
                onCancel.invoke();
            }
        }
        dialog.close();
    }

    //处理 相机权限引导对话框 的点击事件
    public static void onCameraPermissionClick(
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel,
            BltMessageDialog dialog,
            BltBaseDialog d,
            int which
    ) {
        // Same button rules as the camera and audio handler, applied to the camera prompt.
        if (which == 0) {
            onConfirm.invoke();
        } else if (which == 1) {
            if (onCancel != null) {
                onCancel.invoke();
            }
        }
        dialog.close();
    }

    //处理 定位权限引导对话框 的点击事件
    public static void onLocationPermissionClick(
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel,
            BltMessageDialog dialog,
            BltBaseDialog d,
            int which
    ) {
        // Same button rules again, applied to the location prompt.
        if (which == 0) {
            onConfirm.invoke();
        } else if (which == 1) {
            if (onCancel != null) {
                onCancel.invoke();
            }
        }
        dialog.close();
    }


    public static void showDialog(Dialog dialog, @NonNull Activity activity) {
        // Shows only when the dialog exists, is not already showing and the activity is not
        // finishing; otherwise does nothing.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    // 跳转到应用设置页面
    @SensorsDataInstrumented
    public static void openAppSettings(Activity activity, int requestCode, DialogInterface di, int which) {
        // Opens this app's details page in system settings, picked by its package name; the result
        // returns to the activity's onActivityResult with requestCode.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
        // Reports the click on di with its button index to the tracker after the settings page is
        // started.
        SensorsDataAutoTrackHelper.trackDialog(di, which);
    }

    // 处理对话框取消事件
    @SensorsDataInstrumented
    public static void onDialogNegativeClick(DialogInterface dialog, int which) {
        // Dismisses first, then reports the click with its button index to the tracker.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public static void showCameraAudioPermissionDialog(
            FragmentManager manager,
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel
    ) {
        // A new dialog is built on each call; the lambda captures it so the handler can close it
        // after running the callback.
        BltMessageDialog dialog = new BltMessageDialog();
        String permissionMessage = "青檐将申请相机和录音权限，为您提供实名认证、聊天语音发送、" +
                "二维码扫描识别和头像或其他图片的拍照上传的功能";
        dialog.setMessage(permissionMessage);
        // Two buttons, with the confirm one labelled 同意, which the handler treats as index 0.
        dialog.setButtonCount(2);
        dialog.setConfirmText("同意");
        dialog.setOnButtonClickListener((BltBaseDialog d, int which) -> {
            onCameraAudioPermissionClick(onConfirm, onCancel, dialog, d, which);
        });
        dialog.display(manager);
    }

    public static void showCameraPermissionDialogWithCallbacks(
            FragmentManager manager,
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel
    ) {
        BltMessageDialog dialog = new BltMessageDialog();
        String permissionMessage = "青檐将申请相机权限，为您提供二维码扫描识别、实名认证和头像或其他图片的拍照上传的功能";
        dialog.setMessage(permissionMessage);
        dialog.setButtonCount(2);
        dialog.setConfirmText("同意");
        dialog.setOnButtonClickListener((BltBaseDialog d, int which) -> {
            onCameraPermissionClick(onConfirm, onCancel, dialog, d, which);
        });
        dialog.display(manager);
    }

    public static void showLocationPermissionDialogWithCallbacks(
            FragmentManager manager,
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel
    ) {
        BltMessageDialog dialog = new BltMessageDialog();
        String permissionMessage = "青檐将根据您的地理位置信息，帮助您定位当前城市、为您匹配周边的房源";
        dialog.setMessage(permissionMessage);
        dialog.setButtonCount(2);
        dialog.setConfirmText("同意");
        dialog.setOnButtonClickListener((BltBaseDialog d, int which) -> {
            onLocationPermissionClick(onConfirm, onCancel, dialog, d, which);
        });
        dialog.display(manager);
    }

    public static void showCameraPermissionDialog(FragmentManager manager, Function0<Unit> onConfirm) {
        // Passing null for onCancel makes the cancel button only close the prompt.
        showCameraPermissionDialogWithCallbacks(manager, onConfirm, null);
    }

    public static void showLocationPermissionDialog(FragmentManager manager, Function0<Unit> onConfirm) {
        showLocationPermissionDialogWithCallbacks(manager, onConfirm, null);
    }

    // 显示设置跳转对话框
    public static void showGoToSettingsDialog(Activity activity, String permissionMessage, int requestCode) {
        // The title is empty and the dialog cannot be cancelled, so the user must pick one of the
        // two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("").setMessage(permissionMessage);
        builder.setCancelable(false);

        // The positive button opens the settings page and passes requestCode through to the
        // activity.
        builder.setPositiveButton("去设置", (di, which) -> openAppSettings(activity, requestCode, di, which));

        builder.setNegativeButton("暂不", (di, which) -> onDialogNegativeClick(di, which));

        builder.show();
    }
}
