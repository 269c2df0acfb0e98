package com.garrinia.features.home.database

import com.garrinia.features.home.database.banner.BannerDao

/**
 * Exposes DAO instances backed only by the interface's default methods.
 */
abstract class BannerDatabase {

    // Relies entirely on the default implementations declared in BannerDao
    class BannerDaoImpl : BannerDao

    companion object {
        @JvmStatic
        fun getBannerDao(): BannerDao {
            // A new instance on every call; it holds no state of its own.
            return BannerDaoImpl()
        }
    }
}
