/*
 * Retrofit service that fetches the wallet feature configuration for a platform path segment and a
 * featureVersion query parameter. A nested helper fills in default arguments before calling the
 * service.
 */
package com.dornero.features.account;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostsalesConfigRetrofitService {

    @GET("api/feature-manager/v1/features/target/postsales/{platform}/wallet")
    Single<WalletFeatureConfiguration> getWalletConfiguration(
            @Path("platform") String platform,
            @Query("featureVersion") int featureVersion
    );

    final class WalletConfigurationDefaults {
        // Applies the default arguments selected by the bit mask.
        public static Single<WalletFeatureConfiguration> getWalletConfiguration$default(PostsalesConfigRetrofitService service, String platform, int featureVersion, int mask, Object superHandler) {
            // A non-null superHandler is rejected before any default is applied.
            if (superHandler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWalletConfiguration");
            }
            // Bit 1 replaces platform with "android" and bit 2 sets featureVersion to 1. For
            // example, mask 3 replaces both, mask 2 keeps the caller's platform, and mask 0 passes
            // the arguments through unchanged.
            if ((mask & 1) != 0) {
                platform = "android";
            }
            if ((mask & 2) != 0) {
                featureVersion = 1;
            }
            return service.getWalletConfiguration(platform, featureVersion);
        }
    }
}
