/*
 * Retrofit endpoint that fetches the live-chat feature configuration for a platform and feature
 * version, with both values placed into the request URL. DefaultImpls substitutes default values
 * chosen by a bit mask before delegating to the interface method.
 */
package com.garrinia.help.contactform.network;

import com.garrinia.help.ChatFeatureConfiguration;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostsalesConfigRetrofitService {
    @GET("api/feature-manager/v1/features/target/postsales/{platform}/live-chat")
    Single<ChatFeatureConfiguration> getChatConfiguration(
            @Path("platform") String platform,
            @Query("featureVersion") int version
    );

    final class DefaultImpls {
        public static Single<ChatFeatureConfiguration> getChatConfiguration(
                PostsalesConfigRetrofitService postsalesConfigRetrofitService,
                String platform,
                int version,
                int mask,
                Object superHandler
        ) {
            // A non-null superHandler is rejected outright, so defaults apply only through a
            // direct call.
            if (superHandler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getChatConfiguration");
            } else {
                // Bit 1 replaces platform with "android" and bit 2 replaces version with 1. For
                // example, mask 3 ignores both passed values and requests ("android", 1), while
                // mask 0 keeps both values as given.
                if ((mask & 1) != 0) {
                    platform = "android";
                }
                if ((mask & 2) != 0) {
                    version = 1;
                }
                return postsalesConfigRetrofitService.getChatConfiguration(platform, version);
            }
        }
    }
}
