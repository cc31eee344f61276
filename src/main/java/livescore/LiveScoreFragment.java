/*
 * Shows a cricket scoreboard for one match that refreshes itself continuously inside a fragment.
 * onCreateView inflates the layout, attaches a banner ad and a native ad to their containers,
 * caches the views to update and starts the first request. loadLiveScore fetches a JSON feed with
 * Volley. Its response handler copies values into the fragment's string fields, writes those
 * fields to the views and immediately queues the next request, and a network error also queues a
 * fresh one. The string fields persist between responses, so a response without match data redraws
 * the previous values. Requests are tagged with the fragment so onDestroyView can cancel them.
 */
package livescore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cricketscore.livecricket.livescoreforcricketall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import config.AdConfig;

import debug.DebugOptions;

import ads.BannerAdLoader;
import ads.NativeAdLoader;

import network.RequestQueueProvider;

import util.StringUtils;

public class LiveScoreFragment extends Fragment {

    private View rootView;

    private TextView favoriteTeamName;

    private TextView session1;
    private TextView session2;
    private TextView overLiveCard;

    private TextView marketRate1;
    private TextView marketRate2;

    private CircleImageView flagOne, flagTwo;
    private TextView teamOneName, teamTwoName, teamOneScore, teamTwoScore;
    private TextView dateText;
    private TextView singleBallRun;
    private TextView ball1, ball2, ball3, ball4, ball5, ball6;
    private TextView currentRunRate, requiredRunRate, balls, totalRuns;
    private TextView matchName;

    private ProgressBar progressBar;
    private ScrollView scrollView;

    private TextView liveIndicator;

    /**
     * These fields hold the last parsed match values between responses. They are written only when
     * current_score contains a team_bet object, and they are read on every successful response.
     */
    private String matchTitle, matchDateTime;
    /**
     * Splitting an empty string yields a single empty element, so taking the first word of each
     * name still works before any names arrive.
     */
    private String team1Name = "", team2Name = "";
    private String team1LogoUrl = "ER", team2LogoUrl = "ER";
    private String runRate, requiredRate, ballsLeft, currentRuns;
    private String teamOneScoreText, teamTwoScoreText;
    private String ball1Value, ball2Value, ball3Value, ball4Value, ball5Value, ball6Value;
    private String lastBall;
    private String bowlerName, bowlerEconomy, bowlerWickets, bowlerRuns, bowlerDash, bowlerOvers;

