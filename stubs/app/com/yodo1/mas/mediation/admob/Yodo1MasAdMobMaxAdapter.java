package com.yodo1.mas.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter (config name "ADMOB"); it works as the network
 * stand-in does.
 */
public class Yodo1MasAdMobMaxAdapter extends Yodo1MasAdMobAdapter {
}
