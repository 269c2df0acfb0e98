package com.dornero.features.account.di

import com.dornero.features.account.AccountRetrofitService
import com.dornero.features.account.PostsalesConfigRetrofitService
import com.dornero.features.account.wallet.PostSalesRetrofitService

import retrofit2.Retrofit

internal abstract class AccountRetrofitServices {

    companion object {

        /**
         * Create an implementation of the API endpoints defined by the [AccountRetrofitService] interface.
         */
        fun createAccountService(retrofit: Retrofit) = retrofit.create(AccountRetrofitService::class.java)

        /**
         * Create an implementation of the API endpoints defined by the [PostSalesRetrofitService] interface.
         */
        fun createPostSalesService(retrofit: Retrofit, baseUrl: String): PostSalesRetrofitService = retrofit.newBuilder()
            .baseUrl(baseUrl + "api/postsales/")
            .build()
            .create(PostSalesRetrofitService::class.java)

        /**
         * Create an implementation of the API endpoints defined by the [PostsalesConfigRetrofitService] interface.
         */
        fun createPostsalesConfigService(retrofit: Retrofit): PostsalesConfigRetrofitService = retrofit.create(PostsalesConfigRetrofitService::class.java)
    }
}
