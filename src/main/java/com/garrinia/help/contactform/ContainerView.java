/*
 * Callbacks a host offers to toggle loading, show content, or dismiss.
 */
package com.garrinia.help.contactform;

public interface ContainerView {
    void setLoading(boolean isLoading);

    void showContent();

    void dismiss();
}
