package com.garrinia.datasource

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.model.Cart

/**
 * Class to clear and access [Cart] in database
 */
class CartDao {

    fun clearCart() {
        SQLite.delete().from(Cart::class.java).execute()
    }

    /**
     * Returns a single row; the table is expected to hold at most one cart because saving always
     * deletes first.
     */
    fun getCart(): Cart? {
        return SQLite.select().from(Cart::class.java).querySingle()  //Sql -> select * from cart
    }

    /**
     * Deletes the stored cart before saving the new one
     *
     * @param cart the cart to save
     */
    fun saveCart(cart: Cart) {
        // Clearing first keeps the cart table to one row, so getCart always reads the latest cart.
        clearCart()  //Sql -> delete from cart
        cart.save()
    }

}
