package com.garrinia.features.home.database

import com.garrinia.features.home.database.home.HomeDao

abstract class HomeDatabase {

    // Relies entirely on the default implementations declared in HomeDao
    class HomeDaoImpl : HomeDao

    companion object {
        @JvmStatic
        fun getHomeDao(): HomeDao {
            // A new instance on every call, running only the default methods declared in HomeDao.
            return HomeDaoImpl()
        }
    }
}
