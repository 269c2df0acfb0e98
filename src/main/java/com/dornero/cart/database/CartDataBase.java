package com.dornero.cart.database;

import androidx.room.RoomDatabase;

import com.dornero.cart.database.dao.CartInteractionDao;

/**
 * Room database exposing the cart DAO. The generated CartDataBase_Impl supplies the schema and the
 * DAO instance.
 */
public abstract class CartDataBase extends RoomDatabase {

    /**
     * Get the Interaction Dao
     *
     * @return {@link CartInteractionDao} interface containing the definition of the interaction methods.
     */
    public abstract CartInteractionDao getCartInteractionDao();
}
