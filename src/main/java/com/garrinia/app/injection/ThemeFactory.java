/*
 * Static helper that builds ThemeSettings from a Context through AppModule.provideThemeConfig,
 * throwing NullPointerException on a null result.
 */
package com.garrinia.app.injection;

import android.content.Context;

import com.garrinia.config.theme.ThemeSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ThemeFactory implements Factory<ThemeSettings> {
    public static ThemeSettings provideTheme(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThemeConfig(context));
    }
}
