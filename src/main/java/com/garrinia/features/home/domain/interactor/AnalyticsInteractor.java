/*
 * Declares an analytics contract that tracks one MixpanelEvent as a Completable.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent;

public interface AnalyticsInteractor {

    io.reactivex.Completable trackEvent(MixpanelEvent event);

}
