package com.garrinia.app.initializers.member;

/**
 * Exception raised if a MemberComponent is created while the user is not logged in.
 *
 */
public final class MemberComponentNotLoggedException extends IllegalStateException {

    /**
     * Marks a member component being built before the user is logged in.
     */
    public MemberComponentNotLoggedException() {
        super("It seems the user is not logged, but we are creating a memberComponent...");
    }
}
