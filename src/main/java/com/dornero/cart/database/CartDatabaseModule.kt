/*
 * Builds the cart's Room database and exposes its interaction DAO; the DAO provider expects the
 * database returned by createDatabase.
 */
package com.dornero.cart.database

import android.content.Context
import androidx.room.Room
import com.dornero.cart.database.dao.CartInteractionDao

internal object CartDatabaseModule {

    fun createDatabase(context: Context): CartDataBase = Room
        .databaseBuilder(context, CartDataBase::class.java, "cart-database")
        .fallbackToDestructiveMigration()
        .build()

    fun provideCartDao(dataBase: CartDataBase): CartInteractionDao = dataBase.cartInteractionDao
}
