package util;

import java.util.Locale;

/**
 * Cleans the feed's values before they are shown.
 */
public final class StringUtils {

    /**
     * The text trimmed, or "" for null.
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * The trimmed URL when it is an http or https URL, else "ER", which means no logo.
     */
    public static String formatUrl(String url) {
        String trimmed = formatText(url);
        String lower = trimmed.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") ? trimmed : "ER";
    }
}
