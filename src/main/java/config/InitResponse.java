package config;

/**
 * The ad config server's answer, filled by Gson from its field names.
 */
public class InitResponse {
    public String bundleId;
    /** 1 asks for test ads. */
    public int testMode;
    public MediationConfig mediationConfig;
    public AdUnitConfig adUnitConfig;
}
