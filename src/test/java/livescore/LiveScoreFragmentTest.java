/*
 * Checks the live score card against a feed served from a temporary folder: each test edits a
 * fresh copy of stubs/data/feed.json, writes it for the stub server, launches MainActivity and
 * runs the main looper until the views match. The tests cover the parsed card, logo loading,
 * refresh on a changed feed, second-innings and last-ball text, feeds that end polling, a feed
 * without team_bet, network errors, leaving the screen and the two ad slots.
 */
package livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;

import cricketscore.livecricket.livescoreforcricketall.R;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import config.AdConfig;
import mas.sdk.Yodo1MasManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private JSONObject feed;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Read anew before each test, so edits made by one test never reach the next.
        feed = new JSONObject(Files.readString(Path.of("stubs/data/feed.json")));
        // The server serves the temporary folder, which holds no feed until serve writes one.
        server = Stubs.start(folder.getRoot().toPath());
    }

    @After
    public void stop() {
        Stubs.stop(server);
    }

    private JSONObject teamBet() throws Exception {
        // team_bet sits under LiveLine.data.current_score; put calls on it change feed in place
        // and reach the screen only once serve writes the file.
        return feed.getJSONObject("LiveLine").getJSONObject("data").getJSONObject("current_score").getJSONObject("team_bet");
    }

    private void serve() throws Exception {
        // Rewrites feed.json from the current feed object, so an edit shows on screen only after
        // another serve.
        Stubs.write(folder.getRoot().toPath().resolve("feed.json"), feed);
    }

    private void launch() throws Exception {
        // The feed is written before the activity is built, so it is on disk for the activity's
        // first poll.
        serve();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void shows(int id, String expected) throws Exception {
        // Waits up to five seconds for the text; the assert after it reports the actual text when
        // the wait runs out.
        Stubs.until(() -> text(id).equals(expected), 5000);
        assertEquals(expected, text(id));
    }

    @Test
    public void cardShowsTheFeed() throws Exception {
        launch();
        shows(R.id.match_name, "India vs New Zealand, 2nd T20");
        assertEquals("India", text(R.id.team_one_name));
        assertEquals("New", text(R.id.team_two_name));
        assertEquals("45/2 (6.3)", text(R.id.team_one_score));
        assertEquals("0/0 (0)", text(R.id.team_two_score));
        assertEquals("16 Dec 2026, 14:00", text(R.id.date_text));
        int[] balls = {R.id.ball_1, R.id.ball_2, R.id.ball_3, R.id.ball_4, R.id.ball_5, R.id.ball_6};
        String[] values = {"1", "4", "W", "-", "-", "-"};
        for (int i = 0; i < 6; i++) {
            assertEquals(values[i], text(balls[i]));
        }
        assertEquals("W", text(R.id.single_ball_run));
        assertEquals("7.20", text(R.id.crr));
        assertEquals("8.10", text(R.id.rrr));
        assertEquals("81", text(R.id.balls));
        assertEquals("45", text(R.id.runs));
        assertEquals("India", text(R.id.fevorite_team_name));
        assertEquals("52", text(R.id.session_one));
        assertEquals("54", text(R.id.session_two));
        assertEquals("35", text(R.id.market_rate_1));
        assertEquals("38", text(R.id.market_rate_2));
        assertEquals("6 over", text(R.id.over_live_card));
        // Once the feed parses, the progress bar is gone, the scroll view shows and is_live stays
        // hidden; a feed that fails to parse shows is_live instead.
        assertEquals(View.GONE, visibility(R.id.live_progressbar));
        assertEquals(View.VISIBLE, visibility(R.id.live_scroll_view));
        assertEquals(View.GONE, visibility(R.id.is_live));
    }

    @Test
    public void logoUrlIsLoadedAndErShowsTheIcon() throws Exception {
        // Counts requests to the local logo server, so the test can prove the URL was fetched and
        // not only that some drawable was set.
        AtomicInteger fetches = new AtomicInteger();
        byte[] png = Files.readAllBytes(Path.of("src/main/res/mipmap/ic_launcher.png"));
        // Port 0 lets the system choose a free port, read back through getAddress.
        HttpServer logos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        logos.createContext("/", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        logos.start();
        // The spaces around the URL check that it is trimmed before it is loaded; the assertions
        // then expect a drawable on both flags.
        teamBet().put("team2_logo_url", " http://127.0.0.1:" + logos.getAddress().getPort() + "/logo.png ");
        launch();
        ImageView flagOne = activity.findViewById(R.id.flag_one);
        ImageView flagTwo = activity.findViewById(R.id.flag_two);
        Stubs.until(() -> flagOne.getDrawable() != null && flagTwo.getDrawable() != null, 5000);
        // stop(0) closes the logo server at once, without waiting for open exchanges.
        logos.stop(0);
        assertNotNull(flagOne.getDrawable());
        assertNotNull(flagTwo.getDrawable());
        assertTrue(fetches.get() > 0);
    }

    @Test
    public void changedFeedRefreshesTheCard() throws Exception {
        launch();
        shows(R.id.team_one_score, "45/2 (6.3)");
        // With the feed's wicket count of 2 left as is, runs 51 and overs 7.1 give "51/2 (7.1)" in
        // the runs/wickets (overs) form.
        teamBet().put("current_r", "51").put("current_overs", "7.1");
        feed.getJSONObject("LiveLine").getJSONObject("data").put("title", "India vs New Zealand, live");
        serve();
        shows(R.id.team_one_score, "51/2 (7.1)");
        assertEquals("India vs New Zealand, live", text(R.id.match_name));
    }

    @Test
    public void secondInningsAndLastBallRules() throws Exception {
        // A target marks the second innings: the feed's current score moves to team two, and team
        // one shows target/team-two wickets (team-two overs), so 150, 3 and 20 give "150/3 (20)".
        teamBet().put("target", "150").put("team2_current_w", "3").put("team2_current_overs", "20");
        launch();
        shows(R.id.team_two_score, "45/2 (6.3)");
        assertEquals("150/3 (20)", text(R.id.team_one_score));
        // Each pair is a full_over string and the expected last-ball text: the last entry that is
        // not "-" decides, so 4 gives "4 Runs", an over of only "-" gives "_", and in a
        // seven-entry over the final 2 gives "2 Runs".
        String[][] overs = {{"1,4,-,-,-,-", "4 Runs"}, {"-,-,-,-,-,-", "_"}, {"1,2,0,4,6,W,2", "2 Runs"}};
        for (String[] over : overs) {
            teamBet().put("full_over", over[0]);
            serve();
            shows(R.id.single_ball_run, over[1]);
        }
    }

    @Test
    public void feedThatDoesNotParseStopsPolling() throws Exception {
        // Copies the feed through its text, so later edits to feed leave good untouched.
        JSONObject good = new JSONObject(feed.toString());
        // Two broken feeds: one without its set_session key, and one whose full_over has three
        // entries instead of six.
        for (String bad : new String[] {"set_session", "full_over"}) {
            feed = new JSONObject(good.toString());
            if (bad.equals("set_session")) {
                feed.remove("set_session");
            } else {
                teamBet().put("full_over", "1,4,W");
            }
            launch();
            // A feed that fails to parse shows is_live and hides the progress bar.
            assertTrue(Stubs.until(() -> visibility(R.id.is_live) == View.VISIBLE, 5000));
            assertEquals(View.GONE, visibility(R.id.live_progressbar));
            // Serving the good feed afterwards checks that polling has ended: after 1.5 seconds
            // the card still has no title and stays hidden.
            feed = good;
            serve();
            Stubs.until(() -> false, 1500);
            assertEquals("", text(R.id.match_name));
            assertEquals(View.GONE, visibility(R.id.live_scroll_view));
        }
    }

    @Test
    public void feedWithoutTeamBetShowsTheCardAndKeepsPolling() throws Exception {
        JSONObject good = new JSONObject(feed.toString());
        // Without team_bet the card still fills, with fevorite_team_name set, and polling goes on,
        // so the restored feed later fills match_name.
        feed.getJSONObject("LiveLine").getJSONObject("data").getJSONObject("current_score").remove("team_bet");
        launch();
        shows(R.id.fevorite_team_name, "India");
        feed = good;
        serve();
        shows(R.id.match_name, "India vs New Zealand, 2nd T20");
        assertEquals(View.VISIBLE, visibility(R.id.live_scroll_view));
    }

    @Test
    public void leavingTheScreenStopsPolling() throws Exception {
        launch();
        shows(R.id.match_name, "India vs New Zealand, 2nd T20");
        // The view is kept from before the removal, since it leaves the activity along with its
        // fragment.
        TextView matchName = activity.findViewById(R.id.match_name);
        Files.delete(folder.getRoot().toPath().resolve("feed.json"));
        Stubs.until(() -> false, 500);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // commitNow removes the fragment at once, before the changed feed is served.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.container)).commitNow();
        feed.getJSONObject("LiveLine").getJSONObject("data").put("title", "Still polling");
        serve();
        Stubs.until(() -> false, 1500);
        // A poll still running after removal would have put "Still polling" into this view.
        assertEquals("India vs New Zealand, 2nd T20", matchName.getText().toString());
    }

    @Test
    public void networkErrorRetriesAndChangesNoView() throws Exception {
        launch();
        shows(R.id.match_name, "India vs New Zealand, 2nd T20");
        // With the file gone the stub has no feed to answer with; the card keeps its last content
        // and is_live stays hidden, and polling picks up the feed once it is written again.
        Files.delete(folder.getRoot().toPath().resolve("feed.json"));
        Stubs.until(() -> false, 1500);
        assertEquals("India vs New Zealand, 2nd T20", text(R.id.match_name));
        assertEquals(View.VISIBLE, visibility(R.id.live_scroll_view));
        assertEquals(View.GONE, visibility(R.id.is_live));
        feed.getJSONObject("LiveLine").getJSONObject("data").put("title", "Back online");
        serve();
        shows(R.id.match_name, "Back online");
    }

    @Test
    public void adSlotsHoldTheirAdsAndTheBannerIsDisposed() throws Exception {
        launch();
        ViewGroup banner = activity.findViewById(R.id.relativeAdView);
        ViewGroup nativeAd = activity.findViewById(R.id.relativeAdView1);
        // Each slot's first child is its ad view, whose text is expected to equal the slot's ad
        // id.
        assertEquals(AdConfig.getBannerAdId(), ((Yodo1MasBannerAdView) banner.getChildAt(0)).getText().toString());
        assertEquals(AdConfig.getNativeAdId(), ((Yodo1MasBannerAdView) nativeAd.getChildAt(0)).getText().toString());
        // disposeBanner removes only the banner view that BannerAdLoader handed to the manager, so
        // the native slot keeps its one child.
        Yodo1MasManager.getInstance().disposeBanner();
        assertEquals(0, banner.getChildCount());
        assertEquals(1, nativeAd.getChildCount());
    }
}
