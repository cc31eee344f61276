/*
 * Robolectric tests drive Yodo1MasManager against a local HTTP server that serves an ad config,
 * which each test reads from a JSON file under stubs/data and writes into a temporary folder. Each
 * test that needs a clean manager goes through startFresh, which clears the singleton, installs a
 * consent provider and starts init. The shared listener records either the thread that delivered
 * success or the failure code, and result() waits for the first entry. Recorder objects append ad
 * callbacks to events, so a test can compare both the callbacks and their order.
 */
package mas.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.yodo1.mas.mediation.admob.Yodo1MasAdMobAdapter;
import com.yodo1.mas.mediation.admob.Yodo1MasAdMobMaxAdapter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.SensorsTracker;
import api.MasSdk;
import config.PrivacyConfig;
import config.TestMode;
import error.MasError;
import event.AdEvent;
import livescore.Stubs;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Yodo1MasManagerTest {
    /**
     * The key names both the source JSON under stubs/data/config and the served file
     * config/KEY.json, which the server returns for POST /v1/init/KEY.
     */
    private static final String KEY = "YOUR_MAS_APP_KEY";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private JSONObject config;
    private Activity activity;
    /**
     * The init listener may write here from another thread while result() polls from the test
     * thread, so a copy-on-write list is used.
     */
    private final List<Object> results = new CopyOnWriteArrayList<>();
    private final List<String> events = new ArrayList<>();

    private final MasSdk.InitListener listener = new MasSdk.InitListener() {
        @Override
        public void onInitSuccessful() {
            // Records which thread delivered success, so tests can assert that the callback came
            // on the main looper.
            results.add(Looper.myLooper() == Looper.getMainLooper() ? "ready on ui" : "ready off ui");
        }

        @Override
        public void onInitFailed(MasError error) {
            // Failures record the numeric code as an Integer, so tests compare it against int
            // literals such as -100501.
            results.add(error.code);
        }
    };

    /**
     * A single class serves as reward, interstitial and banner listener. Each entry starts with
     * the recorder's name, so mixed events show which listener got them.
     */
    private class Recorder implements MasSdk.RewardListener, MasSdk.InterstitialListener, MasSdk.BannerListener {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onAdError(AdEvent event, MasError error) {
            events.add(name + " error " + error.code);
        }

        public void onAdOpened(AdEvent event) {
            events.add(name + " opened");
        }

        public void onAdClosed(AdEvent event) {
            events.add(name + " closed");
        }

        public void onAdRewarded(AdEvent event) {
            events.add(name + " rewarded");
        }
    }

    @Before
    public void start() throws Exception {
        // The base config is read again for every test, so edits such as put("bundleId") do not
        // carry over to the next test.
        config = new JSONObject(Files.readString(Path.of("stubs/data/config/" + KEY + ".json")));
        // Writes the config into the temporary folder before the server that serves it starts.
        serveConfig();
        server = Stubs.start(folder.getRoot().toPath());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        Stubs.stop(server);
    }

    private Path configFile() {
        return folder.getRoot().toPath().resolve("config/" + KEY + ".json");
    }

    private void serveConfig() throws Exception {
        Stubs.write(configFile(), config);
    }

    /**
     * Clearing instance makes getInstance build a new manager, so readiness and adapters from an
     * earlier start are not reused. Clearing results means result() sees only this start's
     * outcome.
     */
    private Yodo1MasManager startFresh(boolean ageDialog) {
        results.clear();
        Yodo1MasManager.instance = null;
        Yodo1MasManager manager = Yodo1MasManager.getInstance();
        manager.setConsentProvider(new PrivacyConfig(ageDialog, "gdpr text", "ccpa text"));
        manager.startWithAgeCheck(activity, KEY, listener);
        return manager;
    }

    private Object result() throws Exception {
        // Polls for up to 5000 ms and fails the test if no callback arrived.
        assertTrue(Stubs.until(() -> !results.isEmpty(), 5000));
        return results.get(0);
    }

    private Yodo1MasManager initialized() throws Exception {
        Yodo1MasManager manager = startFresh(false);
        assertEquals("ready on ui", result());
        return manager;
    }

    private String sdkLog() {
        // Returns the first Yodo1Mas log message that contains "Yodo1MasSDK", or an empty string,
        // so callers' contains() checks fail instead of throwing.
        return ShadowLog.getLogsForTag("Yodo1Mas").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("Yodo1MasSDK")).findFirst().orElse("");
    }

    @Test
    public void ageSetsPrivacyFlagsAndIsAskedOnce() throws Exception {
        SharedPreferences preferences = activity.getSharedPreferences("Yodo1Mas", Context.MODE_PRIVATE);
        // Each row holds the typed age, then the expected COPPA-restricted, CCPA do-not-sell and
        // GDPR consent flags, then the saved age. An empty entry counts as restricted and saves no
        // age, "15" lifts only COPPA, and "16" also clears do-not-sell and grants consent.
        String[][] cases = {{"", "true", "true", "false", null}, {"12", "true", "true", "false", "12"},
                {"15", "false", "true", "false", "15"}, {"16", "false", "false", "true", "16"}};
        String userId = null;
        for (String[] c : cases) {
            // Clearing the preferences removes the saved age, so the dialog appears again for
            // every case.
            preferences.edit().clear().commit();
            Yodo1MasManager manager = startFresh(true);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The dialog joins the GDPR and CCPA texts with a blank line.
            assertEquals("gdpr text\n\nccpa text", shadowOf(dialog).getMessage().toString());
            ((EditText) shadowOf(dialog).getView()).setText(c[0]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals("ready on ui", result());
            assertEquals(c[1], manager.describeFlag("YODO1_COPPA_AGE_RESTRICTED"));
            assertEquals(c[2], manager.describeFlag("YODO1_CCPA_DO_NOT_SELL"));
            assertEquals(c[3], manager.describeFlag("YODO1_GDPR_USER_CONSENT"));
            assertEquals(c[4], manager.getSavedUserAge(activity));
            // The first case captures the tracker's user id, and every later case must report the
            // same id across restarts and cleared preferences.
            userId = userId == null ? SensorsTracker.getUserId() : userId;
            assertEquals(userId, SensorsTracker.getUserId());
        }
        // The last case saved age 16, so a new start must finish without showing any dialog.
        ShadowAlertDialog.reset();
        startFresh(true);
        assertEquals("ready on ui", result());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void initCreatesAdaptersWithTheirUnits() throws Exception {
        Yodo1MasManager manager = initialized();
        assertTrue(manager.isSdkReady());
        // The TreeMap sorts the keys, so uppercase "ADMOB" comes before "admob". The only
        // difference between the two adapter keys is letter case.
        assertEquals(Arrays.asList("ADMOB", "admob"), new ArrayList<>(new TreeMap<>(manager.adapters).keySet()));
        assertEquals(Yodo1MasAdMobMaxAdapter.class, manager.adapters.get("ADMOB").getClass());
        assertEquals(Yodo1MasAdMobAdapter.class, manager.adapters.get("admob").getClass());
        assertEquals("max-interstitial-unit", manager.adapters.get("ADMOB").interstitialAdUnits.get(0).unitId);
        assertEquals("admob-reward-unit", manager.adapters.get("admob").rewardAdUnits.get(0).unitId);
        assertEquals("admob-banner-unit", manager.adapters.get("admob").bannerAdUnits.get(0).unitId);
        // Banner units from the base config go only to the "admob" adapter.
        assertTrue(manager.adapters.get("ADMOB").bannerAdUnits.isEmpty());
        assertTrue(TestMode.isEnabled());
        // The config names a facebook network whose adapter class cannot be found. Init logs this
        // and keeps just the two adapters found.
        assertTrue(ShadowLog.getLogsForTag("Yodo1Mas").stream().anyMatch(log -> log.msg.equals(
                "adapter class not found - com.yodo1.mas.mediation.facebook.Yodo1MasFacebookAdapter")));
    }

    @Test
    public void initFailuresAndTheRetryOnConnectivity() throws Exception {
        // An empty app key fails at once: results is checked without waiting.
        Yodo1MasManager.getInstance().startInit(activity, "", listener);
        assertEquals(Arrays.asList(-400000), results);

        // Without the config file the server answers 404, which is reported as -100501.
        Files.delete(configFile());
        Yodo1MasManager manager = startFresh(false);
        assertEquals(-100501, result());
        // Truncated JSON also ends in -100501.
        Stubs.write(configFile(), "{\"adUnitConfig\":");
        results.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The connectivity broadcast makes the same manager retry init.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(-100501, result());
        serveConfig();
        results.clear();
        // With the valid config served again, the next broadcast succeeds on the same manager.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("ready on ui", result());
        assertTrue(manager.isSdkReady());

        // A config whose bundleId differs from the app's fails with -400001.
        config.put("bundleId", "some.other.app");
        serveConfig();
        manager = startFresh(false);
        assertEquals(-400001, result());
        assertFalse(manager.isSdkReady());

        // With the server stopped the request itself fails, which gives -100000.
        server.stop();
        manager = startFresh(false);
        assertEquals(-100000, result());
        assertFalse(manager.isSdkReady());
    }

    @Test
    public void showAdAsksTheFirstAdapterOrReportsWhyNot() throws Exception {
        Yodo1MasManager manager = Yodo1MasManager.getInstance();
        manager.setInterstitialListener(new Recorder("interstitial"));
        manager.bannerListener = new Recorder("banner");
        // Before init there is no adapter, so this reports -600000 to the interstitial listener.
        // That becomes the first entry checked at the end.
        manager.showInterstitial(activity);
        assertFalse(manager.loadInterstitial());

        // The banner config now names only facebook, which has no adapter, so the banner show
        // below reports -600001.
        config.getJSONObject("adUnitConfig").put("banner", new JSONObject(
                "{\"networkUnits\":[{\"network\":\"facebook\",\"units\":[{\"unitId\":\"fb\"}]}]}"));
        serveConfig();
        manager = initialized();
        manager.setInterstitialListener(new Recorder("interstitial"));
        manager.bannerListener = new Recorder("banner");
        assertTrue(manager.loadInterstitial());
        manager.showInterstitial(activity);
        // Runs the main looper so the posted toast shows before its text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test ad: Interstitial max-interstitial-unit", ShadowToast.getTextOfLatestToast());
        // Reward is served by the first adapter, "ADMOB", with its max-reward-unit.
        manager.showAd(activity, MasSdk.AdType.Reward, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test ad: Reward max-reward-unit", ShadowToast.getTextOfLatestToast());
        manager.showAd(activity, MasSdk.AdType.Banner, null);
        assertEquals(Arrays.asList("interstitial error -600000", "banner error -600001"), events);
    }

    @Test
    public void privacySettersStoreFlagsAndUpdateAdapters() throws Exception {
        Yodo1MasManager manager = initialized();
        // Unset flags read " - No value set", and set flags read ": value".
        assertEquals(" - No value set", manager.gdprStatus());
        assertEquals(" - No value set", manager.coppaStatus());
        assertEquals(" - No value set", manager.ccpaStatus());
        manager.setGdprConsent(false);
        manager.setCoppaRestricted(true);
        manager.setDoNotSell(true);
        SharedPreferences preferences = activity.getSharedPreferences("Yodo1Mas", Context.MODE_PRIVATE);
        // The defaults are the opposite of the expected values, so each assertion proves a value
        // was written.
        assertFalse(preferences.getBoolean("YODO1_GDPR_USER_CONSENT", true));
        assertTrue(preferences.getBoolean("YODO1_COPPA_AGE_RESTRICTED", false));
        assertTrue(preferences.getBoolean("YODO1_CCPA_DO_NOT_SELL", false));
        for (String network : new String[] {"ADMOB", "admob"}) {
            // The cast works for both keys because the "ADMOB" adapter class extends the "admob"
            // one.
            Yodo1MasAdMobAdapter adapter = (Yodo1MasAdMobAdapter) manager.adapters.get(network);
            assertFalse(adapter.gdprConsent);
            assertTrue(adapter.coppaRestricted);
            assertTrue(adapter.doNotSell);
        }
        assertEquals(": false", manager.gdprStatus());
        assertEquals(": true", manager.coppaStatus());
        assertEquals(": true", manager.ccpaStatus());
        assertEquals("true", manager.describeFlag("YODO1_CCPA_DO_NOT_SELL"));
    }

    @Test
    public void eventsReachTheListenerOfTheirType() {
        Yodo1MasManager manager = Yodo1MasManager.getInstance();
        manager.rewardListener = new Recorder("reward");
        manager.setInterstitialListener(new Recorder("interstitial"));
        // Codes -1, 1001, 1002 and 2001 map to error, opened, closed and rewarded, while 7 records
        // nothing. Interstitial gets no rewarded event, and no banner entries are expected.
        for (MasSdk.AdType type : MasSdk.AdType.values()) {
            for (int code : new int[] {-1, 1001, 1002, 2001, 7}) {
                manager.notifyError(new AdEvent(code, type, new MasError(code, "event")));
            }
        }
        assertEquals(Arrays.asList("reward error -1", "reward opened", "reward closed", "reward rewarded",
                "interstitial error -1", "interstitial opened", "interstitial closed"), events);
    }

    @Test
    public void sdkLogReachesTheLog() throws Exception {
        initialized();
        // Waits for the summary log that contains the init status.
        assertTrue(Stubs.until(() -> sdkLog().contains("Init Status: Init successfully"), 5000));
        // Each expected line must appear within that one summary message. The message passed to
        // assertTrue names whichever line is absent.
        for (String line : new String[] {"MAS SDK Version: 4.4.5", "AppKey: " + KEY,
                "Bundle ID: cricketscore.livecricket.livescoreforcricketall", "GAID is: Get GAID failed",
                "AdMobId is: None", "Test Ad: On", "Age Restricted User - No value set",
                "Has User Consent - No value set", "\"Do Not Sell\" - No value set"}) {
            assertTrue(line, sdkLog().contains(line));
        }
    }
}
