package config;

import java.util.List;

/**
 * The units of one ad type: mediation units first, then network units.
 */
public class AdPlacementConfig {
    public List<MediationUnit> mediationUnits;
    public List<NetworkUnits> networkUnits;
}
