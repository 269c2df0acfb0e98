package com.garrinia.help.contactform.network;

import com.garrinia.help.ChatFeatureConfiguration;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostsalesConfigRetrofitService {
    /**
     * Relative path, so it is appended to the base URL's path.
     */
    @GET("api/feature-manager/v1/features/target/postsales/{platform}/live-chat")
    Single<ChatFeatureConfiguration> getChatConfiguration(
            @Path("platform") String platform,
            @Query("featureVersion") int version
    );

    /**
     * Fills in defaults for omitted arguments: bit 1 of the mask picks "android" for the platform,
     * bit 2 picks feature version 1; a mask of 3 gives ("android", 1).
     */
    final class DefaultImpls {
        public static Single<ChatFeatureConfiguration> getChatConfiguration(
                PostsalesConfigRetrofitService postsalesConfigRetrofitService,
                String str,
                int i,
                int i2,
                Object obj
        ) {
            // A non-null marker means a super call, which this default-argument path cannot serve.
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getChatConfiguration");
            } else {
                if ((i2 & 1) != 0) {
                    str = "android";
                }
                if ((i2 & 2) != 0) {
                    i = 1;
                }
                return postsalesConfigRetrofitService.getChatConfiguration(str, i);
            }
        }
    }
}
