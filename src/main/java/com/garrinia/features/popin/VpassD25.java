package com.garrinia.features.popin;

/**
 * Singleton popin state named "VpassD25" that carries no payload.
 */
public final class VpassD25 extends PopinState {

    public static final VpassD25 INSTANCE = new VpassD25();

    public VpassD25() {
      super("VpassD25", null);
    }
}
