package config;

/**
 * The app's ad unit ids, placeholders to replace with the ids of the app's ad account.
 */
public final class AdConfig {

    public static String getBannerAdId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    public static String getNativeAdId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }
}
