/*
 * Subcomponent that injects the home activity's dependencies.
 */
package com.garrinia.marketplace.home;

public interface MktHomeSubComponent{

    void inject(MktHomeActivity target);
}
