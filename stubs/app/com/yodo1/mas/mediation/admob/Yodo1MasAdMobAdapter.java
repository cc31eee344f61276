package com.yodo1.mas.mediation.admob;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.List;

import adapter.MediationAdapter;
import api.MasSdk;
import config.TestMode;
import mas.sdk.Yodo1MasManager;

/**
 * Stand-in for the AdMob network adapter (config name "admob"); no ad network runs here. It holds
 * the units the manager gives it and shows a toast naming the ad type and unit id as its ad.
 */
public class Yodo1MasAdMobAdapter extends MediationAdapter {
    public AdapterConfig config;
    public boolean gdprConsent;
    public boolean coppaRestricted;
    public boolean doNotSell;

    @Override
    public void initialize(Activity activity, AdapterConfig config, InitCallback callback) {
        this.config = config;
        updatePrivacy();
    }

    private List<AdUnit> units(MasSdk.AdType type) {
        switch (type) {
            case Reward:
                return rewardAdUnits;
            case Interstitial:
                return interstitialAdUnits;
            default:
                return bannerAdUnits;
        }
    }

    @Override
    public boolean isAdLoaded(MasSdk.AdType type) {
        return !units(type).isEmpty();
    }

    @Override
    public void updatePrivacy() {
        Yodo1MasManager manager = Yodo1MasManager.getInstance();
        SharedPreferences preferences = manager.getPreferences(manager.getApplication());
        gdprConsent = manager.gdprConsent;
        doNotSell = manager.doNotSell;
        coppaRestricted = preferences.getBoolean("YODO1_COPPA_AGE_RESTRICTED", false);
    }

    @Override
    public void showAd(Activity activity, MasSdk.AdType type, JSONObject extras, AdListener listener) {
        if (isAdLoaded(type)) {
            String text = (TestMode.isEnabled() ? "Test ad: " : "Ad: ") + type + " " + units(type).get(0).unitId;
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
    }
}
