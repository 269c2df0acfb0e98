package com.garrinia.datasource

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.model.CartDetail

/**
 * Class to clear and access [CartDetail] in database
 */
class CartDetailDao {

    fun clearCartDetail() {
        SQLite.delete().from(CartDetail::class.java).execute()
    }

    fun getCartDetail(): CartDetail? {
        return SQLite.select().from(CartDetail::class.java).querySingle()  //Sql -> select * from cart_detail
    }

    /**
     * Deletes the stored cart detail before saving the new one
     *
     * @param cartDetail the cart detail to save
     */
    fun saveCartDetail(cartDetail: CartDetail) {
        // Clearing first keeps the detail table to one row, so getCartDetail always reads the
        // latest detail.
        clearCartDetail()  //Sql -> delete from cart_detail
        cartDetail.save()
    }
}
