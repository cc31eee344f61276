/*
 * Launches MainActivity against a stub server fed a copy of stubs/data/feed.json, then checks that
 * the live card fills and that the age dialog from the ad start is showing with its title.
 */
package livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import cricketscore.livecricket.livescoreforcricketall.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheLiveScreenAndTheAgeDialog() throws Exception {
        // A new temporary folder for each run, since Files.copy fails when the target file already
        // exists.
        Path folder = Files.createTempDirectory("stub");
        Files.copy(Path.of("stubs/data/feed.json"), folder.resolve("feed.json"));
        StubServer server = Stubs.start(folder);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView matchName = activity.findViewById(R.id.match_name);
        // Running the looper until match_name has text proves the feed was fetched and parsed
        // before the dialog is checked.
        assertTrue(Stubs.until(() -> matchName.getText().length() > 0, 5000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.age_dialog_title), Shadows.shadowOf(dialog).getTitle());
        Stubs.stop(server);
    }
}
