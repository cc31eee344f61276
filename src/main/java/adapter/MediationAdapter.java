package adapter;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.MasSdk;
import config.NetworkUnit;

/**
 * The base of each ad network adapter. Yodo1MasManager creates adapters by reflection, fills their
 * unit lists from the config, then initializes them.
 */
public abstract class MediationAdapter {
    public final List<AdUnit> rewardAdUnits = new ArrayList<>();
    public final List<AdUnit> interstitialAdUnits = new ArrayList<>();
    public final List<AdUnit> bannerAdUnits = new ArrayList<>();

    /**
     * One unit id; unit is null for a mediation unit.
     */
    public static class AdUnit {
        public final String unitId;
        public final NetworkUnit unit;

        public AdUnit(String unitId, NetworkUnit unit) {
            this.unitId = unitId;
            this.unit = unit;
        }
    }

    /**
     * The network's name and keys from the config.
     */
    public static class AdapterConfig {
        public final String network;
        public final String appKey;
        public final String appId;

        public AdapterConfig(String network, String appKey, String appId) {
            this.network = network;
            this.appKey = appKey;
            this.appId = appId;
        }
    }

    /** Handed to initialize; the manager asks nothing of it. */
    public interface InitCallback {
    }

    /** Handed to showAd; the manager asks nothing of it. */
    public interface AdListener {
    }

    public abstract void initialize(Activity activity, AdapterConfig config, InitCallback callback);

    public abstract boolean isAdLoaded(MasSdk.AdType type);

    /** Reads the manager's current privacy flags. */
    public abstract void updatePrivacy();

    public abstract void showAd(Activity activity, MasSdk.AdType type, JSONObject extras, AdListener listener);
}
