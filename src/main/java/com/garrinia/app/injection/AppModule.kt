/*
 * Dagger module for application-wide objects: the Application, a Context themed with AppTheme,
 * locale, theme and date-format helpers, the version name and the package name. The providers
 * build on each other. The version and package name both come from the themed Context, and
 * LastModificationDateStorage takes the LocaleManager together with the SharedPreferences bound in
 * PreferencesModule.
 */
package com.garrinia.app.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.ContextThemeWrapper
import com.dornero.vpcore.app.App
import com.garrinia.R
import com.garrinia.app.AppLifecycleObserver
import com.garrinia.app.VPApplication
import com.garrinia.config.theme.ThemeSettings
import com.garrinia.features.launcher.LastModificationDateStorage
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.LocaleManagerFactory
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Singleton

@Module
object AppModule {

    @Provides
    fun provideApplication(app: VPApplication): Application {
        return app
    }

    @Provides
    fun provideContext(app: VPApplication): Context {
        // Unscoped, so each injection gets a new ContextThemeWrapper around the same application
        // that resolves styles against AppTheme.
        return ContextThemeWrapper(app, R.style.AppTheme)
    }

    @Provides
    fun provideLastModificationDateStorage(
        localeManager: LocaleManager, sharedPreferences: SharedPreferences
    ): LastModificationDateStorage {
        return LastModificationDateStorage(localeManager, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideLocaleManager(application: Application, app: App): LocaleManager {
        return LocaleManagerFactory().createLocaleManager(application, app)
    }

    @Provides
    @Reusable
    fun provideDateFormat(): DateFormat {
        // No time zone in the pattern; Locale.US fixes the digits and symbols whatever the device
        // locale.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

    @Provides
    fun provideLifecycleObserver(): AppLifecycleObserver {
        // AppLifecycleObserver is an object, so every injection gets the same instance;
        // ServiceModule registers the dunning evaluator on it.
        return AppLifecycleObserver
    }

    @Provides
    @Reusable
    fun provideAppVersionName(context: Context): String {
        // Flag 0 asks for no extra package details, only the basic info holding versionName.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    @Provides
    @Reusable
    fun providePackageName(context: Context): String {
        return context.packageName
    }

    @Provides
    @Singleton
    fun provideThemeConfig(context: Context): ThemeSettings {
        return ThemeSettings(context)
    }

}
