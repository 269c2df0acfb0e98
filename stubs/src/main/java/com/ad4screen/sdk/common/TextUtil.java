// Stand-in for the Accengage SDK's text helpers (not served).
package com.ad4screen.sdk.common;

import android.content.Context;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TextUtil {

    private TextUtil() {
    }

    /** The current date in ISO 8601, in UTC. */
    public static String getFormattedCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The URL with the parameters added to its query. */
    public static String addUrlParameters(Context context, String url, UrlParameter... parameters) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (UrlParameter parameter : parameters) {
            builder.appendQueryParameter(parameter.name, parameter.value);
        }
        return builder.build().toString();
    }
}
