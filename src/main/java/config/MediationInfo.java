package config;

/**
 * One mediation platform of the config, with its keys.
 */
public class MediationInfo {
    public String name;
    public String appKey;
    public String appId;
}
