package config;

/**
 * The ad units of each ad type.
 */
public class AdUnitConfig {
    public AdPlacementConfig reward;
    public AdPlacementConfig interstitial;
    public AdPlacementConfig banner;
}
