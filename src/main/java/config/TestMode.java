package config;

/**
 * Records whether the config asks for test ads; adapters mark what they show as a test ad while it
 * is on.
 */
public final class TestMode {
    private static volatile boolean enabled;

    public static void apply(InitResponse initData) {
        enabled = initData.testMode == 1;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
