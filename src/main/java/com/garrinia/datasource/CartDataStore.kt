/*
 * Keeps the cart and its detail in memory, loading each once from its DAO at construction, and
 * writes every change through to the database. Setters update memory before persisting, and each
 * DAO save replaces any stored row.
 */
package com.garrinia.datasource

import com.garrinia.model.Cart
import com.garrinia.model.CartDetail

class CartDataStore(private val cartDao: CartDao, private val cartDetailDao: CartDetailDao) {

    var cart: Cart? = cartDao.getCart()
        private set

    var cartDetail: CartDetail? = cartDetailDao.getCartDetail()
        private set

    fun clearCart() {
        cart = null
        cartDao.clearCart()
    }

    fun clearCartDetail() {
        cartDetail = null
        cartDetailDao.clearCartDetail()
    }

    fun setCart(cart: Cart) {
        this.cart = cart
        cartDao.saveCart(cart)
    }

    fun setCartDetail(cartDetail: CartDetail) {
        this.cartDetail = cartDetail
        cartDetailDao.saveCartDetail(cartDetail)
    }
}
