/*
 * Supplies a new Gson on each call and the private "catalog_products_pref" SharedPreferences;
 * @JvmStatic makes both callable as static methods from Java.
 */
package com.dornero.flashsales.ui.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

abstract class FlashSalesDiProviders {
    companion object {
        //region GSON
        @JvmStatic
        fun provideGson(): Gson = Gson()
        //endregion

        @JvmStatic
        fun provideCatalogPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(
                "catalog_products_pref",
                Context.MODE_PRIVATE
            )
    }
}
