/*
 * Tracks theme records in the DBFlow database and their files under filesDir/Themes. syncThemes
 * runs one transaction that stores a new Theme row, marked not updated, for each response whose
 * name is unknown or whose url has changed. It then renames files carrying the New_theme_ prefix
 * to the theme_ prefix. Both path builders share one layout: the directory, the prefix, the locale
 * with dashes turned into underscores, and the theme name.
 */
package com.garrinia.datasource

import android.content.Context
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.garrinia.core.utils.IoUtils
import com.garrinia.features.launcher.model.response.ThemeResponse
import com.garrinia.model.Theme
import com.garrinia.model.Theme_Table
import timber.log.Timber

import java.io.File
import java.io.FilenameFilter
import java.io.IOException

object ThemeDataSource {

    @JvmStatic
    fun getNewThemePath(theme: String, context: Context, localeString: String): String {
        val folderPath = getThemesDirectory(context)
        // For example, locale "fr-FR" and theme "dark" give
        // <filesDir>/Themes/New_theme_fr_FR_dark.
        return File(folderPath, "New_theme_" + localeString.replace('-', '_') + "_" + theme).path
    }

    @JvmStatic
    fun findTheme(name: String?): Theme? {
        // A null name is queried as an empty string; querySingle yields null when no row matches.
        return select.from(Theme::class.java).where(Theme_Table.name.eq(name ?: "")).querySingle()
    }


    @JvmStatic
    fun getThemePath(theme: String, context: Context, localeString: String): String {
        val folderPath = getThemesDirectory(context)
        return File(folderPath, "theme_" + localeString.replace('-', '_') + "_" + theme).path
    }

    @JvmStatic
    fun syncThemes(context: Context, themes: List<ThemeResponse>?) {
        // A null or empty list opens no transaction and renames no files.
        themes?.takeIf(List<*>::isNotEmpty)?.let { list ->
            FlowManager.getDatabase(AppDatabase::class.java).executeTransaction { wrapper -> saveThemes(list, context, wrapper) }
        }
    }

    private fun saveThemes(list: List<ThemeResponse>, context: Context, databaseWrapper: DatabaseWrapper) {
        list.forEach { (name, url) ->

            val theme = findTheme(name)

            // A theme whose url is unchanged keeps its existing row untouched.
            if (theme == null || theme.url != url) {
                val themeItem = Theme()
                themeItem.updated = false
                themeItem.name = name
                themeItem.url = url
                themeItem.save()
            }
        }


        // The rename runs inside the transaction lambda, after every row has been saved.
        refreshThemes(context)

    }

    private fun getThemesDirectory(context: Context): String {
        return context.filesDir.toString() + File.separator + "Themes"
    }

    private fun renameThemeFiles(dirName: String) {
        File(dirName).takeIf(File::isDirectory)?.listFiles(ThemeFileFilter())?.forEach {
            val absolutePath = it.absolutePath
            // replace acts on the whole absolute path, so every occurrence of the prefix is
            // swapped; the result of renameTo is ignored.
            val newFilePath = absolutePath.replace("New_theme_", "theme_")
            it.renameTo(File(newFilePath))
        }
    }

    private fun refreshThemes(context: Context) {
        val dirName = getThemesDirectory(context)
        try {
            // The directory is created before renaming; an IOException is only logged and
            // syncThemes still returns normally.
            IoUtils.createDirInFilesDir("Themes", context)
            // rename all theme files downloaded as New_theme_ to theme_
            renameThemeFiles(dirName)

        } catch (e: IOException) {
            Timber.e(e, ThemeDataSource::class.java.simpleName)
        }

    }

    private class ThemeFileFilter : FilenameFilter {

        override fun accept(dir: File, filename: String): Boolean {
            // Only files carrying the download prefix are picked for renaming.
            return filename.startsWith("New_theme_")
        }
    }
}
