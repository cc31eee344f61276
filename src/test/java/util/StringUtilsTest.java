/*
 * Checks that StringUtils.formatText trims text and turns null into an empty string. Also checks
 * that formatUrl returns a trimmed http or https URL in either letter case, and "ER" for anything
 * else.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void formatTextTrimsAndTurnsNullIntoEmpty() {
        assertEquals("New Zealand", StringUtils.formatText("  New Zealand \n"));
        assertEquals("", StringUtils.formatText(null));
    }

    @Test
    public void formatUrlKeepsOnlyHttpUrls() {
        assertEquals("https://x.example/a.png", StringUtils.formatUrl(" https://x.example/a.png "));
        // The scheme match ignores case and keeps the input's case.
        assertEquals("HTTP://x.example/a.png", StringUtils.formatUrl("HTTP://x.example/a.png"));
        assertEquals("ER", StringUtils.formatUrl("ER"));
        // Schemes other than http and https are rejected.
        assertEquals("ER", StringUtils.formatUrl("ftp://x.example/a.png"));
        assertEquals("ER", StringUtils.formatUrl(""));
        assertEquals("ER", StringUtils.formatUrl(null));
    }
}
