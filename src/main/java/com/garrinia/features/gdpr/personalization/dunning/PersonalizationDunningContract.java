/*
 * Declares a dunning view that can be shown, hidden or dismissed, alongside an empty presenter
 * contract.
 */
package com.garrinia.features.gdpr.personalization.dunning;

public interface PersonalizationDunningContract {
  interface Presenter {
  }

  interface View {
    void showDunning();
    void hideDunningView();
    void dismissDunning();
  }
}
