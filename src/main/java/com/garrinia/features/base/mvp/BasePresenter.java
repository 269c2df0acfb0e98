/*
 * Base MVP presenter that holds the attached view and a shared CompositeDisposable. detachView
 * clears all subscriptions before dropping the view. The presenter stays reusable because clear,
 * unlike dispose, still accepts new disposables afterwards.
 */
package com.garrinia.features.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V> implements IPresenter<V> {

  public V view;
  public final CompositeDisposable disposables = new CompositeDisposable();

  public void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    clearDisposables();
    view = null;
  }

  public final void clearDisposables() {
    disposables.clear();
  }

  public boolean isViewDetached() {
    return view == null;
  }

  public void setLoading(boolean isLoading) {
    if (view instanceof ILoadingView) {
      ((ILoadingView) view).setLoading(isLoading);
    }
  }
}
