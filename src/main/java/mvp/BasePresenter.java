package mvp;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import base.IPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view it reports to until onDestroy. Requests composed with bindLifecycle() end with
 * the view's lifecycle when the view is an Rx activity or fragment.
 */
public class BasePresenter<V> implements IPresenter {
  protected V view;
  protected V mView;

  public BasePresenter(V view) {
    this.view = view;
    this.mView = view;
  }

  public V getViewOrNull() {
    return view;
  }

  /** The held view, null after onDestroy (the name the user presenters call). */
  public V getMvpView() {
    return view;
  }

  public Context getContext() {
    Object v = view;
    if (v instanceof Context) return (Context) v;
    if (v instanceof Fragment) return ((Fragment) v).getContext();
    if (v instanceof View) return ((View) v).getContext();
    return null;
  }

  @SuppressWarnings("unchecked")
  public <T> LifecycleTransformer<T> bindLifecycle() {
    Object v = view;
    if (v instanceof LifecycleProvider) return ((LifecycleProvider<Object>) v).bindToLifecycle();
    return RxLifecycle.bind(Observable.never());
  }

  /** io to main thread, bound to the view's lifecycle (the house detail presenter's name; its requests must not run on the main thread). */
  public <T> ObservableTransformer<T, T> lifecycleTransformer() {
    return applySchedulersWithLoading();
  }

  @Override
  public void load() {
  }

  @Override
  public void onDestroy() {
    view = null;
    mView = null;
  }
  /** Subscribes on the io pool and delivers on the main thread. */
  /** io to main thread, bound to the view's lifecycle (the names the trace, topic and message presenters use). */
  public <T> ObservableTransformer<T, T> observableTransformer() {
    return applySchedulersWithLoading();
  }

  public <T> ObservableTransformer<T, T> transformer() {
    return applySchedulersWithLoading();
  }

  public <T> ObservableTransformer<T, T> composeTransformer() {
    return applySchedulersWithLoading();
  }

  /** The names the homemodule presenters use (shared: app/exchange): io to main thread, bound to the view's lifecycle. */
  public <T> ObservableTransformer<T, T> bindToLifecycle() {
    return applySchedulersWithLoading();
  }

  /** The view, or null after onDestroy (the push and exchange presenters' name). */
  public V getView() {
    return view;
  }

  /** As applySchedulersWithLoading (the push and exchange presenters' name). */
  public <T> ObservableTransformer<T, T> getTransformer() {
    return applySchedulersWithLoading();
  }

  public Context getActivityContext() {
    return getContext();
  }

  public <T> ObservableTransformer<T, T> applySchedulers() {
    return up -> up.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  /** A file download: fetched and read on the io pool (the body's stream must not be read on the main thread). */
  public <T> ObservableTransformer<T, T> applyFileSchedulers() {
    return up -> up.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
  }

  /** As applySchedulers; the request also ends with the view's lifecycle (a loading screen's request). */
  public <T> ObservableTransformer<T, T> applySchedulersWithLoading() {
    return up -> up.compose(this.<T>applySchedulers()).compose(this.<T>bindLifecycle());
  }
}
