package config;

import java.util.List;

/**
 * The mediation platforms and the ad networks that the config names.
 */
public class MediationConfig {
    public List<MediationInfo> mediations;
    public List<AdNetworkInfo> networks;
}
