package config;

import java.util.List;

/**
 * The unit ids of one ad network.
 */
public class NetworkUnits {
    public String network;
    public List<NetworkUnit> units;
}
