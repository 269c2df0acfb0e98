/*
 * Supplies the wallet feature configuration asynchronously as a single RxJava value.
 */
package com.dornero.features.account.wallet;

import com.dornero.features.account.WalletFeatureConfiguration;

import io.reactivex.Single;

public interface WalletFeatureConfigurationRepository {

	Single<WalletFeatureConfiguration> getWalletFeatureConfiguration();
}
