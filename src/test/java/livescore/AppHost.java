/*
 * Starts the stub server on the folder named by the stubs.data property, or stubs/data, builds
 * MainActivity and lets the main looper run for three seconds. It then prints each visible text
 * view that has text, walking the view tree depth first, and the title, message and positive
 * button of the latest dialog if it is still showing, before it stops the server.
 */
package livescore;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Runs the app in Robolectric against the stub server and prints what the screen shows:
 * mvn -B -q test -Dtest=AppHost [-Dstubs.data=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        StubServer server = Stubs.start(Path.of(System.getProperty("stubs.data", "stubs/data")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that never holds makes until run the main looper for the whole 3000 ms,
        // giving the feed and init requests time to answer.
        Stubs.until(() -> false, 3000);
        System.out.println("== screen ==");
        print(activity.findViewById(android.R.id.content));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top ==");
            System.out.println("title: " + org.robolectric.Shadows.shadowOf(dialog).getTitle());
            System.out.println("message: " + org.robolectric.Shadows.shadowOf(dialog).getMessage());
            System.out.println("button: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        }
        Stubs.stop(server);
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints under the name "ad".
            String name = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "ad";
            System.out.println(name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
