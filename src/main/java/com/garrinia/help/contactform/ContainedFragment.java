/*
 * Base fragment that holds a nullable reference to the ContainerView hosting it. The reference can
 * be set and read through the final accessors, and because the field is also public, code can
 * change it directly.
 */
package com.garrinia.help.contactform;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrinia.core.base.viewbinding.ViewBindingFragment;

public abstract class ContainedFragment<B extends ViewBinding> extends ViewBindingFragment<B> {

    public ContainerView containerView;

    @Nullable
    public final ContainerView getContainerView() {
        return containerView;
    }

    public final void setContainerView(@Nullable ContainerView containerView) {
        this.containerView = containerView;
    }
}
