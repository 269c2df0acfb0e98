package com.garrinia.core.utils;

import android.net.Uri;
import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL parts in and out of their encoded (application/x-www-form-urlencoded, UTF-8) form.
 */
public final class UrlUtils {

    private static final String UTF_8 = "UTF-8";

    private UrlUtils() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String urlEncode(String value) {
        return encode(value);
    }

    /** Null stays null. */
    public static String decode(String value) {
        if (value == null) return null;
        try {
            return URLDecoder.decode(value, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path segment or parameter as plain text: decoded and trimmed; null gives "". */
    public static String normalize(String value) {
        if (value == null) return "";
        return decode(value).trim();
    }

    /** The parameter's value, or defaultValue when the URI has no such parameter. */
    public static String getQueryParameter(Uri uri, String name, String defaultValue) {
        String value = uri.getQueryParameter(name);
        return value != null ? value : defaultValue;
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
