package config;

/**
 * One ad network of the config: the same fields as a mediation platform.
 */
public class AdNetworkInfo extends MediationInfo {
}
