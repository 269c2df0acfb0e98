package com.garrinia.features.gdpr.personalization.dunning;

public interface PersonalizationDunningContract {
  /**
   * Declares no methods. Views receive callbacks without a typed presenter API.
   */
  interface Presenter {
  }

  interface View {
    void showDunningDialog();
    void hideDunningDialog();
    void showDunningLoading();
    void navigateToPayment();
    void dismissDunning();
  }
}
