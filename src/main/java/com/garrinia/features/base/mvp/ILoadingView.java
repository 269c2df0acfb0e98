/*
 * Contract for views that can show or hide a loading indicator.
 */
package com.garrinia.features.base.mvp;

public interface ILoadingView {
  void setLoading(boolean show);
}
