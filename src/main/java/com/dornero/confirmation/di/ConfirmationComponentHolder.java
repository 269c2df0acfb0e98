/*
 * Builds a new ConfirmationComponent on every create call, wiring in the member component that
 * MemberComponentHolder returns or creates; INSTANCE is unrelated to create, which is static.
 */
package com.dornero.confirmation.di;

import com.garrinia.app.initializers.member.MemberComponentHolder;

/**
 * Helper to create the ConfirmationComponent
 */
public final class ConfirmationComponentHolder {

    static final public ConfirmationComponentHolder INSTANCE = new ConfirmationComponentHolder();

    public static final ConfirmationComponent create() {
        return DaggerConfirmationComponent
                .builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build();
    }
}
