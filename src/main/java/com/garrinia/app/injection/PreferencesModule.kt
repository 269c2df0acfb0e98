/*
 * Exposes the private modification_dates SharedPreferences file, which AppModule passes to
 * LastModificationDateStorage.
 */
package com.garrinia.app.injection

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
object PreferencesModule {

    @Provides
    @Reusable
    @JvmStatic
    fun provideModificationDatesPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("modification_dates", Context.MODE_PRIVATE)
    }

}
