/*
 * Fetches the "video" theme file in the background through JobIntentService and stores it under a
 * locale-specific path. enqueue posts an empty intent under a fixed job ID. onHandleWork looks up
 * the theme record, checks its updated flag and whether the theme file exists, and calls
 * downloadTheme when either check fails. downloadTheme builds a URL sized to the screen, fetches
 * it synchronously with OkHttp on the worker thread, and writes the body to disk. The record is
 * marked updated and saved only after the copy finishes, so a failed download is retried on the
 * next run.
 */
package com.garrinia.features.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import androidx.core.app.FixedJobIntentService;
import androidx.core.app.JobIntentService;

import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.IoUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.ThemeDataSource;
import com.garrinia.locale.LocaleManager;
import com.garrinia.model.Theme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class ThemesDownloaderService extends FixedJobIntentService {

    /**
     * Derived from the class hash so that every enqueue call for this service uses the same job
     * ID, which JobIntentService expects for a given service class.
     */
    public static final int JOB_ID = ThemesDownloaderService.class.hashCode();

    public static void enqueue(Context context) {
        Intent intent = new Intent(context, ThemesDownloaderService.class);
        JobIntentService.enqueueWork(context, ThemesDownloaderService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        final Theme theme = ThemeDataSource.findTheme("video");
        if (theme == null) {
            return;
        }

        // Check if the theme has already been downloaded
        boolean themeFileExists = new File(ThemeDataSource.getThemePath(theme.name, this, LocaleManager.getManager().getCurrentLocale().toString())).exists();
        // A download runs when the record is not flagged as updated or when no file exists at the
        // current locale's theme path.
        if (!theme.updated || !themeFileExists) {
            // Download and replace the theme
            downloadTheme(theme);
        }
    }

    public final void downloadTheme(Theme theme) {
        Point screenSize = AndroidUtils.getScreenSize(this);
        // The destination comes from getNewThemePath, not from the getThemePath used in the
        // existence check, and both paths take the current locale string.
        final String path = ThemeDataSource.getNewThemePath(theme.name, this, LocaleManager.getManager().getCurrentLocale().toString());
        // The theme URL is a format template filled with the screen width and then the height, in
        // pixels, as returned by getScreenSize.
        String url = StringUtils.format(theme.url, screenSize.x, screenSize.y);

        Timber.d("%s: Downloading theme : %s", ThemesDownloaderService.this.getClass().getSimpleName(), url);

        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        File destination = new File(path);

        try {
            Response response = client.newCall(request).execute();

            // A non-2xx response or a missing body ends the attempt without touching the file or
            // the updated flag, so the next job will try again.
            if (!response.isSuccessful()) {
                Timber.e(ThemesDownloaderService.this + ": " + response.message());
                response.close();
                return;
            }

            ResponseBody body = response.body();
            if (body == null) {
                response.close();
                return;
            }

            inputStream = body.byteStream();
            fileOutputStream = new FileOutputStream(destination);

            IoUtils.copyStream(inputStream, fileOutputStream);
            // This point is reached only after copyStream returns without throwing, so the flag is
            // persisted only for a complete copy.
            theme.updated = true;
            theme.save();
        } catch (IOException e) {
            // On an IO failure any partly written destination file is removed before the error is
            // logged.
            if (destination.exists()) {
                destination.delete();
            }

            Timber.e(e, this.getClass().getSimpleName());
        } finally {
            // Both streams are closed quietly whether the download succeeded, returned early or
            // threw; either may still be null if the failure came before it was opened.
            if (inputStream != null) {
                IoUtils.closeQuietly(inputStream);
            }
            if (fileOutputStream != null) {
                IoUtils.closeQuietly(fileOutputStream);
            }
        }
    }
}
