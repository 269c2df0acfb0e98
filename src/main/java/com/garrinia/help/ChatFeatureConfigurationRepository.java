package com.garrinia.help;

import io.reactivex.h;

/**
 * The configuration is exposed as an RxJava stream.
 */
public interface ChatFeatureConfigurationRepository {
  h<ChatFeatureConfiguration> getChatFeatureConfiguration();
}
