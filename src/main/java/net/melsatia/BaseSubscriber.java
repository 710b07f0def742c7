/*
 * Handles RxJava results wrapped in ApiResponse on behalf of an Activity. onNext dismisses
 * loading, then sends code 0 to onResponse and onData and any other code to onFailure. By default
 * onFailure calls handleErrorCode, which shows a toast or a blocking dialog. Code 90003 also calls
 * onStartupDone on the application when the activity is alive. onError shows a fixed network
 * toast, plus the raw message off the production host. Subclasses override onData, onResponse or
 * onFailure as needed.
 */
package net.melsatia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elvalio.baseui.toast.ToastUtil;
import com.velnono.base.R;
import com.velnono.base.config.BaseActivity;

import io.reactivex.Observer;

import java.util.List;

import api.ApiConfig;
import house.app.HouseApplication;
import app.common.StringUtils2;
import model.ApiResponse;
import util.CheckUtils;
import utils.DialogBuilder;

public abstract class BaseSubscriber<T> implements Observer<ApiResponse<T>> {

  public Activity activity;

  public BaseSubscriber(@NonNull Activity activity) {
    this.activity = activity;
  }

  @Nullable
  public final Fragment getTopFragment() {
    // Only a BaseActivity has a fragment manager to search here; any other activity yields null.
    if (!(activity instanceof BaseActivity)) return null;
    List<Fragment> fragments = ((BaseActivity) activity).getSupportFragmentManager().getFragments();
    // Only the first visible top-level fragment is looked at. It returns that fragment's first
    // visible child if there is one, otherwise the fragment itself, and later fragments are never
    // examined.
    for (Fragment fragment : fragments) {
      if (!fragment.isVisible()) continue;
      List<Fragment> nestedFragments     = fragment.getChildFragmentManager().getFragments();
      if (CheckUtils.isNotEmpty(nestedFragments)) {
        for (Fragment subFragment : nestedFragments) {
          if (subFragment.isVisible()) return subFragment;
        }
      }
      return fragment;
    }
    return null;
  }

  @Override
  public void onNext(ApiResponse<T> t) {
    dismissLoading();
    // A non-empty error message ends handling with no callback, so neither onData nor onFailure
    // runs.
    if (!TextUtils.isEmpty(t.getErrorMessage())) return;
    // On success, onResponse receives the whole envelope before onData receives only the payload.
    if (t.getCode() == 0) {
      onResponse(t);
      onData(t.getData());
    } else {
      if (90003 == t.getCode()){
        final Activity currentActivity = activity;
        if (StringUtils2.isActivityAlive(currentActivity)) {
          HouseApplication.Companion.getInstance2().onStartupDone();
        }
      }
      onFailure(t.getData(), t.getCode(), t.getMessage());
    }
  }

  /**
   * 带返回值的回调
   */
  public void onFailure(T t, int errorCode, String errorMsg) {
    handleErrorCode(errorCode, errorMsg);
  }

   public void onData(T t) {
  }


  public void onResponse(ApiResponse<T> t) {
  }

	public void handleErrorCode(int errorCode, String errorMsg) {
		// Passing an empty string to showToast shows nothing, because showToast skips empty text.
		// So 90001 shows only the dialog, and a splash activity gets no toast at all.
		if (errorCode == 90001) {
			showBreakRuleDialog();
			showToast("");
		} else if (activity.getClass().getSimpleName().contains("SplashActivity")) {
			// 启动页不弹提示
			showToast("");
		} else {
			showToast(errorMsg);
		}
	}

	public void showToast(final String errorMsg) {
		if (!TextUtils.isEmpty(errorMsg)) ToastUtil.show(errorMsg);
	}

	@SuppressLint("InflateParams")
	public final void showBreakRuleDialog() {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_break_rule_account, null);
		new DialogBuilder(activity, R.style.transcutestyle)
				.setDimAmount(0.66f)
				.setContentView(view)
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.show();
	}

	@Override
	public void onError(Throwable t){
	  // A null throwable, or one without message text, shows no toast, but dismissLoading still
	  // runs.
	  if (t != null && CheckUtils.hasText(t.getMessage())){
      if (!ApiConfig.INSTANCE.isProdHost()) {
        ToastUtil.showDebug(t.getMessage());
      }
      ToastUtil.show("亲~网络不给力,稍候试试吧");
    }
    dismissLoading();
  }

	public final void dismissLoading() {
	}

}
