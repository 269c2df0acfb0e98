package com.garrinia.core.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Hands a file's address to the system's download manager, which shows the download in its
 * notification and keeps the file once done.
 */
public final class DownloadUtils {

    private DownloadUtils() {
    }

    public static void enqueueDownload(String url, Context context) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.trim()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
