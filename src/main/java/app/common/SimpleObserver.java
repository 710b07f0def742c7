/*
 * Base RxJava Observer that leaves onNext to subclasses, ignores subscription and completion, and
 * on error logs the throwable, also showing it as a toast in debug mode.
 */
package app.common;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 简易观察者模式
 * 不过多的做一些额外的动作，仅仅做一些报错和输出检查
 */
public abstract class SimpleObserver<T> implements Observer<T> {
	@Override
	public void onSubscribe(Disposable disposable) {
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(Throwable throwable) {
		Log.e("SimpleObserver", String.format(" 错误异常：%s", throwable.toString()));
		if (DebugModeUtil.isDebuggable()) {
			StringUtils2.showToast(String.format("异常错误：%s", throwable.toString()));
		}
	}
}
