/*
 * Presenter and view pair for the personalization permission screen; the view either shows a
 * permission request or reports a Throwable.
 */
package com.garrinia.features.gdpr.personalization.permission;

import com.garrinia.features.base.mvp.IPresenter;

public interface PersonalizationPermissionContract {

  interface Presenter extends IPresenter<View> {}

  interface View {
    void showError(Throwable exception);
    void showPermissionRequest();
  }
}
