package mvp;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import base.IPresenter;
import io.reactivex.Observable;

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

  public <T> LifecycleTransformer<T> lifecycleTransformer() {
    return bindLifecycle();
  }

  @Override
  public void load() {
  }

  @Override
  public void onDestroy() {
    view = null;
    mView = null;
  }
}
