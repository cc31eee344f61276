package config;

/**
 * One unit id on a mediation platform.
 */
public class MediationUnit {
    public String network;
    public String unitId;
}
