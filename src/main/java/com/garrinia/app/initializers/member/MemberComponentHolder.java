/*
 * Holds a process-wide member component in a static field. getMemberComponent and
 * createMemberComponent both build a new component from the application component and overwrite
 * the field each time. getOrCreateMemberComponent reuses the stored component and builds one only
 * when none is set, logging an error first in that case. setMemberComponent lets callers replace
 * or clear the stored component.
 */
package com.garrinia.app.initializers.member;

import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.app.injection.DaggerMemberComponent;
import com.garrinia.app.injection.MemberComponent;

public final class MemberComponentHolder {

    public static MemberComponent memberComponent;

    public static final MemberComponent getMemberComponent() {
        // Unlike getOrCreateMemberComponent, this always rebuilds, so it drops the component that
        // was stored before.
        return createMemberComponent();
    }

    public static final void setMemberComponent(MemberComponent memberComponent) {
        MemberComponentHolder.memberComponent = memberComponent;
    }

    public static final MemberComponent createMemberComponent() {
        memberComponent = DaggerMemberComponent.builder().setApplicationComponent(ApplicationComponentHolder.getComponent()).build();
        return memberComponent;
    }

    public static final void ensureLoggedIn() {
        // Only logs the exception through Timber; nothing is thrown, so the caller goes on and a
        // component is still created.
        if (memberComponent == null) {
            timber.log.Timber.e(new MemberComponentNotLoggedException());
        }
    }

    /**
     * The field is read once into a local, so the null check and the returned value use the same
     * reference.
     */
    public static final MemberComponent getOrCreateMemberComponent() {
        ensureLoggedIn();
        MemberComponent memberComponent = MemberComponentHolder.memberComponent;
        return memberComponent != null ? memberComponent : createMemberComponent();
    }
}
