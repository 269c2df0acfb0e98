/*
 * Marker interface for presenters, typed by view, with no methods.
 */
package com.garrinia.features.base.mvp;

public interface IPresenter<V> {}
