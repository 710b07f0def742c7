/*
 * Routes ApiResponse results. Code 0 passes only the payload to onSuccess. Any other code passes
 * the whole envelope to onFailure, first calling onStartupDone for code 90003 when the application
 * is alive. Stream errors are ignored with no callback.
 */
package net.melsatia;

import io.reactivex.Observer;

import house.app.HouseApplication;
import app.common.StringUtils2;
import model.ApiResponse;

/**
 * 说明：基础的网络结果回调，实现onFailure和onSuccess接口
 */
public abstract class SimpleSubscriber<T> implements Observer<ApiResponse<T>> {


	@Override
	public void onNext(ApiResponse<T> t) {
		if (t.getCode() == 0) {
			onSuccess(t.getData());
		} else {
			final HouseApplication instance   = HouseApplication.Companion.getInstance2();
			if (90003 == t.getCode() && StringUtils2.isAppAlive(instance)){
				HouseApplication.Companion.getInstance2().onStartupDone();
			}
			onFailure(t);
		}
	}

	@Override
	public void onError(Throwable ignored) {

	}


	/**
	 * 请求返回失败了，处理失败的情况
	 */
	public void onFailure(ApiResponse<T> t) {
	}

	/**
	 * 请求返回成功时调用
	 */
	public abstract void onSuccess(T data);

}
