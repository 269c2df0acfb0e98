/*
 * Exposes the chat feature configuration as an RxJava Single.
 */
package com.garrinia.help;

import io.reactivex.Single;

public interface ChatFeatureConfigurationRepository {
  Single<ChatFeatureConfiguration> getChatFeatureConfiguration();
}
