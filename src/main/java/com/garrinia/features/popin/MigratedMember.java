package com.garrinia.features.popin;

/**
 * Singleton popin state named "MigratedMember" that carries no payload.
 */
public final class MigratedMember extends PopinState {

    public static final MigratedMember INSTANCE = new MigratedMember();

    public MigratedMember() {
      super("MigratedMember", null);
    }
}
