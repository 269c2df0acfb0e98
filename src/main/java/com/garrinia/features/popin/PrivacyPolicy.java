package com.garrinia.features.popin;

/**
 * Singleton popin state named "PrivacyPolicy" that carries no payload.
 */
public final class PrivacyPolicy extends PopinState {

    public static final PrivacyPolicy INSTANCE = new PrivacyPolicy();

    public PrivacyPolicy() {
      super("PrivacyPolicy", null);
    }
}