    public LiveScoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_live, container, false);

        // Each ad loader is constructed with the activity, its container and the configured unit
        // ID, and neither instance is stored in a field.
        ViewGroup relativeAdView = rootView.findViewById(R.id.relativeAdView);
        new BannerAdLoader(getActivity(),
                relativeAdView,
                AdConfig.getBannerAdId());
        ViewGroup relativeAdView1 = rootView.findViewById(R.id.relativeAdView1);
        new NativeAdLoader(getActivity(),
                relativeAdView1,
                AdConfig.getNativeAdId());
        favoriteTeamName = rootView.findViewById(R.id.fevorite_team_name);

        String getValueFromPreviousFragment = getArguments().getString("key");

        session1 = rootView.findViewById(R.id.session_one);
        session2 = rootView.findViewById(R.id.session_two);

        marketRate1 = rootView.findViewById(R.id.market_rate_1);
        marketRate2 = rootView.findViewById(R.id.market_rate_2);

        TextView p1 = rootView.findViewById(R.id.p_1);

        liveIndicator = rootView.findViewById(R.id.is_live);

        TextView p1O = rootView.findViewById(R.id.p_1_o);
        TextView p1R = rootView.findViewById(R.id.p_1_r);

        progressBar = rootView.findViewById(R.id.live_progressbar);
        scrollView = rootView.findViewById(R.id.live_scroll_view);

        TextView p1_4 = rootView.findViewById(R.id.p_1_4);
        TextView p1_6 = rootView.findViewById(R.id.p_1_6);
        TextView p1_sr = rootView.findViewById(R.id.p_1_sr);

        TextView p2 = rootView.findViewById(R.id.p_2);
        TextView p2O = rootView.findViewById(R.id.p_2_o);
        TextView p2R = rootView.findViewById(R.id.p_2_r);
        TextView p2_4 = rootView.findViewById(R.id.p_2_4);
        TextView p2_6 = rootView.findViewById(R.id.p_2_6);
        TextView p2_sr = rootView.findViewById(R.id.p_2_sr);

        currentRunRate = rootView.findViewById(R.id.crr);
        requiredRunRate = rootView.findViewById(R.id.rrr);
        balls = rootView.findViewById(R.id.balls);
        totalRuns = rootView.findViewById(R.id.runs);
        matchName = rootView.findViewById(R.id.match_name);
        flagOne = rootView.findViewById(R.id.flag_one);
        flagTwo = rootView.findViewById(R.id.flag_two);
        teamOneName = rootView.findViewById(R.id.team_one_name);
        teamTwoName = rootView.findViewById(R.id.team_two_name);
        teamOneScore = rootView.findViewById(R.id.team_one_score);
        teamTwoScore = rootView.findViewById(R.id.team_two_score);
        dateText = rootView.findViewById(R.id.date_text);
        singleBallRun = rootView.findViewById(R.id.single_ball_run);
        overLiveCard = rootView.findViewById(R.id.over_live_card);
        ball1 = rootView.findViewById(R.id.ball_1);
        ball2 = rootView.findViewById(R.id.ball_2);
        ball3 = rootView.findViewById(R.id.ball_3);
        ball4 = rootView.findViewById(R.id.ball_4);
        ball5 = rootView.findViewById(R.id.ball_5);
        ball6 = rootView.findViewById(R.id.ball_6);

        TextView bowlerName = rootView.findViewById(R.id.bowler_name);
        TextView bowlerMeden = rootView.findViewById(R.id.bowler_meden);
        TextView overBowler = rootView.findViewById(R.id.over_bowler);
        TextView bowlerEco = rootView.findViewById(R.id.bowler_eco);
        TextView bowlerRun = rootView.findViewById(R.id.bowler_run);
        TextView bowlerWicket = rootView.findViewById(R.id.bowler_wicket);

        // Called last, so every view that the response handler touches is already assigned.
        loadLiveScore();


        return rootView;
    }

    /**
     * Polls the feed continuously until the view is destroyed. A parsed success and a network
     * error both queue the next request. Any exception while parsing stops the loop, hides the
     * progress bar and shows the live indicator.
     */
    private void loadLiveScore() {

        // The feed URL is read through DebugOptions under the key livescore.FEED_URL, with a
        // placeholder project URL as the default. The body comes back as a plain string and is
        // parsed by hand below.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                DebugOptions.getString(getActivity(), "livescore.FEED_URL", "https://YOUR_FIREBASE_PROJECT_ID.firebaseio.com/.json"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The indicator is hidden at the start of every response and shown
                            // again only by the outer catch when the update fails.
                            liveIndicator.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response);


                            // getJSONObject and getString throw JSONException when a key is
                            // missing, so any absent session field ends the polling loop through
                            // the outer catch.
                            JSONObject getSetSessionArrayOBject = jsonObject.getJSONObject("set_session");
                            favoriteTeamName.setText(getSetSessionArrayOBject.getString("favoriteteam"));

                            session1.setText(getSetSessionArrayOBject.getString("session1"));
                            session2.setText(getSetSessionArrayOBject.getString("session2"));

                            marketRate1.setText(getSetSessionArrayOBject.getString("marketrate1"));
                            marketRate2.setText(getSetSessionArrayOBject.getString("marketrate2"));

                            // The sessionovers value gets an " over" suffix, so 6 is shown as "6
                            // over".
                            overLiveCard.setText(getSetSessionArrayOBject.getString("sessionovers") + " over");

                            JSONObject LiveLineObject = jsonObject.getJSONObject("LiveLine");

                            JSONObject getDataArrayObject = LiveLineObject.getJSONObject("data");

                            // Match data sits under LiveLine.data.current_score. The title is read
                            // from data, and every other match value comes from
                            // current_score.team_bet.
                            JSONObject getCurrentScoreArrayObject = getDataArrayObject.getJSONObject("current_score");

                            // Without team_bet, none of these fields are set, so the views below
                            // show whatever the previous response left in them; before any
                            // team_bet, empty team names and the app icon as both logos.
                            if (getCurrentScoreArrayObject.has("team_bet")) {
                                JSONObject getTeamBetArrayObject = getCurrentScoreArrayObject.getJSONObject("team_bet");

                                matchTitle = StringUtils.formatText(getDataArrayObject.getString("title"));
                                matchDateTime = getTeamBetArrayObject.getString("match_date_time");
                                team1Name = StringUtils.formatText(getTeamBetArrayObject.getString("scoreboardteam1name"));
                                team2Name = StringUtils.formatText(getTeamBetArrayObject.getString("scoreboardteam2name"));
                                team1LogoUrl = StringUtils.formatUrl(getTeamBetArrayObject.getString("team1_logo_url"));
                                team2LogoUrl = StringUtils.formatUrl(getTeamBetArrayObject.getString("team2_logo_url"));
                                runRate = getTeamBetArrayObject.getString("run_rate");
                                requiredRate = getTeamBetArrayObject.getString("required_rate");
                                ballsLeft = getTeamBetArrayObject.getString("ball_left");
                                currentRuns = getTeamBetArrayObject.getString("current_r");

                                // A target of "0" is treated as the first innings: the live score
                                // goes to team one and team two shows a fixed "0/0 (0)". For
                                // example, current_r 85, current_w 2 and current_overs 10.3 give
                                // team one "85/2 (10.3)". Any other target gives the live score to
                                // team two, and team one shows the target with team2_current_w and
                                // team2_current_overs.
                                if (getTeamBetArrayObject.getString("target").equals("0")) {
                                    teamOneScoreText = getTeamBetArrayObject.getString("current_r") + "/" + getTeamBetArrayObject.getString("current_w") + " (" + getTeamBetArrayObject.getString("current_overs") + ")";
                                    teamTwoScoreText = "0/0 (0)";
                                } else {
                                    teamTwoScoreText = getTeamBetArrayObject.getString("current_r") + "/" + getTeamBetArrayObject.getString("current_w") + " (" + getTeamBetArrayObject.getString("current_overs") + ")";
                                    teamOneScoreText = getTeamBetArrayObject.getString("target") + "/" + getTeamBetArrayObject.getString("team2_current_w") + " (" + getTeamBetArrayObject.getString("team2_current_overs") + ")";
                                }

                                // full_over is a comma-separated list of the balls in the over.
                                // The six ball fields read indexes 0 to 5, so fewer than six
                                // entries throws ArrayIndexOutOfBoundsException and stops polling
                                // through the outer catch. This array is scoped to the if block,
                                // which is why balls further down refers to the TextView field
                                // again.
                                String ballsString = getTeamBetArrayObject.getString("full_over");
                                String[] balls = ballsString.split(",");

                                ball1Value = balls[0];
                                ball2Value = balls[1];
                                ball3Value = balls[2];
                                ball4Value = balls[3];
                                ball5Value = balls[4];
                                ball6Value = balls[5];

                                // The last bowled ball is the entry before the first "-"
                                int index;
                                // If no "-" exists, the loop ends with index equal to the array
                                // length, so the last entry is taken. For "1,4,W,-,-,-" the index
                                // stops at 3 and lastBall is "W". For "-,-,-,-,-,-" the index is 0
                                // and lastBall becomes "_".
                                for (index = 0; index < balls.length; ++index) {
                                    if (balls[index].equals("-"))
                                        break;
                                }

                                if (index > 0) lastBall = balls[index - 1];
                                else lastBall = "_";

                                // player_details is read from the top-level object, not from
                                // LiveLine. A missing key here also aborts the whole update,
                                // including the scoreboard views written after this block.
                                JSONObject getBowlerArrayObject = jsonObject.getJSONObject("player_details");
                                bowlerName = StringUtils.formatText(getBowlerArrayObject.getString("bowling_player_name"));
                                bowlerEconomy = getBowlerArrayObject.getString("bowling_economy_rate");
                                bowlerWickets = getBowlerArrayObject.getString("bowlingplayerwicket");
                                bowlerRuns = getBowlerArrayObject.getString("bowlingplayerrun");
                                bowlerDash = "-";
                                bowlerOvers = getBowlerArrayObject.getString("bowling_player_over");
                            }
                            // A logo value of "ER" falls back to the app icon
                            if (team1LogoUrl.equals("ER")) {
                                Glide.with(getActivity()).load(R.mipmap.ic_launcher).into(flagOne);
                            } else {
                                Glide.with(getActivity()).load(team1LogoUrl).into(flagOne);
                            }

                            if (team2LogoUrl.equals("ER")) {
                                Glide.with(getActivity()).load(R.mipmap.ic_launcher).into(flagTwo);
                            } else {
                                Glide.with(getActivity()).load(team2LogoUrl).into(flagTwo);
                            }

                            matchName.setText(matchTitle);
                            // Only the first space-separated word of each team name is shown, so
                            // "Royal Challengers" appears as "Royal".
                            String[] splitTeamOne = team1Name.split(" ");
                            String[] splitTeamTwo = team2Name.split(" ");
                            teamOneName.setText(splitTeamOne[0]);
                            teamTwoName.setText(splitTeamTwo[0]);
                            teamOneScore.setText(teamOneScoreText);
                            teamTwoScore.setText(teamTwoScoreText);
                            dateText.setText(matchDateTime);

                            // A numeric last ball such as "4" is shown as "4 Runs".
                            // Integer.valueOf throws NumberFormatException for values like "W" or
                            // "_", and also for a null lastBall before any team_bet. The inner
                            // catch then shows the raw value, so this case never reaches the outer
                            // catch.
                            try {
                                Integer run = Integer.valueOf(lastBall);
                                if (run != null) {
                                    singleBallRun.setText(lastBall + " Runs");
                                }
                            }
                            catch (Exception e) {
                                singleBallRun.setText(lastBall);
                            }

                            ball1.setText(ball1Value);
                            ball2.setText(ball2Value);
                            ball3.setText(ball3Value);
                            ball4.setText(ball4Value);
                            ball5.setText(ball5Value);
                            ball6.setText(ball6Value);
                            currentRunRate.setText(runRate);
                            requiredRunRate.setText(requiredRate);
                            // This balls is the TextView field and shows ballsLeft.
                            balls.setText(ballsLeft);
                            totalRuns.setText(currentRuns);

                            // The scroll view is revealed only after a fully successful update, so
                            // a failure on the first response never reveals it.
                            progressBar.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            // The next update is requested at once with no delay. The loop
                            // therefore runs as fast as responses come back, until an update fails
                            // or onDestroyView cancels it.
                            loadLiveScore();

                        } catch (Exception e) {

                            // Exceptions from the view updates land here as well as parsing
                            // errors, since the whole handler sits in one try block.
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            liveIndicator.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is retried immediately with no backoff, so a persistent network
                // error keeps the loop sending requests until the view is destroyed.
                loadLiveScore();
            }
        });

        // Tagging with the fragment instance lets cancelAll(this) in onDestroyView match every
        // request that this fragment queued.
        stringRequest.setTag(this);
        RequestQueueProvider.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Cancels the request in flight, so that polling ends with the view that it fills.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Volley delivers nothing for cancelled requests, so neither listener runs and no further
        // loadLiveScore call follows.
        RequestQueueProvider.getInstance(getActivity()).requestQueue.cancelAll(this);
    }
}
