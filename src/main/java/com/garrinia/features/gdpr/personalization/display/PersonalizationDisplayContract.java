/*
 * Declares the presenter and view pair for the personalization popin: the presenter exposes
 * subscribeToState and the view showPersonalizationPopin.
 */
package com.garrinia.features.gdpr.personalization.display;

import com.garrinia.features.base.mvp.IPresenter;

public interface PersonalizationDisplayContract {
  interface Presenter extends IPresenter<View> {
    void subscribeToState();
  }

  interface View {
    void showPersonalizationPopin();
  }
}
