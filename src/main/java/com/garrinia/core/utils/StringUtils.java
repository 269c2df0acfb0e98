package com.garrinia.core.utils;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    /** A "$name" parameter inside a format line such as "Free from $price". */
    private static final Pattern DOLLAR_PARAMETER = Pattern.compile("\\$\\w+");

    private StringUtils() {
    }

    /** String.format in the default locale. */
    public static String format(String pattern, Object... args) {
        return String.format(Locale.getDefault(), pattern, args);
    }

    /** Like format, but a pattern that does not fit its arguments comes back unformatted. */
    public static String formatSafe(String pattern, Object... args) {
        try {
            return format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence text) {
        return isEmpty(text);
    }

    public static int safeHashCode(@Nullable String text) {
        return text == null ? 0 : text.hashCode();
    }

    /** substring with end clamped to the length; null stays null. */
    @Nullable
    public static String safeSubstring(@Nullable String text, int start, int end) {
        if (text == null) return null;
        int safeEnd = Math.min(end, text.length());
        if (start >= safeEnd) return "";
        return text.substring(start, safeEnd);
    }

    public static int countOccurrences(String text, String part) {
        int count = 0;
        int index = text.indexOf(part);
        while (index >= 0 && !part.isEmpty()) {
            count++;
            index = text.indexOf(part, index + part.length());
        }
        return count;
    }

    /** Escaped newlines ("\n" written out in the text) become HTML line breaks. */
    public static String escapedNewlinesToBr(String text) {
        return text.replace("\\n", "<br>").replace("\n", "<br>");
    }

    /**
     * Start and end positions of every open...close pair, as positions in the text with the tags
     * removed: [start0, end0, start1, end1, ...].
     */
    public static List<Integer> indexPairs(String text, String open, String close) {
        List<Integer> indices = new ArrayList<>();
        int removed = 0;
        int from = 0;
        while (true) {
            int start = text.indexOf(open, from);
            if (start < 0) break;
            indices.add(start - removed);
            removed += open.length();
            int end = text.indexOf(close, start + open.length());
            if (end < 0) break;
            indices.add(end - removed);
            removed += close.length();
            from = end + close.length();
        }
        return indices;
    }

    /** Splits a format line into literal parts and "$name" parameter parts, in order. */
    public static List<String> splitByDollar(String format) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = DOLLAR_PARAMETER.matcher(format);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) parts.add(format.substring(last, matcher.start()));
            parts.add(matcher.group());
            last = matcher.end();
        }
        if (last < format.length()) parts.add(format.substring(last));
        return parts;
    }

    public static List<String> splitInFormatParts(String format) {
        return splitByDollar(format);
    }

    /** The text from the nth occurrence of the character on (the character included), or "". */
    public static String substringFromNthChar(String text, char character, int n) {
        int index = -1;
        for (int i = 0; i < n; i++) {
            index = text.indexOf(character, index + 1);
            if (index < 0) return "";
        }
        return text.substring(index);
    }

    @Nullable
    public static String trimWhitespace(@Nullable String text) {
        return text == null ? null : text.trim();
    }

    /** Weekday names of the default locale, indexed by Calendar day (index 0 is empty). */
    public static String[] getWeekdayNames() {
        return DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays();
    }

    public static String[] getDaysOfWeek() {
        return getWeekdayNames();
    }

    public static String encodeBase64(String text, int flags) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }
}
