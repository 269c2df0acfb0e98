/*
 * Contract that marks the pop-in as seen, reporting only completion or failure.
 */
package com.garrinia.features.home.domain.member;

public interface SetPopInSeenInteractor {

    io.reactivex.Completable setPopInSeen();

}
