/*
 * Lets a debug build switch the network base address while the app runs. A red floating button is
 * added to the activity's decor view and opens an environment screen that is loaded by class name.
 * The choice dialog and the IP input dialog write ApiConfig.baseUrl and then call changeBaseUrl,
 * which patches the live Retrofit client by reflection, saves the address through urlStore and
 * points analytics at a matching server. initBaseUrl must run first, because it creates the shared
 * urlStore that changeBaseUrl writes to. Button visibility and the last typed IP are kept in the
 * private preferences file blt_baseUrl.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.elvalio.baseui.dialog.BltBottomChoiceDialog;
import com.elvalio.baseui.dialog.BltInputDialog;
import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import api.ApiConfig;
import app.keys.AppConfig;
import config.BaseUrlStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class BaseUrlSwitcher {

  /**
   * Created only by initBaseUrl and null until it runs; changeBaseUrl saves through it and asks it
   * whether the saved address is production.
   */
  @SuppressLint("StaticFieldLeak") public static BaseUrlStore urlStore;

  public interface UrlChangeListener {

    void onUrlChanged(String url);

  }

  @SuppressLint("ResourceType")
  public static void showFloatingButton(@NonNull FragmentActivity activity, boolean respectSaved) {
    // With respectSaved, the saved flag decides whether to show the button, and it is true when
    // never set; without respectSaved, the flag is forced on so that later calls with respectSaved
    // also show the button.
    if (respectSaved && !isFloatingVisible(activity)) {
      return;
    } else if (!respectSaved) {
      setFloatingVisible(activity, true);
    }
    FrameLayout container = (FrameLayout)activity.getWindow().getDecorView();
    // The fixed id 0x1024 marks the button, so finding it means the button is already attached and
    // repeated calls add no second copy; bindChoiceListener removes the button by the same id.
    View floatingButton = container.findViewById(0x1024);
    if (floatingButton != null) {
      return;
    }
    int size = ScreenUtils.dp2px(50);
    int padding = ScreenUtils.dp2px(20);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
    lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
    lp.rightMargin = padding;
    // The bottom margin clears the navigation bar plus one button height: at 3 px per dp the size
    // is 150 px and the padding 60 px, so the margin is 210 px plus the bar.
    lp.bottomMargin = padding + size + com.velnono.base.utils.BltStatusBarManager.getNavigationBarHeight(activity);
    TextView t = new TextView(activity);
    GradientDrawable gd = new GradientDrawable();
    gd.setShape(GradientDrawable.OVAL);
    gd.setColor(Color.RED);
    t.setBackground(gd);
    t.setGravity(Gravity.CENTER);
    t.setTextColor(Color.WHITE);
    t.setText("切");
    t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
    t.setElevation(10);
    t.setId(0x1024);
    container.addView(t, lp);
    t.setOnClickListener(v -> openEnvActivity(activity, v));
  }

  public static void initBaseUrl(Context context) {
    urlStore = new BaseUrlStore(context);
    String oldUrl = urlStore.getBaseUrl();
    // One specific stored address is swapped for the fixed address that the https production
    // choice also sets; any other stored value is kept as it is.
    ApiConfig.baseUrl = TextUtils.equals(oldUrl, "https://www.rentals.example/") ?
        "https://api.rentals.example/" : oldUrl;
    ApiConfig.refreshBaseUrl();
    // Writing the value back makes the swap permanent, so the next launch reads the replacement
    // directly.
    urlStore.saveBaseUrl(ApiConfig.baseUrl);
  }

  @SensorsDataInstrumented
  private static void openEnvActivity(FragmentActivity activity, View v) {
    // The screen is looked up by name at runtime; if the class is absent, the click only prints
    // the stack trace and still reaches the analytics click tracking.
    Class c = null;
    try {
      c = Class.forName("com.velnono.star.main.ui.EnvActivity");
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    if (c != null) {
      activity.startActivity(new Intent(activity, c));
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public static boolean isFloatingVisible(Context context) {
    // Defaults to true, so the button shows until the hide choice saves false.
    return context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
        .getBoolean("visible", true);
  }

  public static void setFloatingVisible(Context context, boolean visible) {
    context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("visible", visible)
        .apply();
  }

  public static String getSavedIp(Context context) {
    // Returns null until saveIp has stored an address; apply() writes to disk in the background,
    // but later reads in this process already see the new value.
    return context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
        .getString("ip", null);
  }

  public static void saveIp(Context context, String ip) {
    context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
        .edit()
        .putString("ip", ip)
        .apply();
  }

  public static void changeBaseUrl(Context context,
                                   String url,
                                   UrlChangeListener listener) {
    try {
      // Retrofit offers no setter for its base address, so the private field of the shared client
      // is overwritten directly.
      Field f = Retrofit.class.getDeclaredField("baseUrl");
      f.setAccessible(true);
      f.set(ApiConfig.getClientRetrofit(), HttpUrl.parse(url));

      // Clearing the cache of parsed service methods makes methods parsed earlier be parsed again
      // against the new address.
      Field f2 = Retrofit.class.getDeclaredField("serviceMethodCache");
      f2.setAccessible(true);
      Map map = (Map)f2.get(ApiConfig.getClientRetrofit());
      if (map != null && map.size() > 0)
        map.clear();

      ToastUtil.showSuccess("BaseUrl更换完毕");
      urlStore.saveBaseUrl(url);
      // The analytics server follows the address just saved: production addresses report to the
      // main server, and every other address reports to the test server.
      SensorsDataAPI.sharedInstance()
          .setServerUrl(
              urlStore.isProduction() ? AppConfig.sensorsServerUrl : AppConfig.sensorsTestServerUrl);

      // The listener runs only when every step above succeeded; any exception is printed and the
      // method returns without notifying the listener.
      if (listener != null) {
        listener.onUrlChanged(url);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void showIpInputDialog(Activity activity,
                                       boolean internalNetwork,
                                       UrlChangeListener listener) {
    BltInputDialog inputDialog = new BltInputDialog();
    inputDialog.setTitle("输入ip");
    inputDialog.setInputType(InputType.TYPE_CLASS_PHONE);
    // A prefilled prefix that the user completes; the phone input type limits the keyboard to
    // digits and punctuation.
    inputDialog.setInputText("192.168.6");
    // Only button 0 (确定) applies the input. Empty input returns before close(), and with
    // setCancelable(false) the dialog stays open.
    inputDialog.setOnButtonClickListener(((baseDialog, which) -> {
      if (which == 0) {
        String ip = inputDialog.getInputText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
          ToastUtil.showToast("啥都没有,拒绝");
          return;
        } else {
          if (internalNetwork) {
            // The typed text becomes part of the path, so input 12 gives a path segment that
            // starts with 12_test; the internal and external templates differ only in their host.
            ApiConfig.baseUrl = String.format("http://192.168.60.163:5566/%s_test.lodging.example/", ip);
          } else {
            ApiConfig.baseUrl = String.format("http://203.0.113.10:5566/%s_test.lodging.example/", ip);
          }
          // baseUrl is set and refreshed first, and changeBaseUrl then receives the same string
          // and patches Retrofit with it.
          ApiConfig.refreshBaseUrl();
          saveIp(activity, ip);
          changeBaseUrl(activity.getApplicationContext(),
              ApiConfig.baseUrl,
              listener);
        }
      }
      baseDialog.close();
    }));
    inputDialog.setCancelable(false);
    // The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
    inputDialog.show(((FragmentActivity)activity).getSupportFragmentManager());
  }

  public static void showEnvChoiceDialog(@NonNull FragmentActivity activity, UrlChangeListener listener) {
    BltBottomChoiceDialog dialog = new BltBottomChoiceDialog();
    // Each label is also the switch key in bindChoiceListener, so renaming a label needs the
    // matching case renamed there, or that choice will do nothing except refresh.
    List<String> envList = new ArrayList<>();
    //切换到生产环境的http接口
    envList.add("生产环境http");
    //切换到生产环境的https接口
    envList.add("生产环境https");
    //切换到预生产环境的接口
    envList.add("预生产环境");
    //切换到测试环境的接口
    envList.add("测试环境");
    //切换到开发环境的接口
    envList.add("开发环境");
    //内网指定ip
    envList.add("内网测试环境指定ip");
    //外网指定ip
    envList.add("外网测试环境指定ip");

    // The last entry hides the floating button instead of changing the address.
    envList.add("我不想再看到你");
    dialog.setChoices(envList);
    dialog.show(activity.getSupportFragmentManager());
    // The listener is attached after show(); bindChoiceListener can also be called on its own with
    // any dialog and label list.
    bindChoiceListener(activity, dialog, envList, listener);
  }

  @SuppressLint("ResourceType")
  public static void bindChoiceListener(@NonNull FragmentActivity activity,
                                        BltBottomChoiceDialog dialog,
                                        List<String> envList,
                                        UrlChangeListener listener) {
    dialog.setOnChoiceClickListener((dialog1, which) -> {
      // The tapped index is turned back into its label, so what happens depends on the labels, not
      // on their positions.
      switch (envList.get(which)) {
        case "生产环境http":
          ApiConfig.baseUrl = "http://api.rentals.example/";
          changeBaseUrl(activity, ApiConfig.baseUrl, listener);
          break;
        case "生产环境https":
          ApiConfig.baseUrl = "https://api.rentals.example/";
          changeBaseUrl(activity, ApiConfig.baseUrl, listener);
          break;
        case "预生产环境":
          ApiConfig.baseUrl = "http://api.lodging.vendor.example/";
          changeBaseUrl(activity, ApiConfig.baseUrl, listener);
          break;
        case "测试环境":
          ApiConfig.baseUrl = "http://apitest.lodging.example/";
          changeBaseUrl(activity, ApiConfig.baseUrl, listener);
          break;
        case "开发环境":
          ApiConfig.baseUrl = "http://apidev.lodging.example/";
          changeBaseUrl(activity, ApiConfig.baseUrl, listener);
          break;
        case "内网测试环境指定ip":
          // The IP choices only open the input dialog; the address changes later, when that dialog
          // is confirmed.
          showIpInputDialog(activity, true, listener);
          break;
        case "外网测试环境指定ip":
          showIpInputDialog(activity, false, listener);
          break;
        case "我不想再看到你":
          ToastUtil.showToast("哼！你将永远失去我!!!");
          // The button is looked up in this activity only; saving false stops showFloatingButton
          // with respectSaved from adding it to any activity afterwards.
          View btn = activity.findViewById(0x1024);
          if (btn != null) {
            FrameLayout container = (FrameLayout)activity.getWindow().getDecorView();
            container.removeView(btn);
          }
          setFloatingVisible(activity, false);
          break;
      }
      // Runs for every choice, including the IP and hide choices, which leave baseUrl unchanged
      // when this line runs.
      ApiConfig.refreshBaseUrl();
      dialog.dismiss();
    });
  }

}
