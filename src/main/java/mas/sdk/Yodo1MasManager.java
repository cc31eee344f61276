/*
 * Drives the ad SDK's startup and ad dispatch as one shared singleton. The start path runs
 * startWithAgeCheck or startInit, then startInitThread, then prepareInit on a background thread,
 * then requestConfig. prepareInit fills the shared settings map with app and device values, and
 * requestConfig posts them to a remote init endpoint through OkHttp. A valid response stores the
 * mediation and ad-unit config, builds network adapters by reflection in loadAdapters and
 * createAdapter, and gives each adapter its unit ids. The initialized and initInProgress flags let
 * a connectivity receiver retry the request without overlapping one in flight. Show and readiness
 * calls then pick adapters by walking the stored placement config.
 */
package mas.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adapter.MediationAdapter;
import analytics.SensorsTracker;
import api.MasSdk;
import config.AdNetworkInfo;
import config.AdPlacementConfig;
import config.AdUnitConfig;
import config.InitResponse;
import config.MediationConfig;
import config.MediationInfo;
import config.MediationUnit;
import config.NetworkUnit;
import config.NetworkUnits;
import config.PrivacyConfig;
import config.TestMode;
import debug.DebugOptions;
import error.MasError;
import event.AdEvent;
import metadata.MetaDataReader;
import report.InitReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class Yodo1MasManager {
    private static final String TAG = "Yodo1Mas";

    /**
     * Adapters keyed by the network name taken from the config. Only createAdapter fills it, and
     * that runs on the HTTP callback thread. tryLoadAds, showAd, collectAdapters and the privacy
     * setters read it from other threads, so a concurrent map is used.
     */
    public final Map<String, MediationAdapter> adapters = new ConcurrentHashMap<>();
    /**
     * Holds string-keyed state: SDK version and type, app key, version and bundle ID, advertising
     * ID, the manifest application ID, test flags, the init status and message, and the init
     * timestamp. prepareInit writes most keys once, requestConfig writes the rest, and buildSdkLog
     * and requestConfig read them.
     */
    public final Map<String, Object> settings = Collections.synchronizedMap(new HashMap<>());

    /**
     * Created lazily by getInstance and reused for the life of the process.
     */
    public static Yodo1MasManager instance;

    /**
     * Destroyed by disposeBanner, which resumeBanner calls when a banner is pending at the end of
     * init.
     */
    public Yodo1MasBannerAdView bannerAdView = null;

    /**
     * notifyError forwards events to these three listeners by ad type. A listener left null makes
     * events of its type get dropped.
     */
    public MasSdk.BannerListener bannerListener;
    public MasSdk.InterstitialListener interstitialListener;
    public MasSdk.RewardListener rewardListener;

    /**
     * Set by startWithAgeCheck and again by the lifecycle callback each time an activity starts.
     * startWithAgeCheck treats a non-null value as "already started" and returns.
     */
    public Activity currentActivity;
    /**
     * When true at the end of a successful init, resumeBanner clears it and destroys the banner
     * instead of showing a pending ad.
     */
    public boolean bannerPending = false;
    /**
     * Cached by getPreferences on first use. Every later call returns this instance and ignores
     * its argument.
     */
    public SharedPreferences preferences;

    /**
     * When set and its privacy dialog is enabled, startWithAgeCheck asks for the user's age before
     * init, unless an age is already saved.
     */
    public PrivacyConfig consentProvider;

    /**
     * The mediation and network lists that loadAdapters walks. Assigned only after a response
     * passes the bundle check.
     */
    public MediationConfig configInfo;
    /**
     * Per-type placements for reward, interstitial and banner. The field is volatile because the
     * HTTP callback thread writes it and UI-thread calls such as showAd and tryLoadAds read it.
     */
    public volatile AdUnitConfig adConfig;

    /**
     * Defaults match the defaults read from preferences. startInit reloads both fields, and the
     * setters update them.
     */
    public boolean gdprConsent = true;
    public boolean doNotSell = false;

    /**
     * Set just before a request is enqueued and cleared in both the failure and response
     * callbacks. requestConfig and the connectivity receiver both refuse to start a request while
     * it is true, so at most one init request is outstanding.
     */
    public volatile boolean initInProgress = false;
    /**
     * Becomes true only after a valid, bundle-matched config has been stored and its adapters
     * built. From then on requestConfig just reports success, and the connectivity receiver
     * unregisters itself.
     */
    public volatile boolean initialized = false;
    /**
     * Taken from the first activity passed to startWithAgeCheck if not set earlier. Used as the
     * context for preferences.
     */
    public Application application;
    /**
     * The connectivity receiver created by registerNetworkReceiver. It is cleared when the
     * receiver removes itself after init.
     */
    public BroadcastReceiver networkReceiver;

    /**
     * Only onActivityStarted acts: it keeps currentActivity pointing at the most recently started
     * activity. registerNetworkReceiver registers this one object with the application.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Returns the package versionName, or an empty string when the package lookup fails or the
     * name is null or empty. The result is never null.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return !TextUtils.isEmpty(versionName) ? versionName : "";
    }

    /**
     * Double-checked lazy creation. The lock is taken only while instance is still null, so later
     * calls return without synchronizing.
     */
    public static Yodo1MasManager getInstance() {
        if (instance == null) {
            synchronized (Yodo1MasManager.class) {
                if (instance == null) {
                    instance = new Yodo1MasManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the UI thread after a successful init. A pending banner flag wins: it is cleared and
     * the banner destroyed. Otherwise, if PendingAdManager holds a pending request, that flag is
     * cleared before showPending runs.
     */
    private void resumeBanner() {
        if (bannerPending) {
            bannerPending = false;
            disposeBanner();
        } else if (PendingAdManager.getInstance().isPending() && !bannerPending) {
            PendingAdManager.getInstance().setPending(false);
            PendingAdManager.getInstance().showPending();
        }
    }

    /**
     * Runs on the background thread started by startInitThread, which matters because the
     * advertising-ID lookup blocks and the Play services client rejects main-thread calls. Each
     * setting is written only when absent, so a repeated init keeps the first values. The config
     * request follows, then a receiver registration three seconds later on the main thread.
     */
    private void prepareInit(Activity activity, String appKey, MasSdk.InitListener initializationCallback) {
        if (settings.get("YODO1_SDK_VERSION") == null) {
            // The manifest metadata value is preferred. getSdkVersion supplies the built-in
            // version when the metadata is missing or empty.
            String sdkVersion = MetaDataReader.read(activity.getApplicationContext(), "MAS_SDK_VERSION_NAME");
            if (TextUtils.isEmpty(sdkVersion)) {
                sdkVersion = getSdkVersion();
            }
            settings.put("YODO1_SDK_VERSION", sdkVersion);
        }

        if (settings.get("YODO1_SDK_TYPE") == null) {
            String sdkType = MetaDataReader.read(activity.getApplicationContext(), "MAS_SDK_TYPE");
            if (!TextUtils.isEmpty(sdkType)) {
                // Maps the manifest SDK type code to a display label, for example "mas_gp_lite" to
                // "Lite". Any unrecognised code becomes null and nothing is stored, so buildSdkLog
                // then prints "null" after the version dash.
                switch (sdkType) {
                    case "mas_gp":
                        sdkType = "Standard";
                        break;
                    case "mas_gp_lite":
                        sdkType = "Lite";
                        break;
                    case "mas_gp_full":
                        sdkType = "Full";
                        break;
                    case "mas_gp_family":
                        sdkType = "GooglePolicy";
                        break;
                    default:
                        sdkType = null;
                        break;
                }
                if (!TextUtils.isEmpty(sdkType)) {
                    settings.put("YODO1_SDK_TYPE", sdkType);
                }
            }
        }

        if (settings.get("YODO1_APP_KEY") == null) {
            // Only the first app key is kept here. The request URL always uses the appKey
            // argument, so a later init with another key logs the old one.
            settings.put("YODO1_APP_KEY", appKey);
        }

        if (settings.get("YODO1_APP_VERSION") == null) {
            settings.put("YODO1_APP_VERSION", getAppVersion(activity));
        }

        if (settings.get("YODO1_APP_BUNDLE_ID") == null) {
            settings.put("YODO1_APP_BUNDLE_ID", activity.getPackageName());
        }

        if (settings.get("YODO1_GAID") == null) {
            // On failure fetchAdvertisingId returns null and the key stays absent. A later
            // prepareInit tries again, and meanwhile the request body leaves out the gaid field.
            AdvertisingIdClient.Info adInfo = fetchAdvertisingId(activity);
            if (adInfo != null) {
                settings.put("YODO1_GAID", adInfo.getId());
            }
        }

        if (settings.get("YODO1_ADMOB_ID") == null) {
            // Reads the standard Google Mobile Ads application-ID meta-data key from the manifest.
            // An empty value is not stored, so buildSdkLog reports it as missing.
            String admobId = MetaDataReader.read(activity.getApplicationContext(), "com.google.android.gms.ads.APPLICATION_ID");
            if (!TextUtils.isEmpty(admobId)) {
                settings.put("YODO1_ADMOB_ID", admobId);
            }
        }

        // requestConfig only enqueues the HTTP call, so this returns quickly even though it runs
        // off the main thread.
        requestConfig(activity, appKey, initializationCallback);

        // The handler targets the main looper because receiver registration is posted from this
        // background thread. The receiver's own initialized and initInProgress checks stop it from
        // starting a second request while the first is still running.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerNetworkReceiver(activity, appKey, initializationCallback);
            }
        }, 3000L);
    }

    /**
     * Any exception, such as Play services being unavailable or a call on the main thread, is
     * printed and turned into null. prepareInit treats that as "no advertising ID".
     */
    public AdvertisingIdClient.Info fetchAdvertisingId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns text meant to follow a label directly, either ": true", ": false", or " - No value
     * set" when the key was never written. For example, buildSdkLog prints "\"Do Not Sell\":
     * true".
     */
    public final String ccpaStatus() {
        return getPreferences(application).contains("YODO1_CCPA_DO_NOT_SELL") ? (": " + getPreferences(application)
                .getBoolean("YODO1_CCPA_DO_NOT_SELL", false)) : " - No value set";
    }

    /**
     * Same format as ccpaStatus, for the age-restricted flag.
     */
    public final String coppaStatus() {
        return getPreferences(application).contains("YODO1_COPPA_AGE_RESTRICTED") ? (": " + getPreferences(application)
                .getBoolean("YODO1_COPPA_AGE_RESTRICTED", false)) : " - No value set";
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Same format as ccpaStatus, for GDPR consent. The default is never used, because the value is
     * read only after contains confirms the key exists.
     */
    public final String gdprStatus() {
        return getPreferences(application).contains("YODO1_GDPR_USER_CONSENT") ? (": " + getPreferences(application)
                .getBoolean("YODO1_GDPR_USER_CONSENT", true)) : " - No value set";
    }

    /**
     * Returns the cached preferences if present. Otherwise it opens the private "Yodo1Mas" file
     * through the given application, or through the one found by reflection when the argument is
     * null. Callers pass the application field, which can still be null before startWithAgeCheck
     * sets it.
     */
    public final SharedPreferences getPreferences(Application app) {
        if (preferences != null) {
            return preferences;
        }
        // Without an application, look up the current one through ActivityThread
        if (app == null) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
                Object currentActivityThread = currentActivityThreadMethod.invoke(null, new Object[0]);
                Method getApplicationMethod = activityThreadClass.getMethod("getApplication");
                app = (Application) getApplicationMethod.invoke(currentActivityThread);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        preferences = app.getSharedPreferences("Yodo1Mas", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Returns the age string saved by storeUserAge, or null if none was saved. The activity
     * argument is not read.
     */
    public final String getSavedUserAge(Activity activity) {
        return getPreferences(application).getString("YODO1_USER_AGE", null);
    }

    /**
     * Produces "true", "false" or "No value set" for a boolean preference. startInit uses it so
     * that unset flags are reported as unset rather than as their defaults.
     */
    public final String describeFlag(String key) {
        return getPreferences(application).contains(key) ? ("" + getPreferences(application).getBoolean(key, false)) : "No value set";
    }

    /**
     * Preferred entry point. It records the activity and application, then either starts init
     * directly or first collects an age through the privacy dialog. Any call made after
     * currentActivity is set returns at once, including calls after the lifecycle callback has
     * run, so only the first start takes effect.
     */
    public void startWithAgeCheck(Activity activity, String appKey, MasSdk.InitListener callback) {
        if (currentActivity != null) {
            return;
        }
        currentActivity = activity;
        if (application == null) {
            application = activity.getApplication();
        }
        // The dialog path applies only when a consent provider is set and reports its dialog as
        // enabled. A previously saved age skips the dialog and keeps the privacy flags already
        // stored.
        if (consentProvider != null && consentProvider.isPrivacyDialogEnabled()) {
            String adGDPRTCString = consentProvider.getGdprTcString();
            String adCCPAString = consentProvider.getCcpaString();
            String userAge = getSavedUserAge(activity);
            if (!TextUtils.isEmpty(userAge)) {
                String logMessage = "Privacy compliance has been agreed, the player's age is " + userAge;
                Log.d(TAG, logMessage);
                startInit(activity, appKey, callback);
            } else
                PrivacyDialogManager.getInstance().showAgeDialog(activity, userAge, adGDPRTCString, adCCPAString, new PrivacyDialogManager.AgeCallback() {
                    @Override
                    public void onAgeSelected(int age) {
                        // An age of zero or less is not saved, so the dialog appears again at the
                        // next start. The flags below are still applied as for a child.
                        if (age > 0) {
                            storeUserAge("" + age);
                        }

                        // Worked cases: age 10 gives restricted, do-not-sell and no consent; age
                        // 14 gives not restricted, do-not-sell and no consent; age 16 or more
                        // gives not restricted, may sell and consent. An age of 0 falls into the
                        // under-13 case.
                        boolean restrictedUser = age < 13;
                        boolean doNotSell;
                        boolean hasGdprConsent;
                        if (age < 16) {
                            doNotSell = true;
                            hasGdprConsent = false;
                        } else {
                            doNotSell = false;
                            hasGdprConsent = true;
                        }
                        // Each setter commits its preference and tells every loaded adapter to
                        // update privacy. startInit then reads these same preferences back.
                        setCoppaRestricted(restrictedUser);
                        setDoNotSell(doNotSell);
                        setGdprConsent(hasGdprConsent);
                        String logMessage = "The player's age is " + age;
                        Log.d(TAG, logMessage);
                        startInit(activity, appKey, callback);
                    }
                });
        } else {
            startInit(activity, appKey, callback);
        }
    }

    /**
     * An empty app key fails at once with code -400000, on the caller's thread. Otherwise the
     * privacy fields are refreshed from preferences, the analytics tracker is initialized with the
     * key, and the privacy state is reported before the background init thread starts.
     */
    public final void startInit(Activity activity, String appKey, MasSdk.InitListener initializationCallback) {
        if (TextUtils.isEmpty(appKey)) {
            if (initializationCallback != null) {
                MasError initError = new MasError(-400000, "appKey is invalid");
                initializationCallback.onInitFailed(initError);
            }
            return;
        }
        gdprConsent = getPreferences(application).getBoolean("YODO1_GDPR_USER_CONSENT", true);
        boolean isCoppaRestricted = getPreferences(application).getBoolean("YODO1_COPPA_AGE_RESTRICTED", false);
        doNotSell = getPreferences(application).getBoolean("YODO1_CCPA_DO_NOT_SELL", false);
        SensorsTracker.init(activity, appKey);
        String logMessage = "The Sensor's user id is " + SensorsTracker.getUserId();
        Log.d(TAG, logMessage);
        boolean privacyDialogEnabled = consentProvider != null && consentProvider.isPrivacyDialogEnabled();
        // The privacy report uses describeFlag, so a flag the user never set shows as "No value
        // set" rather than as its default.
        InitReporter.reportPrivacy(privacyDialogEnabled,
                describeFlag("YODO1_GDPR_USER_CONSENT"),
                describeFlag("YODO1_COPPA_AGE_RESTRICTED"),
                describeFlag("YODO1_CCPA_DO_NOT_SELL"));
        startInitThread(activity, appKey, initializationCallback);
    }

    /**
     * Reports whether any adapter named in the placement already holds a loaded ad of the given
     * type. Mediation units are checked first, and network units only if none of them has an ad.
     * Units with an empty network name or no built adapter are skipped. A null placement, or one
     * with no usable units, returns false.
     */
    public boolean tryLoadAds(AdPlacementConfig placement, MasSdk.AdType type) {
        boolean loadResult = false;
        List<MediationUnit> mediationAdUnits;
        if (placement != null && placement.mediationUnits != null && !placement.mediationUnits.isEmpty()) {
            mediationAdUnits = placement.mediationUnits;
            for (MediationUnit unit : mediationAdUnits) {
                String network = unit.network;
                if (TextUtils.isEmpty(network)) {
                    continue;
                }
                MediationAdapter adapter = adapters.get(network);

                if (adapter == null) {
                    continue;
                }
                loadResult = adapter.isAdLoaded(type);
                if (loadResult) {
                    break;
                }
            }
        }
        if (!loadResult && placement != null && placement.networkUnits != null) {
            List<NetworkUnits> networks = placement.networkUnits;
            for (NetworkUnits unit : networks) {
                String network = unit.network;
                if (TextUtils.isEmpty(network)) {
                    continue;
                }
                MediationAdapter adapter = adapters.get(network);
                if (adapter == null) {
                    continue;
                }
                loadResult = adapter.isAdLoaded(type);
                if (loadResult) {
                    break;
                }
            }
        }
        return loadResult;
    }

    /**
     * Reflects only the initialized flag, which a successful config response sets.
     */
    public boolean isSdkReady() {
        return initialized;
    }

    /**
     * Only checks whether an interstitial is already loaded through tryLoadAds. It starts no load,
     * and it returns false before any config exists.
     */
    public boolean loadInterstitial() {
        AdPlacementConfig interstitialUnits = adConfig != null ? adConfig.interstitial : null;
        return tryLoadAds(interstitialUnits, MasSdk.AdType.Interstitial);
    }

    /**
     * Builds a multi-line summary of settings and privacy flags and logs it at debug level.
     * requestConfig calls it after every request outcome. The init line prints the stored message
     * rather than the boolean status.
     */
    public final void buildSdkLog() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n******************************************\n");
        sb.append("Yodo1MasSDK\n").append("MAS SDK Version: ").append(settings.get("YODO1_SDK_VERSION")).append("-").append(settings.get("YODO1_SDK_TYPE")).append("\n").append("AppKey: ").append(settings.get("YODO1_APP_KEY")).append("\n").append("Bundle ID: ").append(settings.get("YODO1_APP_BUNDLE_ID")).append("\n");
        if (settings.get("YODO1_INIT_STATUS") != null) {
            sb.append("Init Status: ").append(settings.get("YODO1_INIT_MSG")).append("\n");
        } else {
            sb.append("Init Status: ").append("None").append("\n");
        }
        if (settings.get("YODO1_GAID") != null) {
            sb.append("GAID is: ").append(settings.get("YODO1_GAID")).append("(use this for test devices)").append("\n");
        } else {
            sb.append("GAID is: ").append("Get GAID failed").append("\n");
        }

        if (settings.get("YODO1_ADMOB_ID") != null) {
            sb.append("AdMobId is: ").append(settings.get("YODO1_ADMOB_ID")).append("\n");
        } else {
            sb.append("AdMobId is: ").append("None（please fill correct AdMobId）").append("\n");
        }

        if (settings.get("YODO1_TEST_DEVICE") != null) {
            sb.append("Test Device: ").append(settings.get("YODO1_TEST_DEVICE")).append("\n");
        } else {
            sb.append("Test Device: ").append("None").append("\n");
        }
        if (settings.get("YODO1_TEST_MODE") != null) {
            sb.append("Test Ad: ").append(settings.get("YODO1_TEST_MODE")).append("\n");
        } else {
            sb.append("Test Ad: ").append("None").append("\n");
        }

        // The status helpers supply their own separator, so the labels have no colon.
        sb.append("Age Restricted User").append(coppaStatus()).append("\n")
                .append("Has User Consent").append(gdprStatus()).append("\n")
                .append("\"Do Not Sell\"").append(ccpaStatus()).append("\n")
                .append("******************************************");
        String logMessage = sb.toString();
        Log.d(TAG, logMessage);
    }

    /**
     * Destroys the banner view if one exists. The field keeps its reference afterwards.
     */
    public final void disposeBanner() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Must run on a thread with a looper, which is the main thread when called from prepareInit.
     * The receiver is registered on the application so that it outlives the activity. Activity
     * tracking through the lifecycle callbacks is switched on here as well.
     */
    public final void registerNetworkReceiver(Activity activity, String appKey, MasSdk.InitListener initializationCallback) {
        // Retries the config request once a network connection becomes available. A receiver
        // from an earlier init is removed first.
        if (networkReceiver != null) {
            // Unregistered through the application because that is the context it was registered
            // with.
            activity.getApplication().unregisterReceiver(networkReceiver);
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Once init has succeeded the receiver removes itself. Nothing happens while the
                // device is offline, or while a request is already in flight.
                if (initialized) {
                    // The receiver removes itself on the first broadcast after init has succeeded.
                    context.getApplicationContext().unregisterReceiver(this);
                    networkReceiver = null;
                    return;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (!isConnected) {
                    return;
                }
                if (initInProgress) {
                    return;
                }
                // A retry reuses the activity, key and callback captured by the first init. The
                // callback can therefore fire on a later successful retry.
                requestConfig(activity, appKey, initializationCallback);
            }
        };
        activity.getApplication().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Unregistering first keeps repeated calls from adding the same callbacks object twice.
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Must be set before startWithAgeCheck runs to decide whether the age dialog is shown.
     */
    public void setConsentProvider(PrivacyConfig provider) {
        consentProvider = provider;
    }

    /**
     * Updates the field, commits synchronously, then tells every adapter already built to refresh
     * its privacy settings.
     */
    public void setDoNotSell(boolean hasDoNotSell) {
        doNotSell = hasDoNotSell;
        SharedPreferences.Editor editor = getPreferences(application).edit();
        editor.putBoolean("YODO1_CCPA_DO_NOT_SELL", doNotSell);
        editor.commit();
        for (MediationAdapter mediationAdapter : adapters.values()) {
            mediationAdapter.updatePrivacy();
        }
    }

    /**
     * Unlike the other two flags, the age-restricted flag is kept only in preferences and has no
     * field.
     */
    public void setCoppaRestricted(boolean hasCoppaRestricted) {
        SharedPreferences.Editor editor = getPreferences(application).edit();
        editor.putBoolean("YODO1_COPPA_AGE_RESTRICTED", hasCoppaRestricted);
        editor.commit();
        for (MediationAdapter mediationAdapter : adapters.values()) {
            mediationAdapter.updatePrivacy();
        }
    }

    /**
     * Same pattern as setDoNotSell, for GDPR consent.
     */
    public void setGdprConsent(boolean hasGdprConsent) {
        gdprConsent = hasGdprConsent;
        SharedPreferences.Editor editor = getPreferences(application).edit();
        editor.putBoolean("YODO1_GDPR_USER_CONSENT", gdprConsent);
        editor.commit();
        for (MediationAdapter mediationAdapter : adapters.values()) {
            mediationAdapter.updatePrivacy();
        }
    }

    public void setInterstitialListener(MasSdk.InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * An empty or null age is ignored, so any value saved earlier stays in place.
     */
    public final void storeUserAge(String age) {
        if (!TextUtils.isEmpty(age)) {
            SharedPreferences.Editor editor = getInstance().getPreferences(application).edit();
            editor.putString("YODO1_USER_AGE", age);
            editor.commit();
        }
    }

    /**
     * Picks the placement for the type from the current config. It collects adapters in placement
     * order and shows through the first one on the UI thread, whether or not that adapter has an
     * ad loaded. A missing config gives error -600000 and an empty adapter list gives -600001.
     * Both are sent through notifyError as event code -1, so the listener's onAdError receives
     * them.
     */
    public void showAd(Activity activity, MasSdk.AdType type, JSONObject extras) {
        AdPlacementConfig placement = null;

        if (adConfig != null) {
            switch (type) {
                case Reward: {
                    placement = adConfig.reward;
                    break;
                }
                case Interstitial: {
                    placement = adConfig.interstitial;
                    break;
                }
                case Banner: {
                    placement = adConfig.banner;
                    break;
                }
            }
        }

        if (placement != null) {
            List<MediationAdapter> mediationAdapters = collectAdapters(placement);
            JSONObject eventExtras = new JSONObject();
            // The adapter receives a listener that overrides nothing, so only the interface's
            // default methods handle its callbacks.
            MediationAdapter.AdListener adRequestListener = new MediationAdapter.AdListener() {};
            if (mediationAdapters.isEmpty()) {
                MasError mediationError = new MasError(-600001, "ad adapters is null");
                notifyError(new AdEvent(-1, type, mediationError));

            } else {
                MediationAdapter adapter = mediationAdapters.get(0);
                activity.runOnUiThread(() -> adapter.showAd(activity, type, extras, adRequestListener));
            }
        } else {
            MasError error = new MasError(-600000, "ad config is null");
            notifyError(new AdEvent(-1, type, error));
        }
    }

    public void showInterstitial(Activity activity) {
        showAd(activity, MasSdk.AdType.Interstitial, null);
    }

    /**
     * Reports the init duration in whole seconds since recordInitTime. For example, a time
     * recorded at 1000 s and a report at 1003 s gives 3. With no recorded time the duration is 0.
     * A cast failure would occur only if something other than a Long were stored under the key.
     */
    public final void reportInitResult(boolean success, int status, String message) {
        Object tmp = settings.get("YODO1_INIT_TIME");
        long initTime = tmp != null ? (Long) tmp : System.currentTimeMillis() / 1000;
        InitReporter.reportInit(success, status, message, (System.currentTimeMillis() / 1000) - (initTime));
    }

    /**
     * Stores the epoch time in seconds as a Long, which reportInitResult casts back.
     */
    public final void recordInitTime() {
        long timestamp = System.currentTimeMillis() / 1000;
        settings.put("YODO1_INIT_TIME", timestamp);
    }

    /**
     * Routes an event to the listener of its ad type by code. -1 calls onAdError, 1001 onAdOpened
     * and 1002 onAdClosed. 2001 calls onAdRewarded, but only for reward ads. Other codes, or a
     * null listener, are silently dropped.
     */
    public final void notifyError(AdEvent event) {
        switch (event.getType()) {
            case Reward:
                if (rewardListener != null) {
                    switch (event.getCode()) {
                        case -1:
                            rewardListener.onAdError(event, event.getError());
                            break;
                        case 1001:
                            rewardListener.onAdOpened(event);
                            break;
                        case 1002:
                            rewardListener.onAdClosed(event);
                            break;
                        case 2001:
                            rewardListener.onAdRewarded(event);
                            break;
                    }
                }
                break;
            case Interstitial:
                if (interstitialListener != null) {
                    switch (event.getCode()) {
                        case -1:
                            interstitialListener.onAdError(event, event.getError());
                            break;
                        case 1001:
                            interstitialListener.onAdOpened(event);
                            break;
                        case 1002:
                            interstitialListener.onAdClosed(event);
                            break;
                    }
                }
                break;
            case Banner:
                if (bannerListener != null) {
                    switch (event.getCode()) {
                        case -1:
                            bannerListener.onAdError(event, event.getError());
                            break;
                        case 1001:
                            bannerListener.onAdOpened(event);
                            break;
                        case 1002:
                            bannerListener.onAdClosed(event);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Posts resumeBanner to the UI thread, because it runs from the HTTP callback thread.
     */
    public final void refreshBannerOnUi(Activity activity) {
        activity.runOnUiThread(this::resumeBanner);
    }

    /**
     * Starts a request only when not yet initialized, connected and no request is in flight. If
     * already initialized, the callback's success method runs right away on the caller's thread.
     * If offline or busy, nothing happens and the callback is not called, leaving any retry to the
     * connectivity receiver.
     */
    public final void requestConfig(Activity activity, String appKey, MasSdk.InitListener initializationCallback) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!initialized && isConnected && !initInProgress) {
            initInProgress = true;
            // Both flags and the host override come from DebugOptions under the given keys, and
            // default to off or to the built-in test host.
            boolean isDebug = DebugOptions.getBoolean(activity, "com.yodo1.mas.DEBUG", false);
            boolean isLoadConfig = DebugOptions.getBoolean(activity, "com.yodo1.mas.Config", false);

            String host = DebugOptions.getString(activity, "com.yodo1.mas.API", "https://init-test.adservice.example/v1/init/");

            StringBuilder urlBuilder = new StringBuilder();
            // Worked case: with debug on, a host override H, key K and a default locale country of
            // US, the URL is H + K + "?country=US". With debug off, the fixed production host plus
            // K is used, and the override and country are ignored.
            if (isDebug) {
                urlBuilder.append(host);
            } else {
                urlBuilder.append("https://init.adservice.example/v1/init/");
            }
            urlBuilder.append(appKey);
            if (isDebug) {
                urlBuilder.append("?country=").append(Locale.getDefault().getCountry());
            }
            String url = urlBuilder.toString();
            // Falls back to computing each value when prepareInit has not stored it, so the
            // request can also be built from the receiver path.
            String sdkVersion = settings.get("YODO1_SDK_VERSION") != null ? settings.get("YODO1_SDK_VERSION").toString() : getSdkVersion();
            String appVersion = settings.get("YODO1_APP_VERSION") != null ? settings.get("YODO1_APP_VERSION").toString() : getAppVersion(activity);
            String packageName = settings.get("YODO1_APP_BUNDLE_ID") != null ? settings.get("YODO1_APP_BUNDLE_ID").toString() : activity.getPackageName();

            Headers.Builder headerBuilder = new Headers.Builder();
            headerBuilder.add("sdk-version", sdkVersion);

            JSONObject json = new JSONObject();
            try {
                json.put("sdk_version", sdkVersion);
                json.put("app_version", appVersion);
                // The advertising ID is included only when prepareInit obtained one. put can throw
                // JSONException only for invalid numbers, so the catch here just prints.
                if (settings.get("YODO1_GAID") != null) {
                    json.put("gaid", settings.get("YODO1_GAID"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = json.toString();
            // Uses the OkHttp 3 overload with the media type before the content.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

            OkHttpClient httpClient = new OkHttpClient();
            // Stamped just before enqueueing, so the reported duration covers the network round
            // trip and parsing up to the report.
            recordInitTime();

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.headers(headerBuilder.build());
            builder.post(requestBody);
            // OkHttp runs both callbacks on its background threads. Every listener call below
            // therefore hops to the UI thread through runOnUiThread.
            httpClient.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call httpCall, IOException e) {
                    // A transport failure such as no route or a timeout is reported as
                    // unsuccessful with status 0.
                    reportInitResult(false, 0, e.getLocalizedMessage());

                    // Cleared before the listener runs, so a retry started from the listener or
                    // the receiver is not blocked.
                    initInProgress = false;

                    if (initializationCallback != null) {
                        MasError initError = new MasError(-100000, e.getMessage());
                        activity.runOnUiThread(() -> initializationCallback.onInitFailed(initError));
                    }
                    settings.put("YODO1_INIT_STATUS", false);
                    settings.put("YODO1_INIT_MSG",
                            "Init failed (Error Code: " + -100000 + ", " + e.getLocalizedMessage() + ")");
                    buildSdkLog();
                }

                @Override
                public void onResponse(Call httpCall, Response response) throws IOException {
                    String logMessage = "onResponse - code:" + response.code();
                    Log.d(TAG, logMessage);
                    // Any HTTP response counts as success for reporting, even a non-200 status,
                    // and carries that status code.
                    reportInitResult(true, response.code(), response.message());
                    if (response.code() == 200) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String jsonData;
                            Gson gson = new Gson();
                            InitResponse initData;
                            // The config can be read from a bundled asset only when both debug
                            // metadata flags are on. If the asset is missing or empty, the
                            // response body is used instead. A body that cannot be read or parsed
                            // fails like a missing config.
                            try {
                                if (isDebug && isLoadConfig) {
                                    StringBuilder out = new StringBuilder();
                                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("Yodo1MasConfig.json")))) {
                                        String line;
                                        while ((line = reader.readLine()) != null) {
                                            out.append(line);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // An asset that is missing, unreadable or empty falls back to
                                    // the network body. When the asset is used, the body is never
                                    // read.
                                    jsonData = !TextUtils.isEmpty(out) ? out.toString() : responseBody.string();
                                } else {
                                    jsonData = responseBody.string();
                                }
                                // The TypeToken gives Gson the full InitResponse type. Malformed
                                // JSON raises JsonParseException, which is caught below, and an
                                // empty body gives null.
                                initData = gson.fromJson(jsonData, new TypeToken<InitResponse>() {
                                }.getType());
                            } catch (IOException | JsonParseException e) {
                                initData = null;
                            }

                            // Both the mediation config and the ad-unit config must be present.
                            // Otherwise the response fails with -100501.
                            if (initData != null && initData.mediationConfig != null && initData.adUnitConfig != null) {

                                StringBuilder logConfig = new StringBuilder();
                                logConfig.append("Get config successful - ").append(gson.toJson(initData));

                                // Skipped only when the server sends the literal string "null". A
                                // bundleId that is absent from the JSON is null in Java and so
                                // also counts as a mismatch. A mismatch leaves initialized false
                                // and stores no config, so the connectivity receiver can request
                                // again on the next network change.
                                if (!"null".equals(initData.bundleId) && packageName != null
                                        && !packageName.equals(initData.bundleId)) {
                                    settings.put("YODO1_INIT_STATUS", false);
                                    settings.put("YODO1_INIT_MSG",
                                            "Init failed (Error Code: -400001,AppKey Bundle ID AdMob ID not match please check your app profile)");

                                    if (initializationCallback != null) {
                                        MasError initError = new MasError(-400001,
                                                "Init failed (Error Code: -400001,AppKey Bundle ID AdMob ID not match please check your app profile)");
                                        activity.runOnUiThread(() -> initializationCallback.onInitFailed(initError));
                                    }
                                } else {
                                    // The config is stored before the adapters are built, because
                                    // loadAdapters and applyAdUnitsFromConfig read these fields.
                                    configInfo = initData.mediationConfig;
                                    adConfig = initData.adUnitConfig;
                                    // A test mode value of 1 applies TestMode to the response and
                                    // marks both test settings "On". Any other value marks them
                                    // "Off".
                                    if (initData.testMode == 1) {
                                        TestMode.apply(initData);
                                        settings.put("YODO1_TEST_MODE", "On");
                                        settings.put("YODO1_TEST_DEVICE", "On");
                                    } else {
                                        settings.put("YODO1_TEST_MODE", "Off");
                                        settings.put("YODO1_TEST_DEVICE", "Off");
                                    }

                                    // Adapters are built before initialized is set, so isSdkReady
                                    // turns true only once the adapters exist.
                                    loadAdapters(activity);
                                    initialized = true;
                                    refreshBannerOnUi(activity);
                                    settings.put("YODO1_INIT_STATUS", true);
                                    settings.put("YODO1_INIT_MSG",
                                            "Init successfully (AppKey & Bundle ID Verified)");
                                    if (initializationCallback != null) {
                                        activity.runOnUiThread(initializationCallback::onInitSuccessful);
                                    }
                                }
                            } else {
                                if (initializationCallback != null) {
                                    MasError initError = new MasError(-100501, "get config failed");
                                    activity.runOnUiThread(() -> initializationCallback.onInitFailed(initError));
                                }
                                settings.put("YODO1_INIT_STATUS", false);
                                settings.put("YODO1_INIT_MSG",
                                        "Init failed (Error Code: -100501,config is null");
                            }
                        } else {
                            if (initializationCallback != null) {
                                MasError initError = new MasError(-100501, "get config failed, body is null");
                                activity.runOnUiThread(() -> initializationCallback.onInitFailed(initError));
                            }
                            settings.put("YODO1_INIT_STATUS", false);
                            settings.put("YODO1_INIT_MSG",
                                    "Init failed (Error Code: -100501,body is null");
                        }
                    } else {
                        // A non-200 status fails with -100501. Both the code and the message go
                        // into the stored status text.
                        if (initializationCallback != null) {
                            MasError initError = new MasError(-100501,
                                    "get config failed:" + response.message());
                            activity.runOnUiThread(() -> initializationCallback.onInitFailed(initError));
                        }
                        settings.put("YODO1_INIT_STATUS", false);
                        settings.put("YODO1_INIT_MSG",
                                "Init failed (Error Code: -100501, response code:" + response.code()
                                        + " response message:" + response.message() + ")");
                    }
                    // Runs after every 200-or-not branch. initInProgress is cleared only after
                    // initialized has been set on success, so the receiver can never slip a second
                    // request in between.
                    buildSdkLog();
                    initInProgress = false;
                }
            });
        } else if (initialized && initializationCallback != null) {
            // Called synchronously on whichever thread called requestConfig: the init background
            // thread, or the main thread from the receiver.
            initializationCallback.onInitSuccessful();
        }
    }

    /**
     * Uses two lookup tables from config name to "subpackage.ClassName". The mediations list is
     * keyed by upper-case names and the networks list by lower-case names. A name missing from its
     * table gives a null class, which createAdapter logs as an unsupported network. configInfo
     * must already be set, as onResponse does before calling this.
     */
    public final void loadAdapters(Activity activity) {
        String pkg = "%s.Yodo1MasAdMobMaxAdapter";
        Map<String, String> maxAdapterClazz = new HashMap<>();
        maxAdapterClazz.put("ADMOB", String.format(pkg, "admob"));
        pkg = "%s.Yodo1MasAppLovinMaxAdapter";
        maxAdapterClazz.put("APPLOVIN", String.format(pkg, "applovin"));
        pkg = "%s.Yodo1MasIronSourceMaxAdapter";
        maxAdapterClazz.put("IRONSOURCE", String.format(pkg, "ironsource"));

        pkg = "%s.Yodo1MasAdMobAdapter";
        Map<String, String> adapterClazz = new HashMap<>();
        adapterClazz.put("admob", String.format(pkg, "admob"));
        pkg = "%s.Yodo1MasAppLovinAdapter";
        adapterClazz.put("applovin", String.format(pkg, "applovin"));
        pkg = "%s.Yodo1MasFacebookAdapter";
        adapterClazz.put("facebook", String.format(pkg, "facebook"));
        pkg = "%s.Yodo1MasInMobiAdapter";
        adapterClazz.put("inmobi", String.format(pkg, "inmobi"));
        pkg = "%s.Yodo1MasIronSourceAdapter";
        adapterClazz.put("ironsource", String.format(pkg, "ironsource"));
        pkg = "%s.Yodo1MasMyTargetAdapter";
        adapterClazz.put("mytarget", String.format(pkg, "mytarget"));
        pkg = "%s.Yodo1MasTapjoyAdapter";
        adapterClazz.put("tapjoy", String.format(pkg, "tapjoy"));
        pkg = "%s.Yodo1MasUnityAdsAdapter";
        adapterClazz.put("unity", String.format(pkg, "unityads"));
        pkg = "%s.Yodo1MasVungleAdapter";
        adapterClazz.put("vungle", String.format(pkg, "vungle"));
        pkg = "%s.Yodo1MasYandexAdapter";
        adapterClazz.put("yandex", String.format(pkg, "yandex"));
        pkg = "%s.Yodo1MasYodo1Adapter";
        adapterClazz.put("yodo1", String.format(pkg, "yodo1"));

        if (configInfo.mediations != null && !configInfo.mediations.isEmpty()) {
            for (MediationInfo networkConfig : configInfo.mediations) {
                // Every mediation entry is passed on, even one whose class is null, so
                // createAdapter logs each unsupported name.
                String adapterName = maxAdapterClazz.get(networkConfig.name);
                createAdapter(activity, networkConfig.name, adapterName, networkConfig.appKey, networkConfig.appId);
            }
        }
        if (configInfo.networks != null && !configInfo.networks.isEmpty()) {
            for (AdNetworkInfo networkConfig : configInfo.networks) {
                String adapterName = adapterClazz.get(networkConfig.name);
                createAdapter(activity, networkConfig.name, adapterName, networkConfig.appKey, networkConfig.appId);
            }
        }
    }

    /**
     * Builds the class name by prefixing the mediation package to the subpackage path, loads the
     * class and creates it through its public no-argument constructor. If the result is an
     * adapter, it registers it, assigns its unit ids and initializes it. A load failure or a
     * non-adapter class is only logged, and init carries on with the other networks.
     */
    public final void createAdapter(Activity activity, String network, String adapterClass, String networkAppKey,
                               String networkAppId) {
        if (!TextUtils.isEmpty(adapterClass)) {
            adapterClass = "com.yodo1.mas.mediation." + adapterClass;
            Object obj = null;
            try {
                Class<?> clazz = Class.forName(adapterClass);
                obj = clazz.newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            // instanceof is false for null too, so the branches below separate "class not loaded"
            // from "loaded but not an adapter".
            if (obj instanceof MediationAdapter) {
                MediationAdapter.AdapterConfig initConfig = new MediationAdapter.AdapterConfig(network, networkAppKey, networkAppId);

                MediationAdapter adapter = (MediationAdapter) obj;
                // Registered before ad units are applied, because applyAdUnits looks the adapter
                // up in the map. A later entry with the same network name replaces this one.
                adapters.put(network, adapter);

                applyAdUnitsFromConfig(activity, network);

                // Initialized only after its unit lists are filled. The callback overrides
                // nothing.
                adapter.initialize(activity, initConfig, new MediationAdapter.InitCallback() {});
            } else if (obj == null) {
                String logMessage = "adapter class not found - " + adapterClass;
                Log.d(TAG, logMessage);

            } else {
                String logMessage = "Yodo1MasAdapterBase - " + adapterClass;
                Log.d(TAG, logMessage);

            }
        } else {
            String logMessage = "adapter init - adapter not found,sdk version is too low:" + network;
            Log.d(TAG, logMessage);
        }
    }

    /**
     * For the given network, replaces the adapter's unit list for the type. A matching mediation
     * unit gives one unit with no extra data, and each later matching mediation unit clears it
     * again, so the last one wins. Matching network units are applied afterwards and replace the
     * list with every unit, each keeping its NetworkUnit. So if network N appears in both, N ends
     * up with its network units.
     */
    public final void applyAdUnits(Activity activity, AdPlacementConfig adUnits, MasSdk.AdType type, String network) {
        if (adUnits.mediationUnits != null && !adUnits.mediationUnits.isEmpty()) {
            for (MediationUnit mediationUnit : adUnits.mediationUnits) {
                String adapterName = mediationUnit.network;
                String adUnitId = mediationUnit.unitId;
                // Units with an empty network name or an empty unit id are skipped and never reach
                // an adapter.
                if (TextUtils.isEmpty(adapterName) || TextUtils.isEmpty(adUnitId)) {
                    continue;
                }

                if (adapterName.equals(network)) {
                    MediationAdapter adapter = adapters.get(adapterName);
                    if (adapter != null) {
                        switch (type) {
                            case Reward:
                                adapter.rewardAdUnits.clear();
                                adapter.rewardAdUnits.add(new MediationAdapter.AdUnit(adUnitId, null));
                                break;
                            case Interstitial:
                                adapter.interstitialAdUnits.clear();
                                adapter.interstitialAdUnits.add(new MediationAdapter.AdUnit(adUnitId, null));
                                break;
                            case Banner:
                                adapter.bannerAdUnits.clear();
                                adapter.bannerAdUnits.add(new MediationAdapter.AdUnit(adUnitId, null));
                                break;
                        }
                        continue;
                    }
                }
            }
        }
        if (adUnits.networkUnits != null) {
            for (NetworkUnits networkAdUnit : adUnits.networkUnits) {
                List<NetworkUnit> networkAdUnitIds = networkAdUnit.units;
                String adapterName = networkAdUnit.network;
                // Network entries with no units are skipped, which leaves any list already set
                // from a mediation unit in place.
                if (TextUtils.isEmpty(adapterName) || networkAdUnitIds == null || networkAdUnitIds.isEmpty()) {
                    continue;
                }
                if (adapterName.equals(network)) {
                    MediationAdapter adapter = adapters.get(adapterName);
                    if (adapter != null) {
                        switch (type) {

                            case Reward:
                                adapter.rewardAdUnits.clear();
                                for (NetworkUnit u : networkAdUnitIds) {
                                    adapter.rewardAdUnits.add(new MediationAdapter.AdUnit(u.unitId, u));
                                }
                                break;
                            case Interstitial:
                                adapter.interstitialAdUnits.clear();
                                for (NetworkUnit u : networkAdUnitIds) {
                                    adapter.interstitialAdUnits.add(new MediationAdapter.AdUnit(u.unitId, u));
                                }
                                break;
                            case Banner:
                                adapter.bannerAdUnits.clear();
                                for (NetworkUnit u : networkAdUnitIds) {
                                    adapter.bannerAdUnits.add(new MediationAdapter.AdUnit(u.unitId, u));
                                }
                                break;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Reads the volatile config once into a local, so all three ad types come from the same config
     * even if it is replaced meanwhile. With no config nothing is assigned.
     */
    public final void applyAdUnitsFromConfig(Activity activity, String network) {
        AdUnitConfig cfg = adConfig;
        if (cfg == null) {
            return;
        }

        AdPlacementConfig rewardAdUnits = cfg.reward;
        if (rewardAdUnits != null) {
            applyAdUnits(activity, rewardAdUnits, MasSdk.AdType.Reward, network);
        }

        AdPlacementConfig interstitialAdUnits = cfg.interstitial;
        if (interstitialAdUnits != null) {
            applyAdUnits(activity, interstitialAdUnits, MasSdk.AdType.Interstitial, network);
        }

        AdPlacementConfig bannerAdUnits = cfg.banner;
        if (bannerAdUnits != null) {
            applyAdUnits(activity, bannerAdUnits, MasSdk.AdType.Banner, network);
        }
    }

    /**
     * Runs prepareInit on a new plain thread for each call, keeping the blocking advertising-ID
     * lookup off the caller's thread.
     */
    public final void startInitThread(Activity activity, String appKey, MasSdk.InitListener initializationCallback) {
        new Thread(() -> prepareInit(activity, appKey, initializationCallback)).start();
    }

    /**
     * Returns adapters in placement order, with mediation units first and then network units. Each
     * adapter appears at most once, and names with no built adapter are skipped. The same
     * "uninitialized" log line is written for a missing adapter and for a duplicate. A null
     * placement gives an empty list.
     */
    public final List<MediationAdapter> collectAdapters(AdPlacementConfig placement) {
        List<MediationAdapter> mediationAdapters = new ArrayList<>();
        if (placement != null && placement.mediationUnits != null && !placement.mediationUnits.isEmpty()) {
            List<MediationUnit> mediationAdUnits = placement.mediationUnits;
            for (MediationUnit ad : mediationAdUnits) {
                String adName = ad.network;
                if (TextUtils.isEmpty(adName)) {
                    continue;
                }
                MediationAdapter adapter = adapters.get(adName);
                if (adapter == null || mediationAdapters.contains(adapter)) {
                    String msg = "mediation adapter uninitialized - " + adName;
                    Log.d(TAG, msg);
                    continue;
                }
                mediationAdapters.add(adapter);
            }
        }
        if (placement != null && placement.networkUnits != null) {
            List<NetworkUnits> networks = placement.networkUnits;
            for (NetworkUnits n : networks) {
                String adName = n.network;
                if (TextUtils.isEmpty(adName)) {
                    continue;
                }
                MediationAdapter adapter = adapters.get(adName);
                if (adapter == null || mediationAdapters.contains(adapter)) {
                    String msg = "network adapter uninitialized - " + adName;
                    Log.d(TAG, msg);
                    continue;
                }
                mediationAdapters.add(adapter);
            }
        }
        return mediationAdapters;
    }

    /**
     * Returns a new list each time, and an empty one before a banner config exists.
     */
    public List<MediationAdapter> getBannerAdapters() {
        if (adConfig != null && adConfig.banner != null) {
            return collectAdapters(adConfig.banner);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Built-in version string that prepareInit and requestConfig use when the manifest has no
     * version metadata.
     */
    public static String getSdkVersion() {
        return "4.4.5";
    }

}
