/*
 * Declares the personalization settings contract: an enabled flag, readable directly or as an
 * RxJava Single, a version, a last-update time, and refresh, clear and reset operations, reset
 * returning a Completable.
 */
package com.garrinia.datasource.config;

import io.reactivex.Single;

public interface PersonalizationConfig {

    void setPersonalizationEnabled(boolean enabled);

    boolean isPersonalizationEnabled();

    int getPersonalizationVersion();

    void refreshPersonalization();

    void clearPersonalization();

    io.reactivex.Completable resetPersonalization();

    long getLastUpdateTime();

    void setLastUpdateTime(long timeMs);

    Single<Boolean> observePersonalizationEnabled();
}
