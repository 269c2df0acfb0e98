/*
 * Builds Retrofit service proxies from a shared Retrofit instance. The help and postsales-config
 * services use its base URL unchanged, while the postsales service gets a rebuilt copy with its
 * own base URL.
 */
package com.garrinia.help.injection

import com.garrinia.help.contactform.network.HelpRetrofitService
import com.garrinia.help.contactform.network.PostsalesConfigRetrofitService
import com.garrinia.help.contactform.network.PostsalesRetrofitService
import retrofit2.Retrofit

abstract class ServiceFactory {

    companion object {

        fun createHelpService(retrofit: Retrofit): HelpRetrofitService =
            retrofit.create(HelpRetrofitService::class.java)

        fun createPostsalesConfigService(retrofit: Retrofit): PostsalesConfigRetrofitService =
            retrofit.create(PostsalesConfigRetrofitService::class.java)

        /**
         * newBuilder keeps the other Retrofit settings and leaves the shared instance unchanged.
         * baseUrl needs a trailing slash, or "api/postsales/" joins onto its last path segment.
         */
        fun createPostsalesService(
            retrofit: Retrofit,
            baseUrl: String
        ): PostsalesRetrofitService =
            retrofit.newBuilder()
                .baseUrl(baseUrl + "api/postsales/")
                .build()
                .create(PostsalesRetrofitService::class.java)
    }
}
