package config;

/**
 * One unit id on an ad network.
 */
public class NetworkUnit {
    public String unitId;
}
